/*
 * Wraps the JSON response that splits live agent entries into available and unavailable lists,
 * each parsed by Gson into LiveAgent objects.
 */
package edu.welvedor.students.android.model.entity.contactwgu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Live agent course configuration for mapping JSON data to an object
 */

public class LiveAgentCourseConfigEntity {

    /**
     * Starts null and stays null if the response has no available key, so callers get null instead
     * of an empty list.
     */
    @SerializedName("available")
    @Expose
    private List<LiveAgent> available = null;
    @SerializedName("unavailable")
    @Expose
    private final List<LiveAgent> unavailable = null;

    public List<LiveAgent> getAvailable() {
        return available;
    }

    public void setAvailable(List<LiveAgent> available) {
        this.available = available;
    }

    public List<LiveAgent> getUnavailable() {
        return unavailable;
    }

}
