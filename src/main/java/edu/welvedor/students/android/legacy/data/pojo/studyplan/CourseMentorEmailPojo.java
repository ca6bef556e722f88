/*
 * Holds a course code and a group email address.
 */
package edu.welvedor.students.android.legacy.data.pojo.studyplan;

public class CourseMentorEmailPojo {
	private String groupEmail;

	private String courseCode;

	/**
	 * Exposes groupEmail under the courseMentorEmail accessor name, so the field name and the
	 * accessor names differ.
	 */
	public String getCourseMentorEmail() {
		return groupEmail;
	}

	public void setCourseMentorEmail(String courseMentorEmail) {
		this.groupEmail = courseMentorEmail;
	}

	public String getCourseCode() {
		return courseCode;
	}

	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}
}
