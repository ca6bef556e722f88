/*
 * Declares the Retrofit endpoints for diagnostic reports. Each method only builds a Call, which
 * callers must execute or await, against the base URL of the Retrofit instance that created the
 * service.
 */
package edu.welvedor.students.android.kotlin.lib.api

import edu.welvedor.students.android.kotlin.entity.assessmentreport.AssessmentDiagnosticReportEntityAPI
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AssessmentAPIService {

        /**
         * Parameters fill the braced segments, and testDateSeconds becomes a query. For example,
         * 7, A, C and 5 give diagnosticreport/v1/pidm/7/assessmentid/A/cv/C?testDateSeconds=5.
         */
        @GET("diagnosticreport/v1/pidm/{pidm}/assessmentid/{assessmentId}/cv/{courseVersionId}")
        fun getDiagnosticReportV3(
                @Path("pidm")
                pidm: String,
                @Path("assessmentId")
                assessmentId: String,
                @Path("courseVersionId")
                courseVersionId: String,
                @Query("testDateSeconds")
                testDateSeconds: String
        ): Call<AssessmentDiagnosticReportEntityAPI>

    @GET("error")
    fun getDiagnosticReportV3Error204(): Call<AssessmentDiagnosticReportEntityAPI>


    }
