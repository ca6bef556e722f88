/*
 * Holds the study plan screen state for one course version and code. Two paths feed
 * courseActivitiesUiState. First, init collects the stored course flow and rebuilds the subjects
 * through showStudyPlan on each emission. Second, fetchStudyPlan asks the repository for the plan,
 * then for the skip/complete records (rebuilding again when they arrive) and the bookmark.
 * markCompletedOrSkipped sends one activity's new state, applies it locally only after a success,
 * recomputes isComplete and publishes an academic activity event. Instances are built through the
 * assisted factory that provideFactory wraps.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import edu.welvedor.students.android.R
import edu.welvedor.students.android.utility.WGUTimeUnit
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.activities.navigation.NavRouteActivities
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.ActivityActionType
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.CourseActivitiesUiState
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.CourseActivityItem
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.SubjectUiData
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.TopicUiData
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.toFullSubject
import edu.welvedor.students.mvvm.db.model.course.FullCourseInfo
import edu.welvedor.students.mvvm.db.model.course.SkipOrCompleteEntity
import edu.welvedor.students.mvvm.db.model.course.UserActivityType
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityEvent
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityService
import edu.welvedor.students.mvvm.repository.courses.RepositoryCourse
import edu.welvedor.students.network.courseofstudy.entities.SkippedAndOrCompleteParamsRequest

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The COS-A study plan of one course: subjects, topics and activities from the study plan API
 * (stored in Room), the student's skip/complete records, and the study plan bookmark.
 */
