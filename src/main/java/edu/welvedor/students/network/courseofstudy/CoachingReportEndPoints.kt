/*
 * Declares the Retrofit GET routes for coaching and pre-assessment reports; Retrofit builds the
 * implementation from these annotations. Each suspend method returns the raw Response, so
 * non-success HTTP statuses reach the caller instead of being thrown.
 */
package edu.welvedor.students.network.courseofstudy

import edu.welvedor.students.network.courseofstudy.entities.CoachingReportAssessmentResponse
import edu.welvedor.students.network.courseofstudy.entities.CoachingReportResponse
import edu.welvedor.students.network.courseofstudy.entities.PreAssessmentReportResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CoachingReportEndPoints {

    /**
     * Path placeholders are filled from the matching Path arguments, and assessmentResultDate goes
     * out under the query name testDateSeconds, as in ".../byDate?testDateSeconds=<value>".
     */
    @GET("coachingreport/v4/pidm/{pidm}/assessmentid/{assessmentId}/cv/{courseVersionId}/byDate")
    suspend fun getCoachingReportForAttempt(
        @Path("pidm") pidm: String,
        @Path("assessmentId") assessmentId: String,
        @Path("courseVersionId") courseVersionId: String,
        @Query("testDateSeconds") assessmentResultDate: String
    ): Response<CoachingReportAssessmentResponse>

    /**
     * Uses the same byDate path as getCoachingReportForAttempt but sends no testDateSeconds query,
     * and its body is decoded into CoachingReportResponse.
     */
    @GET("coachingreport/v4/pidm/{pidm}/assessmentid/{assessmentId}/cv/{courseVersionId}/byDate")
    suspend fun getCoachingReport(
        @Path("pidm") pidm: String,
        @Path("assessmentId") assessmentId: String,
        @Path("courseVersionId") courseVersionId: String
    ): Response<CoachingReportResponse>

    @GET("pre-assessment-report/v2/students/{pidm}/assessments/{assessmentCode}/byDate")
    suspend fun getPreAssessmentReport(
        @Path("pidm") pidm: String,
        @Path("assessmentCode") assessmentCode: String,
        @Query("testDateSeconds") testDateSeconds: String
    ): Response<PreAssessmentReportResponse>
}
