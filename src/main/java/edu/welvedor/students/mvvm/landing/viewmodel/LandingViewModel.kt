/*
 * A landing-screen ViewModel that keeps UI state in Compose State, LiveData and StateFlow holders
 * and fills them from repository calls launched in viewModelScope. Most loaders collect a
 * repository flow and pass each result, along with this view model, to a handler that writes back
 * into the internal underscore-prefixed holders. The UI observes only the read-only views. The
 * suspend helpers that build ActiveCourse values and term-progress DTOs switch to the IO
 * dispatcher. The class also chooses a greeting by hour, tracks header size and expansion, reads
 * and updates call-recording status, and forwards performance traces.
 */
package edu.welvedor.students.mvvm.landing.viewmodel

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import edu.welvedor.students.android.R
import edu.welvedor.students.android.model.dto.TermProgressDaysWeeksDTO
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.db.model.degreeplan.FullTermCourseData
import edu.welvedor.students.mvvm.db.model.degreeplan.FullTermData
import edu.welvedor.students.mvvm.landing.state.FullTermState
import edu.welvedor.students.mvvm.network.NetworkConnectivity
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.StudentProfileRepository
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityService
import edu.welvedor.students.mvvm.repository.auth.SessionRepository
import edu.welvedor.students.mvvm.repository.courseVideos.CourseVideosRepository
import edu.welvedor.students.mvvm.repository.courses.RepositoryCosB
import edu.welvedor.students.mvvm.repository.degreeplan.DegreePlanRepositoryDefault
import edu.welvedor.students.mvvm.repository.dtc.DtcRepository
import edu.welvedor.students.mvvm.repository.email.EmailRepository
import edu.welvedor.students.mvvm.repository.notifications.NotificationsRepository
import edu.welvedor.students.mvvm.repository.programplanning.RepositoryProgramPlanningDefault
import edu.welvedor.students.mvvm.utils.AnalyticsEvent
import edu.welvedor.students.mvvm.utils.AnalyticsRepository
import edu.welvedor.students.mvvm.utils.DateTimeUtils
import edu.welvedor.students.mvvm.utils.PerformanceMonitoringService
import edu.welvedor.students.mvvm.utils.SingleLiveData
import edu.welvedor.students.mvvm.utils.UxCamEvent
import edu.welvedor.students.mvvm.utils.uxCamSaveEvent
import edu.welvedor.students.network.WGUDispatchers
import edu.welvedor.students.network.profile.entities.CallRecordingRequest
import edu.welvedor.students.network.profile.entities.StudentEmailResponse
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime
import timber.log.Timber

