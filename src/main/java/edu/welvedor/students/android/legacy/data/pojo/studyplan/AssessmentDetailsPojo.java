/*
 * Wraps the list of StudentAssessments entries. The list starts as an empty ArrayList, and the
 * setter replaces it with whatever reference is passed.
 */
package edu.welvedor.students.android.legacy.data.pojo.studyplan;

import java.util.ArrayList;
import java.util.List;

public class AssessmentDetailsPojo {
	private List<StudentAssessments> studentAssessments = new ArrayList<StudentAssessments>();

	public List<StudentAssessments> getStudentAssessments() {
		return studentAssessments;
	}

	public void setStudentAssessments(List<StudentAssessments> studentAssessments) {
		this.studentAssessments = studentAssessments;
	}
}
