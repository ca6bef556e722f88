/*
 * Holds one person's summary for one assessment: attempt counts, enrolment, state and launch URLs.
 * It is parsed by Gson and stored by ORMLite. assessmentId, pidm and courseVersionId are not in
 * the payload and come from withData. The primary key is read through getId, which joins
 * assessmentId, assessmentCode and pidm. For that reason, withData must run before the object is
 * saved.
 */
package edu.welvedor.students.android.model.entity.assessment;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

public class AssessmentHistoryEntity {

    @DatabaseField
    @SerializedName("assessmentCenterUrl")
    private String assessmentCenterUrl;

    @DatabaseField
    @SerializedName("assessmentCode")
    private String assessmentCode;

    /**
     * No SerializedName: set through withData or setAssessmentId, not from the payload.
     */
    @DatabaseField
    private String assessmentId;

    @DatabaseField
    @SerializedName("enrolled")
    private boolean enrolled;

    /**
     * With useGetSet, ORMLite gets the key from getId, so the saved key is always the formatted
     * composite and never the value given to setId.
     */
    @DatabaseField(id = true, useGetSet=true)
    private String id;

    /**
     * numberOfAttempts and remainingAttempts are both taken from the payload. Nothing here keeps
     * them consistent with each other.
     */
    @DatabaseField
    @SerializedName("numberOfAttempts")
    private int numberOfAttempts;

    @DatabaseField
    private String pidm;

    @DatabaseField
    @SerializedName("preassessment")
    private boolean preassessment;

    @DatabaseField
    @SerializedName("remainingAttempts")
    private int remainingAttempts;

    @DatabaseField
    @SerializedName("state")
    private String state;

    @DatabaseField
    @SerializedName("testAssessmentUrl")
    private String testAssessmentUrl;

    @DatabaseField
    @SerializedName("testPreAssessmentUrl")
    private String testPreAssessmentUrl;

    @DatabaseField
    @SerializedName("type")
    private String type;

    @DatabaseField
    @SerializedName("username")
    private String username;

    /**
     * Written only by withData. The class has no getter or setter for it.
     */
    @DatabaseField
    private String courseVersionId;

    /**
     * Supplies the context fields missing from the payload and returns this object for chaining.
     * If it is skipped, getId yields a key such as "null_C100_null".
     */
    public AssessmentHistoryEntity withData(String pidm, String assessmentId, String courseVersionId){
        this.pidm = pidm;
        this.assessmentId = assessmentId;
        this.courseVersionId = courseVersionId;
        return this;
    }

    public String getAssessmentCenterUrl() {
        return assessmentCenterUrl;
    }

    public void setAssessmentCenterUrl(String assessmentCenterUrl) {
        this.assessmentCenterUrl = assessmentCenterUrl;
    }

    public String getAssessmentCode() {
        return assessmentCode;
    }

    public void setAssessmentCode(String assessmentCode) {
        this.assessmentCode = assessmentCode;
    }

    public String getAssessmentId() {
        return assessmentId;
    }

    public void setAssessmentId(String assessmentId) {
        this.assessmentId = assessmentId;
    }

    public boolean isEnrolled() {
        return enrolled;
    }

    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }

    /**
     * Example: assessmentId "A1", assessmentCode "C100" and pidm "55" give "A1_C100_55".
     * String.format writes any null part as "null".
     */
    public String getId() {
        return String.format("%s_%s_%s", assessmentId, assessmentCode, pidm);
    }

    /**
     * Stored but not used by getId, so it has no effect on the persisted key.
     */
    public void setId(String id) {
        this.id = id;
    }

    public int getNumberOfAttempts() {
        return numberOfAttempts;
    }

    public void setNumberOfAttempts(int numberOfAttempts) {
        this.numberOfAttempts = numberOfAttempts;
    }

    public String getPidm() {
        return pidm;
    }

    public void setPidm(String pidm) {
        this.pidm = pidm;
    }

    public boolean isPreassessment() {
        return preassessment;
    }

    public void setPreassessment(boolean preassessment) {
        this.preassessment = preassessment;
    }

    public int getRemainingAttempts() {
        return remainingAttempts;
    }

    public void setRemainingAttempts(int remainingAttempts) {
        this.remainingAttempts = remainingAttempts;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTestAssessmentUrl() {
        return testAssessmentUrl;
    }

    public void setTestAssessmentUrl(String testAssessmentUrl) {
        this.testAssessmentUrl = testAssessmentUrl;
    }

    public String getTestPreAssessmentUrl() {
        return testPreAssessmentUrl;
    }

    public void setTestPreAssessmentUrl(String testPreAssessmentUrl) {
        this.testPreAssessmentUrl = testPreAssessmentUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
