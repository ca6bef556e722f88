/*
 * Gson-mapped value holder for one slot: a time string, a length, an array of id strings and a
 * status string, each bound to the JSON key in its @SerializedName.
 */
package edu.welvedor.students.android.model.entity.mentor.scheduling;

import com.google.gson.annotations.SerializedName;

public class AppointmentDetailsEntity {

    @SerializedName("appointmentSlotTime")
    private String appointmentSlotTime;

    /**
     * A primitive long, so a missing "lengthinMin" key reads as 0 rather than null.
     */
    @SerializedName("lengthinMin")
    private long lengthinMin;

    @SerializedName("resourceExternalIds")
    private String[] resourceExternalIds;

    @SerializedName("slotStatus")
    private String slotStatus;

    public String getAppointmentSlotTime() {
        return appointmentSlotTime;
    }

    public void setAppointmentSlotTime(String appointmentSlotTime) {
        this.appointmentSlotTime = appointmentSlotTime;
    }

    public long getLengthinMin() {
        return lengthinMin;
    }

    public void setLengthinMin(long lengthinMin) {
        this.lengthinMin = lengthinMin;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to its elements are seen by this
     * object.
     */
    public String[] getResourceExternalIds() {
        return resourceExternalIds;
    }

    public void setResourceExternalIds(String[] resourceExternalIds) {
        this.resourceExternalIds = resourceExternalIds;
    }

    public String getSlotStatus() {
        return slotStatus;
    }

    public void setSlotStatus(String slotStatus) {
        this.slotStatus = slotStatus;
    }
}
