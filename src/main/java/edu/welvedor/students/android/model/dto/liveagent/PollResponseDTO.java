package edu.welvedor.students.android.model.dto.liveagent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The events one long poll of a live agent session brought back; an empty body is read as none.
 */
public class PollResponseDTO {

    @SerializedName("events")
    @Expose
    private List<EventDTO> events = new ArrayList<>();

    public List<EventDTO> getEvents() {
        return events;
    }
}
