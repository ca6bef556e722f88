/*
 * Declares one Retrofit endpoint for an EMA assessment summary in two forms on the same relative
 * path. getEMAtasks returns an unexecuted Call for callback or blocking use. getEmatasks is a
 * suspend function that returns the Response, so coroutine callers can check the status code
 * before reading the body.
 */
package edu.welvedor.students.mvvm.repository.assessments.interfaces

import edu.welvedor.students.android.legacy.util.Utility
import edu.welvedor.students.android.model.entity.ematasksummary.EmaAssessmentSummaryEntity

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface EMAServiceAPI {

    companion object {
        /**
         * This value is computed once, when the companion object is first accessed.
         */
        val EMA_URL = "https://em-api-gateway." + Utility.mapEnvModeForUrl() + "welvedor.edu/em-app/v2/"
    }

    @GET("student/{studentId}/course/{courseId}/assessments/{assessmentId}/summary")
    fun getEMAtasks(
        @Path("studentId") studentId: String,
        @Path("courseId") courseId: String,
        @Path("assessmentId") assessmentId: String,
    ): Call<EmaAssessmentSummaryEntity>

    @GET("student/{studentId}/course/{courseId}/assessments/{assessmentId}/summary")
    suspend fun getEmatasks(
        @Path("studentId") studentId: String,
        @Path("courseId") courseId: String,
        @Path("assessmentId") assessmentId: String,
    ): Response<EmaAssessmentSummaryEntity>
}
