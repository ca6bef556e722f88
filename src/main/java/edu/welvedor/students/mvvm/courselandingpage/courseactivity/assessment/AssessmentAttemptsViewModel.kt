/*
 * Fetches an assessment's attempts from the assessments repository and, on each success, looks up
 * the student's engagement for the course version and term. It then publishes the attempt, paired
 * with the engagement's started flag, and an AssessmentStates value derived from the attempt. Both
 * fetch methods share the loading and error LiveData and the single attempt StateFlow. They differ
 * in where the derived state goes: the individual variant writes per-assessment maps, and the
 * other writes one shared Compose state. Both collect the repository flow in viewModelScope, so
 * collection ends when the ViewModel is cleared.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.composeviews.AssessmentMobileState
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.composeviews.AssessmentStates
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.assessments.RepositoryAssessments
import edu.welvedor.students.mvvm.repository.courses.RepositoryStudentEngagement
import edu.welvedor.students.network.assessment.entities.HistoryState

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AssessmentAttemptsViewModel @Inject constructor(
    private val repositoryAssessments: RepositoryAssessments,
    private val repositoryStudentEngagement: RepositoryStudentEngagement
) : ViewModel() {

    /**
     * Null until the first success. Both fetch methods write it, so it holds whichever success
     * came last, whatever its assessmentId.
     */
    private val _assessmentEntity =
        MutableStateFlow<Pair<AssessmentAttempt, Boolean>?>(null)
    val assessmentEntity get() = _assessmentEntity.asStateFlow()

    /**
     * Values are posted, not set, so they reach observers on the main thread later, and several
     * posts made before delivery collapse into the last one.
     */
    private val mutableIsLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = mutableIsLoading
    private val mutableError = MutableLiveData<String>()
    val error: LiveData<String> = mutableError

    /**
     * Reads INITIAL_SCHEDULE until getAssessmentAttempt first succeeds, and only that method
     * changes it.
     */
    private val _getAssessmentStates = mutableStateOf(AssessmentStates.INITIAL_SCHEDULE)
    val getAssessmentStates: State<AssessmentStates> get() = _getAssessmentStates

    /**
     * A Compose snapshot map, so readers recompose when an entry changes. Only the individual
     * fetch writes it, and a refetch of the same assessmentId overwrites that entry.
     */
    private val _assessmentStatesMap = mutableStateMapOf<String, AssessmentStates>()
    val assessmentStatesMap get() = _assessmentStatesMap

    /** Each assessment's latest attempt, keyed by assessmentId like the states map. */
    private val _assessmentAttemptsMap = mutableStateMapOf<String, AssessmentAttempt>()
    val assessmentAttemptsMap get() = _assessmentAttemptsMap

    /**
     * Unlike getAssessmentAttempt, this writes the state and the attempt into the per-assessment
     * maps, as well as the single shared state. The returned job ends once the fetch has ended.
     */
    fun getAssessmentAttemptForComposeIndividual(
        forceUpdate: Boolean,
        pidm: String,
        courseVersionId: String,
        assessmentId: String,
        termCode: String
    ): Job {
        return viewModelScope.launch {
            // Each emission is handled as it arrives. Collect suspends until the flow completes,
            // so the returned Job stays active until then.
            repositoryAssessments.getAssessmentAttempts(
                pidm,
                courseVersionId,
                assessmentId,
                forceUpdate
            ).collect { result ->
                when (result) {
                    is ResultRepository.Error -> {
                        // An error leaves both maps and the attempt flow untouched, so earlier
                        // values remain visible.
                        mutableError.postValue(result.error.message)
                        mutableIsLoading.postValue(false)
                    }

                    is ResultRepository.Progress -> mutableIsLoading.postValue(result.isLoading)
                    is ResultRepository.Success -> {
                        // If engagement is null, the error is posted but the code does not return.
                        // The attempt is still stored, with started set to false.
                        val engagement =
                            repositoryStudentEngagement.getStudentEngagementByIdAndTerm(
                                courseVersionId,
                                termCode
                            )

                        if (engagement == null) {
                            mutableError.postValue("Error Loading Engagement")
                            mutableIsLoading.postValue(false)
                        }

                        // Keying by assessmentId keeps concurrent fetches for different
                        // assessments apart in the maps, while they still overwrite each other in
                        // the shared attempt flow.
                        _assessmentStatesMap[assessmentId] = getAssessmentState(result.data)
                        _assessmentAttemptsMap[assessmentId] = result.data


                        _assessmentEntity.value = Pair(result.data, engagement?.isStarted ?: false)
                        mutableIsLoading.postValue(false)
                    }
                }
            }
        }
    }

    fun getAssessmentAttempt(
        forceUpdate: Boolean,
        pidm: String,
        courseVersionId: String,
        assessmentId: String,
        termCode: String
    ) {
        // No Job is returned, so callers cannot wait for or cancel this fetch.
        viewModelScope.launch {
            repositoryAssessments.getAssessmentAttempts(
                pidm,
                courseVersionId,
                assessmentId,
                forceUpdate
            ).collect { result ->
                when (result) {
                    is ResultRepository.Error -> {
                        mutableError.postValue(result.error.message)
                        mutableIsLoading.postValue(false)
                    }

                    is ResultRepository.Progress -> mutableIsLoading.postValue(result.isLoading)
                    is ResultRepository.Success -> {
                        val engagement =
                            repositoryStudentEngagement.getStudentEngagementByIdAndTerm(
                                courseVersionId,
                                termCode
                            )

                        if (engagement == null) {
                            mutableError.postValue("Error Loading Engagement")
                            mutableIsLoading.postValue(false)
                        }


                        _assessmentEntity.value = Pair(result.data, engagement?.isStarted ?: false)
                        mutableIsLoading.postValue(false)

                        // The shared state changes only on success and after the attempt has been
                        // published; an error keeps the previous state.
                        _getAssessmentStates.value = getAssessmentState(result.data)
                    }
                }
            }
        }
    }

    // Maps the backend mobile state to a UI state, falling back to the attempt history.
    private fun getAssessmentState(assessmentAttempt: AssessmentAttempt): AssessmentStates {
        // The backend value is lowercased before comparison, so a branch can only match if its
        // AssessmentMobileState value is lowercase. A null value becomes an empty string, and
        // anything unmatched drops to the history fallback.
        return when (assessmentAttempt.uiState.mobileState?.lowercase() ?: "") {
            // BUTTON_REQUEST and MESSAGE_AWAITING_APPROVAL both give REQUEST_APPROVAL.
            AssessmentMobileState.BUTTON_REQUEST.value -> {
                AssessmentStates.REQUEST_APPROVAL
            }

            AssessmentMobileState.MESSAGE_TAKE_PRE.value ->
                AssessmentStates.LOCKED

            AssessmentMobileState.BUTTON_SCHEDULE.value -> {
                AssessmentStates.INITIAL_SCHEDULE
            }

            AssessmentMobileState.BUTTON_RESCHEDULE.value -> {
                AssessmentStates.RESCHEDULE
            }

            AssessmentMobileState.MESSAGE_TAKE_NOW.value -> {
                AssessmentStates.READY
            }

            // The button and message forms of take-now differ: MESSAGE_TAKE_NOW gives READY, but
            // BUTTON_TAKE_NOW gives NOT_PASSED.
            AssessmentMobileState.BUTTON_TAKE_NOW.value -> {
                AssessmentStates.NOT_PASSED
            }

            AssessmentMobileState.MESSAGE_PASSED.value -> {
                AssessmentStates.PASSED
            }

            AssessmentMobileState.MESSAGE_AWAITING_APPROVAL.value -> {
                AssessmentStates.REQUEST_APPROVAL
            }

            else -> {
                // A null histories, or an unmatched history state, gives EMPTY. For example, no
                // mobile state and a history state equal to PASS gives PASSED.
                when (assessmentAttempt.histories?.state) {
                    HistoryState.PASS.state -> {
                        AssessmentStates.PASSED

                    }

                    // FAILED and NOT_PASSED history states both give NOT_PASSED.
                    HistoryState.FAILED.state -> {
                        AssessmentStates.NOT_PASSED

                    }

                    HistoryState.NOT_PASSED.state -> {
                        AssessmentStates.NOT_PASSED

                    }

                    else -> {
                        AssessmentStates.EMPTY
                    }
                }
            }
        }
    }
}
