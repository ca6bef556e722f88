/*
 * Fetches coaching and pre-assessment reports for a student by switching to a coroutine dispatcher
 * and passing each Retrofit call to getResult, which yields the ResultNetwork returned to the
 * caller. All three methods share one lazily built endpoint proxy, so the Retrofit client creates
 * it only on first use. The methods need no particular call order.
 */
package edu.welvedor.students.network.courseofstudy

import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.courseofstudy.entities.CoachingReportAssessmentResponse
import edu.welvedor.students.network.courseofstudy.entities.CoachingReportResponse
import edu.welvedor.students.network.courseofstudy.entities.PreAssessmentReportResponse
import edu.welvedor.students.network.getResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

class CoachingReportApi @Inject constructor(
    private val retrofitClient: Retrofit,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build the proxy only
     * once.
     */
    private val coachingReportEndPoints: CoachingReportEndPoints by lazy {
        retrofitClient.create(CoachingReportEndPoints::class.java)
    }

    /**
     * Unlike getCoachingReport, this sends the attempt date as the testDateSeconds query parameter
     * on the same byDate path.
     */
    suspend fun getCoachingReportForAttempt(
        pidm: String,
        assessmentId: String,
        courseVersionId: String,
        assessmentResultDate: String
    ): ResultNetwork<CoachingReportAssessmentResponse> = withContext(dispatcher) {
        // withContext suspends the caller until getResult finishes on the dispatcher, so the
        // calling thread is not held by the request.
        getResult {
            coachingReportEndPoints.getCoachingReportForAttempt(
                pidm = pidm,
                assessmentId = assessmentId,
                courseVersionId = courseVersionId,
                assessmentResultDate = assessmentResultDate
            )
        }
    }

    suspend fun getCoachingReport(
        pidm: String,
        assessmentId: String,
        courseVersionId: String
    ): ResultNetwork<CoachingReportResponse> = withContext(dispatcher) {
        getResult {
            coachingReportEndPoints.getCoachingReport(
                pidm = pidm,
                assessmentId = assessmentId,
                courseVersionId = courseVersionId,
            )
        }
    }

    /**
     * Keyed by assessment code instead of assessment and course version ids.
     */
    suspend fun getPreAssessmentReport(
        pidm: String,
        assessmentCode: String,
        testDateSeconds: String
    ): ResultNetwork<PreAssessmentReportResponse> = withContext(dispatcher) {
        getResult {
            coachingReportEndPoints.getPreAssessmentReport(
                pidm = pidm,
                assessmentCode = assessmentCode,
                testDateSeconds = testDateSeconds
            )
        }
    }
}
