/*
 * Holds the state for a course screen: it reads CourseActivityExtras from the saved state once,
 * and the engagement fetch, PLG/CPT flow, start-course call, PDF download and bundle item all take
 * their identifiers from it. The mentor list is fetched in init and sent out through mentorList,
 * and the caller hands that list back to getMentor, which picks this course's mentor and updates
 * courseMentor. Starting a course runs in order: loading flags, then the academic event, then
 * saving engagement, then isCourseStarted, navigateTo and isStartCourse posted together.
 * onRefreshDone clears navigateTo once that navigation has been handled.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coil.request.ImageRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import edu.welvedor.students.android.R
import edu.welvedor.students.android.utility.WGUTimeUnit
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseInformation.CourseInformationBundleItem
import edu.welvedor.students.mvvm.db.model.cosb.CourseToolEntity
import edu.welvedor.students.mvvm.db.model.cosb.FullStudentEngagementDTO
import edu.welvedor.students.mvvm.db.model.mentor.FacultyEntity
import edu.welvedor.students.mvvm.db.model.mentor.FacultyModel
import edu.welvedor.students.mvvm.db.model.mentor.FacultyType
import edu.welvedor.students.mvvm.extensions.emptyString
import edu.welvedor.students.mvvm.extensions.formatIsoLocalDate
import edu.welvedor.students.mvvm.extensions.toModel
import edu.welvedor.students.mvvm.landing.viewmodel.MentorCardViewModel
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityEvent
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityService
import edu.welvedor.students.mvvm.repository.assessments.RepositoryAssessments
import edu.welvedor.students.mvvm.repository.courses.RepositoryCourse
import edu.welvedor.students.mvvm.repository.courses.RepositoryStudentEngagement
import edu.welvedor.students.mvvm.utils.AnalyticsEvent
import edu.welvedor.students.mvvm.utils.PerformanceMonitoringService
import edu.welvedor.students.mvvm.utils.SingleLiveData
import edu.welvedor.students.mvvm.utils.UxCamEvent
import edu.welvedor.students.mvvm.utils.uxCamSaveEvent
import edu.welvedor.students.network.assessment.entities.PlgAndCptResponse
import edu.welvedor.students.network.faculty.entities.MentorResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CourseActivityViewModel @Inject constructor(
    @ApplicationContext private val application: Context,
    private val courseRepository: RepositoryCourse,
    private val repositoryStudentEngagement: RepositoryStudentEngagement,
    assessmentRepository: RepositoryAssessments,
    private val savedStateHandle: SavedStateHandle,
    private val academicActivityService: AcademicActivityService,
    private val performanceMonitoringService: PerformanceMonitoringService
) : ViewModel() {

    val navigateBack = MutableLiveData<Boolean>()

    private val _isCourseLoading = MutableLiveData<Boolean>()
    val isCourseLoading: LiveData<Boolean> = _isCourseLoading

    private val _navigateTo = MutableLiveData<Boolean>()
    val navigateTo: LiveData<Boolean> = _navigateTo

    private val _isCourseStarted = MutableLiveData<Boolean>()
    val isCourseStarted: LiveData<Boolean> = _isCourseStarted

    private val _isStartCourse = MutableLiveData<Boolean>()
    val isStartCourse: LiveData<Boolean> = _isStartCourse

    /**
     * Null when the key is missing, and every reader then falls back to an empty string or skips
     * its work. studentEngagementState, plgAndCptState and courseTitle read it only during
     * construction, so reassigning it later does not change them.
     */
    var courseActivityExtras =
        savedStateHandle.get<CourseActivityExtras>("KEY_COURSE_ACTIVITY_EXTRA")

    private val _mentorList = SingleLiveData<List<MentorResponse>>()
    val mentorList: LiveData<List<MentorResponse>> = _mentorList

    private val _assessmentTitle: MutableStateFlow<String> = MutableStateFlow(emptyString())
    val assessmentTitle = _assessmentTitle.asStateFlow()

    private val _fileDownloadState = SingleLiveData<FileDownloadState>()
    val fileDownloadState: LiveData<FileDownloadState> = _fileDownloadState

    /**
     * Keep this block below _mentorList: initializers and init run in declaration order, and the
     * coroutine started here may run at once and write to it.
     */
    init {
        getCurrentMentor()
    }

    /**
     * Starts with forceRefresh on each time the view model is built; missing extras send empty ids
     * rather than skipping the fetch.
     */
    val studentEngagementState = repositoryStudentEngagement.fetchStudentEngagement(
        pidm = SessionManager.getPidm(),
        courseVersionId = courseActivityExtras?.courseVersionId ?: "",
        startTerm = courseActivityExtras?.termCode ?: "",
        forceRefresh = true
    )

    /**
     * Placeholder card with blank name, title and image, so courseMentor has a value before
     * getMentor finds a match.
     */
    private val facultyModel = FacultyModel(FacultyEntity(), null, null)

    private val mentorCardViewModel = MentorCardViewModel(
        "",
        "",
        imageRequest = ImageRequest.Builder(application).build(),
        facultyModel
    )

    val courseMentor = MutableStateFlow(mentorCardViewModel)

    /**
     * Null when there is no courseVersionId. Only Success results pass the filter, so Progress and
     * Error never show, and the flow holds null until the first success; upstream runs only while
     * collected.
     */
    private val plgAndCptState = courseActivityExtras?.courseVersionId?.let {
        assessmentRepository.getPlgAndCptData(SessionManager.getPidm(), it).filter { result ->
            result is ResultRepository.Success
        }.map { result ->
            (result as ResultRepository.Success).data
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            null
        )
    }

    /**
     * Outer null means no course version id; an inner null value means no successful result yet.
     */
    fun getPlgAndCptState(): StateFlow<PlgAndCptResponse?>? {
        return plgAndCptState
    }

    val courseTitle = courseActivityExtras?.title ?: ""

    /**
     * Pair with stopTrace; the trace name is fixed here.
     */
    fun startTrace() {
        performanceMonitoringService.startTrace("activity_course_load_time")
    }

    fun stopTrace() {
        performanceMonitoringService.stopTrace()
    }

    /**
     * Does nothing when there is no courseVersionId.
     */
    fun startStudentInCourse() {
        viewModelScope.launch {
            courseActivityExtras?.courseVersionId?.let { courseVersionId ->
                courseRepository.startStudentInCourse(
                    SessionManager.getPidm(),
                    courseVersionId
                )
                    .collect {
                        when (it) {
                            is ResultRepository.Error -> {
                                // Logs the error message as an analytics property; isCourseLoading
                                // is turned off, but the start flags are left unchanged.
                                val map = HashMap<String, Any>()
                                map["error"] = it.error.message.toString()
                                uxCamSaveEvent(
                                    UxCamEvent.PROPERTIES_LOG_EVENT,
                                    AnalyticsEvent.COURSE_START_LEARNING_FAILURE.value,
                                    map
                                )
                                _isCourseLoading.postValue(false)
                            }
                            is ResultRepository.Progress -> {
                                // Progress results drive the loading indicator directly.
                                _isCourseLoading.postValue(it.isLoading)
                            }
                            is ResultRepository.Success -> {
                                // The conversion may return null; then the event below is still
                                // published but nothing is saved and none of the three flags are
                                // posted.
                                val fullStudentEngagementEntity =
                                    with(FullStudentEngagementDTO) {
                                        it.data.toFullEngagementEntity(
                                            courseActivityExtras?.termCode ?: "",
                                            false
                                        )
                                    }
                                publishAcademicEvent()
                                // The save runs in its own child coroutine; the completion handler
                                // fires when it ends, also on failure or cancellation, so the
                                // flags are posted either way, with postValue since the handler
                                // need not run on the main thread.
                                fullStudentEngagementEntity?.let { data ->
                                    viewModelScope.launch {
                                        repositoryStudentEngagement.saveStudentEngagement(
                                            data
                                        )
                                    }
                                        .invokeOnCompletion {
                                            _isCourseStarted.postValue(true)
                                            _navigateTo.postValue(true)
                                            _isStartCourse.postValue(false)
                                        }
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * The timestamp is taken at call time; the trailing positional arguments are all passed as
     * empty strings.
     */
    fun publishAcademicEvent() {
        academicActivityService.publishEvent(
            AcademicActivityEvent(
                pidm = SessionManager.getPidm(),
                topic = AcademicActivityService.TOPIC.COURSE_START_LEARNING.description,
                courseCode = courseActivityExtras?.courseCode ?: "",
                timestamp = WGUTimeUnit.getUtcTime(),
                termCode = courseActivityExtras?.termCode ?: "",
                courseTitle = courseActivityExtras?.title ?: "",
                "",
                "",
                "",
                "",
                "",
                ""
            )
        )
    }

    fun onRefreshDone() {
        _navigateTo.value = false
    }

    /**
     * Without a stored profile no fetch starts and mentorList never emits; a null userName throws
     * here.
     */
    private fun getCurrentMentor() {
        val studentProfileEntity =
            SessionManager.getStudentProfileEntity() ?: return
        viewModelScope.launch {
            courseRepository.getCurrentMentor(
                username = studentProfileEntity.userName!!
            )
                .collect {
                    when (it) {
                        is ResultRepository.Success -> {
                            // Uses .value, so this relies on viewModelScope's main-thread
                            // dispatcher.
                            _mentorList.value = it.data
                        }

                        is ResultRepository.Error -> {
                            // An error becomes an empty list so observers still receive a value;
                            // Progress is ignored.
                            _mentorList.value = emptyList()
                        }

                        else -> {}
                    }
                }
        }
    }

    /**
     * Takes the first mentor whose non-blank courseCode equals this course's code. For example,
     * with entries [courseCode null, courseCode "C123"] and extras code "C123", the second is
     * chosen. With no match or no extras, courseMentor keeps its current card.
     */
    fun getMentor(mentorList: List<MentorResponse>) {
        val response =
            mentorList.firstOrNull { it.courseCode.isNullOrBlank().not() && it.courseCode == courseActivityExtras?.courseCode } // mentor assigned to this course

        val temp = response?.toModel()

        temp?.let { model ->
            val (name, title) = when (model.type) {
                FacultyType.STUDENT_MENTOR ->
                    Pair(
                        model.faculty.fullName,
                        application.getString(R.string.student_mentor)
                    )

                FacultyType.COURSE_INSTRUCTOR ->
                    Pair(
                        model.faculty.fullName,
                        application.getString(R.string.course_instructor)
                    )
                else ->
                    Pair(
                        application.getString(R.string.instructor_group),
                        application.getString(R.string.course_instructors)
                    )
            }
            // The photo request carries the access token as read right now, so a later token
            // change is not picked up by this card.
            val mentorRequest = ImageRequest.Builder(application)
                .data(model.faculty.standardEmailPhotoUrl)
                .addHeader("Authorization", String.format("Bearer %s", SessionManager.getAccessToken()))
                .crossfade(true)
                .build()

            val newMentorCardViewModel = MentorCardViewModel(
                name,
                title,
                mentorRequest,
                model
            )
            courseMentor.value = newMentorCardViewModel
        }
    }

    /**
     * Launched on the view model scope so the flag is set with .value on the main thread.
     */
    fun startCourseComponent() = viewModelScope.launch { _isStartCourse.value = true }

    /**
     * The file name comes from the title, for example "Algebra" gives "Algebra.pdf", and a missing
     * title gives ".pdf"; studyPlanId is sent as the course id.
     */
    fun downloadPdfCourse(studyPlanId: String) = viewModelScope.launch {
        courseRepository.getCoursePdf(
            username = SessionManager.getUsername(),
            courseId = studyPlanId,
            filename = "${courseActivityExtras?.title ?: ""}.pdf"
        ).collect {
            // Each emitted result replaces the download state, so Loading can be followed by
            // Success or Error.
            when (it) {
                is ResultRepository.Success -> _fileDownloadState.value =
                    FileDownloadState.Success

                is ResultRepository.Progress -> _fileDownloadState.value =
                    FileDownloadState.Loading

                is ResultRepository.Error -> _fileDownloadState.value = FileDownloadState.Error
            }
        }
    }

    /**
     * A null tool list gives an empty tools list; missing extras give empty codes and title.
     */
    fun getCourseInformationBundleItem(courseTools: List<CourseToolEntity>?): CourseInformationBundleItem {
        return CourseInformationBundleItem(
            courseCode = courseActivityExtras?.courseCode ?: "",
            termCode = courseActivityExtras?.termCode ?: "",
            title = courseActivityExtras?.title ?: "",
            tools = courseTools?.map(CourseToolEntity::getToolBundleItem)
                ?: emptyList()
        )
    }

    fun setAssessmentTitle(title: String) {
        _assessmentTitle.value = title
    }

    /**
     * Returns null when the start date is missing or blank; otherwise the formatted date is
     * inserted into the course_activated string.
     */
    fun getStartDate() = courseActivityExtras?.startDate?.takeIf(String::isNotBlank)?.let { startDate ->
        String.format(application.getString(R.string.course_activated), startDate.formatIsoLocalDate())
    }
}
