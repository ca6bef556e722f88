/*
 * Query body for requesting available time blocks, serialized by Gson. The main constructor
 * resolves the program id, falling back to the course code when the program id is empty. It also
 * turns the appointment type enum into its wire string. Nested enums map mentor types to location
 * ids and appointment types to wire strings.
 */
package edu.welvedor.students.android.model.dto.mentor.scheduling;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.StringUtils;

public class GetTimeBlocksDTO {
    /**
     * The id strings are what gets sent as locationId; only COURSE_MENTORING and STUDENT_MENTORING
     * are reachable through getLocationId.
     */
    public enum LOCATION_ID {
        COURSE_MENTORING("course_mentoring"),
        STUDENT_MENTORING("student_mentoring"),
        WRITING_CENTER("writing_center"),
        MATH_CENTER("math_center");

        public final String id;

        LOCATION_ID(String id) {
            this.id = id;
        }

        /**
         * Maps a mentor type string to a location id: "COURSE_INSTRUCTOR" gives
         * "course_mentoring", "PROGRAM_MENTOR" gives "student_mentoring", and anything else gives
         * an empty string. A switch on a null String throws NullPointerException.
         */
        public static String getLocationId(String mentorType) {
            switch (mentorType) {
                case "COURSE_INSTRUCTOR":
                    return COURSE_MENTORING.id;
                case "PROGRAM_MENTOR":
                    return STUDENT_MENTORING.id;
                default:
                    return "";
            }
        }
    }

    /**
     * Same values as BookAppointmentDTO.ActivityType. NONE and PHONE both serialize as an empty
     * string.
     */
    public enum APPOINTMENT_TYPE {
        NONE(""),
        VIDEO("video"),
        LIVE("live"),
        PHONE(""),
        ;

        final String type;

        APPOINTMENT_TYPE(String type) {
            this.type = type;
        }

    }

    @SerializedName("locationId")
    private String locationId;

    @SerializedName("programId")
    private String programId;

    @SerializedName("duration")
    private long duration;

    /**
     * The two pidm keys use snake_case on the wire, unlike the camelCase keys of the other fields.
     */
    @SerializedName("student_pidm")
    private long studentPidm;

    @SerializedName("mentor_pidm")
    private long mentorPidm;

    @SerializedName("unixStartTime")
    private long unixStartTime;

    @SerializedName("unixEndTime")
    private long unixEndTime;

    @SerializedName("campaignTimezone")
    private String campaignTimezone;

    @SerializedName("clientTimezone")
    private String clientTimezone;

    @SerializedName("appointmentType")
    private String appointmentType;

    @SerializedName("maxNumberOfSlots")
    private long maxNumberOfSlots;

    /**
     * courseCode is not stored as its own field; it only ever ends up in programId. startDate and
     * endDate are stored as unixStartTime and unixEndTime without conversion. A null
     * appointmentType throws NullPointerException when its type is read.
     */
    public GetTimeBlocksDTO(String locationId, String programId, String courseCode, long duration, long studentPidm, long mentorPidm, long startDate, long endDate, String campaignTimezone, String clientTimezone, APPOINTMENT_TYPE appointmentType, long numberOfSlots) {
        this.locationId = locationId;
        // StringUtils.isEmpty is true for both null and "". For example, programId "" with
        // courseCode "C123" stores "C123", while programId "P9" wins over any course code.
        if (StringUtils.isEmpty(programId)) {
            this.programId = courseCode; // fall back to the course code when no program id is given
        } else {
            this.programId = programId;
        }

        this.duration = duration;
        this.studentPidm = studentPidm;
        this.mentorPidm = mentorPidm;
        this.unixStartTime = startDate;
        this.unixEndTime = endDate;
        this.campaignTimezone = campaignTimezone;
        this.clientTimezone = clientTimezone;
        this.appointmentType = appointmentType.type;
        this.maxNumberOfSlots = numberOfSlots;
    }
    public GetTimeBlocksDTO(String locationId, String programId, int duration, int studentPidm, int mentorPidm, long startDate, long endDate, String campaignTimezone, String clientTimezone, String appointmentType) {
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getStudentPidm() {
        return studentPidm;
    }

    public void setStudentPidm(long studentPidm) {
        this.studentPidm = studentPidm;
    }

    public long getMentorPidm() {
        return mentorPidm;
    }

    public void setMentorPidm(long mentorPidm) {
        this.mentorPidm = mentorPidm;
    }

    public long getUnixStartTime() {
        return unixStartTime;
    }

    public void setUnixStartTime(long unixStartTime) {
        this.unixStartTime = unixStartTime;
    }

    public long getUnixEndTime() {
        return unixEndTime;
    }

    public void setUnixEndTime(long unixEndTime) {
        this.unixEndTime = unixEndTime;
    }

    public String getCampaignTimezone() {
        return campaignTimezone;
    }

    public void setCampaignTimezone(String campaignTimezone) {
        this.campaignTimezone = campaignTimezone;
    }

    public String getClientTimezone() {
        return clientTimezone;
    }

    public void setClientTimezone(String clientTimezone) {
        this.clientTimezone = clientTimezone;
    }

    public String getAppointmentType() {
        return appointmentType;
    }

    public void setAppointmentType(String appointmentType) {
        this.appointmentType = appointmentType;
    }

    public long getMaxNumberOfSlots() {
        return maxNumberOfSlots;
    }

    public void setMaxNumberOfSlots(long maxNumberOfSlots) {
        this.maxNumberOfSlots = maxNumberOfSlots;
    }

}
