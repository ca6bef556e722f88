/*
 * Connects the course screens to the course network API, the faculty API and local DAOs for
 * courses, bookmarks and skip/complete records. Each network method returns a Flow built by
 * repositoryFlow on the injected dispatcher. That flow turns ResultNetwork Success, Error and
 * FatalError into ResultRepository Success or Error. Some of these methods first write the payload
 * to a DAO, so the local flows read here carry server data. The suspend helpers take the first
 * value of DAO flows for one-off counts and lookups. The post methods expand a subject, topic or
 * single activity into its activities and send one request per activity.
 */
package edu.welvedor.students.mvvm.repository.courses

import edu.welvedor.students.android.model.dao.course.V2ActivityDAO
import edu.welvedor.students.android.model.dao.course.V2SubjectDAO
import edu.welvedor.students.android.model.dao.course.V2TopicDAO
import edu.welvedor.students.android.model.entity.course.ActivitiesCountEntity
import edu.welvedor.students.android.model.entity.course.V2ActivityEntity
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.FullCourseInfoState
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.UserActivityUiData
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.toUserActivityUiData
import edu.welvedor.students.mvvm.db.dao.BookmarkDao
import edu.welvedor.students.mvvm.db.dao.CourseDao
import edu.welvedor.students.mvvm.db.dao.SkipOrCompleteDao
import edu.welvedor.students.mvvm.db.model.bookmark.BookmarkEntity
import edu.welvedor.students.mvvm.db.model.course.CourseActivityEntity
import edu.welvedor.students.mvvm.db.model.course.CourseEntity
import edu.welvedor.students.mvvm.db.model.course.FullCourseInfo
import edu.welvedor.students.mvvm.db.model.course.FullCourseInfoDTO
import edu.welvedor.students.mvvm.db.model.course.FullSubjectInfo
import edu.welvedor.students.mvvm.db.model.course.FullTopicInfo
import edu.welvedor.students.mvvm.db.model.course.SkipOrCompleteEntity
import edu.welvedor.students.mvvm.db.model.course.UserActivityType
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.repositoryFlow
import edu.welvedor.students.mvvm.utils.DownloadState
import edu.welvedor.students.mvvm.utils.FileUtils
import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.courseofstudy.CourseApi
import edu.welvedor.students.network.courseofstudy.entities.BookmarkResponse
import edu.welvedor.students.network.courseofstudy.entities.COSBCourseResponse
import edu.welvedor.students.network.courseofstudy.entities.CohortResponse
import edu.welvedor.students.network.courseofstudy.entities.LastPublishedDateResponse
import edu.welvedor.students.network.courseofstudy.entities.MobileRating
import edu.welvedor.students.network.courseofstudy.entities.PostCohortRequest
import edu.welvedor.students.network.courseofstudy.entities.SkipOrCompleteResponse
import edu.welvedor.students.network.courseofstudy.entities.SkippedAndOrCompleteParamsRequest
import edu.welvedor.students.network.courseofstudy.entities.StudentEngagementResponse
import edu.welvedor.students.network.faculty.FacultyApi
import edu.welvedor.students.network.faculty.entities.MentorResponse

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

/**
 * All collaborators come in through the constructor; dispatcher defaults to Dispatchers.IO and is
 * handed to every repositoryFlow call, so callers can supply another dispatcher.
 */
