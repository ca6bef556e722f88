/*
 * Wraps an array of Assessment; the array is null until setAssessment is called.
 */
package edu.welvedor.students.android.legacy.data.pojo.assessments;

public class AssessmentListPojo {

    private Assessment[] assessment;

    public Assessment[] getAssessment() {
        return assessment;
    }

    public void setAssessment(Assessment[] assessment) {
        this.assessment = assessment;
    }
}
