/*
 * Declares Retrofit calls for course planning, competencies, assessment scheduling, pre-assessment
 * reports, readiness data, vendor routing, attempt history and approval requests. Most endpoints
 * are keyed on a student pidm together with an assessment code or a course version id, all passed
 * as path or query strings. Each method returns an unstarted Call that the caller executes or
 * enqueues. None of these methods takes an Authorization header parameter.
 */
package edu.welvedor.students.android.network.services.assessment

import com.google.gson.JsonObject
import edu.welvedor.students.android.model.entity.CompetencyEntityList
import edu.welvedor.students.android.model.entity.assessment.CoursePlanningToolResponse
import edu.welvedor.students.android.model.entity.assessment.PlgAndCptEntity
import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentReport
import edu.welvedor.students.android.model.entity.ematasksummary.EmaAssessmentSummaryEntity
import edu.welvedor.students.android.model.entity.schedulingassessment.AssessmentTimes
import edu.welvedor.students.android.model.entity.schedulingassessment.BodyScheduleAssessmentPost
import edu.welvedor.students.android.model.entity.schedulingassessment.RescheduleInfo
import edu.welvedor.students.android.model.entity.schedulingassessment.ScheduleAssessment
import edu.welvedor.students.android.model.entity.schedulingassessment.StudentVendorInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface AssessmentServiceAPI {

    @GET("assessments/v1/coursePlanningTool/student/{studentId}/course/{courseId}")
    fun getCoursePlanningTool(@Path("studentId") studentId: String, @Path("courseId") courseId: String):
            Call<CoursePlanningToolResponse>


    @GET("assessments/v1/assessments/{assessmentId}/competencies")
    fun getAssessmentCompetencies(@Path("assessmentId") assessmentId: String): Call<CompetencyEntityList>


    /**
     * The url argument is the whole request address and replaces the base URL, so the caller
     * builds any path and query itself.
     */
    @GET
    fun getEMAtasks(@Url url: String): Call<EmaAssessmentSummaryEntity>


    /**
     * The scheduling details are sent as the converted request body, while pidm fills the path.
     */
    @POST("assessment-scheduling/v1/schedule/{pidm}")
    fun postScheduleAssessment(@Path("pidm") pidm: String, @Body scheduleAssessmentBody: BodyScheduleAssessmentPost)
            : Call<ScheduleAssessment>


    /**
     * The Boolean arguments are sent as the query text true or false. utcDate is passed through
     * unchanged, so the caller must supply it in the format the server expects.
     */
    @GET("assessment-scheduling/v1/schedule/getAvailableTimes")
    fun getAvailableTimes(@Query("assessmentCode") assessmentCode: String,
                          @Query("studentPidm") pidm: String,
                          @Query("daylightSavings") inDayLightSaving: Boolean,
                          @Query("takeItNow") takeItNow: Boolean,
                          @Query("utcDate") utcDate: String): Call<AssessmentTimes>


    @GET("assessment-scheduling/v1/schedule/rescheduleInformation/{pidm}/{assessmentCode}")
    fun getReschedulingInfo(@Path("pidm") pidm: String, @Path("assessmentCode") assessmentCode: String): Call<RescheduleInfo>


    /**
     * testDateSeconds is a string, so the caller converts the test date to seconds before making
     * the call.
     */
    @GET("pre-assessment-report/v2/students/{pidm}/assessments/{assessmentCode}/byDate")
    fun getPreAssessmentReport(@Path("pidm") pidm: String,
                               @Path("assessmentCode") assessmentCode: String,
                               @Query("testDateSeconds") testDateSeconds: String):
            Call<PreAssessmentReport>


    @GET("assessments/v1/readiness/student/{pidm}/course/{courseVersionID}")
    fun getPlgandCptData(@Path("pidm") pidm: String, @Path("courseVersionID") courseVersionID: String): Call<PlgAndCptEntity>


    @GET("acc/v1/route/vendor/{pidm}/{assessmentCode}")
    fun getStudentVendorInfo(@Path("pidm") pidm: String, @Path("assessmentCode") assessmentCode: String): Call<StudentVendorInfo>


    /**
     * Returns a raw Gson JsonObject, so the caller reads fields by name rather than through a
     * typed model.
     */
    @GET("assessments/v1/students/{pidm}/courses/{courseVersionId}/assessmentsWithUiState")
    fun getAssessmentHistoryAndAttempts(@Path("pidm") pidm: String, @Path("courseVersionId") courseVersionId: String): Call<JsonObject>


    @POST("assessments/v1/students/{pidm}/courses/{courseVersionId}/assessments/{assessmentId}/approval")
    fun postAssessmentRequestApproval(@Path("pidm") pidm: String, @Path("courseVersionId") courseVersionId: String, @Path("assessmentId") assessmentId: String): Call<String>
}
