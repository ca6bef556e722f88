package edu.welvedor.students.android.legacy.util;

/**
 * Column name strings. Some look alike but differ: TOP_ID is "mTopicId" while KEY_TOPICS_ID is
 * "mTopicsId", and ACTIVITY_ID is "mActivityId" while ACTIVITY_SKIP is "activityId". They are not
 * interchangeable.
 */
public class DBColumns {


   //Cached Items List
	public static final String KEY_MUSERNAME = "mUserName";
	public static final String KEY_TOPICS_ID = "mTopicsId";
	
  //Download List 
	public static final String COURSEENTITY_ID = "mCourseEntity_id";
	
	//Topics
	public static final String SUBJECT_ID = "mSubjectId";
	
	//Subjects
	public static final String COURSE_ID = "mCourseId";
	
	public static final String ASSESSMENTS_COURSE_CODE = "courseCode";
	
	//Assessments
	public static final String TOP_ID = "mTopicId";
	
	//Study Activities
	public static final String ACTIVITY_ID = "mActivityId";
	
	public static final String APP_TOUR_USER ="userId";

	public static final String ACTIVITY_SKIP  ="activityId";
	
	//Social Sites
	//This key is used for Social Sites local table
	public static final String ORDER_SOCIAL_SITES_ID = "socialSiteId";
	
	public static final String ORDER_SOCIAL_SITES_STATE_ID = "socialSiteStateAbbreviation";
	
	public static final String GROUP_SOCIAL_SITES_STATE = "socialSiteStateState";
	
	//Assessment PDF
	public static final String ORDER_LOCATOR = "assessmentOrder";
	
	//Study Material (Preassessment and Bookmarks)
	//this is used as the preassessment column
	public static final String PRE_ASSESSMENT = "isPreAssessment";
	
	//this is a column for topic bookmark
	public static final String TOPIC_BOOKMARK = "isTopicBookmark";
	
	//this is a column for subject bookmark
	public static final String SUBJECT_BOOKMARK = "isSubjectBookmark";
	
	//this is a column for activity bookmark
	public static final String ACTIVITY_BOOKMARK = "isActivityBookmark";
}
