/*
 * Holds one attendance record that Gson reads from JSON and has no logic of its own. Each field is
 * a String bound to a JSON key through @SerializedName and marked @Expose, so it is kept even when
 * Gson is built to skip fields without that annotation. Each getter returns its stored value and
 * each setter replaces it. A key missing from the JSON leaves its field null, so callers must
 * expect null from any getter, including the event date and time values, which stay as unparsed
 * text.
 */
package edu.welvedor.students.android.model.entity.course.cohorts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attendance {

    /**
     * Because every field is a String, Gson copies JSON strings in as they are and turns a JSON
     * number or boolean under these keys into its text form. A nested object or array under any of
     * these keys makes deserialization fail.
     */
    @SerializedName("eventURL")
    @Expose
    private String eventURL;
    @SerializedName("eventTime")
    @Expose
    private String eventTime;
    @SerializedName("eventId")
    @Expose
    private String eventId;
    /**
     * eventDateAndTime is kept separate from eventTime and is never parsed here, so any date
     * handling is left to the caller.
     */
    @SerializedName("eventDateAndTime")
    @Expose
    private String eventDateAndTime;
    @SerializedName("eventAudio")
    @Expose
    private String eventAudio;
    @SerializedName("enrollmentId")
    @Expose
    private String enrollmentId;
    @SerializedName("cohortName")
    @Expose
    private String cohortName;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("attendanceId")
    @Expose
    private String attendanceId;
    @SerializedName("pidm")
    @Expose
    private String pidm;
    /**
     * The JSON key is all lower-case. A payload spelling it offeringId would not bind, and the
     * field would stay null.
     */
    @SerializedName("offeringid")
    @Expose
    private String offeringid;

    public String getPidm() {
        return pidm;
    }

    public void setPidm(String pidm) {
        this.pidm = pidm;
    }

    public String getOfferingid() {
        return offeringid;
    }

    public void setOfferingid(String offeringid) {
        this.offeringid = offeringid;
    }

    /**
     * @return The eventURL
     */
    public String getEventURL() {
        return eventURL;
    }

    /**
     * @param eventURL The eventURL
     */
    public void setEventURL(String eventURL) {
        this.eventURL = eventURL;
    }

    /**
     * @return The eventTime
     */
    public String getEventTime() {
        return eventTime;
    }

    /**
     * @param eventTime The eventTime
     */
    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    /**
     * @return The eventId
     */
    public String getEventId() {
        return eventId;
    }

    /**
     * @param eventId The eventId
     */
    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    /**
     * @return The eventDateAndTime
     */
    public String getEventDateAndTime() {
        return eventDateAndTime;
    }

    /**
     * @param eventDateAndTime The eventDateAndTime
     */
    public void setEventDateAndTime(String eventDateAndTime) {
        this.eventDateAndTime = eventDateAndTime;
    }

    /**
     * @return The eventAudio
     */
    public String getEventAudio() {
        return eventAudio;
    }

    /**
     * @param eventAudio The eventAudio
     */
    public void setEventAudio(String eventAudio) {
        this.eventAudio = eventAudio;
    }

    /**
     * @return The enrollmentId
     */
    public String getEnrollmentId() {
        return enrollmentId;
    }

    /**
     * @param enrollmentId The enrollmentId
     */
    public void setEnrollmentId(String enrollmentId) {
        this.enrollmentId = enrollmentId;
    }

    /**
     * @return The cohortName
     */
    public String getCohortName() {
        return cohortName;
    }

    /**
     * @param cohortName The cohortName
     */
    public void setCohortName(String cohortName) {
        this.cohortName = cohortName;
    }

    /**
     * @return The createdDate
     */
    public String getCreatedDate() {
        return createdDate;
    }

    /**
     * @param createdDate The createdDate
     */
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * @return The attendanceId
     */
    public String getAttendanceId() {
        return attendanceId;
    }

    /**
     * @param attendanceId The attendanceId
     */
    public void setAttendanceId(String attendanceId) {
        this.attendanceId = attendanceId;
    }

}
