package edu.welvedor.students.network.courseofstudy

import edu.welvedor.students.network.courseofstudy.entities.AnnouncementAsReadRequest
import edu.welvedor.students.network.courseofstudy.entities.BookmarkResponse
import edu.welvedor.students.network.courseofstudy.entities.COSBCourseResponse
import edu.welvedor.students.network.courseofstudy.entities.CohortResponse
import edu.welvedor.students.network.courseofstudy.entities.Course
import edu.welvedor.students.network.courseofstudy.entities.CourseResponse
import edu.welvedor.students.network.courseofstudy.entities.DeleteCohortsRequest
import edu.welvedor.students.network.courseofstudy.entities.EnrollCohortSessionResponse
import edu.welvedor.students.network.courseofstudy.entities.LastPublishedDateResponse
import edu.welvedor.students.network.courseofstudy.entities.MobileRating
import edu.welvedor.students.network.courseofstudy.entities.PostCohortRequest
import edu.welvedor.students.network.courseofstudy.entities.PutCohortRequest
import edu.welvedor.students.network.courseofstudy.entities.SkipOrCompleteResponse
import edu.welvedor.students.network.courseofstudy.entities.StartCourseRequest
import edu.welvedor.students.network.courseofstudy.entities.StudentEngagementResponse

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Streaming

interface CourseEndpoints {
    /**
     * Returns the courses for the given course code.
     *
     * @param courseCode: The WGU course code
     */
    @GET("studyplan/v1/api/courses/{courseCode}")
    suspend fun getCourses(@Path("courseCode") courseCode: String): Response<List<Course>>

    /**
     * Returns the study plan for the course
     *
     * @param courseCode: The WGU course code
     * @param courseVersionId: The WGU course version id
     */
    @GET("studyplan/v1/api/courses/{courseCode}/{courseVersionId}")
    suspend fun getStudyPlanData(
        @Path("courseCode") courseCode: String,
        @Path("courseVersionId") courseVersionId: String
    ): Response<CourseResponse>

    /**
     * Returns the latest release date for the Study Plan of the course
     *
     * @param courseVersionId: The WGU course version id
     */
    @GET("studyplan/v1/api/courses/lastpublished/{courseVersionId}")
    suspend fun getLastPublishedDateForCourse(
        @Path("courseVersionId") courseVersionId: String
    ): Response<LastPublishedDateResponse>

    /**
     * Returns the COS-B study plan for the course
     *
     * @param courseVersionId: The WGU course version id
     */
    @GET("cosb/v2/courses/{courseVersionId}")
    suspend fun getCosBStudyPlan(
        @Path("courseVersionId") courseVersionId: String
    ): Response<COSBCourseResponse>

    /**
     * Returns the student engagements for the courses the student has started.
     *
     * @param pidm: The student's PIDM
     */
    @GET("studentengagement/v2/status/student/{pidm}/startedCourses")
    suspend fun getStudentEngagements(@Path("pidm") pidm: String): Response<List<StudentEngagementResponse>>

    /**
     * Returns a student engagement object for the specified student and course.
     *
     * @param pidm: The student's pidm
     * @param courseVersionId: The student's course version id
     */
    @GET("studentengagement/v2/status/student/{pidm}/course/{courseVersionId}")
    suspend fun getStudentEngagementForCourse(
        @Path("pidm") pidm: String,
        @Path("courseVersionId") courseVersionId: String
    ): Response<StudentEngagementResponse>

    /**
     * Starts a student studying a course
     */
    @POST("studentengagement/v2/status/student/{pidm}/course/{courseVersionId}")
    suspend fun postStartStudentInCourse(
        @Path("pidm") pidm: String,
        @Path("courseVersionId") courseVersionId: String,
        @Body body: StartCourseRequest
    ): Response<StudentEngagementResponse>

    /**
     * Get the student's bookmarks
     */
    @GET("studyplan/v1/bookmark/{studyPlanId}/{userName}")
    suspend fun getStudyPlanBookmark(
        @Path("studyPlanId") studyPlanId: String,
        @Path("userName") username: String
    ): Response<BookmarkResponse>

