/*
 * Request body for placing a hold on an appointment slot, serialized by Gson. The constructors
 * take enums for duration, location and activity type and store their raw values: minutes as a
 * long and ids/types as strings. The shorter constructor fixes location to course mentoring and
 * activity type to DEFAULT.
 */
package edu.welvedor.students.android.model.dto.mentor.scheduling;

import com.google.gson.annotations.SerializedName;

import java.security.InvalidParameterException;

public class HoldAppointmentDTO {
    @SerializedName("duration")
    private long duration;
    @SerializedName("locationId")
    private String locationId;
    /**
     * Held as studentPidm but sent under "pidm", and its accessors are named getPidm and setPidm
     * to match the wire key.
     */
    @SerializedName("pidm")
    private long studentPidm;
    @SerializedName("programId")
    private String programId;
    @SerializedName("resourceId")
    private String resourceId;
    @SerializedName("unixStartTime")
    private long unixStartTime;

    @SerializedName("activityType")
    private String activityType;

    public HoldAppointmentDTO() {
    }

    /**
     * Convenience form for course mentoring. The course code is sent as programId, location is
     * "course_mentoring", and activityType is DEFAULT's empty string.
     */
    public HoldAppointmentDTO(AppointmentDuration duration, long pidm, String courseCode, String resourceId, long unixStartTime) {
        this.duration = duration.minutes;
        this.locationId = LocationId.COURSE_MENTORING.id;
        this.studentPidm = pidm;
        this.programId = courseCode;
        this.resourceId = resourceId;
        this.unixStartTime = unixStartTime;
        this.activityType = ActivityType.DEFAULT.type;
    }

    /**
     * A null enum argument throws NullPointerException when its value is read.
     */
    public HoldAppointmentDTO(AppointmentDuration duration, LocationId locationId, long studentPidm, String programId, String resourceId, long unixStartTime, ActivityType activityType) {
        this.duration = duration.minutes;
        this.locationId = locationId.id;
        this.studentPidm = studentPidm;
        this.programId = programId;
        this.resourceId = resourceId;
        this.unixStartTime = unixStartTime;
        this.activityType = activityType.type;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public long getPidm() {
        return studentPidm;
    }

    public void setPidm(long pidm) {
        this.studentPidm = pidm;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public long getUnixStartTime() {
        return unixStartTime;
    }

    public void setUnixStartTime(long unixStartTime) {
        this.unixStartTime = unixStartTime;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    /**
     * Only 15, 30 and 45 minutes can be expressed; the constructors accept durations only through
     * this enum.
     */
    public enum AppointmentDuration {
        FIFTEEN_MINUTES(15),
        THIRTY_MINUTES(30),
        FORTYFIVE_MINUES(45);

        final int minutes;

        AppointmentDuration(int minutes) {
            this.minutes = minutes;
        }

        /**
         * Linear search over the three constants: fromMinutes(30) returns THIRTY_MINUTES, and
         * fromMinutes(20) matches none and reaches the throw.
         */
        public static AppointmentDuration fromMinutes(int minutes) {
            for (AppointmentDuration appointmentDuration : AppointmentDuration.values()) {
                if (appointmentDuration.minutes == minutes)
                    return appointmentDuration;
            }

            throw new InvalidParameterException(String.format("the value [%d] passed in as minutes was not a valid option.", minutes));
        }
    }

    /**
     * Same three location ids as BookAppointmentDTO.LocationId, declared separately inside this
     * class.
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
     * DEFAULT serializes as an empty string. VIDEO and LIVE send "video" and "live".
     */
    public enum ActivityType {
        DEFAULT(""),
        VIDEO("video"),
        LIVE("live");

        final String type;

        ActivityType(String type) {
            this.type = type;
        }

    }
}
