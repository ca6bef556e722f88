/*
 * Defines a coaching report contract built on entity types. It covers a coaching report for one
 * attempt, identified by its result date, a flow of pre-assessment reports, and a question lookup.
 */
package edu.welvedor.students.mvvm.repository.assessments

import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentReport
import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentReportQuestion
import edu.welvedor.students.android.model.entity.coachingreport.CRAttemptEntity
import edu.welvedor.students.mvvm.repository.ResultRepository
import kotlinx.coroutines.flow.Flow

interface RepositoryCoachingReportDefault {
    var currentPreAssessmentReport: PreAssessmentReport?
    fun getCoachingReportForAttempt(
        pidm: String, assessmentId: String,
        courseVersionId: String, assessmentResultDate: String
    ): Flow<ResultRepository<CRAttemptEntity>>

    fun getPreAssessmentReport(
        pidm: String,
        assessmentCode: String,
        testDateSeconds: String
    ): Flow<ResultRepository<PreAssessmentReport>>

    /**
     * Unlike the lookup in CoachingReportRepositoryDefault, this one takes an Int id and declares
     * a non-null return.
     */
    fun getQuestion(questionId: Int): PreAssessmentReportQuestion
}