class RepositoryCourse @Inject constructor(
    private val api: CourseApi,
    private val courseDao: CourseDao,
    private val bookMarkDao: BookmarkDao,
    private val skipOrCompleteDao: SkipOrCompleteDao,
    private val facultyApi: FacultyApi,
    private val fileUtils: FileUtils,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Passes the DAO flow through unchanged; it may emit null when no course row exists for
     * courseVersionId, for example before fetchStudyPlan has stored it.
     */
    fun getCourseFlow(courseVersionId: String): Flow<FullCourseInfo?> {
        return courseDao.getFullCourseInfoByIdByFlow(courseVersionId)
    }

    /**
     * combine emits nothing until both the course flow and the bookmark flow have emitted once,
     * then re-emits whenever either changes. Either part may be null.
     */
    fun getCombineFullCourse(courseVersionId: String, courseCode: String): Flow<FullCourseInfoState> {
        // The two keys are looked up separately, so the caller must pass a courseCode and
        // courseVersionId of the same course; the bookmark row is stored under courseCode by
        // getStudyPlanBookmark.
        return combine(
            courseDao.getFullCourseInfoByIdByFlow(courseVersionId),
            bookMarkDao.getBookmarkByCourseCode(courseCode),
            { course, bookmark -> FullCourseInfoState(course, bookmark) }
        )
    }

    /**
     * Loads the study plan from the server, stores it as a FullCourseInfo and emits the copy read
     * back from the DAO rather than the converted object.
     */
    fun fetchStudyPlan(
        courseCode: String,
        courseVersionId: String
    ): Flow<ResultRepository<FullCourseInfo?>> = repositoryFlow(dispatcher) {
        // Error wraps response.error.exception while FatalError wraps response.error itself; the
        // other network methods below map the three cases the same way.
        when (val response = api.getStudyPlanData(courseCode, courseVersionId)) {
            is ResultNetwork.Success -> {
                response.data.studyPlanId
                // with(FullCourseInfoDTO) puts toFullCourseEntity in scope for the response data;
                // the conversion can return null, which becomes an Error below.
                val course = with(FullCourseInfoDTO) { response.data.toFullCourseEntity() }
                when (course) {
                    null -> emit(ResultRepository.Error(Exception("Course could not be fetched")))
                    else -> {
                        // The insert must finish before the read-back, otherwise
                        // getFullCourseInfoById could return nothing for a course that was just
                        // fetched.
                        courseDao.insertFullCourseInfo(course)
                        // The read-back key is the courseVersionId from the response, not the
                        // argument; a null id in the response is turned into an empty string
                        // before the lookup.
                        emit(
                            ResultRepository.Success(
                                courseDao.getFullCourseInfoById(
                                    response.data.courseVersionId?.toString() ?: ""
                                )
                            )
                        )
                    }
                }
            }
            is ResultNetwork.Error -> emit(ResultRepository.Error(Exception(response.error.exception)))
            is ResultNetwork.FatalError -> emit(ResultRepository.Error(Exception(response.error)))
        }
    }

    /**
     * Straight pass-through of the faculty API; nothing is stored locally.
     */
    fun getCurrentMentor(
        username: String
    ): Flow<ResultRepository<List<MentorResponse>>> = repositoryFlow(dispatcher) {
        when (val response = facultyApi.getFaculties(username)) {
            is ResultNetwork.Success -> emit(ResultRepository.Success(response.data))
            is ResultNetwork.Error -> emit(ResultRepository.Error(Exception(response.error.exception)))
            is ResultNetwork.FatalError -> emit(ResultRepository.Error(Exception(response.error)))
        }
    }

    /**
     * A null list becomes an empty list and null entries are dropped, so a successful result never
     * holds nulls.
     */
    fun getMobileRatings(
        courseVersionId: String
    ): Flow<ResultRepository<List<MobileRating>>> = repositoryFlow(dispatcher) {
        when (val response = api.getMobileRatings(courseVersionId)) {
            is ResultNetwork.Success -> emit(ResultRepository.Success(response.data.orEmpty().filterNotNull()))
            is ResultNetwork.Error -> emit(ResultRepository.Error(Exception(response.error.exception)))
            is ResultNetwork.FatalError -> emit(ResultRepository.Error(Exception(response.error)))
        }
    }

    /**
     * Returns the server response unchanged; nothing is written to the database.
     */
    fun getCourseB(
        courseVersionId: String
    ): Flow<ResultRepository<COSBCourseResponse>> = repositoryFlow(dispatcher) {
        when (val response = api.getCosBStudyPlan(courseVersionId)) {
            is ResultNetwork.Success -> emit(ResultRepository.Success(response.data))
            is ResultNetwork.Error -> emit(ResultRepository.Error(Exception(response.error.exception)))
            is ResultNetwork.FatalError -> emit(ResultRepository.Error(Exception(response.error)))
        }
    }

    /**
     * Fetches the user's bookmark for a study plan and keeps a local copy keyed by the caller's
     * courseCode, which is the key getBookMark and getCombineFullCourse read by.
     */
    fun getStudyPlanBookmark(
        studyPlanId: String,
        username: String,
        courseCode: String
    ): Flow<ResultRepository<BookmarkResponse>> = repositoryFlow(dispatcher) {
        when (val response = api.getStudyPlanBookmark(studyPlanId, username)) {
            is ResultNetwork.Success -> {
                // The row is written before Success is emitted, so a collector that reacts to
                // Success can already read the bookmark locally.
                bookMarkDao.insertBookmark(
                    BookmarkEntity(
                        username = response.data.username,
                        resourceId = response.data.resourceId,
                        resourceKind = response.data.resourceKind,
                        studyPlanId = response.data.studyPlanId,
                        courseCode = courseCode
                    )
                )
                emit(ResultRepository.Success(response.data))
            }
            is ResultNetwork.Error -> emit(ResultRepository.Error(Exception(response.error.exception)))
            is ResultNetwork.FatalError -> emit(ResultRepository.Error(Exception(response.error)))
        }
    }

    /**
     * Only the server is updated here and Success(true) ignores the response body; the local
     * bookmark row changes only when getStudyPlanBookmark later stores the server copy.
     */
    fun updateStudyPlanBookmark(
        studyPlanId: String,
        userName: String,
        resourceId: String,
        resourceKind: String
    ): Flow<ResultRepository<Boolean>> = repositoryFlow(dispatcher) {
        when (val response =
            api.postStudyPlanBookmark(studyPlanId, userName, resourceKind, resourceId)) {
            is ResultNetwork.Success -> emit(ResultRepository.Success(true))
            is ResultNetwork.Error -> emit(ResultRepository.Error(Exception(response.error.exception)))
            is ResultNetwork.FatalError -> emit(ResultRepository.Error(Exception(response.error)))
        }
    }

    /**
     * Downloads the user's skip/complete records for one study plan and stores each record, then
     * emits the same filtered list.
     */
    fun getSkipOrCompleteData(
        username: String,
        studyPlanId: String
    ): Flow<ResultRepository<List<SkipOrCompleteResponse>>> = repositoryFlow(dispatcher) {
        when (val response = api.getSkipOrCompleteData(username, studyPlanId)) {
            is ResultNetwork.Success -> {
                // A null list becomes empty, which means no inserts and a Success with an empty
                // list. This local shadows the network response for the rest of the branch.
                val response = response.data.orEmpty().filterNotNull()
                // Every stored row is stamped with the studyPlanId argument rather than any value
                // in the record; a null activityId is stored as an empty string.
                val idPlan = studyPlanId
                response.forEach {
                    skipOrCompleteDao.insertSkipOrComplete(
                        SkipOrCompleteEntity(
                            activityId = it.activityId ?: "",
                            activityIsCompleted = it.activityIsCompleted,
                            activityIsSkipped = it.activityIsSkipped,
                            subjectId = it.subjectId,
                            topicId = it.topicId,
                            userActivityDate = it.userActivityDate,
                            userActivityId = it.userActivityId,
                            username = it.username,
                            studyPlanId = idPlan
                        )
                    )
                }
                // Emitted only after all records are inserted, so local counts read after Success
                // already include them.
                emit(ResultRepository.Success(response))
            }
            is ResultNetwork.Error -> emit(ResultRepository.Error(Exception(response.error.exception)))
            is ResultNetwork.FatalError -> emit(ResultRepository.Error(Exception(response.error)))
        }
    }

    /**
     * Sends a skip/complete change and stores every record the server returns, using the same
     * mapping as getSkipOrCompleteData.
     */
    fun updateSkippedAndOrComplete(
        params: SkippedAndOrCompleteParamsRequest
    ): Flow<ResultRepository<List<SkipOrCompleteResponse>>> = repositoryFlow(dispatcher) {
        when (val response = api.postSkippedAndOrComplete(params)) {
            is ResultNetwork.Success -> {
                val response = response.data.orEmpty().filterNotNull()
                // Here the study plan id stamped on each row comes from the request params, not
                // from the response.
                val idPlan = params
                response.forEach {
                    skipOrCompleteDao.insertSkipOrComplete(
                        SkipOrCompleteEntity(
                            activityId = it.activityId ?: "",
                            activityIsCompleted = it.activityIsCompleted,
                            activityIsSkipped = it.activityIsSkipped,
                            subjectId = it.subjectId,
                            topicId = it.topicId,
                            userActivityDate = it.userActivityDate,
                            userActivityId = it.userActivityId,
                            username = it.username,
                            studyPlanId = idPlan.studyPlanId
                        )
                    )
                }
                emit(ResultRepository.Success(response))
            }
            is ResultNetwork.Error -> emit(ResultRepository.Error(Exception(response.error.exception)))
            is ResultNetwork.FatalError -> emit(ResultRepository.Error(Exception(response.error)))
        }
    }

    /**
     * Pass-through of the server's last published date for the course; nothing is cached.
     */
    fun getLastPublishedDateForCourse(
        courseVersionId: String
    ): Flow<ResultRepository<LastPublishedDateResponse>> = repositoryFlow(dispatcher) {
        when (val response = api.getLastPublishedDateForCourse(courseVersionId)) {
            is ResultNetwork.Success -> emit(ResultRepository.Success(response.data))
            is ResultNetwork.Error -> emit(ResultRepository.Error(Exception(response.error.exception)))
            is ResultNetwork.FatalError -> emit(ResultRepository.Error(Exception(response.error)))
        }
    }

    /**
     * Pass-through of the cohort lookup for the given pidm and course version.
     */
    fun getCohorts(
        pidm: String,
        courseVersionId: String
    ): Flow<ResultRepository<CohortResponse>> = repositoryFlow(dispatcher) {
        when (val response = api.getCohorts(pidm, courseVersionId)) {
            is ResultNetwork.Success -> emit(ResultRepository.Success(response.data))
            is ResultNetwork.Error -> emit(ResultRepository.Error(Exception(response.error.exception)))
            is ResultNetwork.FatalError -> emit(ResultRepository.Error(Exception(response.error)))
        }
    }

    /**
     * Wraps cohortId and offeringId in a PostCohortRequest; on success the response body is
     * discarded and true is emitted.
     */
    fun postCohorts(
        pidm: String,
        courseVersionId: String,
        cohortId: String,
        offeringId: String
    ): Flow<ResultRepository<Boolean>> = repositoryFlow(dispatcher) {
        when (val response = api.postCohorts(pidm, courseVersionId, PostCohortRequest(cohortId = cohortId, offeringId = offeringId))) {
            is ResultNetwork.Success -> emit(ResultRepository.Success(true))
            is ResultNetwork.Error -> emit(ResultRepository.Error(Exception(response.error.exception)))
            is ResultNetwork.FatalError -> emit(ResultRepository.Error(Exception(response.error)))
        }
    }

    /**
     * Pass-through of the start-in-course call; the engagement response is returned as received.
     */
    fun startStudentInCourse(
        pidm: String,
        courseVersionId: String
    ): Flow<ResultRepository<StudentEngagementResponse>> = repositoryFlow(dispatcher) {
        when (val response = api.postStartStudentInCourse(pidm, courseVersionId)) {
            is ResultNetwork.Success -> emit(ResultRepository.Success(response.data))
            is ResultNetwork.Error -> emit(ResultRepository.Error(Exception(response.error.exception)))
            is ResultNetwork.FatalError -> emit(ResultRepository.Error(Exception(response.error)))
        }
    }

    /**
     * The nullable id goes to the DAO as is; the other private lookups below convert null to an
     * empty string first.
     */
    private fun getCourseActivityById(id: String?): Flow<CourseActivityEntity?> =
        courseDao.getCourseActivityById(id)

    /**
     * A null topicId is turned into an empty string before the DAO query.
     */
    private fun getFullTopicsInfoById(topicId: String?): Flow<FullTopicInfo?> =
        courseDao.getFullTopicsInfo(topicId.orEmpty())

    /**
     * Null username or id become empty strings before the DAO lookup.
     */
    private fun getSkipCompleteIdByActivityId(
        username: String?,
        id: String?
    ): Flow<SkipOrCompleteEntity?> =
        skipOrCompleteDao.getActivityById(username.orEmpty(), id.orEmpty())

    /**
     * Public counterpart of getFullTopicsInfoById that needs a non-null topicId.
     */
    fun getTopicById(topicId: String): Flow<FullTopicInfo?> = courseDao.getFullTopicsInfo(topicId)

    /**
     * Null ids are passed to the DAO delete as empty strings.
     */
    private fun deleteSkipOrComplete(activityId: String?, userActivityId: String?) {
        skipOrCompleteDao.delete(activityId.orEmpty(), userActivityId.orEmpty())
    }

    /**
     * Thin wrapper over the DAO insert.
     */
    private fun insertSkipOrComplete(skipOrCompleteEntity: SkipOrCompleteEntity) {
        skipOrCompleteDao.insertSkipOrComplete(skipOrCompleteEntity)
    }

    /**
     * Thin wrapper over the DAO update; it returns whatever the DAO update returns.
     */
    private fun updateSkipOrComplete(skipOrCompleteEntity: SkipOrCompleteEntity) =
        skipOrCompleteDao.updateSkipOrComplete(skipOrCompleteEntity)

    /**
     * Reads the plain CourseEntity, without the nested subjects, topics and activities that
     * getCourseFlow returns.
     */
    fun retrieveCourseByCourseVersionId(courseVersionId: String): Flow<CourseEntity?> =
        courseDao.retrieveCourseByCourseVersionId(courseVersionId)

    /**
     * Expands the target into activities and posts each one to the server with both flags set to
     * "false". For example, a SUBJECT with two topics of three activities each sends six
     * sequential requests.
     */
    suspend fun postAsNotCompleted(
        username: String?,
        studyPlanId: String?,
        userActivityType: UserActivityType,
        subjectId: String?,
        topicId: String?,
        activityId: String?,
    ) {
        // Collects the activities from the V2 DAO singletons, not from the CourseDao tables used
        // elsewhere in this class.
        val activities = mutableListOf<V2ActivityEntity>()
        // SUBJECT and TOPIC expand to many activities; any other type is treated as a single
        // activity looked up by activityId.
        when (userActivityType) {
            // Gathers the activities of every topic in the subject; a missing subject or null
            // topics leaves the list empty, so nothing is posted.
            UserActivityType.SUBJECT ->
                V2SubjectDAO.instance().get(subjectId)?.let { subject ->
                    subject.topics?.forEach { topic ->
                        activities.addAll(topic.activities)
                    }
                }
            // A missing topic, or one with null or empty activities, adds nothing.
            UserActivityType.TOPIC -> activities.addAll(
                V2TopicDAO.instance().get(topicId)?.let {
                    when {
                        !it.activities.isNullOrEmpty() -> it.activities
                        else -> mutableListOf()
                    }
                } ?: emptyList()
            )
            else ->
                V2ActivityDAO.instance().get(activityId)?.let(activities::add)
        }

        // subjectId and topicId come from the arguments for every request, not from the activity.
        // The userActivityId is the one stored locally, or NOT_AVAILABLE when there is none.
        activities.forEach { activity ->
            val skippedAndOrCompleteParamsRequest = SkippedAndOrCompleteParamsRequest(
                username = username.orEmpty(),
                studyPlanId = studyPlanId ?: "",
                userActivityType = userActivityType.toString(),
                isCompleted = "false",
                isSkipped = "false",
                subjectId = subjectId ?: "",
                topicId = topicId.orEmpty(),
                activityId = activity.id.orEmpty(),
                userActivityId = getSkipCompleteByActivityId(username, activity.id)
            )

            // The response is not examined or stored, so local records change only when
            // getSkipOrCompleteData or updateSkippedAndOrComplete writes them.
            api.postSkippedAndOrComplete(skippedAndOrCompleteParamsRequest)
        }
    }

    /**
     * Same collection and posting as postAsNotCompleted. Each request carries the collected
     * activity's own id and its userActivityId.
     */
    suspend fun postAsCompleted(
        username: String?,
        studyPlanId: String?,
        userActivityType: UserActivityType,
        subjectId: String?,
        topicId: String?,
        activityId: String?
    ) {
        val activities = mutableListOf<V2ActivityEntity>()
        when (userActivityType) {
            UserActivityType.SUBJECT ->
                V2SubjectDAO.instance().get(subjectId)?.let { subject ->
                    subject.topics?.forEach { topic ->
                        activities.addAll(topic.activities)
                    }
                }
            UserActivityType.TOPIC -> activities.addAll(
                V2TopicDAO.instance().get(topicId)?.let {
                    when {
                        !it.activities.isNullOrEmpty() -> it.activities
                        else -> mutableListOf()
                    }
                } ?: emptyList()
            )
            else ->
                V2ActivityDAO.instance().get(activityId)?.let(activities::add)
        }

        // Differs from postAsNotCompleted only in sending isCompleted as "true".
        activities.forEach { activity ->
            val skippedAndOrCompleteParamsRequest = SkippedAndOrCompleteParamsRequest(
                username = username.orEmpty(),
                studyPlanId = studyPlanId ?: "",
                userActivityType = userActivityType.toString(),
                isCompleted = "true",
                isSkipped = "false",
                subjectId = subjectId ?: "",
                topicId = topicId.orEmpty(),
                activityId = activity.id.orEmpty(),
                userActivityId = getSkipCompleteByActivityId(username, activity.id)
            )

            // As in postAsNotCompleted, the result of each post is not checked and the requests
            // are sent one after another.
            api.postSkippedAndOrComplete(skippedAndOrCompleteParamsRequest)
        }

    }

    /**
     * Takes the first value of three DAO flows in turn and sums completed and skipped; for example
     * 10 activities, 4 completed and 2 skipped give total 6.
     */
    suspend fun getCompletedActivitiesByTopic(
        username: String?,
        topicId: String?
    ): ActivitiesCountEntity {
        // first() suspends until the DAO flow emits its first value.
        val activitiesCount = courseDao.getCountByTopicId(topicId.orEmpty()).first()
        val isCompleted = skipOrCompleteDao.getCountOfCompletedByTopicId(username.orEmpty(), topicId.orEmpty()).first()
        val isSkipped = skipOrCompleteDao.getCountOfSkippedByTopicId(username.orEmpty(), topicId.orEmpty()).first()
        val total = isCompleted + isSkipped
        return ActivitiesCountEntity(
            activitiesCount,
            isCompleted,
            isSkipped,
            total,
            ActivitiesCountEntity.Type.TOPIC
        )
    }

    /**
     * Not a suspend function and not run through the dispatcher, so the DAO query runs on the
     * caller's thread.
     */
    fun getSkipOrCompleteByTopicId(
        username: String,
        topicId: String
    ): List<SkipOrCompleteEntity> {
        return skipOrCompleteDao.getSkipOrCompleteEntitiesByTopicId(username, topicId)
    }

    /**
     * Returns the stored userActivityId for this user and activity. NOT_AVAILABLE is returned when
     * the DAO gives no flow, the first row is null, or its userActivityId is null.
     */
    suspend fun getSkipCompleteByActivityId(username: String?, activityId: String?): String {
        // Null username or activityId become empty strings before the lookup.
        skipOrCompleteDao.getActivityById(username.orEmpty(), activityId.orEmpty())?.first()?.let {
            return it?.userActivityId ?: SkipOrCompleteEntity.NOT_AVAILABLE
        }
        return SkipOrCompleteEntity.NOT_AVAILABLE
    }

    /**
     * Pass-through DAO flow that may emit null when the subject is not stored.
     */
    fun getFullSubjectInfoById(subjectId: String): Flow<FullSubjectInfo?> =
        courseDao.getFullSubjectInfoById(subjectId)

    /**
     * Same bookmark flow that getCombineFullCourse combines with the course.
     */
    fun getBookMark(courseCode: String): Flow<BookmarkEntity?> =
        bookMarkDao.getBookmarkByCourseCode(courseCode)

    /**
     * Gathers the locally stored CourseActivityEntity rows for a subject, topic or single
     * activity, reading each DAO flow once.
     */
    suspend fun sendInformationSkipOrComplete(
        studyPlanId: String?,
        userActivityType: UserActivityType,
        subjectId: String?,
        topicId: String?,
        activityId: String?,
        isCompleted: Boolean,
        isSkipped: Boolean
    ) {
        val activities = mutableListOf<CourseActivityEntity>()
        when (userActivityType) {
            // subjectId must not be null for SUBJECT, because the !! throws otherwise; a missing
            // subject adds nothing.
            UserActivityType.SUBJECT ->
                getFullSubjectInfoById(subjectId!!).first()?.let { fullSubject ->
                    fullSubject.topics.forEach { topic ->
                        activities.addAll(topic.courseActivities)
                    }
                }

            // A missing topic leaves the list empty; a null topicId is looked up as an empty
            // string.
            UserActivityType.TOPIC ->
                getFullTopicsInfoById(topicId).first()?.let {
                    activities.addAll(it.courseActivities)
                }

            else ->
                getCourseActivityById(activityId).first()?.let(activities::add)
        }
    }

    /**
     * Counts activities under a topic; getCompletedActivitiesByTopic reads the first value of this
     * same query.
     */
    fun getCountByTopicId(id: String): Flow<Int> = courseDao.getCountByTopicId(id)

    /**
     * The completed count that getCompletedActivitiesByTopic adds to the skipped count.
     */
    fun getCountOfCompletedByTopicId(username: String, id: String): Flow<Int> =
        skipOrCompleteDao.getCountOfCompletedByTopicId(username, id)

    /**
     * The skipped count that getCompletedActivitiesByTopic adds to the completed count.
     */
    fun getCountOfSkippedByTopicId(username: String, id: String): Flow<Int> =
        skipOrCompleteDao.getCountOfSkippedByTopicId(username, id)

    /**
     * getAllBySubjectId takes subjectId before username, the reverse of this method's parameter
     * order.
     */
    fun getSkipOrCompleteEntitiesBySubjectId(
        username: String,
        subjectId: String
    ): Flow<List<SkipOrCompleteEntity>> =
        skipOrCompleteDao.getAllBySubjectId(subjectId, username)

    /**
     * Downloads the course PDF into the user's personal download location and emits one result per
     * terminal save state.
     */
    fun getCoursePdf(
        username: String,
        courseId: String,
        filename: String
    ): Flow<ResultRepository<Unit>> = repositoryFlow(dispatcher) {
        // A null location or blank path is reported as an Error carrying no message, and the flow
        // stops before any network call.
        val downloads = fileUtils.getPersonalDownloadLocation(username, filename)
        if (downloads?.path.isNullOrBlank()) {
            emit(ResultRepository.Error(Exception()))
            return@repositoryFlow
        }
        // downloads is known non-null here because of the blank check above, so toString yields
        // the real path.
        val destinationFile = File(downloads?.path.toString())
        // The body is fetched before saving starts; fileUtils.saveFile then writes it to
        // destinationFile and reports DownloadState values.
        val body = api.getCoursePdf(username, courseId)
        val fileFlow = fileUtils.saveFile(body, destinationFile)
        // Forward the outcome of saving the downloaded file to the caller
        fileFlow.collect { state ->
            when (state) {
                is DownloadState.Finished -> emit(ResultRepository.Success(Unit))
                is DownloadState.Failed -> emit(ResultRepository.Error(Exception(state.error)))
                else -> Unit
            }
        }
    }

    /**
     * Takes the first emission of the DAO flow, or null if it emits nothing. Either a null flow or
     * a null conversion result gives an empty list.
     */
    suspend fun getActivitiesByStudyPlanId(studyPlanId: String?): List<UserActivityUiData> {
        return skipOrCompleteDao.getActivitiesByStudyPlanId(studyPlanId.orEmpty())?.firstOrNull().toUserActivityUiData() ?: emptyList()
    }

    /**
     * The username comes from SessionManager rather than a parameter; false is returned when no
     * row exists or the flag is not true.
     */
    suspend fun isActivitySkipped(activityId: String?): Boolean {
        val skipComplete = skipOrCompleteDao.getActivityById(SessionManager.getUsername(), activityId.orEmpty())?.firstOrNull()
        return skipComplete?.activityIsSkipped == true
    }

    /**
     * Same lookup as isActivitySkipped, but reads activityIsCompleted; a missing row or null flag
     * gives false.
     */
    suspend fun isActivityCompleted(activityId: String?): Boolean {
        val skipComplete = skipOrCompleteDao.getActivityById(SessionManager.getUsername(), activityId.orEmpty())?.firstOrNull()
        return skipComplete?.activityIsCompleted == true
    }
}