    /**
     * Save a study plan bookmark
     */
    @POST("studyplan/v1/bookmark/{studyPlanId}/{username}/{resourceKind}/{resourceId}")
    suspend fun postStudyPlanBookmark(
        @Path("studyPlanId") studyPlanId: String,
        @Path("username") userName: String,
        @Path("resourceKind") resourceKind: String,
        @Path("resourceId") resourceId: String,
        @Body body: String = ""
    ): Response<JSONObject>

    /**
     * Mark a study plan activity as skipped and/or completed
     */
    @POST("studyplan-activity/v1/activity/{username}/{studyPlanId}/{userActivityType}/{isCompleted}/{isSkipped}/{subjectId}/{topicId}/{activityId}/{userActivityId}")
    suspend fun postSkippedAndOrComplete(
        @Path("username") username: String,
        @Path("studyPlanId") studyPlanId: String,
        @Path("userActivityType") userActivityType: String,
        @Path("isCompleted") isCompleted: String,
        @Path("isSkipped") isSkipped: String,
        @Path("subjectId") subjectId: String,
        @Path("topicId") topicId: String,
        @Path("activityId") activityId: String,
        @Path("userActivityId") userActivityId: String,
        @Body body: String = ""
    ): Response<List<SkipOrCompleteResponse>>

    /**
     * Get the student's study plan and skipped and completed
     */
    @GET("studyplan-activity/v2/activity/user/{username}/studyplan/{studyPlanId}")
    suspend fun getSkipOrCompleteData(
        @Path("username") userName: String,
        @Path("studyPlanId") studyPlanId:String
    ):Response<List<SkipOrCompleteResponse>>


    /**
     * Get course pdf
     */
    @GET("coursepdf/user/{username}/pdf/{courseId}")
    @Streaming
    suspend fun getCoursePdf(
        @Path("username") username: String,
        @Path("courseId") courseId: String
    ): ResponseBody

    /**
     * Get mobile ratings
     */
    @GET("studyplan/v1/mobileLinks/linkRatings/{courseVersionId}")
    suspend fun getMobileRatings(
        @Path("courseVersionId") courseVersionId: String
    ): Response<List<MobileRating>>


    /**
     * View announcement as read
     */

    @PUT("course-communities/v1/markMessageAsViewed/{announcementViewRecordId}")
    suspend fun putAnnouncementAsRead(
        @Path("announcementViewRecordId") announcementViewRecordId: String,
        @Body body: AnnouncementAsReadRequest
    ): Response<JSONObject>

    /**
     * Get Cohorts
     */
    @GET("cohorts/v1/pidm/{pidm}/courses/{courseVersionId}")
    suspend fun getCohorts(
        @Path("pidm") pidm: String,
        @Path("courseVersionId") courseVersionId: String
    ): Response<CohortResponse>

    /**
     * Put Cohorts
     */
    @PUT("cohorts/v1/pidm/{pidm}/courses/{courseVersionId}")
    suspend fun putCohorts(
        @Path("pidm") pidm: String,
        @Path("courseVersionId") courseVersionId: String,
        @Body body: PutCohortRequest
    ): Response<JSONObject>

    /**
     * Post new Cohort session booking
     */
    @POST("cohorts/v1/pidm/{pidm}/courses/{courseVersionId}")
    suspend fun postCohorts(
        @Path("pidm") pidm: String,
        @Path("courseVersionId") courseVersionId: String,
        @Body body: PostCohortRequest
    ): Response<EnrollCohortSessionResponse>

    /**
     * Delete Cohort session booking
     */
    @HTTP(method = "DELETE", path = "cohorts/v1/pidm/{pidm}/courses/{courseVersionId}/enrollments/{enrollmentId}", hasBody = true)
    suspend fun deleteCohorts(
        @Path("pidm") pidm: String,
        @Path("courseVersionId") courseVersionId: String,
        @Path("enrollmentId") enrollmentId: String,
        @Body body: DeleteCohortsRequest
    ): Response<EnrollCohortSessionResponse>


    companion object {
        // Must keep its trailing slash: Retrofit refuses a base URL without one, and the relative
        // paths above are appended after it.
        const val BASE_URL = "https://learning-experience-api-gateway.welvedor.edu/"
    }
}
