package edu.welvedor.students.android.network.services.courseofstudy

import edu.welvedor.students.android.legacy.util.Utility
import edu.welvedor.students.android.model.entity.course.COSBCourseEntity
import edu.welvedor.students.android.model.entity.course.V2SkipOrCompleteEntity
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CourseOfStudyAPI {
    /**
     * Every segment is a required path value, so none may be null. The two flags travel as path
     * text, not as booleans.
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

    companion object {
        // Read once, when the companion is first used, so later changes to the environment mode
        // are not seen. The trailing slash is required for Retrofit to resolve relative paths.
        val COURSE_OF_STUDY_BASE_URL: String = "https://learning-experience-api-gateway." + Utility.mapEnvModeForUrl() + "school.example/"
    }
}
