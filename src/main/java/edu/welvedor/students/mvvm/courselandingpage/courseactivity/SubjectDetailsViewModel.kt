/*
 * Backs a subject details screen by reading subject, topic, bookmark, course and skip-or-complete
 * data from RepositoryCourse and exposing each result as LiveData. Most loaders read one emission
 * from a repository flow, while the bookmark and activity-count loaders keep collecting.
 * Skip-or-complete records need entityUsername, so setData should run before getSkipOrComplete.
 * sendInformationSkipOrComplete saves a change and then refreshes the skip-or-complete list and
 * the activity counts, and it relies on subjectsEntity having been loaded first. sendAcademicEvent
 * passes an event to AcademicActivityService.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import edu.welvedor.students.android.model.entity.course.ActivitiesCountEntity
import edu.welvedor.students.android.utility.WGUTimeUnit
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.db.model.bookmark.BookmarkEntity
import edu.welvedor.students.mvvm.db.model.course.CourseActivityEntity
import edu.welvedor.students.mvvm.db.model.course.FullSubjectInfo
import edu.welvedor.students.mvvm.db.model.course.FullTopicInfo
import edu.welvedor.students.mvvm.db.model.course.SkipOrCompleteEntity
import edu.welvedor.students.mvvm.db.model.course.UserActivityType
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityEvent
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityService
import edu.welvedor.students.mvvm.repository.courses.RepositoryCourse
import edu.welvedor.students.mvvm.utils.SingleLiveData

import javax.inject.Inject

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SubjectDetailsViewModel @Inject constructor(
    internal val repositoryCourse: RepositoryCourse, val academicActivityService: AcademicActivityService
) : ViewModel() {

    private val _entityUsername = MutableLiveData<String>()
    val entityUsername: LiveData<String> = _entityUsername

    /**
     * Stores the session username in entityUsername, which getSkipOrComplete reads later; until
     * this coroutine has run, that lookup falls back to an empty username.
     */
    fun setData() {
        viewModelScope.launch {
            _entityUsername.value = SessionManager.getUsername()
        }
    }


    private val _subjectsEntity = SingleLiveData<FullSubjectInfo>()
    val subjectsEntity: LiveData<FullSubjectInfo> = _subjectsEntity

    private val _completedActivitiesCount = MutableLiveData<ActivitiesCountEntity>()
    val completedActivitiesCount: LiveData<ActivitiesCountEntity> = _completedActivitiesCount

    private val _skipOrComplete = SingleLiveData<List<SkipOrCompleteEntity>>()
    val skipOrComplete: LiveData<List<SkipOrCompleteEntity>> = _skipOrComplete

    internal val _bookmarkEntity = MutableLiveData<BookmarkEntity>()
    val bookmarkEntity: LiveData<BookmarkEntity> = _bookmarkEntity

    private val _studyPlanId = MutableLiveData<String>()
    val studyPlanId: LiveData<String> = _studyPlanId

    private val _skipOrCompleteEntity = MutableLiveData<SkipOrCompleteEntity>()
    val skipOrCompleteEntity: LiveData<SkipOrCompleteEntity> = _skipOrCompleteEntity

    internal val _activitiesCountEntity = SingleLiveData<ActivitiesCountEntity>()
    val activitiesCountEntity: LiveData<ActivitiesCountEntity> = _activitiesCountEntity

    private val _progressDialog = MutableLiveData<String>()
    val progressDialog: LiveData<String> = _progressDialog

    /**
     * Maps each topic to its own copy of its activity list, so callers can change the lists
     * without touching the topics. Equal topics share one key, so a later one replaces an earlier
     * one, and the HashMap keeps no input order. An empty list gives an empty map.
     */
    fun getFullTopicsInfo(topics: List<FullTopicInfo>): MutableMap<FullTopicInfo, List<CourseActivityEntity>> {
        val topicsHashMap: MutableMap<FullTopicInfo, List<CourseActivityEntity>> = HashMap()
        for (topic in topics) {
            topicsHashMap[topic] = ArrayList(topic.courseActivities)
        }
        return topicsHashMap
    }

    /**
     * coroutine scope function to get bookmark
     */
    fun getBookmark(courseCode: String) {
        viewModelScope.launch {
            // Keeps collecting until viewModelScope is cancelled, and each emission is posted to
            // bookmarkEntity. Every call starts one more collector, and none of them cancels an
            // earlier one.
            repositoryCourse.getBookMark(courseCode).onEach {
                _bookmarkEntity.postValue(it)
            }.launchIn(viewModelScope)
        }
    }

    fun getSkipOrComplete(id: String) {
        viewModelScope.launch {
            // Reads only the first emission. If the repository returns a null flow, the safe call
            // leaves null in skipOrComplete.
            _skipOrComplete.value =
                repositoryCourse.getSkipOrCompleteEntitiesBySubjectId(entityUsername.value ?: "", id)?.first()
        }
    }

    fun getFullSubjectInfoById(subjectId: String) {
        viewModelScope.launch {
            _subjectsEntity.value = repositoryCourse.getFullSubjectInfoById(subjectId)?.first()
        }
    }

    fun getCourseEntity(courseVersionId: String) {
        viewModelScope.launch {
            // Uses the studyPlanId of the first emitted course. If the flow, the course or its id
            // is null, the result is an empty string.
            _studyPlanId.value = repositoryCourse.retrieveCourseByCourseVersionId(courseVersionId)?.first()?.studyPlanId
                ?: ""
        }
    }

    fun sendInformationSkipOrComplete(
        studyPlanId: String,
        userActivityType: UserActivityType,
        subjectId: String,
        topicId: String,
        activityId: String,
        isCompleted: Boolean,
        isSkipped: Boolean
    ) {
        viewModelScope.launch {
            repositoryCourse.sendInformationSkipOrComplete(
                studyPlanId = studyPlanId,
                userActivityType = userActivityType,
                subjectId = subjectId,
                topicId = topicId,
                activityId = activityId,
                isCompleted = isCompleted,
                isSkipped = isSkipped
            )

            // The refresh uses the id from the loaded subjectsEntity, not the subjectId parameter.
            // Both refresh calls start their own coroutines and are not awaited, so "finished" is
            // posted before their results arrive.
            getSkipOrComplete(subjectsEntity.value?.subjectEntity?.id ?: "")
            getCompletedActivitiesCountBySubject(subjectId)
            _progressDialog.value = "finished"
        }
    }

    /**
     * Holds the active count collector so the next call to getCompletedActivitiesCountBySubject
     * can cancel it before starting another.
     */
    private var completedCountJob: Job? = null

    fun getCompletedActivitiesCountBySubject(subjectId: String) {
        completedCountJob?.cancel()
        completedCountJob = viewModelScope.launch {
            // The collect never ends on its own. Every emission recounts, and every call cancels
            // the previous collector before starting a new one.
            repositoryCourse.getFullSubjectInfoById(subjectId)?.collect {
                val topics = it?.topics
                // A missing subject or a subject with no topics posts all-zero counts rather than
                // leaving the old counts in place.
                if (topics.isNullOrEmpty()) {
                    _activitiesCountEntity.value =
                        ActivitiesCountEntity(0, 0, 0, 0, ActivitiesCountEntity.Type.SUBJECT)
                    return@collect
                }
                var totalCount = 0
                var completedCount = 0
                var skippedCount = 0
                // Per-topic counts are summed. For example, totals of 5 and 3, completed counts of
                // 2 and 1, and skipped counts of 1 and 0 give 8 total, 3 completed, 1 skipped and
                // 4 done, where done is skipped plus completed.
                for (topic in topics) {
                    totalCount += (repositoryCourse.getCountByTopicId(topic.topic.id).first())
                    // Takes the username straight from SessionManager, not from entityUsername, so
                    // these counts do not depend on setData having run.
                    completedCount += (repositoryCourse.getCountOfCompletedByTopicId(
                        SessionManager.getUsername(),
                        topic.topic.id
                    ).first())
                    skippedCount += (repositoryCourse.getCountOfSkippedByTopicId(
                        SessionManager.getUsername(),
                        topic.topic.id
                    ).first())
                }
                _activitiesCountEntity.value =
                    ActivitiesCountEntity(
                        totalCount,
                        completedCount,
                        skippedCount,
                        skippedCount + completedCount,
                        ActivitiesCountEntity.Type.SUBJECT
                    )
            }
        }
    }

    /**
     * Builds the event from the session pidm, the description of the chosen TOPIC and the current
     * UTC time, and sends empty strings in the other unused slots.
     */
    fun sendAcademicEvent(
        courseCode: String,
        termCode: String,
        currentCourseTitleWithoutCourseCode: String,
        courseMarkCompleted: AcademicActivityService.TOPIC,
        title: String
    ) {
        viewModelScope.launch {
            // publishEvent runs in viewModelScope, so it is cancelled if the ViewModel is cleared
            // before it finishes.
            academicActivityService.publishEvent(
                AcademicActivityEvent(
                    SessionManager.getPidm(),
                    courseMarkCompleted.description,
                    courseCode,
                    WGUTimeUnit.getUtcTime(),
                    termCode,
                    currentCourseTitleWithoutCourseCode,
                    "",
                    "",
                    title,
                    "",
                    "",
                    ""
                )
            )
        }
    }
}
