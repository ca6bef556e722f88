package edu.welvedor.students.android.model.entity;

/**
 * Simple class to represent the Subject, Topic, and Activity Id's of a Course
 * 
 */
public class SubjectIdDetails {

	/**
	 * These fields are package-private, so code in the same package can change them without the
	 * setters. None of the ids is checked for null.
	 */
	String mSubjectId;
	String mTopicId;
	String mActivityId;
	boolean isTopicActivity = false;

	/**
	 * @param subjectId Subject Id
	 * @param topicId Topic Id
	 * @param activityId Activity Id
	 */
	public SubjectIdDetails(String subjectId, String topicId, String activityId) {
		// This constructor leaves isTopicActivity false.
		mSubjectId = subjectId;
		mTopicId = topicId;
		mActivityId = activityId;
	}


	/**
	 * Use this when the activity flag is known at creation; otherwise it behaves like the
	 * three-argument form.
	 */
	public SubjectIdDetails(String subjectId, String topicId, String activityId,
			boolean topicActivity) {
		mSubjectId = subjectId;
		mTopicId = topicId;
		mActivityId = activityId;
		isTopicActivity = topicActivity;
	}

	/**
	 * @return whether or not topic is an activity list or not
	 */
	public boolean isTopicActivity() {
		return isTopicActivity;
	}

	/**
	 * Set whether or not it is an activity
	 * @param isTopicActivity
	 */
	public void setTopicActivity(boolean isTopicActivity) {
		this.isTopicActivity = isTopicActivity;
	}

	/**
	 * @return subject id
	 */
	public String getSubjectId() {
		return mSubjectId;
	}

	/**
	 * Set subject id
	 * @param subjectId
	 */
	public void setSubjectId(String subjectId) {
		mSubjectId = subjectId;
	}

	/**
	 * @return topic id
	 */
	public String getTopicId() {
		return mTopicId;
	}

	/**
	 * Set topic id
	 * @param topicId
	 */
	public void setTopicId(String topicId) {
		mTopicId = topicId;
	}

	/**
	 * @return activity id
	 */
	public String getActivityId() {
		return mActivityId;
	}

	/**
	 * Set activity id
	 * @param activityId
	 */
	public void setActivityId(String activityId) {
		mActivityId = activityId;
	}
}
