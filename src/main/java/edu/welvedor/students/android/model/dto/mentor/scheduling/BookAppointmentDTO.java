/*
 * Request body for booking a mentoring appointment, which Gson serializes under the keys given by
 * each @SerializedName. Every field is set through the single constructor. unixStartTime,
 * programId and locationId are final and cannot change after construction; the remaining fields
 * can be replaced through setters.
 */
package edu.welvedor.students.android.model.dto.mentor.scheduling;

import com.google.gson.annotations.SerializedName;

import edu.welvedor.students.android.model.entity.mentor.scheduling.AppointmentAnswerEntity;

import java.util.List;

public class BookAppointmentDTO {

    /**
     * Wire values for a location. The id field is package-private, and the constructor takes a
     * plain locationId String, so this enum is not used by the DTO itself.
     */
    public enum LocationId {
        COURSE_MENTORING("course_mentoring"),
        WRITING_CENTER("writing_center"),
        MATH_CENTER("math_center");

        final String id;

        LocationId(String id) {
            this.id = id;
        }
    }

    /**
     * Wire values for an activity type. NONE and PHONE both carry an empty string, so the string
     * alone does not tell them apart.
     */
    public enum ActivityType {
        NONE(""),
        VIDEO("video"),
        LIVE("live"),
        PHONE(""),
        ;

        final String type;

        ActivityType(String type) {
            this.type = type;
        }
    }

    @SerializedName("unixStartTime")
    private final long unixStartTime;

    @SerializedName("resourceId")
    private String resourceId;

    @SerializedName("programId")
    private final String programId;

    @SerializedName("locationId")
    private final String locationId;

    @SerializedName("duration")
    private long duration;

    @SerializedName("pidm")
    private long pidm;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("activityType")
    private String activityType;

    @SerializedName("clientExternalId")
    private String clientExternalId;

    @SerializedName("appointmentAnswers")
    public List<AppointmentAnswerEntity> appointmentAnswers;

    /**
     * Parameters are in alphabetical order rather than field order. Several String and long
     * arguments sit next to each other, so a swapped pair still compiles; match arguments by name
     * when calling.
     */
    public BookAppointmentDTO(
            String activityType,
            List<AppointmentAnswerEntity> appointmentAnswers,
            String clientExternalId,
            long duration,
            String locationId,
            String phoneNumber,
            long pidm,
            String programId,
            String resourceId,
            long unixStartTime
    ) {
        this.activityType = activityType;
        this.appointmentAnswers = appointmentAnswers;
        this.clientExternalId = clientExternalId;
        this.duration = duration;
        this.locationId = locationId;
        this.phoneNumber = phoneNumber;
        this.pidm = pidm;
        this.programId = programId;
        this.resourceId = resourceId;
        this.unixStartTime = unixStartTime;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public List<AppointmentAnswerEntity> getAppointmentAnswers() {
        return appointmentAnswers;
    }

    public void setAppointmentAnswers(List<AppointmentAnswerEntity> appointmentAnswers) {
        this.appointmentAnswers = appointmentAnswers;
    }

    public void setClientExternalId(String clientExternalId) {
        this.clientExternalId = clientExternalId;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public long getPidm() {
        return pidm;
    }

    public void setPidm(long pidm) {
        this.pidm = pidm;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
