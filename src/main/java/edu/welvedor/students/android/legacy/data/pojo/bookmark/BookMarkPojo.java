package edu.welvedor.students.android.legacy.data.pojo.bookmark;

/**
 * A study plan bookmark as the bookmark service sends it.
 */
public class BookMarkPojo {
	private String username;
	private String resourceId;
	private String studyPlanId;
	private String resourceKind;

	public String getUsername() {
		return username;
	}

	public String getResourceId() {
		return resourceId;
	}

	public String getStudyPlanId() {
		return studyPlanId;
	}

	public String getResourceKind() {
		return resourceKind;
	}
}
