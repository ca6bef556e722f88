/*
 * Lists the assessment states. The text of each constant is the same as its name.
 * getAssessmentStateEnumValue maps an incoming state string onto a constant.
 */
package edu.welvedor.students.android.model.entity.assessment;

public enum AssessmentState {

    REQUEST("REQUEST"),
    TAKE("TAKE"),
    VENDOR_ENROLLED("VENDOR_ENROLLED"),
    PASS("PASS"),
    FAILED("FAILED"),
    PREVIEW("PREVIEW"),
    PENDING("PENDING"),
    SCHEDULE("SCHEDULE"),
    SUBMITTED("SUBMITTED"),
    SCHEDULED("SCHEDULED");

    final String text;

    AssessmentState(String data){
        this.text = data;
    }

    /**
     * Compares the text of each constant without regard to case, so "pass" and "Pass" both return
     * PASS. An unknown value returns null rather than throwing, and so does a null value, because
     * equalsIgnoreCase(null) is false.
     */
    public static AssessmentState getAssessmentStateEnumValue(String value){
        for (AssessmentState assessmentState : AssessmentState.values()) {
            if (assessmentState.text.equalsIgnoreCase(value)){
                return assessmentState;
            }
        }
        return null;
    }
}
