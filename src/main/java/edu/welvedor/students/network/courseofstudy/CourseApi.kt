/*
 * Wraps the Retrofit course endpoints in suspend functions for study plans, bookmarks, cohorts,
 * ratings, engagements, announcements and a course PDF. Each public method switches to the
 * injected dispatcher with withContext, runs one call inside getResult and returns a ResultNetwork
 * typed to the expected response. The endpoint interface is built from the shared Retrofit client
 * on first use and reused by every method after that. No method depends on another having run
 * first, and the only state kept between calls is that cached endpoint instance.
 */
package edu.welvedor.students.network.courseofstudy

import edu.welvedor.students.network.ResultNetwork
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
import edu.welvedor.students.network.courseofstudy.entities.SkippedAndOrCompleteParamsRequest
import edu.welvedor.students.network.courseofstudy.entities.StudentEngagementResponse
import edu.welvedor.students.network.getResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Retrofit

/**
 * With singleton scope, the component that provides this class hands out one instance, so that
 * instance's endpoint proxy is shared too.
 */
@Singleton
class CourseApi @Inject constructor(
    private val retrofitClient: Retrofit,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Lazy creation means Retrofit builds the proxy only when the first request method runs.
     * Kotlin's default lazy is synchronized, so concurrent first calls still get a single
     * instance. Internal visibility lets other code in the same module reach the endpoints
     * directly.
     */
    internal val courseEndpoints: CourseEndpoints by lazy {
        retrofitClient.create(CourseEndpoints::class.java)
    }

    /**
     * Every wrapped method follows this pattern: withContext runs the call on the dispatcher and
     * resumes the caller with the result once it finishes. A caller on the main thread can
     * therefore await these methods without blocking it.
     */
    suspend fun getCosBStudyPlan(courseVersionId: String): ResultNetwork<COSBCourseResponse> = withContext(
        dispatcher
    ) {
        getResult {
            courseEndpoints.getCosBStudyPlan(
                courseVersionId = courseVersionId
            )
        }
    }

    /**
     * Both the list and each of its entries are nullable, so callers have to handle a null body as
     * well as null items.
     */
    suspend fun getMobileRatings(courseVersionId: String): ResultNetwork<List<MobileRating?>?> = withContext(
        dispatcher
    ) {
        getResult {
            courseEndpoints.getMobileRatings(courseVersionId)
        }
    }

    suspend fun getStudyPlanData(courseCode: String, courseVersionId: String): ResultNetwork<CourseResponse> = withContext(
        dispatcher
    ) {
        getResult {
            courseEndpoints.getStudyPlanData(
                courseCode = courseCode,
                courseVersionId = courseVersionId
            )
        }
    }

    suspend fun getStudyPlanBookmark(studyPlanId: String, username: String): ResultNetwork<BookmarkResponse> = withContext(
        dispatcher
    ) {
        getResult {
            courseEndpoints.getStudyPlanBookmark(
                studyPlanId = studyPlanId,
                username = username
            )
        }
    }

    /**
     * Username comes first and studyPlanId second, passed by position, so this order has to match
     * the endpoint's parameter order.
     */
    suspend fun getSkipOrCompleteData(username: String, studyPlanId: String): ResultNetwork<List<SkipOrCompleteResponse?>?> = withContext(
        dispatcher
    ) {
        getResult {
            courseEndpoints.getSkipOrCompleteData(username, studyPlanId)
        }
    }

    suspend fun getLastPublishedDateForCourse(courseVersionId: String): ResultNetwork<LastPublishedDateResponse> = withContext(
        dispatcher
    ) {
        getResult {
            courseEndpoints.getLastPublishedDateForCourse(courseVersionId)
        }
    }

    suspend fun getCohorts(pidm: String, courseVersionId: String): ResultNetwork<CohortResponse> = withContext(
        dispatcher
    ) {
        getResult {
            courseEndpoints.getCohorts(pidm, courseVersionId)
        }
    }

    suspend fun postCohorts(pidm: String, courseVersionId: String, bodyRequest: PostCohortRequest): ResultNetwork<EnrollCohortSessionResponse> = withContext(
        dispatcher
    ) {
        getResult {
            courseEndpoints.postCohorts(
                pidm = pidm,
                courseVersionId = courseVersionId,
                body = bodyRequest
            )
        }
    }

    /**
     * The result is a nullable JSONObject rather than a typed model, so callers that read it must
     * look up keys themselves.
     */
    suspend fun putCohorts(pidm: String, courseVersionId: String, bodyRequest: PutCohortRequest): ResultNetwork<JSONObject?> = withContext(
        dispatcher
    ) {
        getResult {
            courseEndpoints.putCohorts(
                pidm = pidm,
                courseVersionId = courseVersionId,
                body = bodyRequest
            )
        }
    }

    /**
     * The enrollmentId and a request body are sent along with pidm and courseVersionId. The result
     * is the same EnrollCohortSessionResponse type that postCohorts returns.
     */
    suspend fun deleteCohorts(pidm: String, courseVersionId: String, enrollmentId: String, bodyRequest: DeleteCohortsRequest): ResultNetwork<EnrollCohortSessionResponse> = withContext(
        dispatcher
    ) {
        getResult {
            courseEndpoints.deleteCohorts(
                pidm = pidm,
                courseVersionId = courseVersionId,
                enrollmentId = enrollmentId,
                body = bodyRequest
            )
        }
    }

    /**
     * Each bookmark value is passed as its own named argument, and no request body is built here.
     */
    suspend fun postStudyPlanBookmark(studyPlanId: String, userName: String, resourceKind: String, resourceId: String): ResultNetwork<JSONObject?> = withContext(
        dispatcher
    ) {
        getResult {
            courseEndpoints.postStudyPlanBookmark(
                studyPlanId = studyPlanId,
                userName = userName,
                resourceKind = resourceKind,
                resourceId = resourceId
            )
        }
    }

    /**
     * The whole request object goes through callSkippedAndOrComplete rather than a named
     * courseEndpoints method. The result has the same nullable list shape as
     * getSkipOrCompleteData.
     */
    suspend fun postSkippedAndOrComplete(paramsRequest: SkippedAndOrCompleteParamsRequest): ResultNetwork<List<SkipOrCompleteResponse?>?> = withContext(
        dispatcher
    ) {
        getResult {
            callSkippedAndOrComplete(paramsRequest)
        }
    }

    suspend fun putAnnouncementAsRead(announcementViewRecordId: String, bodyRequest: AnnouncementAsReadRequest): ResultNetwork<JSONObject?> = withContext(
        dispatcher
    ) {
        getResult {
            courseEndpoints.putAnnouncementAsRead(
                announcementViewRecordId = announcementViewRecordId,
                body = bodyRequest
            )
        }
    }

    suspend fun getCourses(courseCode: String): ResultNetwork<List<Course?>?> = withContext(
        dispatcher
    ) {
        getResult {
            courseEndpoints.getCourses(courseCode)
        }
    }

    suspend fun getStudentEngagementForCourse(pidm: String, courseVersionId: String): ResultNetwork<StudentEngagementResponse> = withContext(
        dispatcher
    ) {
        getResult {
            courseEndpoints.getStudentEngagementForCourse(
                pidm = pidm,
                courseVersionId = courseVersionId
            )
        }
    }

    suspend fun getStudentEngagements(pidm: String): ResultNetwork<List<StudentEngagementResponse?>?> = withContext(
        dispatcher
    ) {
        getResult {
            courseEndpoints.getStudentEngagements(pidm)
        }
    }

    /**
     * The call goes through startStudentInCourse rather than a courseEndpoints member. It returns
     * the same StudentEngagementResponse type as getStudentEngagementForCourse.
     */
    suspend fun postStartStudentInCourse(pidm: String, courseVersionId: String): ResultNetwork<StudentEngagementResponse> = withContext(
        dispatcher
    ) {
        getResult {
            startStudentInCourse(
                pidm = pidm,
                courseVersionId = courseVersionId
            )
        }
    }

    /**
     * Unlike the other methods, this one is not passed through getResult and returns the
     * ResponseBody itself. Callers therefore deal with any exception thrown by the call and must
     * consume the body themselves.
     */
    suspend fun getCoursePdf(username: String, courseId: String): ResponseBody = withContext(
        dispatcher
    ) {
        courseEndpoints.getCoursePdf(username, courseId)
    }
}
