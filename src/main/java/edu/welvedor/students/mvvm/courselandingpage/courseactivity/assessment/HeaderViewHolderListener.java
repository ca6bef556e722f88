/*
 * Callback contract for two assessment actions: scheduling, given test id, name, test-out number
 * and course name, and onAssessmentEMA, given an entity plus preassessment flag.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment;

import edu.welvedor.students.android.model.entity.assessment.AssessmentEntity;

public interface HeaderViewHolderListener {
    void onAssessmentSchedule(String assessmentTestId, String assessmentName, String testOutNumber, String courseName);
    void onAssessmentEMA(AssessmentEntity assessmentEntity, boolean isPreassessment);
}
