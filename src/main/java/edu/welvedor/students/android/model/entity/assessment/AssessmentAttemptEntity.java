/*
 * Holds one attempt at an assessment by one person, filled from a JSON payload through Gson and
 * stored as a row through ORMLite. Fields marked with SerializedName come from the payload, and
 * withData fills the local context fields. The primary key is not stored as given. ORMLite reads
 * it through getId, which builds it from pidm, assessmentCode and attemptNumber. Those three
 * fields must therefore be set before the row is saved or looked up, and changing any of them
 * changes the row's key.
 */
package edu.welvedor.students.android.model.entity.assessment;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

public class AssessmentAttemptEntity {

    /**
     * Has no SerializedName, and is set here through withData or setUsername, like pidm,
     * assessmentCode, assessmentType, assessmentState, courseVersionId and isPreAssessment.
     */
    @DatabaseField private String username;

    /**
     * With useGetSet, ORMLite reads and writes the key through getId and setId instead of this
     * field. The saved key is always the value computed from pidm, assessmentCode and
     * attemptNumber, whatever setId stored here.
     */
    @DatabaseField(id = true, useGetSet= true)
    private String id;

    @SerializedName("approved")
    @DatabaseField private boolean approved;

    @DatabaseField private String assessmentCode;

    @DatabaseField private String assessmentState;

    @DatabaseField private String assessmentType;

    @SerializedName("attemptNumber")
    @DatabaseField private int attemptNumber;

    @SerializedName("coachingReportURL")
    @DatabaseField private String coachingReportURL;

    @SerializedName("denied")
    @DatabaseField private boolean denied;

    @DatabaseField private boolean isPreAssessment;

    @SerializedName("lastApprovalStatus")
    @DatabaseField private String lastApprovalStatus;

    @SerializedName("lastApprovalStatusCode")
    @DatabaseField private String lastApprovalStatusCode;

    /**
     * Each date is kept twice: as a long and as the payload's matching "Str" text. Nothing here
     * converts one into the other, so the two stay in step only if the payload sends both.
     */
    @SerializedName("lastApprovalStatusDate")
    @DatabaseField private long lastApprovalStatusDate;

    @SerializedName("lastApprovalStatusDateStr")
    @DatabaseField private String lastApprovalStatusDateStr;

    @SerializedName("passed")
    @DatabaseField private boolean passed;

    @SerializedName("pendingApproval")
    @DatabaseField private boolean pendingApproval;

    @DatabaseField private String pidm;

    @SerializedName("referred")
    @DatabaseField private boolean referred;

    @SerializedName("referredDate")
    @DatabaseField private long referredDate;

    @SerializedName("referredDateStr")
    @DatabaseField private String referredDateStr;

    @SerializedName("resultDate")
    @DatabaseField private long resultDate;

    @SerializedName("resultDateStr")
    @DatabaseField private String resultDateStr;

    @SerializedName("scheduleDate")
    @DatabaseField private long scheduleDate;

    @SerializedName("scheduleDateStr")
    @DatabaseField private String scheduleDateStr;

    @SerializedName("scheduledTime")
    @DatabaseField private String scheduledTime;

    @SerializedName("scheduledTimeZone")
    @DatabaseField private String scheduledTimeZone;

    @SerializedName("score")
    @DatabaseField private String score;

    @SerializedName("status")
    @DatabaseField private String status;

    @DatabaseField private String courseVersionId;

    /**
     * Has no DatabaseField, so ORMLite does not save it. It lives only on the in-memory object and
     * is lost when the row is read back.
     */
    private String assessmentSubTypeCode;

    /**
     * ORMLite needs a no-argument constructor to build objects when it reads rows.
     */
    public AssessmentAttemptEntity(){
    }

    /**
     * Adds the local context after parsing and returns the same object, so it can be chained onto
     * a freshly parsed attempt. It leaves attemptNumber alone, so the key still depends on the
     * value the payload supplied.
     */
    public AssessmentAttemptEntity withData(String username, String assessmentType, String assessmentCode,
                                            boolean isPreAsessment, String pidm, String courseVersionId, String assessmentState){
        this.username = username;
        this.assessmentType = assessmentType;
        this.assessmentCode = assessmentCode;
        this.isPreAssessment = isPreAsessment;
        this.pidm = pidm;
        this.courseVersionId = courseVersionId;
        this.assessmentState = assessmentState;
        return this;
    }

    /**
     * Ignores the id field and rebuilds the key on each call. For example, pidm "55", code "C100"
     * and attempt 2 give "55C1002".
     */
    public String getId() {
        return generateId(pidm, assessmentCode, attemptNumber);
    }

    /**
     * Static, so callers can compute the key of an attempt they do not hold, for a lookup. The
     * parts are joined with no separator. A null pidm or code is appended as the text "null" by
     * StringBuilder.
     */
    public static String generateId(String pidm, String assessmentCode, int attempt){

        StringBuilder builder = new StringBuilder();
        builder.append(pidm);
        builder.append(assessmentCode);
        builder.append(attempt);
        return builder.toString();
    }

