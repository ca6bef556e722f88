/*
 * Wraps a list of StudentAssessments that starts as an empty ArrayList, so getStudentAssessments
 * returns non-null unless null is passed to the setter.
 */
package edu.welvedor.students.android.legacy.data.pojo.assessments;

import java.util.ArrayList;
import java.util.List;

public class AssessmentDetailsPojo {

    private List<StudentAssessments> studentAssessments = new ArrayList<>();

    public List<StudentAssessments> getStudentAssessments() {
        return studentAssessments;
    }

    public void setStudentAssessments(List<StudentAssessments> studentAssessments) {
        this.studentAssessments = studentAssessments;
    }
}
