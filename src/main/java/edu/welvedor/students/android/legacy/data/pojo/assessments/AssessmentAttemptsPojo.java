/*
 * A plain data holder for one attempt at an assessment: attempt number, score, status, coaching
 * report URL, scheduling values and approval state. The attempt number, score, dates and times are
 * all kept as unparsed Strings with no validation. approved, referred and pendingApproval are
 * booleans that default to false. Nothing links these flags to lastApprovalStatus, so each value
 * is set on its own. StudentAssessments keeps instances in its attempts list.
 */
package edu.welvedor.students.android.legacy.data.pojo.assessments;

public class AssessmentAttemptsPojo {

    /**
     * A String here, while StudentAssessments.numberOfAttempts is an int.
     */
    private String attemptNumber;
    private String score;
    private String status;
    private String coachingReportURL;
    private String referredDate;
    /**
     * The scheduled time, date and time zone are separate Strings; a full scheduled moment needs
     * all three.
     */
    private String scheduledTime;
    private String scheduleDate;
    private String resultDate;
    private String scheduledTimeZone;
    private String lastApprovalStatus;
    /**
     * Set separately from the boolean flags below, so the two can disagree.
     */
    private String lastApprovalStatusDate;
    /**
     * approved, referred and pendingApproval each default to false until a setter is called.
     */
    private boolean approved;
    private boolean referred;
    private boolean pendingApproval;

    public String getAttemptNumber() {
        return attemptNumber;
    }

    public void setAttemptNumber(String attemptNumber) {
        this.attemptNumber = attemptNumber;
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

    public String getCoachingReportURL() {
        return coachingReportURL;
    }

    public void setCoachingReportURL(String coachingReportURL) {
        this.coachingReportURL = coachingReportURL;
    }

    public String getReferredDate() {
        return referredDate;
    }

    public void setReferredDate(String referredDate) {
        this.referredDate = referredDate;
    }

    public String getScheduledTime() {
        return scheduledTime;
    }

    public void setScheduledTime(String scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getResultDate() {
        return resultDate;
    }

    public void setResultDate(String resultDate) {
        this.resultDate = resultDate;
    }

    public String getScheduledTimeZone() {
        return scheduledTimeZone;
    }

    public void setScheduledTimeZone(String scheduledTimeZone) {
        this.scheduledTimeZone = scheduledTimeZone;
    }

    public String getLastApprovalStatus() {
        return lastApprovalStatus;
    }

    public void setLastApprovalStatus(String lastApprovalStatus) {
        this.lastApprovalStatus = lastApprovalStatus;
    }

    public String getLastApprovalStatusDate() {
        return lastApprovalStatusDate;
    }

    public void setLastApprovalStatusDate(String lastApprovalStatusDate) {
        this.lastApprovalStatusDate = lastApprovalStatusDate;
    }

    public boolean isApproved() {
        return approved;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public boolean isReferred() {
        return referred;
    }

    public void setReferred(boolean referred) {
        this.referred = referred;
    }

    public boolean isPendingApproval() {
        return pendingApproval;
    }

    public void setPendingApproval(boolean pendingApproval) {
        this.pendingApproval = pendingApproval;
    }
}
