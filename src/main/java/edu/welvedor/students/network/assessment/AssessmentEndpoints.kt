/*
 * Declares the suspend HTTP calls that Retrofit turns into requests for a student's assessment
 * state, readiness data, open exam times and exam booking. Each call returns the raw Response, so
 * callers can check the status code before they read the body.
 */
package edu.welvedor.students.network.assessment

import edu.welvedor.students.network.assessment.entities.AssessmentsStateResponse
import edu.welvedor.students.network.assessment.entities.AvailableAssessmentTimesResponse
import edu.welvedor.students.network.assessment.entities.PlgAndCptResponse
import edu.welvedor.students.network.assessment.entities.ScheduleAssessmentRequest
import edu.welvedor.students.network.assessment.entities.ScheduleAssessmentResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AssessmentEndpoints {

    @GET("assessments-service/v1/students/{pidm}/courses/{courseVersionId}/assessmentsWithUiState")
    suspend fun getAssessmentHistoryAndAttempts(
        @Path("pidm") pidm: String,
        @Path("courseVersionId") courseVersionId: String
    ): Response<AssessmentsStateResponse>

    @GET("assessments-service/v1/readiness/student/{pidm}/course/{courseVersionID}")
    suspend fun getPlgandCptData(
        @Path("pidm") pidm: String,
        @Path("courseVersionID") courseVersionId: String
    ): Response<PlgAndCptResponse>

    /**
     * All five arguments go into the query string, and the Booleans are sent as true or false.
     */
    @GET("assessment-scheduling/v1/schedule/getAvailableTimes")
    suspend fun getAvailableTimes(
        @Query("assessmentCode") assessmentCode: String,
        @Query("studentPidm") pidm: String,
        @Query("daylightSavings") isDayLightSaving: Boolean,
        @Query("takeItNow") takeItNow: Boolean,
        @Query("utcDate") utcDate: String
    ): Response<AvailableAssessmentTimesResponse>

    @POST("assessment-scheduling/v1/schedule/{pidm}")
    suspend fun getScheduleAssessment(
        @Path("pidm") pidm: String,
        @Body scheduleAssessmentRequest: ScheduleAssessmentRequest,
    ): Response<ScheduleAssessmentResponse>

    companion object {
        // Retrofit resolves the relative paths above against a base URL and requires that URL to
        // end in a slash.
        const val BASE_URL = "https://ai-api-gateway.university.example/"
    }
}
