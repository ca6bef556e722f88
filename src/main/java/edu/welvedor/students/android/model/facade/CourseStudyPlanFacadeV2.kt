/*
 * Connects the course-of-study and faculty web services to local DAOs for a course page. Each
 * update method starts a coroutine on the main dispatcher and awaits a Retrofit call as a Result.
 * A successful payload is stored through the DAOs, or in memory for COS-B courses, and any failure
 * reaches a Callback converted to the app's exception type. Read methods query the DAOs
 * synchronously, including activity progress counts summed over topics. Tips and announcements are
 * refreshed as a side step of each course update. Two HTML helpers rewrite course content: one
 * turns iframes into links, the other appends a rating icon after each link.
 */
package edu.welvedor.students.android.model.facade

import android.content.Context

import com.google.gson.JsonObject
import edu.welvedor.students.android.application.WGUMobileApplication
import edu.welvedor.students.android.kotlin.lib.wguCallBack
import edu.welvedor.students.android.legacy.data.entities.OffshoredEntities.TipEntity
import edu.welvedor.students.android.legacy.util.ProgressPublisher
import edu.welvedor.students.android.legacy.util.Utility
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.model.dao.AnnouncementDAO
import edu.welvedor.students.android.model.dao.BookmarkDAO
import edu.welvedor.students.android.model.dao.CohortResponseDao
import edu.welvedor.students.android.model.dao.CompetenceDAO
import edu.welvedor.students.android.model.dao.CourseCommunitiesStatusDAO
import edu.welvedor.students.android.model.dao.TipsDAO
import edu.welvedor.students.android.model.dao.assessment.AssessmentsDAO
import edu.welvedor.students.android.model.dao.coachingreport.CROverviewResponseDAO
import edu.welvedor.students.android.model.dao.coachingreport.CoachingReportV3Dao
import edu.welvedor.students.android.model.dao.course.MobileFriendlyRatingDAO
import edu.welvedor.students.android.model.dao.course.V2ActivityDAO
import edu.welvedor.students.android.model.dao.course.V2CourseDAO
import edu.welvedor.students.android.model.dao.course.V2SkipOrCompleteDAO
import edu.welvedor.students.android.model.dao.course.V2SubjectDAO
import edu.welvedor.students.android.model.dao.course.V2TopicDAO
import edu.welvedor.students.android.model.dao.degreeplan.V2TermCourseDAO
import edu.welvedor.students.android.model.entity.AnnouncementEntity
import edu.welvedor.students.android.model.entity.CohortResponseEntity
import edu.welvedor.students.android.model.entity.CompetenceEntity
import edu.welvedor.students.android.model.entity.assessment.AssessmentEntity
import edu.welvedor.students.android.model.entity.coachingreport.CRAttemptEntity
import edu.welvedor.students.android.model.entity.course.ActivitiesCountEntity
import edu.welvedor.students.android.model.entity.course.BookmarkEntity
import edu.welvedor.students.android.model.entity.course.COSBCourseEntity
import edu.welvedor.students.android.model.entity.course.MobileFriendlyRatingEntity.RATING
import edu.welvedor.students.android.model.entity.course.V2CourseEntity
import edu.welvedor.students.android.model.entity.course.V2SkipOrCompleteEntity
import edu.welvedor.students.android.model.entity.course.V2SubjectEntity
import edu.welvedor.students.android.model.entity.course.V2TopicEntity
import edu.welvedor.students.android.model.entity.course.cohorts.CohortAttendances
import edu.welvedor.students.android.network.services.courseofstudy.CourseOfStudyAPI
import edu.welvedor.students.android.network.services.faculty.FacultyService
import edu.welvedor.students.android.utility.exception.WGUException
import edu.welvedor.students.android.utility.exception.WGUMultiException
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.android.utility.threading.Callback
import edu.welvedor.students.mvvm.db.model.course.UserActivityType
import edu.welvedor.students.mvvm.db.model.profile.StudentProfileEntity

import java.sql.SQLException

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.apache.commons.lang3.StringUtils
import org.jsoup.Jsoup

import retrofit2.Call

import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

object CourseStudyPlanFacadeV2 {

    /**
     * Built lazily on first use from the V2 Retrofit instance for the course-of-study base URL.
     * Every network call in this object goes through it except the tips and announcements fetch.
     */
    private val courseOfStudyService: CourseOfStudyAPI by lazy {
        WGUMobileApplication.retrofitController
            .getRetrofitInstanceV2(CourseOfStudyAPI.COURSE_OF_STUDY_BASE_URL)
            .create(CourseOfStudyAPI::class.java)
    }

