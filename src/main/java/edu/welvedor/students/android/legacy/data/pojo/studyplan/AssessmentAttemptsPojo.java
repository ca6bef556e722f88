/*
 * Describes one assessment attempt with its number, score, status and report link as text, several
 * dates and a time zone as text, and three boolean flags for referral and approval. Getters return
 * fields unchanged and setters overwrite them. Nothing here parses the dates or keeps the flags
 * consistent with the status strings.
 */
package edu.welvedor.students.android.legacy.data.pojo.studyplan;

public class AssessmentAttemptsPojo {
	/**
	 * A String, not a number, so a caller that needs numeric order must parse it; compared as
	 * text, "10" sorts before "9".
	 */
	private String attemptNumber;
	private String score;
	private String status;
	private String coachingReportURL;
	/**
	 * This and the date and time fields below are plain strings with no enforced format.
	 * scheduledTimeZone is held apart from scheduledTime, so both are needed to place the
	 * scheduled moment.
	 */
	private String referredDate;
	private String scheduledTime;
	private String scheduleDate;
	private String resultDate;
	private String scheduledTimeZone;
	private String lastApprovalStatus;
	private String lastApprovalStatusDate;
	/**
	 * These primitive flags default to false until set, unlike the String fields, which default to
	 * null.
	 */
	private boolean referred;
	private boolean pendingApproval;
	private boolean approved;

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
