/*
 * Records one user's activity state as strings: which activity, subject and topic it belongs to,
 * the activity date, and markers for skipped and completed. Every field is a String with a plain
 * getter and setter, so nothing here parses or validates values. Any field may be null until it is
 * set.
 */
package edu.welvedor.students.android.legacy.data.pojo.skipcomplete;

public class SkipCompletePojo {

	private String activityId;
	private String userActivityDate;
	private String username;
	private String subjectId;
	private String topicId;
	private String userActivityId;
	/**
	 * Kept as text rather than boolean, like activityIsCompleted, so callers must compare its
	 * content themselves. It is null until set.
	 */
	private String activityIsSkipped;
	private String activityIsCompleted;

	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public String getUserActivityDate() {
		return userActivityDate;
	}

	public void setUserActivityDate(String userActivityDate) {
		this.userActivityDate = userActivityDate;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	public String getTopicId() {
		return topicId;
	}

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}

	public String getUserActivityId() {
		return userActivityId;
	}

	public void setUserActivityId(String userActivityId) {
		this.userActivityId = userActivityId;
	}

	public String getActivityIsSkipped() {
		return activityIsSkipped;
	}

	public void setActivityIsSkipped(String activityIsSkipped) {
		this.activityIsSkipped = activityIsSkipped;
	}

	public String getActivityIsCompleted() {
		return activityIsCompleted;
	}

	public void setActivityIsCompleted(String activityIsCompleted) {
		this.activityIsCompleted = activityIsCompleted;
	}

}
