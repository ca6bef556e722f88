/*
 * Defines the contract for a source of coaching and pre-assessment reports. Both report methods
 * return flows of ResultRepository values, while the question lookup is a synchronous call.
 */
package edu.welvedor.students.mvvm.repository.assessments

import edu.welvedor.students.mvvm.db.model.coachingReport.CoachingReportModel
import edu.welvedor.students.mvvm.db.model.preassessment.PreAssessmentReportModel
import edu.welvedor.students.mvvm.db.model.preassessment.PreAssessmentReportQuestionModel
import edu.welvedor.students.mvvm.repository.ResultRepository
import kotlinx.coroutines.flow.Flow

interface CoachingReportRepositoryDefault {
    /**
     * Meant to hold the most recently loaded pre-assessment report and can be read without
     * collecting a flow.
     */
    var currentPreAssessmentReport: PreAssessmentReportModel?
    fun getCoachingReport(
        pidm: String,
        assessmentId: String,
        courseVersionId: String
    ): Flow<ResultRepository<CoachingReportModel>>

    fun getPreAssessmentReport(
        pidm: String,
        assessmentCode: String,
        testDateSeconds: String
    ): Flow<ResultRepository<PreAssessmentReportModel>>

    /**
     * Returns null when no question with that item code is stored.
     */
    fun getQuestion(itemCode: String): PreAssessmentReportQuestionModel?
}
