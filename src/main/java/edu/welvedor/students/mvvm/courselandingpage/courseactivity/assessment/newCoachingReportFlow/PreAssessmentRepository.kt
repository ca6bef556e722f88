/*
 * Supplies one report question for a string id. The call suspends, so callers run it inside a
 * coroutine.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.newCoachingReportFlow

import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentReportQuestion

interface PreAssessmentRepository {
    suspend fun getQuestion(questionId: String): PreAssessmentReportQuestion
}
