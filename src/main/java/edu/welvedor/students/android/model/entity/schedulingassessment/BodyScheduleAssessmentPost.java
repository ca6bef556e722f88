/*
 * Request body that Gson turns into JSON when scheduling an assessment. It holds the assessment
 * code, a daylight savings flag, a pidm, a UTC date string and a schedule type. Every field is
 * marked with Expose, so all five are written whether or not Gson is set to exclude fields without
 * that marker.
 */
package edu.welvedor.students.android.model.entity.schedulingassessment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BodyScheduleAssessmentPost {

    @SerializedName("assessmentCode")
    @Expose
    private String assessmentCode;

    /**
     * Boxed, so null is allowed, and Gson leaves a null field out of the output unless it is built
     * to serialize nulls.
     */
    @SerializedName("daylightSavings")
    @Expose
    private Boolean daylightSavings;

    @SerializedName("pidm")
    @Expose
    private String pidm;

    @SerializedName("utcDate")
    @Expose
    private String utcDate;

    @SerializedName("scheduleType")
    @Expose
    private String scheduleType;


    /**
     * Arguments follow the field order; pidm, utcDate and scheduleType are all Strings, so passing
     * them in the wrong order still compiles and sends the wrong values.
     */
    public BodyScheduleAssessmentPost(String assessmentCode, Boolean daylightSavings, String pidm, String utcDate, String scheduleType) {
        this.assessmentCode = assessmentCode;
        this.daylightSavings = daylightSavings;
        this.pidm = pidm;
        this.utcDate = utcDate;
        this.scheduleType = scheduleType;
    }

    public String getAssessmentCode() {
        return assessmentCode;
    }

    public void setAssessmentCode(String assessmentCode) {
        this.assessmentCode = assessmentCode;
    }

    public Boolean getDaylightSavings() {
        return daylightSavings;
    }

    public void setDaylightSavings(Boolean daylightSavings) {
        this.daylightSavings = daylightSavings;
    }

    public String getPidm() {
        return pidm;
    }

    public void setPidm(String pidm) {
        this.pidm = pidm;
    }

    public String getUtcDate() {
        return utcDate;
    }

    public void setUtcDate(String utcDate) {
        this.utcDate = utcDate;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }
}