    /**
     * Built lazily like the service above; only storeTipsAndAnnouncements uses it.
     */
    private val facultyService: FacultyService by lazy {
        WGUMobileApplication.retrofitController
            .getRetrofitInstanceV2(FacultyService.FACULTY_BASE_URL)
            .create(FacultyService::class.java)
    }

    // COS-B courses as last fetched, by course version id; their rows have no course version
    // column to look them up by.
    private val cosBCourses = HashMap<String, COSBCourseEntity>()

    /**
     * Turns an awaited Result into the app exception, or null on success. An HTTP error converts
     * its exception directly, while a transport failure is first wrapped in a new Exception.
     */
    private fun Result<*>.toWGUException(): WGUException? = when (this) {
        is Result.Ok -> null
        is Result.Error -> WGUException.fromException(exception)
        is Result.Exception -> WGUException.fromException(Exception(exception))
    }

    /**
     * Fetches the COS-A study plan with the student's bookmark and skipped/completed activities
     * and stores them. Failures reach the callback as one WGUMultiException.
     */
    @JvmStatic
    fun updateAllForCourse(profile: StudentProfileEntity?, courseCode: String?, courseVersionId: String?,
                           publisher: ProgressPublisher?, callback: Callback<Void>) {
        // Each call makes its own scope with a SupervisorJob and does not keep it, so callers
        // cannot cancel the update. DAO writes inside it run on the main dispatcher.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            // Collects each failed fetch so that the later steps still run; an empty list at the
            // end means success.
            val errors = WGUMultiException()
            val username = profile?.userName.orEmpty()
            // Sets three progress steps: course plus tips, bookmark, and skip/complete marks. When
            // no study plan id is stored, only the first increment happens.
            publisher?.setMax(3)
            // A null course code or version id is sent as "".
            val courseResult = courseOfStudyService.getStudyPlan(courseCode.orEmpty(), courseVersionId.orEmpty()).awaitResult()
            // A failed plan fetch does not stop the update; the later steps then work from
            // whatever course row is already stored.
            if (courseResult is Result.Ok) storeCourse(courseResult.value) else courseResult.toWGUException()?.let(errors::addException)
            // The returned Result is ignored here, so a tips failure never ends up in errors.
            storeTipsAndAnnouncements(SessionManager.getUserId(), username, courseCode)
            publisher?.increment(1)
            // Read back from the database rather than from courseResult, so an earlier stored
            // course still supplies the study plan id when this fetch failed. With neither, the
            // bookmark and skip steps are skipped and the callback still fires.
            val studyPlanId = V2CourseDAO.instance().get(courseVersionId)?.studyPlanid
            if (studyPlanId != null) {
                val bookmarkResult = courseOfStudyService.getBookmark(studyPlanId, username).awaitResult()
                // Built from the course code and the server answer; getBookmark later queries the
                // same DAO by course code.
                if (bookmarkResult is Result.Ok) BookmarkDAO.instance().create(BookmarkEntity(courseCode, bookmarkResult.value))
                else bookmarkResult.toWGUException()?.let(errors::addException)
                publisher?.increment(1)
                // Argument order differs from getBookmark: here the username comes first, then the
                // study plan id.
                val skipResult = courseOfStudyService.getSkipOrComplete(username, studyPlanId).awaitResult()
                // the answer's flags are JSON booleans, which Gson reads as "true"/"false": stored as the entity's "1"/"0"
                if (skipResult is Result.Ok) V2SkipOrCompleteDAO.instance().deleteAndCreate(username, skipResult.value.onEach {
                    // Example: "true" or "TRUE" becomes TRUE, while "false", null or any other
                    // text becomes FALSE, because String?.toBoolean() is true only for "true",
                    // ignoring case.
                    it.activityIsCompleted = if (it.activityIsCompleted.toBoolean()) V2SkipOrCompleteEntity.TRUE else V2SkipOrCompleteEntity.FALSE
                    it.activityIsSkipped = if (it.activityIsSkipped.toBoolean()) V2SkipOrCompleteEntity.TRUE else V2SkipOrCompleteEntity.FALSE
                })
                else skipResult.toWGUException()?.let(errors::addException)
                publisher?.increment(1)
            }
            // The callback never gets a value. Its error is null when every fetch succeeded;
            // otherwise it is the multi-exception with one entry per failed fetch, at most three.
            callback.onCallback(null, if (errors.exceptionList.isEmpty()) null else errors)
        }
    }

    /**
     * Stores the course with its subjects, topics and activities, each linked to its parent.
     */
    private fun storeCourse(course: V2CourseEntity) {
        // The course is written first. Each child is written only after its parent field is set,
        // so every stored child carries its link to the parent.
        V2CourseDAO.instance().createOrUpdate(course)
        // A null subjects, topics or activities list is skipped without error.
        course.subjects?.forEach { subject ->
            subject.courseEntity = course
            V2SubjectDAO.instance().createOrUpdate(subject)
            subject.topics?.forEach { topic ->
                topic.subjectEntity = subject
                storeTopic(topic)
            }
        }
        // Topics held directly by the course get courseEntity set. Topics under a subject got only
        // subjectEntity above.
        course.topics?.forEach { topic ->
            topic.courseEntity = course
            storeTopic(topic)
        }
    }

    /**
     * Shared by subject topics and course-level topics: the topic is written, then each of its
     * activities with topicEntity pointing back to it.
     */
    private fun storeTopic(topic: V2TopicEntity) {
        V2TopicDAO.instance().createOrUpdate(topic)
        topic.activities?.forEach { activity ->
            activity.topicEntity = topic
            V2ActivityDAO.instance().createOrUpdate(activity)
        }
    }

    /**
     * Reads only the stored copy, so it is null until updateAllForCourse has stored that version.
     */
    @JvmStatic
    fun retrieveCourseByCourseVersionId(courseVersionId: String?): V2CourseEntity? = V2CourseDAO.instance().get(courseVersionId)

    /**
     * Fetches the COS-B course and keeps it for retrieveCosBCourseByCourseVersionId.
     */
    @JvmStatic
    fun updateForCosBCourse(profile: StudentProfileEntity?, courseCode: String?, courseVersionId: String?,
                            publisher: ProgressPublisher?, callback: Callback<Void>) {
        // Same detached scope as the COS-A update, with a single progress step.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            publisher?.setMax(1)
            // Tips are stored before this result is checked, so the single progress increment
            // covers both fetches.
            val result = courseOfStudyService.getCosBStudyPlan(courseVersionId.orEmpty()).awaitResult()
            storeTipsAndAnnouncements(SessionManager.getUserId(), profile?.userName.orEmpty(), courseCode)
            publisher?.increment(1)
            if (result is Result.Ok) {
                // Held only in memory. It is lost when the process ends, and each later successful
                // fetch for the same id replaces it.
                cosBCourses[courseVersionId.orEmpty()] = result.value
                callback.onCallback(null, null)
            } else {
                // On failure the multi-exception holds only the plan fetch's converted error; a
                // tips failure is not reported.
                callback.onCallback(null, WGUMultiException().apply { result.toWGUException()?.let(::addException) })
            }
        }
    }

    /**
     * Reads only the in-memory map, never the database. It returns null until updateForCosBCourse
     * has succeeded for this id in the current process.
     */
    @JvmStatic
    @Throws(SQLException::class)
    fun retrieveCosBCourseByCourseVersionId(courseVersionId: String?): COSBCourseEntity? = cosBCourses[courseVersionId]

    /**
     * Replaces the course's stored link ratings with the server's.
     */
    @JvmStatic
    fun updateMobileFriendlyRatingsFromServer(courseVersionId: String, callback: Callback<Void>?) {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val result = courseOfStudyService.getMobileRatings(courseVersionId).awaitResult()
            if (result is Result.Ok) {
                // Old ratings are deleted only after a successful fetch. A failed fetch keeps the
                // previous ratings that insertMobileFriendlyRatings reads.
                MobileFriendlyRatingDAO.instance().deleteAllForCourseVersionId(courseVersionId)
                MobileFriendlyRatingDAO.instance().createAndUpdate(result.value)
            }
            // The error is null on success and the converted failure otherwise; a null callback is
            // allowed.
            callback?.onCallback(null, result.toWGUException())
        }
    }

    @JvmStatic
    fun getBookmark(courseCode: String?): BookmarkEntity? = BookmarkDAO.instance().get(courseCode)

    /**
     * Stores the moved bookmark and sends it to the server.
     */
    @JvmStatic
    fun postBookmark(context: Context?, bookmark: BookmarkEntity) {
        // Stored locally and synchronously first, so getBookmark sees the move even if the post
        // fails. The post's result is awaited but never checked.
        BookmarkDAO.instance().update(bookmark)
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            courseOfStudyService.postBookmark(bookmark.studyPlanId.orEmpty(), bookmark.username.orEmpty(),
                    bookmark.resourceKind.orEmpty(), bookmark.resourceId.orEmpty()).awaitResult()
        }
    }

    /**
     * Sends an activity's marks for the session's student, as the course page's topic screen does.
     */
    @JvmStatic
    fun postSkippedAndOrComplete(topic: V2TopicEntity, activityId: String, completed: Boolean, skipped: Boolean, userActivityId: String?) {
        // The study plan id comes from the stored course matching the topic's courseId; it is ""
        // when that course is not stored.
        val studyPlanId = V2CourseDAO.instance().get(topic.courseId)?.studyPlanid.orEmpty()
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            // Sent for the session's username. The booleans go as "true"/"false", a null
            // userActivityId becomes the entity's NOT_AVAILABLE marker, and the last argument is
            // always "". The stored marks are not changed here.
            courseOfStudyService.postSkippedAndOrComplete(SessionManager.getUsername(), studyPlanId, UserActivityType.ACTIVITY.toString(),
                    completed.toString(), skipped.toString(), topic.subjectId.orEmpty(), topic.id.orEmpty(), activityId,
                    userActivityId ?: V2SkipOrCompleteEntity.NOT_AVAILABLE, "").awaitResult()
        }
    }

    /**
     * The bookmarked topic: the topic itself, or the topic of a bookmarked activity.
     */
    @JvmStatic
    fun getTopicFromBookmark(bookmark: BookmarkEntity?): V2TopicEntity? = when (bookmark?.resourceKind) {
        // A topic bookmark loads the topic by its resource id. A subject bookmark, any other kind,
        // or a null bookmark gives null.
        BookmarkEntity.RESOURCE_KIND_TOPIC -> V2TopicDAO.instance().get(bookmark.resourceId)
        // An activity bookmark loads the activity and returns its topicEntity, or null when the
        // activity is not stored.
        BookmarkEntity.RESOURCE_KIND_ACTIVITY -> V2ActivityDAO.instance().get(bookmark.resourceId)?.topicEntity
        else -> null
    }

    /**
     * The bookmarked subject: the subject itself, or the subject holding a bookmarked topic or activity.
     */
    @JvmStatic
    fun getSubjectFromBookmark(bookmark: BookmarkEntity?): V2SubjectEntity? =
        if (bookmark?.resourceKind == BookmarkEntity.RESOURCE_KIND_SUBJECT) V2SubjectDAO.instance().get(bookmark.resourceId)
        else getTopicFromBookmark(bookmark)?.let { V2SubjectDAO.instance().get(it.subjectId) }

    /**
     * A null course id returns an empty list without a query; a null DAO answer also becomes
     * empty.
     */
    @JvmStatic
    fun getAllSubjectsByCourse(courseId: String?): List<V2SubjectEntity> =
        if (courseId == null) emptyList() else V2SubjectDAO.instance().getAllByCourseId(courseId).orEmpty()

    /**
     * Runs four DAO counts per topic and adds them up across the topics. Example: topic A with 5
     * activities (2 completed, 1 skipped, 3 either) and topic B with 4 (4, 0, 4) give 9 total, 6
     * completed, 1 skipped and 7 skipped-or-completed.
     */
    private fun countActivities(username: String?, topics: Collection<V2TopicEntity>, type: ActivitiesCountEntity.Type): ActivitiesCountEntity {
        var total = 0L
        var completed = 0L
        var skipped = 0L
        var skippedOrCompleted = 0L
        for (topic in topics) {
            total += V2ActivityDAO.instance().getCountByTopicId(topic.id)
            completed += V2SkipOrCompleteDAO.instance().getCountOfCompletedByTopicId(username, topic.id)
            skipped += V2SkipOrCompleteDAO.instance().getCountOfSkippedByTopicId(username, topic.id)
            // Comes from its own query, not from adding the two counts above.
            skippedOrCompleted += V2SkipOrCompleteDAO.instance().getCountOfSkippedOrCompletedByTopicId(username, topic.id)
        }
        // Sums are kept as Long while adding and narrowed to Int only here; the type tag is passed
        // through unchanged.
        return ActivitiesCountEntity(total.toInt(), completed.toInt(), skipped.toInt(), skippedOrCompleted.toInt(), type)
    }

    /**
     * Activity counts of each subject of the course, by subject id.
     */
    @JvmStatic
    fun getAllSubjectActivityCompletionCountForCourse(username: String?, courseVersionId: String?): Map<String, ActivitiesCountEntity> =
        getAllSubjectsByCourse(courseVersionId).associate { subject ->
            subject.id to countActivities(username, V2TopicDAO.instance().getAllBySubjectId(subject.id).orEmpty(), ActivitiesCountEntity.Type.SUBJECT)
        }

    /**
     * Activity counts of each topic held directly by the course, by topic id.
     */
    @JvmStatic
    fun getAllTopicActivityCompletionCountForCourse(username: String?, courseVersionId: String?): Map<String, ActivitiesCountEntity> =
        retrieveCourseByCourseVersionId(courseVersionId)?.topics.orEmpty().associate { topic ->
            topic.id to countActivities(username, listOf(topic), ActivitiesCountEntity.Type.TOPIC)
        }

    /**
     * Activity counts of the whole course: its subjects' topics and its own.
     */
    @JvmStatic
    fun getActivitiesCount(username: String?, course: V2CourseEntity?): ActivitiesCountEntity? {
        // A null course gives null rather than zero counts.
        if (course == null) return null
        // Combines the course's own topics, taken from the passed entity, with the topics of every
        // subject stored for course.id. Example: 1 own topic plus 2 subjects of 3 topics each
        // gives 7 topics counted.
        val topics = course.topics.orEmpty() + getAllSubjectsByCourse(course.id).flatMap { V2TopicDAO.instance().getAllBySubjectId(it.id).orEmpty() }
        return countActivities(username, topics, ActivitiesCountEntity.Type.COURSE)
    }

    /**
     * The term the course is planned in, 0 when the course is not in the stored degree plan.
     */
    @JvmStatic
    fun getTermNumberForCourse(courseVersionId: String?): Int =
        V2TermCourseDAO.instance().getByCourseVersionId(courseVersionId)?.termEntity?.termNumber ?: 0

    /**
     * The student's current term in the stored degree plan; without one, the course's own term.
     */
    @JvmStatic
    fun getStudentCurrentTerm(courseVersionId: String?): Int = try {
        // Uses the session pidm. Any exception or a null term falls back to the course's planned
        // term, so with no stored degree plan and the course absent from it the result is 0.
        DegreePlanFacadeV2.getUsersCurrentTerm(SessionManager.getPidm())?.termNumber
    } catch (e: Exception) {
        null
    } ?: getTermNumberForCourse(courseVersionId)

    /**
     * False when no status row is stored or isEnabled is null; only an explicit true counts as
     * enabled.
     */
    @JvmStatic
    fun isCourseCommunitiesEnabledForCourse(courseCode: String?): Boolean =
        CourseCommunitiesStatusDAO.instance().getCourseCommunitiesStatus(courseCode)?.isEnabled == true

    /**
     * Fetches the course's tips and announcements and stores them for the student.
     */
    @JvmStatic
    fun updateTipsAndAnnouncementsFromServer(studentId: String, username: String, courseCode: String?, callback: Callback<Void>?) {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            // The callback gets a null error on success, or the converted fetch failure.
            callback?.onCallback(null, storeTipsAndAnnouncements(studentId, username, courseCode).toWGUException())
        }
    }

    /**
     * Also part of each course update: the course's list offers tips, announcements and chatter by
     * what is stored here. A failure leaves the stored ones and does not fail the course.
     */
    private suspend fun storeTipsAndAnnouncements(studentId: String, username: String, courseCode: String?): Result<JsonObject> {
        // The request uses the username and the course code ("" for null); studentId is used only
        // as the storage key.
        val result = facultyService.getAnnouncementAndTipsData(username, courseCode.orEmpty()).awaitResult()
        if (result is Result.Ok) {
            // Both stores receive the same full JSON text of the answer.
            TipsDAO.storeTips(studentId, result.value.toString())
            AnnouncementDAO.storeAnnouncements(studentId, result.value.toString())
        }
        // Returned unchanged so each caller decides whether a failure counts: the course updates
        // ignore it and updateTipsAndAnnouncementsFromServer reports it.
        return result
    }

    /**
     * Reads only what storeTipsAndAnnouncements last stored for this student and course code.
     */
    @JvmStatic
    fun getTips(studentId: String, courseCode: String?): List<TipEntity> = TipsDAO.instance().getTipsByCourseCode(studentId, courseCode)

    @JvmStatic
    fun getAnnouncements(studentId: String, courseCode: String?): List<AnnouncementEntity> =
        AnnouncementDAO.instance().getAnnouncementByCourseCode(studentId, courseCode)

    /**
     * Marks the announcements viewed, here and on the server.
     */
    @JvmStatic
    fun putAnnouncementAsRead(announcements: List<AnnouncementEntity>) {
        // One body, {"viewedStatus": true}, shared by every request in the loop.
        val body = JsonObject().apply { addProperty("viewedStatus", true) }
        for (announcement in announcements) {
            // The flag is set and stored synchronously before the request, so the announcement
            // counts as read locally even when the server call fails. Each announcement gets its
            // own request with its result ignored, and a null viewRecordId is sent as "".
            announcement.isViewedByStudent = true
            AnnouncementDAO.instance().createOrUpdateAnnouncement(announcement)
            CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
                courseOfStudyService.putAnnouncementAsRead(announcement.viewRecordId.orEmpty(), body).awaitResult()
            }
        }
    }

    @JvmStatic
    fun syncCohortsFromServer(pidm: String, courseVersionId: String, callback: Callback<CohortResponseEntity>) {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            // wguCallBack receives the awaited Result, the callback, and a block that stores the
            // cohort response through CohortResponseDao.
            courseOfStudyService.getCohorts(pidm, courseVersionId).awaitResult().wguCallBack(callback) {
                CohortResponseDao.instance().createUpdate(it)
            }
        }
    }

    /**
     * Builds a flat JSON object of string properties; Gson stores a null value as JSON null.
     * Example: jsonOf("cohortid" to "12", "offeringid" to null) gives
     * {"cohortid":"12","offeringid":null}.
     */
    private fun jsonOf(vararg fields: Pair<String, String?>) = JsonObject().apply { fields.forEach { addProperty(it.first, it.second) } }

    /**
     * Sends a cohort enrollment change for the session's student; the callback gets the server's
     * answer as text, or the failure.
     */
    private fun sendCohortChange(call: Call<JsonObject>, callback: Callback<String>) {
        // The caller builds the Call before this method runs; the request is made only when
        // awaitResult executes here.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val result = call.awaitResult()
            // On success the callback gets the answer's JSON text and a null error; on failure it
            // gets null text and the converted error.
            callback.onCallback((result as? Result.Ok)?.value?.toString(), result.toWGUException())
        }
    }

    /**
     * Uses the session's spoofed pidm, unlike syncCohortsFromServer, which takes pidm as an
     * argument.
     */
    @JvmStatic
    fun postCohort(courseVersionId: String, cohortId: String?, offeringId: String?, callback: Callback<String>) =
        sendCohortChange(courseOfStudyService.postCohort(SessionManager.getSpoofedPidm(), courseVersionId,
            jsonOf("cohortid" to cohortId, "offeringid" to offeringId)), callback)

    /**
     * Same body as postCohort plus the enrollment id of the enrollment being changed.
     */
    @JvmStatic
    fun putCohort(courseVersionId: String, cohortId: String?, offeringId: String?, enrollmentId: String?, callback: Callback<String>) =
        sendCohortChange(courseOfStudyService.putCohort(SessionManager.getSpoofedPidm(), courseVersionId,
            jsonOf("cohortid" to cohortId, "offeringid" to offeringId, "enrollmentid" to enrollmentId)), callback)

    /**
     * The enrollment id is sent both as a call argument and in the body.
     */
    @JvmStatic
    fun deleteCohort(courseVersionId: String, enrollmentId: String, callback: Callback<String>) =
        sendCohortChange(courseOfStudyService.deleteCohort(SessionManager.getSpoofedPidm(), courseVersionId, enrollmentId,
            jsonOf("enrollmentid" to enrollmentId)), callback)

    /**
     * Uses the same spoofed pidm with a body holding only offeringid; the awaited result goes
     * straight to wguCallBack.
     */
    @JvmStatic
    fun postAttendanceCohort(offeringId: String?, callback: Callback<CohortAttendances>) {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            courseOfStudyService.postCohortAttendance(SessionManager.getSpoofedPidm(), jsonOf("offeringid" to offeringId))
                .awaitResult().wguCallBack(callback)
        }
    }

    /**
     * True when the stored coaching report overview marks any of the course's assessments as V3.
     */
    @JvmStatic
    fun isCourseUsingV3AssessmentsAndCoachingReport(pidm: String?, courseVersionId: String?): Boolean =
        CROverviewResponseDAO.instance().getByCourseVersionId(courseVersionId, pidm).any { it.isV3 }

    @JvmStatic
    fun courseIsInCurrentTerm(pidm: String, courseCode: String?): Boolean = DegreePlanFacadeV2.courseIsInCurrentTerm(pidm, courseCode)

    /**
     * The coaching report attempt taken at resultDate (seconds): the stored one unless a refresh
     * is asked for or none is stored, else fetched and stored first.
     */
    @JvmStatic
    fun getCoachingReportV4ForAssessmentAttempt(isFromRefresh: Boolean, pidm: String, assessmentId: String, courseVersionId: String,
                                                resultDate: String, callback: Callback<CRAttemptEntity>) {
        // The stored attempt is looked up by resultDate alone, not by pidm, assessment or course.
        val stored = CoachingReportV3Dao.instance().getAttempt(resultDate)
        // A stored hit answers synchronously on the caller's thread with no network call.
        if (!isFromRefresh && stored != null) {
            callback.onCallback(stored, null)
            return
        }
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val result = courseOfStudyService.getCoachingReport(pidm, assessmentId, courseVersionId, resultDate).awaitResult()
            if (result is Result.Ok) {
                // The whole response is stored. The attempt is then re-read by resultDate, so even
                // on failure the callback gets whatever attempt is stored (possibly null) together
                // with the error.
                CoachingReportV3Dao.instance().createUpdateAll(result.value)
            }
            callback.onCallback(CoachingReportV3Dao.instance().getAttempt(resultDate), result.toWGUException())
        }
    }

    @JvmStatic
    fun getAssessment(assessmentId: String?): AssessmentEntity? = AssessmentsDAO.instance().getById(assessmentId)

    @JvmStatic
    fun getCompetenciesByAssessmentId(assessmentId: String?): List<CompetenceEntity> = CompetenceDAO.instance().getByAssessmentId(assessmentId)

    // Replaces embedded iframes with plain links, plus a download link for panopto videos with an mp4 source.
    @JvmStatic
    fun removeHtmlIFrameTag(inputHtmlFrameTag: String?): String {
        // Null or empty input returns "" without any scanning.
        if (inputHtmlFrameTag.isNullOrEmpty()) {
            return ""
        }
        // A mutable copy shadows the parameter so that replacements build on each other.
        var inputHtmlFrameTag: String = inputHtmlFrameTag
        // Two passes: this one finds a video download link and trims some download labels, and the
        // next one replaces iframes.
        val patternDownloadLink = Utility.REGEX_PATTERN_DOWNLOAD_VIDEO_LINK
        val matcherDownloadLink = patternDownloadLink.matcher(inputHtmlFrameTag)
        var videoDownloadLink: String? = null

        // For every download-link match the whole html is scanned again by the href pattern.
        // matcherDownloadLink still reads the string it was built on, even after inputHtmlFrameTag
        // has text removed.
        while (matcherDownloadLink.find()) {
            val patternGetDownloadLink = Utility.REGEX_PATTERN_TO_GET_DOWNLOAD_VIDEO_HREF_URL
            val matcherGetDownloadLink = patternGetDownloadLink.matcher(inputHtmlFrameTag)
            while (matcherGetDownloadLink.find()) {
                // Group 1 of the href pattern is the link URL. Later matches overwrite
                // videoDownloadLink, so the last matching link wins.
                val downloadLink: String = matcherGetDownloadLink.group(1)
                if (downloadLink.contains("panopto")) {
                    videoDownloadLink = matcherGetDownloadLink.group(1)
                }

                // Group 2 of the download-link match is its label text; only the label "download
                // video", in any case, is handled.
                val downloadVideo = matcherDownloadLink.group(2)
                if (downloadVideo.equals("download video", ignoreCase = true)) {
                    val videoDownloadUrl = matcherDownloadLink.group(1)
                    // When the download link's URL (group 1) has no ".mp4", the first occurrence
                    // of its label is removed from the html; mp4 links keep their label. The label
                    // is used as a regex, which matches plain words literally.
                    if (videoDownloadUrl != null && !videoDownloadUrl.contains(".mp4")) {
                        val removeDownloadVideo: String = matcherDownloadLink.group(2)
                        inputHtmlFrameTag = Regex(removeDownloadVideo).replaceFirst(inputHtmlFrameTag, "")
                    }
                }
            }
        }

        var patternIFrame = Utility.REGEX_PATTERN_IFRAME
        var matcherIFrame = patternIFrame.matcher(inputHtmlFrameTag)
        // The matcher is rebuilt each round on the html as it stood before that round's
        // replacements. The loop therefore ends only after a round whose starting html has no
        // iframe left.
        while (matcherIFrame.find()) {
            // Re-scan the updated html after each round of replacements
            patternIFrame = Utility.REGEX_PATTERN_IFRAME
            matcherIFrame = patternIFrame.matcher(inputHtmlFrameTag)
            // Scans the round's starting html. Each src match replaces whatever iframe comes first
            // in the current html, so the n-th src found is paired with the n-th iframe left.
            val srcPattern = Utility.REGEX_PATTERN_TO_GET_IFRAME_SRC_URL
            val srcMatcher = srcPattern.matcher(inputHtmlFrameTag)
            while (srcMatcher.find()) {
                // Group 4 is the iframe's src. Any src without the video host's marker, including
                // a null group, becomes a "Click Here" link below.
                val srcUrl = srcMatcher.group(4)
                if (srcUrl != null && srcUrl.contains("panopto")) {
                    // When the first pass found an mp4 download link, the video becomes a player
                    // icon linking to its src plus a download icon. Otherwise only the player icon
                    // is used. The same download link serves every video iframe.
                    if (videoDownloadLink != null && !videoDownloadLink.isEmpty() && videoDownloadLink.contains(".mp4")) {
                        // The lazy .*? parts do not cross line breaks, since Kotlin's Regex does
                        // not enable DOTALL by default, so only an iframe written on one line is
                        // replaced.
                        inputHtmlFrameTag = inputHtmlFrameTag.replaceFirst(Regex("\\<iframe.*?\\>.*?\\</iframe\\>"),
                                "<a href=\"$srcUrl\"><img src=\"ic_video_player.png\" border=\"0\" width=\"175\" height=\"175\" /></a>" +
                                        "&nbsp &nbsp &nbsp" + "<a href=\"$videoDownloadLink\"><img src=\"ic_download.png\" border=\"0\" " +
                                        "width=\"30\" height=\"30\" style=\"margin:0px 0px 65px 0px\" /></a>")
                    } else {
                        inputHtmlFrameTag = inputHtmlFrameTag.replaceFirst(Regex("\\<iframe.*?\\>.*?\\</iframe\\>"),
                                "<a href=\"$srcUrl\"><img src=\"ic_video_player.png\" border=\"0\" " +
                                        "width=\"175\" height=\"175\" /></a>")
                    }
                } else {
                    // Example: an iframe whose captured src is "x" becomes <a href="x">Click
                    // Here</a>.
                    inputHtmlFrameTag = inputHtmlFrameTag.replaceFirst(Regex("\\<iframe.*?\\>.*?\\</iframe\\>"),
                            "<a href=\"" + srcUrl + "\">Click Here</a>")
                }
            }
        }
        return inputHtmlFrameTag
    }

    @JvmStatic
    fun insertMobileFriendlyRatings(context: Context?, html: String): String {
        // Jsoup.parse wraps a fragment in html, head and body elements, so the returned string is
        // always a full document.
        val doc = Jsoup.parse(html)

        // Visits only anchors that have an href attribute.
        for (link in doc.select("a[href]")) {
            val href = link.attr("href")
            // Ratings are looked up by the converted URL, not by the raw href.
            val url = WGUtils.convertToProductionLRPS(href)
            // The checks ignore case. Mail links and video-host links, which removeHtmlIFrameTag
            // produces, get no icon at all.
            if (StringUtils.containsIgnoreCase(url, "mailto:") || StringUtils.containsIgnoreCase(url, "panopto")) {
                // skip mailto and panopto links
                continue
            }

            // With no stored rating for the URL, the unknown icon and the default title set below
            // are used.
            val rating = MobileFriendlyRatingDAO.instance().getByUrl(url)
            var ratingUrl = "ic_rating_unknown.png"
            var ratingTitle = "This link is not completely optimized for a mobile experience."

            if (rating != null) {
                // context is needed only when a rating is stored for the link, and it must be
                // non-null then or !! throws. Tablets use the tablet rating, everything else the
                // phone rating.
                val ratingColor = if (WGUtils.isTablet(context!!))
                    rating.androidTabletRating
                else
                    rating.androidPhoneRating

                // A null rating counts as unknown. Yellow changes only the icon and keeps the
                // default title.
                when (ratingColor ?: RATING.unknown) {
                    RATING.unknown -> {}
                    RATING.yellow -> {
                        ratingUrl = "ic_rating_not_optimized.png"
                    }
                    RATING.green -> {
                        ratingUrl = "ic_rating_mobile_friendly.png"
                        ratingTitle = "This link is mobile-friendly"
                    }
                    RATING.orange -> {
                        ratingUrl = "ic_rating_not_mobile_friendly.png"
                        ratingTitle = "This link is not mobile-friendly"
                    }
                    RATING.red -> {
                        ratingUrl = "ic_rating_desktop_required.png"
                        ratingTitle = "This link works best with a desktop or laptop computer."
                    }
                }
            }

            if (!ratingUrl.isEmpty()) {
                // Adding a space between each anchor
                val ratingImgAnchor = String.format(
                        " <a href=\"http://mobilecompatibility.example\"><img src=\"%s\" alt=\"%s\" " +
                                "border=\"0\" width=\"15\" height=\"15\" style=\"vertical-align: middle;\"/></a> ",
                        ratingUrl, ratingTitle)

                // Jsoup parses the string as HTML and inserts it as the link's next sibling, so
                // the icon follows the link text.
                link.after(ratingImgAnchor)
            }
        }

        // Serializes the whole modified document, including the wrapper elements Jsoup added.
        return doc.toString()
    }
}
