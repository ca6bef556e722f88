/*
 * Carries a map from string keys to lists of TagOccurrenceDTO. The map is stored and returned by
 * reference, not copied.
 */
package edu.welvedor.students.android.model.event.studentdirectory;

import edu.welvedor.students.android.model.dto.student.directory.TagOccurrenceDTO;

import java.util.List;
import java.util.Map;

public class DisplayFiltersEvent {
    private Map<String, List<TagOccurrenceDTO>> mFilterResults;

    public DisplayFiltersEvent(Map<String, List<TagOccurrenceDTO>> filterResults) {
        mFilterResults = filterResults;
    }

    public Map<String, List<TagOccurrenceDTO>> getFilterResults() {
        return mFilterResults;
    }

    public void setFilterResults(Map<String, List<TagOccurrenceDTO>> filterResults) {
        mFilterResults = filterResults;
    }
}