class LandingViewModel @Inject constructor(
    private val emailRepository: EmailRepository,
    internal val sessionRepository: SessionRepository,
    private val degreePlanRepository: DegreePlanRepositoryDefault,
    private val cosBRepository: RepositoryCosB,
    internal val planningProgramRepository: RepositoryProgramPlanningDefault,
    private val notificationsRepository: NotificationsRepository,
    private val studentProfileRepository: StudentProfileRepository,
    private val dispatcher: WGUDispatchers,
    internal val academicActivityService: AcademicActivityService,
    internal val analyticsRepository: AnalyticsRepository,
    private val performanceMonitoringService: PerformanceMonitoringService,
    private val dtcRepository: DtcRepository,
    private val networkConnectivity: NetworkConnectivity,
    internal val courseVideosRepository: CourseVideosRepository,
) : ViewModel() {
    /**
     * The ranges are inclusive and leave gaps, so hours 23 and 0 to 3 match none of them and fall
     * through to the night greeting.
     */
    private val morningTime = 4..11
    private val afternoonTime = 12..16
    private val eveningTime = 17..22
    private val _sizeHeader = MutableLiveData<Dp>()
    val sizeHeader: LiveData<Dp> get() = _sizeHeader
    private val _expandable = MutableLiveData<Boolean>()
    val expandable: LiveData<Boolean> get() = _expandable

    val notificationExpandable = mutableStateOf(true)

    /**
     * Internal rather than private so handlers that receive this view model can publish results;
     * it starts as Loading until a handler replaces it.
     */
    internal val _activeCourseList = mutableStateOf<ActiveCourseState>(ActiveCourseState.Loading)
    val activeCourseList: State<ActiveCourseState> get() = _activeCourseList
    private val _goToDegreePlan = SingleLiveData<LandingState<Boolean>>()
    val goToDegreePlan: LiveData<LandingState<Boolean>> get() = _goToDegreePlan
    val currentTerm = mutableStateOf<ProgramProgressState>(ProgramProgressState.Loading)
    /**
     * Divisor that turns epoch milliseconds into epoch seconds for the term-charge query.
     */
    private val timeStamp = 1000

    /**
     * Internal for the same reason as the other underscore holders, while the UI reads the
     * read-only StateFlow view below.
     */
    internal val _fullTermState = MutableStateFlow(FullTermState())
    val fullTermState: StateFlow<FullTermState> = _fullTermState.asStateFlow()

    private val _callAcknowledgementExpired = MutableLiveData(false)
    val callAcknowledgementExpired: LiveData<Boolean> get() = _callAcknowledgementExpired

    internal val _termChargeNotification = mutableStateOf<TermChargeState>(TermChargeState.Loading)
    val termChargeNotification: State<TermChargeState> get() = _termChargeNotification

    /**
     * Starts as Loading and moves to Error or to whatever applyStudentEmailResponse publishes.
     */
    internal val _emailResponseState = MutableStateFlow<LandingState<StudentEmailResponse>>(LandingState.Loading)
    val emailResponseState = _emailResponseState.asStateFlow()
    val isNetworkAvailable = mutableStateOf(true)

    /**
     * Stores the inverse of the argument, so passing true records false; postValue makes this
     * callable from any thread, but the new value reaches observers later on the main thread.
     */
    fun isExpanded(isExpandable: Boolean) {
        _expandable.postValue(!isExpandable)
    }

    /**
     * Uses the value setter, so this must be called on the main thread, and observers see the new
     * size at once.
     */
    fun sizeHeader(sizeHeader: Dp) {
        _sizeHeader.value = sizeHeader
    }

    /**
     * Worked example: hour 11 gives good_morning, 12 gives good_afternoon, 17 gives good_evening,
     * and 2 falls outside every range and gives good_night.
     */
    fun getGreetings(): Int {
        return when (DateTimeUtils.getHourOfDay()) {
            in morningTime -> R.string.good_morning
            in afternoonTime -> R.string.good_afternoon
            in eveningTime -> R.string.good_evening
            else -> R.string.good_night
        }
    }

    fun getStudentEmail() {
        viewModelScope.launch {
            // let is called without a safe call, so a missing profile or a null username still
            // enters the block and is caught by isNullOrEmpty together with an empty name.
            sessionRepository.studentProfileEntity?.userName.let {
                if (it.isNullOrEmpty()) {
                    uxCamSaveEvent(UxCamEvent.PROPERTIES_LOG_EVENT, AnalyticsEvent.EMAIL_RESPONSE_USERNAME_IS_NULL.value, hashMapOf())
                    // With no username an error state is published.
                    _emailResponseState.update { LandingState.Error }
                } else {
                    uxCamSaveEvent(UxCamEvent.PROPERTIES_LOG_EVENT, AnalyticsEvent.EMAIL_RESPONSE_USERNAME.value, hashMapOf())
                    // collectLatest cancels an unfinished applyStudentEmailResponse call when a
                    // newer email result arrives, so only the latest result is sure to be applied
                    // in full.
                    emailRepository.getEmailResponse(it).collectLatest { result -> applyStudentEmailResponse(result) }
                }
            }
        }
    }

    fun fetchTermChargeNotification(): Job =
        viewModelScope.launch {
            // Thirty days before now, in whole epoch seconds; integer division truncates, so
            // 1,700,000,000,999 ms becomes 1,700,000,000.
            val currentTimeThirtyDaysAgoEpochSeconds = DateTime.now().minusDays(30).millis.div(timeStamp)
            // Upper bound on rows passed to the notification query.
            val maxRow = 1000
            // Uses collect rather than collectLatest, so the collector object handles every
            // emission in order and no earlier one is cancelled.
            notificationsRepository.getTermChargeAndProcessNotifications(
                billDueDateUtc = currentTimeThirtyDaysAgoEpochSeconds,
                maxRow = maxRow,
            ).collect(LandingViewModelTermChargeCollector(this@LandingViewModel))
        }

    /**
     * Returns the launched Job so callers can join or cancel the dismissal.
     */
    fun dismissTermCharge(): Job =
        viewModelScope.launch {
            notificationsRepository.dismissTermCharge().collectLatest { handleDismissTermCharge(it, this@LandingViewModel) }
        }

    fun fetchActiveCourses(): Job =
        viewModelScope.launch {
            // Without a profile the degree plan is requested with an empty pidm.
            degreePlanRepository.getDegreePlan(sessionRepository.studentProfileEntity?.pidm ?: "")
                .collectLatest { handleFetchActiveCourses(it, this@LandingViewModel) }
        }

    fun getActiveCourses(firstTerm: FullTermData) {
        viewModelScope.launch {
            loadActiveCourses(firstTerm, this@LandingViewModel)
        }
    }

    internal suspend fun setValueCourseA(
        course: FullTermCourseData,
        termCode: String,
    ): ActiveCourse =
        withContext(dispatcher.io) {
            // The DTC fetch is awaited before getDtcPrediction reads the prediction by course
            // version id.
            dtcRepository.getDtc(course.termCourseEntity)
            val masteryAchieved = getDtcPrediction(course)
            // The test account always resolves to a fixed course code
            val courseCode =
                if (SessionManager.getUsername() == "sampleuser") {
                    "D311"
                } else {
                    // A missing course code becomes an empty string, which is then passed to the
                    // downloaded-videos check.
                    course.termCourseEntity.courseCode ?: ""
                }
            val hasDownloadedVideos = courseVideosRepository.hasDownloadedVideos(courseCode)
            // Courses built here are always marked as not CosB.
            ActiveCourse(
                isCosB = false,
                courseData = course,
                termCode = termCode,
                hasDownloadedVideos = hasDownloadedVideos,
                dtcPrediction = masteryAchieved,
            )
        }

    /**
     * Collects the CosB flow to completion and returns whatever the handler last stored, so the
     * call suspends until the flow ends; if no emission stores a course, the result is null.
     */
    internal suspend fun fetchCourseB(
        course: FullTermCourseData?,
        termCode: String,
    ): ActiveCourse? =
        withContext(dispatcher.io) {
            dtcRepository.getDtc(course?.termCourseEntity)

            // A mutable holder that handleFetchCourseB writes into, because a lambda cannot
            // reassign a local val.
            val mappedList = Ref.ObjectRef<ActiveCourse>()
            // A null course or a missing version id queries with an empty id.
            cosBRepository.getCourseB(course?.termCourseEntity?.courseVersionId ?: "").collectLatest {
                handleFetchCourseB(mappedList, this@LandingViewModel, course, termCode, it)
            }
            return@withContext mappedList.element
        }

    /**
     * Returns an empty string when no DTC entry exists for the version id or when its prediction
     * is null.
     */
    internal fun getDtcPrediction(course: FullTermCourseData?) =
        dtcRepository.getDtcByCourseVersionId(
            course?.termCourseEntity?.courseVersionId ?: "",
        )?.prediction ?: ""

    fun updateCurrentTerm(firstTerm: FullTermData?): Job =
        viewModelScope.launch {
            refreshCurrentTerm(firstTerm)
        }

    /**
     * A null date is passed on as an empty string; the Pair carries the weeks or days values that
     * the helper uses.
     */
    internal suspend fun calculateDaysLeftForTerm(
        calculated: Pair<Int?, Int?>,
        orDate: String?,
    ): TermProgressDaysWeeksDTO =
        withContext(dispatcher.io) {
            calculateDaysLeftForTermFromWeeksOrDays(calculated, this@LandingViewModel, orDate.orEmpty())
        }

    internal suspend fun calculateDaysLeftForTermByEndDate(date: String?): TermProgressDaysWeeksDTO =
        withContext(dispatcher.io) {
            calculateDaysLeftForTermByEndDateDto(date.orEmpty())
        }

    /**
     * viewModelScope runs on the main dispatcher, so setting the value directly is allowed here;
     * any exception is logged and published as Error instead of Success.
     */
    fun goToDegreePlan() {
        viewModelScope.launch {
            try {
                EventLogger.logEvent("Degree Plan Success")
                _goToDegreePlan.value = LandingState.Success(true)
            } catch (e: Exception) {
                EventLogger.logEvent("Degree Plan Error")
                _goToDegreePlan.value = LandingState.Error
                Timber.tag("LandingViewModel").e(e, "Exception handled: ${e.localizedMessage}")
            }
        }
    }

    fun updateCallRecordingStatus() {
        viewModelScope.launch {
            // The pidm and the names come from SessionManager rather than sessionRepository;
            // missing names are sent as empty strings.
            val pidm = SessionManager.getPidm()
            val request =
                CallRecordingRequest(
                    firstName = SessionManager.getProfileEntity().firstName ?: "",
                    lastName = SessionManager.getProfileEntity().lastName ?: "",
                    isEnabled = true,
                    isAcknowledged = true,
                )

            // Both flags are sent as true, and the trailing argument is true as well.
            val repository = studentProfileRepository.updateCallRecordingStatus(pidm, request, true)
            // Every branch is empty, so the result of the update is not surfaced to the UI.
            when (repository) {
                is ResultRepository.Success -> {
                }
                is ResultRepository.Error -> {
                }
                else -> {
                }
            }
        }
    }

    fun publishAcademicEvent(
        courseEntity: FullTermCourseData,
        termCode: String?,
        providerName: String?,
    ) {
        viewModelScope.launch {
            // The launched Job is not returned, so callers cannot wait for the event to be
            // published.
            publishCourseAcademicEvent(courseEntity, termCode, providerName)
        }
    }

    /**
     * Delegates to the monitoring service; stopTrace takes no name, so it ends whatever trace the
     * service is tracking.
     */
    fun startTrace(traceName: String) {
        performanceMonitoringService.startTrace(traceName)
    }

    fun stopTrace() {
        performanceMonitoringService.stopTrace()
    }

    fun getCallRecordingStatus() {
        viewModelScope.launch {
            val repository = studentProfileRepository.getCallRecordingStatus(SessionManager.getPidm())
            when (repository) {
                is ResultRepository.Success -> {
                    // Only a successful result changes the flag, and a null value is read as
                    // false; on error the previous value stays, which is initially false.
                    _callAcknowledgementExpired.value = repository.data.alertAcknowledgementExpired ?: false
                }
                is ResultRepository.Error -> {
                }
                else -> {
                }
            }
        }
    }

    fun getNetworkStatus() {
        // Reads connectivity once, synchronously, so the state shows the status at this call and
        // changes only when this is called again.
        isNetworkAvailable.value = networkConnectivity.isNetworkAvailable()
    }
}