class CosAViewModel @AssistedInject constructor(
    private val courseRepository: RepositoryCourse,
    val academicActivityService: AcademicActivityService,
    @Assisted("courseVersionID") private val courseVersionID: String,
    @Assisted("courseCode") private val courseCode: String,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Backing value for barStatus; only hideFragmentBar writes it.
     */
    private val _barStatus = MutableLiveData(false)

    /**
     * True while a nested study plan screen is shown, which hides the activity's action bar.
     */
    val barStatus: LiveData<Boolean> = _barStatus

    /**
     * The study plan's own top bar shows on the nested screens only.
     */
    val showMainScaffold = mutableStateOf(false)

    /**
     * Backing value for isComplete(). It is recomputed after every rebuild and after every
     * successful update.
     */
    private val _isComplete = MutableLiveData(false)

    /**
     * Starts in the loading state. A rebuild or stopLoading clears it.
     */
    private val _courseActivitiesUiState = MutableStateFlow(CourseActivitiesUiState(loadingSubjects = true))
    val courseActivitiesUiState: StateFlow<CourseActivitiesUiState> = _courseActivitiesUiState.asStateFlow()

    /**
     * The stored course with its bookmark; null until both have been read once.
     */
    val fullCourseInfoState: StateFlow<FullCourseInfoState?> =
        courseRepository.getCombineFullCourse(courseVersionID, courseCode).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    /**
     * Null until the combined course state has emitted and holds a course.
     */
    val courseFeedbackUrl: String?
        get() = fullCourseInfoState.value?.fullCourseInfo?.course?.courseFeedbackUrl

    /**
     * Read from the UI state, so it is empty until showStudyPlan has run, or if the stored course
     * has no study plan id.
     */
    private val studyPlanId: String
        get() = _courseActivitiesUiState.value.studyPlanId

    init {
        viewModelScope.launch {
            // filterNotNull skips the emissions from before a course is stored. Each later change
            // to the stored course rebuilds the subjects.
            courseRepository.getCourseFlow(courseVersionID).filterNotNull().collect { fullCourseInfo ->
                showStudyPlan(fullCourseInfo)
            }
        }
        // Started after the collector is launched, so the rebuild triggered by the fetched data
        // reaches this screen.
        fetchStudyPlan()
    }

    /**
     * Fetches the study plan into Room (the stored course flow then shows it), then the student's
     * skip/complete records and bookmark for it.
     */
    private fun fetchStudyPlan() {
        viewModelScope.launch {
            // Progress is ignored. An error, or a success without a study plan id, only clears the
            // loading flag and leaves whatever the stored course has already shown.
            courseRepository.fetchStudyPlan(courseCode, courseVersionID).collect { result ->
                when (result) {
                    is ResultRepository.Success -> result.data?.course?.studyPlanId?.let { id ->
                        fetchSkipOrComplete(id)
                        // Runs after fetchSkipOrComplete has finished collecting, because that
                        // call suspends. The bookmark flow is collected only so that it runs; its
                        // values are not read here.
                        courseRepository.getStudyPlanBookmark(id, SessionManager.getUsername(), courseCode).collect {}
                    } ?: stopLoading()

                    is ResultRepository.Error -> stopLoading()
                    is ResultRepository.Progress -> Unit
                }
            }
        }
    }

    private suspend fun fetchSkipOrComplete(studyPlanId: String) {
        courseRepository.getSkipOrCompleteData(SessionManager.getUsername(), studyPlanId).collect { result ->
            if (result is ResultRepository.Success) {
                // A one-shot read of the stored course, rebuilt so the activity flags pick up the
                // records just fetched.
                courseRepository.getCourseFlow(courseVersionID).first()?.let { showStudyPlan(it) }
            }
        }
    }

    /**
     * Changes only the loading flag; subjects already shown stay.
     */
    private fun stopLoading() = _courseActivitiesUiState.update { it.copy(loadingSubjects = false) }

    /**
     * Rebuilds the subjects from the stored course, each activity flagged from the stored
     * skip/complete records of its study plan.
     */
    private suspend fun showStudyPlan(fullCourseInfo: FullCourseInfo) {
        // A missing study plan id becomes "", which is also what studyPlanId then reports.
        val studyPlanId = fullCourseInfo.course.studyPlanId ?: ""
        val userActivities = courseRepository.getActivitiesByStudyPlanId(studyPlanId)
        // If two records share an activity id, associateBy keeps the last one.
        val records = userActivities.associateBy { it.activityId }
        // Null subjects give an empty list. An activity with no record is kept as it was.
        val subjects = (fullCourseInfo.subjects.toFullSubject() ?: emptyList()).map { subject ->
            subject.copy(topics = subject.topics.map { topic ->
                topic.copy(courseActivitiesItem = topic.courseActivitiesItem.map { activity ->
                    records[activity.id]?.let {
                        activity.markAsCompletedOrSkipped(it.activityIsCompleted, it.activityIsSkipped)
                    } ?: activity
                })
            })
        }
        _courseActivitiesUiState.update {
            // Only records that are completed or skipped reach the UI state.
            it.copy(
                userActivities = userActivities.filter { record -> record.activityIsCompleted || record.activityIsSkipped },
                subjects = subjects,
                studyPlanId = studyPlanId,
                loadingSubjects = false,
                courseIntroduction = fullCourseInfo.course.introduction ?: ""
            )
        }
        updateIsComplete()
    }

    private fun updateIsComplete() {
        val state = _courseActivitiesUiState.value
        // The totalActivities check matters because all{} on an empty subject list is true. For
        // example, a subject with 4 activities and 4 done counts as complete; with 3 done it does
        // not.
        _isComplete.value = state.totalActivities > 0 && state.subjects.all {
            it.getTotalActivities().size == it.getCompletedOrSkippedActivities().size
        }
    }

    /**
     * True when every activity of the study plan is completed or skipped.
     */
    fun isComplete(): LiveData<Boolean> = _isComplete

    fun hideFragmentBar(hide: Boolean) {
        // Written only on a real change, so observers are not notified again with the same value.
        if (_barStatus.value != hide) _barStatus.value = hide
    }

    fun updateShowMainScaffold(route: String?) {
        // A null route also hides the top bar.
        showMainScaffold.value = route != null && route != NavRouteActivities.NavMainActivities.path
    }

    fun updateScreenTitle(route: String?) {
        // Every route except the activities route gets the study plan title.
        val title = if (route == NavRouteActivities.NavActivities.path) R.string.activities else R.string.study_plan
        if (_courseActivitiesUiState.value.screenTitle != title) {
            _courseActivitiesUiState.update { it.copy(screenTitle = title) }
        }
    }

    /**
     * Selects the subject whose topics show next and bookmarks it in the study plan.
     */
    fun updateSelectedSubject(subject: SubjectUiData) {
        _courseActivitiesUiState.update { it.copy(selectedSubject = subject) }
        // The selection always changes. The bookmark is only written when both the subject id and
        // the study plan id are known, and after a successful write it is read back.
        if (subject.subject.id.isNotEmpty() && studyPlanId.isNotEmpty()) {
            viewModelScope.launch {
                val username = SessionManager.getUsername()
                courseRepository.updateStudyPlanBookmark(studyPlanId, username, subject.subject.id, "subject").collect {
                    if (it is ResultRepository.Success) {
                        courseRepository.getStudyPlanBookmark(studyPlanId, username, courseCode).collect {}
                    }
                }
            }
        }
    }

    fun updateSelectedTopicUiData(topicUiData: TopicUiData, position: Int) {
        _courseActivitiesUiState.update { it.copy(selectedTopicUiData = topicUiData, topicUiDataIndex = position) }
    }

    /**
     * Marks the activity completed (or not) or skipped (or not). Completing clears skipped and
     * skipping clears completed. The study plan shows the new state once the server has stored it.
     */
    fun markCompletedOrSkipped(
        selectedActivity: CourseActivityItem,
        actionType: ActivityActionType,
        courseActivityExtras: CourseActivityExtras?,
        completeOrIncompleteIsChecked: Boolean = false,
        skipActivitiesIsChecked: Boolean = false
    ) {
        // Complete checked gives (true, false). Complete unchecked gives (false, previous
        // skipped). Skip checked gives (false, true). Skip unchecked gives (previous completed,
        // false).
        val (completed, skipped) = when (actionType) {
            ActivityActionType.CompleteOrIncomplete ->
                completeOrIncompleteIsChecked to (selectedActivity.skipped && !completeOrIncompleteIsChecked)
            ActivityActionType.SkipOrUnSkip ->
                (selectedActivity.completed && !skipActivitiesIsChecked) to skipActivitiesIsChecked
        }
        // The subject is the one that owns the activity's topic. If none does, the currently
        // selected subject is used.
        val subjectId = _courseActivitiesUiState.value.subjects.firstOrNull { subject ->
            subject.topics.any { it.topic.id == selectedActivity.topicId }
        }?.subject?.id ?: _courseActivitiesUiState.value.selectedSubject.subject.id
        viewModelScope.launch {
            val username = SessionManager.getUsername()
            // The existing record id for this activity, if any, is looked up before the request is
            // sent.
            val request = SkippedAndOrCompleteParamsRequest(
                username = username,
                studyPlanId = studyPlanId,
                userActivityType = UserActivityType.ACTIVITY.toString(),
                isCompleted = completed.toString(),
                isSkipped = skipped.toString(),
                subjectId = subjectId,
                topicId = selectedActivity.topicId,
                activityId = selectedActivity.id,
                userActivityId = courseRepository.getSkipCompleteByActivityId(username, selectedActivity.id)
            )
            courseRepository.updateSkippedAndOrComplete(request).collect { result ->
                if (result is ResultRepository.Success) {
                    // The selected topic is pointed at its updated copy so the topic screen shows
                    // the new flags. If the topic is not found, the old one is kept.
                    _courseActivitiesUiState.update { state ->
                        val updated = state.updateSubjects(subjectId, selectedActivity.topicId, selectedActivity.id, completed, skipped)
                        updated.copy(selectedTopicUiData = updated.subjects.flatMap { it.topics }
                            .firstOrNull { it.topic.id == state.selectedTopicUiData.topic.id } ?: state.selectedTopicUiData)
                    }
                    updateIsComplete()
                    // The event is sent only after the server call succeeds.
                    publishEvent(actionType, completed, skipped, selectedActivity, courseActivityExtras)
                }
            }
        }
    }

    private fun publishEvent(
        actionType: ActivityActionType,
        completed: Boolean,
        skipped: Boolean,
        activity: CourseActivityItem,
        extras: CourseActivityExtras?
    ) {
        // The event topic follows the action and the new flag, for example skipping with skipped =
        // false gives COURSE_UNMARK_SKIPPED.
        val topic = when (actionType) {
            ActivityActionType.CompleteOrIncomplete ->
                if (completed) AcademicActivityService.TOPIC.COURSE_MARK_COMPLETED else AcademicActivityService.TOPIC.COURSE_UNMARK_COMPLETED
            ActivityActionType.SkipOrUnSkip ->
                if (skipped) AcademicActivityService.TOPIC.COURSE_MARK_SKIPPED else AcademicActivityService.TOPIC.COURSE_UNMARK_SKIPPED
        }
        // Without extras, the view model's courseCode is used, and the term and title are empty.
        academicActivityService.publishEvent(
            AcademicActivityEvent(
                SessionManager.getPidm(),
                topic.description,
                extras?.courseCode ?: courseCode,
                WGUTimeUnit.getUtcTime(),
                extras?.termCode ?: "",
                extras?.title ?: "",
                "",
                "",
                activity.title,
                "",
                "",
                courseVersionID
            )
        )
    }

    /**
     * Lets Dagger supply the repositories while the caller supplies the course ids and saved
     * state.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            @Assisted("courseVersionID") courseVersionID: String,
            @Assisted("courseCode") courseCode: String,
            savedStateHandle: SavedStateHandle
        ): CosAViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: AssistedFactory,
            courseVersionID: String,
            courseCode: String,
            savedStateHandle: SavedStateHandle
        ): ViewModelProvider.Factory {
            // The returned factory ignores modelClass and always builds a CosAViewModel, cast to
            // the requested type.
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(courseVersionID, courseCode, savedStateHandle) as T
                }
            }
        }
    }
}
