/*
 * Pairs a study plan id with its last published date. Both are kept as unparsed strings behind
 * plain getters and setters.
 */
package edu.welvedor.students.android.legacy.data.pojo.studyplan;

public class CourseLastPublishedPojo {
	private String lastPublishedDate;
	private String studyPlanId;

	public String getLastPublishedDate() {
		return lastPublishedDate;
	}

	public void setLastPublishedDate(String lastPublishedDate) {
		this.lastPublishedDate = lastPublishedDate;
	}

	public String getStudyPlanId() {
		return studyPlanId;
	}

	public void setStudyPlanId(String studyPlanId) {
		this.studyPlanId = studyPlanId;
	}

}
