/*
 * Wraps the assessment endpoints of a Retrofit service in suspend functions, each turning one
 * endpoint call into a ResultNetwork through getResult. Every method follows the same path: it
 * switches to the injected dispatcher, calls a single endpoint with its arguments unchanged, and
 * returns the wrapped result. The endpoint proxy is built from the shared Retrofit client on first
 * use, so no setup call is needed first.
 */
package edu.welvedor.students.network.assessment

import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.getResult
import edu.welvedor.students.network.assessment.entities.AssessmentsStateResponse
import edu.welvedor.students.network.assessment.entities.AvailableAssessmentTimesResponse
import edu.welvedor.students.network.assessment.entities.PlgAndCptResponse
import edu.welvedor.students.network.assessment.entities.ScheduleAssessmentRequest
import edu.welvedor.students.network.assessment.entities.ScheduleAssessmentResponse

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Retrofit

/**
 * The dispatcher defaults to Dispatchers.IO when none is passed, and all four methods run their
 * calls on it.
 */
class AssessmentApi @Inject constructor(
        private val retrofitClient: Retrofit,
        private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * The lazy delegate runs Retrofit.create once, on the first call of any method, and all later
     * calls reuse that proxy.
     */
    private val assessmentEndpoints by lazy { retrofitClient.create(AssessmentEndpoints::class.java) }

    /**
     * Fetches the assessment history and attempts of a student for a course version.
     * @param pidm String The student PIDM
     * @param courseVersionId String The course version ID
     */
    suspend fun getAssessmentHistoryAndAttempts(
            pidm: String,
            courseVersionId: String
    ): ResultNetwork<AssessmentsStateResponse?> = withContext(dispatcher) {
        getResult { assessmentEndpoints.getAssessmentHistoryAndAttempts(pidm, courseVersionId) }
    }

    /**
     * Sends the scheduling request for the given pidm and wraps the response, which may be null.
     */
    suspend fun getScheduleAssessment(
            pidm: String,
            scheduleAssessmentRequest: ScheduleAssessmentRequest
    ): ResultNetwork<ScheduleAssessmentResponse?> = withContext(dispatcher) {
        getResult { assessmentEndpoints.getScheduleAssessment(pidm, scheduleAssessmentRequest) }
    }

    /**
     * The arguments go to the endpoint in the same order. Unlike the first two methods, the result
     * type here is not nullable.
     */
    suspend fun getAvailableTimes(
            assessmentCode: String,
            studentPidm: String,
            isDayLightSavind: Boolean,
            takeItNow: Boolean,
            utcDate: String
    ): ResultNetwork<AvailableAssessmentTimesResponse> =
            withContext(dispatcher) {
                getResult {
                    assessmentEndpoints.getAvailableTimes(
                            assessmentCode,
                            studentPidm,
                            isDayLightSavind,
                            takeItNow,
                            utcDate
                    )
                }
            }

    suspend fun getPlgAndCptData(
            pidm: String,
            courseVersionId: String
    ): ResultNetwork<PlgAndCptResponse> = withContext(dispatcher) {
        getResult { assessmentEndpoints.getPlgandCptData(pidm, courseVersionId) }
    }
}
