/*
 * Declares the Retrofit endpoints for a student's assessment history and attempts, approval
 * requests, readiness data, vendor routing and rescheduling information, each keyed by the
 * student's pidm plus a course version id or an assessment code. Every path is relative, so it
 * resolves against whatever base URL the Retrofit instance is built with. Each method returns an
 * unexecuted Call that the caller must execute or enqueue. Three of the paths sit under the
 * assessments-service prefix; the vendor and rescheduling ones use the acc and
 * assessment-scheduling prefixes.
 */
package edu.welvedor.students.mvvm.repository.assessments.interfaces

import com.google.gson.JsonObject

import edu.welvedor.students.android.legacy.util.Utility
import edu.welvedor.students.android.model.entity.assessment.PlgAndCptEntity
import edu.welvedor.students.android.model.entity.schedulingassessment.RescheduleInfo
import edu.welvedor.students.android.model.entity.schedulingassessment.StudentVendorInfo

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AssessmentServiceAPI {

    companion object {

        /**
         * The string is built once, when the companion object is first accessed, so a later change
         * in what Utility.mapEnvModeForUrl returns does not change it.
         */
        val ASSESSMENT_BASE_URL = "https://ai-api-gateway." + Utility.mapEnvModeForUrl() + "welvedor.edu/"
    }

    /**
     * The JsonObject result leaves parsing of the history and UI state to the caller.
     */
    @GET("assessments-service/v1/students/{pidm}/courses/{courseVersionId}/assessmentsWithUiState")
    fun getAssessmentHistoryAndAttempts(
        @Path("pidm") pidm: String,
        @Path("courseVersionId") courseVersionId: String
    ): Call<JsonObject>

    @POST("assessments-service/v1/students/{pidm}/courses/{courseVersionId}/assessments/{assessmentId}/approval")
    fun postAssessmentRequestApproval(
        @Path("pidm") pidm: String,
        @Path("courseVersionId") courseVersionId: String,
        @Path("assessmentId") assessmentId: String,

        ): Call<String>

    @GET("assessments-service/v1/readiness/student/{pidm}/course/{courseVersionID}")
    fun getPlgandCptData(
        @Path("pidm") pidm: String,
        @Path("courseVersionID") courseVersionID: String,
    ): Call<PlgAndCptEntity>

    @GET("acc/v1/route/vendor/{pidm}/{assessmentCode}")
    fun getStudentVendorInfo(
        @Path("pidm") pidm: String,
        @Path("assessmentCode") assessmentCode: String,
    ): Call<StudentVendorInfo>

    @GET("assessment-scheduling/v1/schedule/rescheduleInformation/{pidm}/{assessmentCode}")
    fun getReschedulingInfo(
        @Path("pidm") pidm: String,
        @Path("assessmentCode") assessmentCode: String,
    ): Call<RescheduleInfo>
}
