/*
 * Models the three states of a coaching report screen: Loading, Error, or Success carrying the
 * attempt and an optional pre-assessment report that defaults to null.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment

import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentReport
import edu.welvedor.students.android.model.entity.coachingreport.CRAttemptEntity

sealed class CoachingReportState {
    object Loading : CoachingReportState()
    data class Success(
        val crAttemptEntity: CRAttemptEntity,
        val preAssessmentReport: PreAssessmentReport? = null
    ): CoachingReportState()
    object Error : CoachingReportState()
}
