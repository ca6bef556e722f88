/*
 * Fetches the open time slots for an assessment and submits schedule or reschedule requests
 * through the assessments repository, exposing results as one-shot LiveData streams. Each
 * repository call returns a flow of Progress, Success and Error results, which is collected in
 * viewModelScope, so collection stops when the view model is cleared. The times fetch drives the
 * loading flag and the available times. Scheduling drives either scheduleAssessment or isError,
 * and logs a UxCam event carrying the chosen date and time and the reschedule flag. startTrace and
 * stopTrace only forward to the performance monitoring service, so callers must pair them.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentsSchedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.assessments.RepositoryAssessments
import edu.welvedor.students.mvvm.utils.AnalyticsEvent
import edu.welvedor.students.mvvm.utils.PerformanceMonitoringService
import edu.welvedor.students.mvvm.utils.SingleLiveData
import edu.welvedor.students.mvvm.utils.uxCamSaveEvent
import edu.welvedor.students.mvvm.utils.UxCamEvent
import edu.welvedor.students.network.assessment.entities.AvailableAssessmentTimesResponse
import edu.welvedor.students.network.assessment.entities.ScheduleAssessmentRequest
import edu.welvedor.students.network.assessment.entities.ScheduleAssessmentResponse

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class AssessmentsScheduleViewModel @Inject constructor(
    val repositoryAssessments: RepositoryAssessments,

    private val performanceMonitoringService: PerformanceMonitoringService,
) : ViewModel() {
    /**
     * Only the times fetch posts this flag; the scheduling path posts no loading state.
     */
    private val _isLoading = SingleLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Only the scheduling path fills this; a failed times fetch just clears the loading flag.
     */
    private val _isError = SingleLiveData<String>()
    val isError: LiveData<String> = _isError

    private val _availableAssessmentTimes = SingleLiveData<AvailableAssessmentTimesResponse>()
    val availableAssessmentTimes: LiveData<AvailableAssessmentTimesResponse> =
        _availableAssessmentTimes

    private val _scheduleAssessment = SingleLiveData<ScheduleAssessmentResponse>()
    val scheduleAssessment: LiveData<ScheduleAssessmentResponse> =
        _scheduleAssessment

    fun getAvailableAssessmentTimes(
        assessmentCode: String, pidm: String, time: String, inDaylightTime: Boolean
    ) {
        viewModelScope.launch {
            // takeItNow is always false here, and the time string goes in as the UTC date.
            repositoryAssessments.getAvailableTimes(
                assessmentCode = assessmentCode,
                studentPidm = pidm,
                daylightSavings = inDaylightTime,
                takeItNow = false,
                utcDate = time
            ).collect {
                // An Error result posts nothing but loading=false, so observers of the times get
                // no value on failure.
                when (it) {
                    is ResultRepository.Progress -> _isLoading.postValue(it.isLoading)
                    is ResultRepository.Success -> {
                        _isLoading.postValue(false)
                        _availableAssessmentTimes.postValue(it.data)
                    }
                    is ResultRepository.Error -> _isLoading.postValue(false)
                }
            }
        }
    }

    fun startTrace(traceName: String) {
        performanceMonitoringService.startTrace(traceName)
    }

    fun stopTrace() {
        performanceMonitoringService.stopTrace()
    }

    fun postScheduleAssessment(scheduleAssessment: AssessmentAlertDialogMembers, isReschedule: Boolean = false) {
        var scheduleAssessmentRequest: ScheduleAssessmentRequest =
            scheduleAssessment.getScheduleAssessmentRequest(isReschedule)
        // Built once before launch and shared by whichever outcome handler runs, so success and
        // failure events carry the same properties.
        var properties: MutableMap<String, Any> = mutableMapOf()
        properties["assessment_scheduling_datetime"] =
            "${scheduleAssessment.mDateTime} ${scheduleAssessment.mTime}"
        properties["isRescheduled"] = isReschedule.toString()

        viewModelScope.launch {
            // A null pidm is sent as "0".
            repositoryAssessments.postScheduleAssessment(
                pidm = scheduleAssessment.pidm ?: "0",
                scheduleAssessmentRequest = scheduleAssessmentRequest
            ).collect { result ->
                when (result) {
                    is ResultRepository.Progress -> {}
                    is ResultRepository.Success -> handleSuccess(
                        result,
                        isReschedule,
                        properties,
                    )
                    is ResultRepository.Error -> result.message?.let {
                        // An Error whose message is null emits nothing and logs no event.
                        handleError(
                            it,
                            isReschedule,
                            properties,
                        )
                    }
                }
            }
        }
    }

    private fun handleSuccess(result: ResultRepository.Success<ScheduleAssessmentResponse>, isReschedule: Boolean, properties: MutableMap<String, Any>) {
        // Only code "1" counts as success; any other code on a successful response goes to isError
        // with the validation text, which may itself be null.
        if (result.data.code == "1") {
            _scheduleAssessment.postValue(result.data)
            postUxCamEvent(isReschedule, true, properties)
        } else {
            _isError.postValue(result.data.validationResult?.resultsAsString)
            postUxCamEvent(isReschedule, false, properties)
        }
    }

    private fun handleError(message: String, isReschedule: Boolean, properties: MutableMap<String, Any>) {
        _isError.postValue(
            message
        )
        postUxCamEvent(isReschedule, false, properties)
    }

    private fun postUxCamEvent (isReschedule: Boolean, isSuccess: Boolean, properties: MutableMap<String, Any>) {
        // Order matters: rescheduled success is checked before plain success. All failures share
        // one event, e.g. isSuccess=false and isReschedule=true gives ASSESSMENT_SCHEDULE_FAILURE,
        // with the reschedule flag recorded only in properties.
        val event = when {
            isSuccess && isReschedule -> AnalyticsEvent.ASSESSMENT_RESCHEDULE_SUCCESS.value
            isSuccess -> AnalyticsEvent.ASSESSMENT_SCHEDULE_SUCCESS.value
            else -> AnalyticsEvent.ASSESSMENT_SCHEDULE_FAILURE.value
        }

        uxCamSaveEvent(UxCamEvent.PROPERTIES_LOG_EVENT, event, properties)
    }
}
