package edu.welvedor.students.android.model.dto.liveagent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This is the Gson model of an availability entry. Boolean wrappers stay null when the JSON omits
 * a field.
 */
public class AvailabilityDTO {
    @SerializedName("buttonId")
    @Expose
    private String buttonId;

    @SerializedName("isActivated")
    @Expose
    private Boolean isActivated;

    @SerializedName("isAvailable")
    @Expose
    private Boolean isAvailable;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * @return The buttonId
     */
    public String getButtonId() {
        return buttonId;
    }

    /**
     * @param buttonId The buttonId
     */
    public void setButtonId(String buttonId) {
        this.buttonId = buttonId;
    }

    /**
     * @return The isActivated
     */
    public Boolean isActivated() {
        // This may return null, and unboxing it directly in a condition throws
        // NullPointerException.
        return isActivated;
    }

    /**
     * @param isActivated The isActivated
     */
    public void setActivated(Boolean isActivated) {
        this.isActivated = isActivated;
    }

    /**
     * @return The isAvailable
     */
    public Boolean isAvailable() {
        return isAvailable;
    }

    /**
     * @param isAvailable The isAvailable
     */
    public void setAvailable(Boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title The title
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
