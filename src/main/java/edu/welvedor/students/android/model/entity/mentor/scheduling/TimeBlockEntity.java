/*
 * Describes one bookable time slot read by Gson: when it starts, how long it runs, its status and
 * the resources it is tied to. Its helpers turn the raw values into a first resource id and a Joda
 * DateTime.
 */
package edu.welvedor.students.android.model.entity.mentor.scheduling;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.joda.time.DateTime;

public class TimeBlockEntity {

    @SerializedName("appointmentSlotTime")
    private String appointmentSlotTime;


    /**
     * The JSON key has a lowercase "in", so it must stay "lengthinMin" to match the payload.
     */
    @SerializedName("lengthinMin")
    private int lengthInMin;

    @SerializedName("slotStatus")
    private String slotStatus;

    @SerializedName("resourceExternalIds")
    private List<String> resourceExternalIds;


    /**
     * Returns null when the list is missing or empty. Otherwise it returns element 0: for
     * ["a","b"] it returns "a".
     */
    public String getFirstResourceId() {
        if (resourceExternalIds != null && !resourceExternalIds.isEmpty()) {
            return resourceExternalIds.get(0);
        }

        return null;

    }

    public List<String> getResourceExternalIds() {
        return resourceExternalIds;
    }

    public void setResourceExternalIds(List<String> resourceExternalIds) {
        this.resourceExternalIds = resourceExternalIds;
    }

    public String getAppointmentSlotTime() {
        return appointmentSlotTime;
    }

    /**
     * Parses the string again on every call, so callers in a loop pay the cost each time. Joda
     * treats a null slot time as the current instant rather than failing, and throws
     * IllegalArgumentException for a string it can't parse.
     */
    public DateTime getAppointmentDateTime() { return new DateTime(appointmentSlotTime); }

    public void setAppointmentSlotTime(String appointmentSlotTime) {
        this.appointmentSlotTime = appointmentSlotTime;
    }

    public int getLengthInMin() {
        return lengthInMin;
    }

    public void setLengthInMin(int lengthInMin) {
        this.lengthInMin = lengthInMin;
    }

    public String getSlotStatus() {
        return slotStatus;
    }

    public void setSlotStatus(String slotStatus) {
        this.slotStatus = slotStatus;
    }

}
