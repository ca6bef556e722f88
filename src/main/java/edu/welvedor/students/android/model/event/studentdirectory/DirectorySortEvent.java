/*
 * Event pairing a SortOrderDTO with an ADD or REMOVE action. Both are set at construction and can
 * be replaced later.
 */
package edu.welvedor.students.android.model.event.studentdirectory;

import edu.welvedor.students.android.model.dto.student.directory.SortOrderDTO;

public class DirectorySortEvent {
    private Action mAction;
    private SortOrderDTO mSortOrderDTO;

    /**
     * This Action enum belongs to this class and is a different type from
     * DirectoryFilterEvent.Action, even though both have the same values.
     */
    public enum Action {ADD, REMOVE}

    public DirectorySortEvent(Action action, SortOrderDTO sortOrderDTO) {
        mAction = action;
        mSortOrderDTO = sortOrderDTO;
    }

    public Action getAction() {
        return mAction;
    }

    public void setAction(Action action) {
        mAction = action;
    }

    public SortOrderDTO getSortOrderDTO() {
        return mSortOrderDTO;
    }

    public void setSortOrderDTO(SortOrderDTO sortOrderDTO) {
        mSortOrderDTO = sortOrderDTO;
    }
}
