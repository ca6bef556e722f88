/*
 * Declares the Retrofit endpoints for study plans, bookmarks, skip and completion marks, link
 * ratings, announcements, cohorts and coaching reports, all resolved against
 * COURSE_OF_STUDY_BASE_URL. Each method only builds a Call, and nothing goes over the network
 * until the caller runs execute or enqueue on it. Path placeholders bind by name and their values
 * are percent-encoded, so an id containing a slash stays one segment. Cohort create, update and
 * delete share one resource path and differ only by HTTP method, plus the enrollment segment for
 * delete.
 */
package edu.welvedor.students.android.network.services.courseofstudy

import com.google.gson.JsonObject
import edu.welvedor.students.android.legacy.data.pojo.bookmark.BookMarkPojo
import edu.welvedor.students.android.legacy.util.Utility
import edu.welvedor.students.android.model.entity.coachingreport.CRAssessmentEntity
import edu.welvedor.students.android.model.entity.course.COSBCourseEntity
import edu.welvedor.students.android.model.entity.course.MobileFriendlyRatingEntity
import edu.welvedor.students.android.model.entity.course.V2CourseEntity
import edu.welvedor.students.android.model.entity.course.V2SkipOrCompleteEntity
import edu.welvedor.students.android.model.entity.CohortResponseEntity
import edu.welvedor.students.android.model.entity.course.cohorts.CohortAttendances
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CourseOfStudyAPI {
    /**
     * All nine path segments are required and filled by name into this template. isCompleted and
     * isSkipped travel as strings, so the caller chooses their text form. The activity text rides
     * in the request body rather than the URL.
     */
    @POST("studyplan/v1/useractivity/{username}/{studyPlanId}/{userActivityType}/{isCompleted}/{isSkipped}/{subjectId}/{topicId}/{activityId}/{userActivityId}")
    fun postSkippedAndOrComplete(
            @Path(value = "username") username: String,
            @Path(value = "studyPlanId") studyPlanId: String,
            @Path(value = "userActivityType") userActivityType: String,
            @Path(value = "isCompleted") isCompleted: String,
            @Path(value = "isSkipped") isSkipped: String,
            @Path(value = "subjectId") subjectId: String,
            @Path(value = "topicId") topicId: String,
            @Path(value = "activityId") activityId: String,
            @Path(value = "userActivityId") userActivityId: String,
            @Body activityText: String): Call<V2SkipOrCompleteEntity>

    @GET("cosb/v2/courses/{courseVersionId}")
    fun getCosBStudyPlan(@Path(value = "courseVersionId") courseVersionId: String): Call<COSBCourseEntity>

    @GET("studyplan/v1/api/courses/{courseCode}/{courseVersionId}")
    fun getStudyPlan(@Path("courseCode") courseCode: String, @Path("courseVersionId") courseVersionId: String): Call<V2CourseEntity>

    @GET("studyplan/v1/bookmark/{studyPlanId}/{username}")
    fun getBookmark(@Path("studyPlanId") studyPlanId: String, @Path("username") username: String): Call<BookMarkPojo>

    /**
     * Callers may omit body and get the default argument. Kotlin resolves that default on the
     * calling side, so the Retrofit proxy still receives a value.
     */
    @POST("studyplan/v1/bookmark/{studyPlanId}/{username}/{resourceKind}/{resourceId}")
    fun postBookmark(@Path("studyPlanId") studyPlanId: String, @Path("username") username: String,
                     @Path("resourceKind") resourceKind: String, @Path("resourceId") resourceId: String,
                     @Body body: String = ""): Call<JsonObject>

    @GET("studyplan-activity/v2/activity/user/{username}/studyplan/{studyPlanId}")
    fun getSkipOrComplete(@Path("username") username: String, @Path("studyPlanId") studyPlanId: String): Call<List<V2SkipOrCompleteEntity>>

    @GET("studyplan/v1/mobileLinks/linkRatings/{courseVersionId}")
    fun getMobileRatings(@Path("courseVersionId") courseVersionId: String): Call<List<MobileFriendlyRatingEntity>>

    @PUT("course-communities/v1/markMessageAsViewed/{announcementViewRecordId}")
    fun putAnnouncementAsRead(@Path("announcementViewRecordId") announcementViewRecordId: String, @Body body: JsonObject): Call<JsonObject>

    @GET("cohorts/v1/pidm/{pidm}/courses/{courseVersionId}")
    fun getCohorts(@Path("pidm") pidm: String, @Path("courseVersionId") courseVersionId: String): Call<CohortResponseEntity>

    @POST("cohorts/v1/pidm/{pidm}/courses/{courseVersionId}")
    fun postCohort(@Path("pidm") pidm: String, @Path("courseVersionId") courseVersionId: String, @Body body: JsonObject): Call<JsonObject>

    @PUT("cohorts/v1/pidm/{pidm}/courses/{courseVersionId}")
    fun putCohort(@Path("pidm") pidm: String, @Path("courseVersionId") courseVersionId: String, @Body body: JsonObject): Call<JsonObject>

    @HTTP(method = "DELETE", path = "cohorts/v1/pidm/{pidm}/courses/{courseVersionId}/enrollments/{enrollmentId}", hasBody = true)
    fun deleteCohort(@Path("pidm") pidm: String, @Path("courseVersionId") courseVersionId: String,
                     @Path("enrollmentId") enrollmentId: String, @Body body: JsonObject): Call<JsonObject>

    @POST("cohorts/v1/pidm/{pidm}/attendance")
    fun postCohortAttendance(@Path("pidm") pidm: String, @Body body: JsonObject): Call<CohortAttendances>

    /**
     * testDateSeconds goes into the query string exactly as given; since it is a String, no
     * numeric conversion or range check happens here.
     */
    @GET("coachingreport/v4/pidm/{pidm}/assessmentid/{assessmentId}/cv/{courseVersionId}/byDate")
    fun getCoachingReport(@Path("pidm") pidm: String, @Path("assessmentId") assessmentId: String,
                          @Path("courseVersionId") courseVersionId: String,
                          @Query("testDateSeconds") testDateSeconds: String): Call<CRAssessmentEntity>

    companion object {
        // Computed once, when the companion is first initialised: the result of
        // Utility.mapEnvModeForUrl() is spliced between the host prefix and the domain. A later
        // change in that result does not update this value.
        val COURSE_OF_STUDY_BASE_URL: String = "https://learning-experience-api-gateway." + Utility.mapEnvModeForUrl() + "school.example/"
    }
}
