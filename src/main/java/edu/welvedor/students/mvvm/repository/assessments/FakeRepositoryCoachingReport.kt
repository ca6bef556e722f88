/*
 * Implements RepositoryCoachingReportDefault with two MutableSharedFlows that have no replay and
 * no buffer. A value emitted before any collector subscribes is therefore dropped, so a test must
 * start collecting a query's flow before pushing results. currentPreAssessmentReport ignores
 * writes.
 */
package edu.welvedor.students.mvvm.repository.assessments

import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentReport
import edu.welvedor.students.android.model.entity.coachingreport.CRAttemptEntity
import edu.welvedor.students.mvvm.repository.ResultRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Each query ignores its arguments and returns a shared flow that emits only what the test pushes
 * through emitCoachingReport or emitPreAssessmentReport.
 */
class FakeRepositoryCoachingReport : RepositoryCoachingReportDefault {

    /**
     * With no replay, late collectors never see earlier emissions.
     */
    private val coachingReportFlow = MutableSharedFlow<ResultRepository<CRAttemptEntity>>()
    private val preAssessmentReportFlow = MutableSharedFlow<ResultRepository<PreAssessmentReport>>()

    /**
     * Each read returns a new empty PreAssessmentReport, and the setter discards its value, so
     * assigned reports cannot be read back.
     */
    override var currentPreAssessmentReport: PreAssessmentReport
        get() = PreAssessmentReport()
        set(value) {}

    /**
     * Suspends until every current collector has taken the value.
     */
    suspend fun emitCoachingReport(value: ResultRepository<CRAttemptEntity>) {
        coachingReportFlow.emit(value)
    }

    suspend fun emitPreAssessmentReport(value: ResultRepository<PreAssessmentReport>) {
        preAssessmentReportFlow.emit(value)
    }
    /**
     * Every call returns the same flow, so one emission reaches collectors for all attempts,
     * whatever the arguments.
     */
    override fun getCoachingReportForAttempt(
        pidm: String,
        assessmentId: String,
        courseVersionId: String,
        assessmentResultDate: String
    ): Flow<ResultRepository<CRAttemptEntity>> {
        return coachingReportFlow
    }

    /**
     * This query shares one flow across all callers, just like the coaching report query.
     */
    override fun getPreAssessmentReport(
        pidm: String,
        assessmentCode: String,
        testDateSeconds: String
    ): Flow<ResultRepository<PreAssessmentReport>> {
        return preAssessmentReportFlow
    }


}
