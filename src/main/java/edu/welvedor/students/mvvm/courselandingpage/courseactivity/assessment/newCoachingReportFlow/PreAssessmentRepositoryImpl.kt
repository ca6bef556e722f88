/*
 * Fulfils the repository by passing the id on to the coaching report service, which takes an Int
 * id.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.newCoachingReportFlow

import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentReportQuestion
import edu.welvedor.students.mvvm.repository.assessments.RepositoryCoachingReport
import javax.inject.Inject

class PreAssessmentRepositoryImpl @Inject constructor(
    private val assessmentService: RepositoryCoachingReport
) : PreAssessmentRepository {
    override suspend fun getQuestion(questionId: String): PreAssessmentReportQuestion {
        // toInt throws NumberFormatException for an id that is not a number. The view model's
        // catch turns that into an error message.
        return assessmentService.getQuestion(questionId.toInt())
    }
}