    /**
     * The value stored here is never returned by getId, so it does not change the saved key.
     */
    public void setId(String id) {
        this.id = id;
    }

    public boolean isApproved() {
        return approved;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public String getAssessmentCode() {
        return assessmentCode;
    }

    public void setAssessmentCode(String assessmentCode) {
        this.assessmentCode = assessmentCode;
    }

    public String getAssessmentType() {
        return assessmentType;
    }

    public void setAssessmentType(String assessmentType) {
        this.assessmentType = assessmentType;
    }

    public int getAttemptNumber() {
        return attemptNumber;
    }

    public void setAttemptNumber(int attemptNumber) {
        this.attemptNumber = attemptNumber;
    }

    public String getCoachingReportURL() {
        return coachingReportURL;
    }

    public void setCoachingReportURL(String coachingReportURL) {
        this.coachingReportURL = coachingReportURL;
    }

    public boolean isDenied() {
        return denied;
    }

    public void setDenied(boolean denied) {
        this.denied = denied;
    }

    /**
     * This pair and isPreAssessment/setPreAssessment further down read and write the same
     * isPreAssessment field.
     */
    public boolean isPreassessment() {
        return isPreAssessment;
    }

    public void setPreassessment(boolean preassessment) {
        isPreAssessment = preassessment;
    }

    public String getLastApprovalStatus() {
        return lastApprovalStatus;
    }

    public void setLastApprovalStatus(String lastApprovalStatus) {
        this.lastApprovalStatus = lastApprovalStatus;
    }

    public String getLastApprovalStatusCode() {
        return lastApprovalStatusCode;
    }

    public void setLastApprovalStatusCode(String lastApprovalStatusCode) {
        this.lastApprovalStatusCode = lastApprovalStatusCode;
    }

    public long getLastApprovalStatusDate() {
        return lastApprovalStatusDate;
    }

    public void setLastApprovalStatusDate(long lastApprovalStatusDate) {
        this.lastApprovalStatusDate = lastApprovalStatusDate;
    }

    public String getLastApprovalStatusDateStr() {
        return lastApprovalStatusDateStr;
    }

    public void setLastApprovalStatusDateStr(String lastApprovalStatusDateStr) {
        this.lastApprovalStatusDateStr = lastApprovalStatusDateStr;
    }

    public boolean isPassed() {
        return passed;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }

    public boolean isPendingApproval() {
        return pendingApproval;
    }

    public void setPendingApproval(boolean pendingApproval) {
        this.pendingApproval = pendingApproval;
    }

    public String getPidm() {
        return pidm;
    }

    public void setPidm(String pidm) {
        this.pidm = pidm;
    }

    public boolean isReferred() {
        return referred;
    }

    public void setReferred(boolean referred) {
        this.referred = referred;
    }

    public long getReferredDate() {
        return referredDate;
    }

    public void setReferredDate(long referredDate) {
        this.referredDate = referredDate;
    }

    public String getReferredDateStr() {
        return referredDateStr;
    }

    public void setReferredDateStr(String referredDateStr) {
        this.referredDateStr = referredDateStr;
    }

    public long getResultDate() {
        return resultDate;
    }

    public void setResultDate(long resultDate) {
        this.resultDate = resultDate;
    }

    public String getResultDateStr() {
        return resultDateStr;
    }

    public void setResultDateStr(String resultDateStr) {
        this.resultDateStr = resultDateStr;
    }

    public long getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(long scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getScheduleDateStr() {
        return scheduleDateStr;
    }

    public void setScheduleDateStr(String scheduleDateStr) {
        this.scheduleDateStr = scheduleDateStr;
    }

    public String getScheduledTime() {
        return scheduledTime;
    }

    public void setScheduledTime(String scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    public String getScheduledTimeZone() {
        return scheduledTimeZone;
    }

    public void setScheduledTimeZone(String scheduledTimeZone) {
        this.scheduledTimeZone = scheduledTimeZone;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCourseVersionId() {
        return courseVersionId;
    }

    public void setCourseVersionId(String courseVersionId) {
        this.courseVersionId = courseVersionId;
    }

    public String getAssessmentState() {
        return assessmentState;
    }

    public void setAssessmentState(String assessmentState) {
        this.assessmentState = assessmentState;
    }

    /**
     * Reads the same field as isPreassessment.
     */
    public boolean isPreAssessment() {
        return isPreAssessment;
    }

    public void setPreAssessment(boolean preAssessment) {
        isPreAssessment = preAssessment;
    }

    /**
     * This value is not saved (see the field), so it must be set again after each read from the
     * database.
     */
    public void setAssessmentSubTypeCode(String assessmentSubTypeCode) {
        this.assessmentSubTypeCode = assessmentSubTypeCode;
    }

    public String getAssessmentSubTypeCode() {
        return assessmentSubTypeCode;
    }
}
