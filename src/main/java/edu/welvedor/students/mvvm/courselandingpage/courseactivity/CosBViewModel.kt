/*
 * Backs the CosB course screen. getCourseB collects RepositoryCosB results and folds each emission
 * into a private MutableStateFlow, which the UI reads through the read-only cosBUiState.
 * fullCourseInfoState turns the repository's combined course flow into a StateFlow, and
 * publishAcademicEvent sends an academic activity event. All work runs in viewModelScope, so it is
 * cancelled when the ViewModel is cleared.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import edu.welvedor.students.android.utility.WGUTimeUnit
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityEvent
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityService
import edu.welvedor.students.mvvm.repository.courses.RepositoryCosB
import edu.welvedor.students.mvvm.repository.courses.RepositoryCourse
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class CosBViewModel @Inject constructor(
    private val courseRepository: RepositoryCourse,
    private val repositoryCosB: RepositoryCosB,
    val academicActivityService: AcademicActivityService,
) : ViewModel() {

    /**
     * Only this class writes the state, always through update, so each change is an atomic copy of
     * the previous state.
     */
    private val _cosBUiState = MutableStateFlow(CosBUiState())
    val cosBUiState: StateFlow<CosBUiState> = _cosBUiState.asStateFlow()

    fun fullCourseInfoState(
        courseVersionID: String,
        courseCode: String
    ): StateFlow<FullCourseInfoState?> {
        // Each call builds a new StateFlow. Its upstream runs only while it has subscribers, and
        // it holds null until the first emission, so callers must handle null.
        return courseRepository.getCombineFullCourse(courseVersionID, courseCode).stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null
        )
    }

    /**
     * Collects the course B content from the repository into the UI state
     */
    fun getCourseB(courseVersionID: String) {
        // Each call launches another collector. Two calls mean two collectors writing the same
        // state until the flow completes or the ViewModel is cleared.
        viewModelScope.launch {
            repositoryCosB.getCourseB(courseVersionID, true).collect {
                when (it) {
                    is ResultRepository.Success -> {
                        // Success clears loading and stores the data, but an error flag set
                        // earlier stays true.
                        _cosBUiState.update { state ->
                            state.copy(
                                isLoading = false,
                                cosBEntity = it.data
                            )
                        }
                    }

                    is ResultRepository.Error -> {
                        // Error keeps the previous cosBEntity, so earlier data stays in the state
                        // alongside the error flag.
                        _cosBUiState.update { state ->
                            state.copy(
                                isLoading = false,
                                error = true
                            )
                        }
                    }

                    is ResultRepository.Progress -> {
                        // Progress sets only the loading flag; the entity and error values carry
                        // over.
                        _cosBUiState.update { state ->
                            state.copy(
                                isLoading = true
                            )
                        }
                    }
                }
            }
        }
    }

    fun publishAcademicEvent(
        courseExtras: CourseActivityExtras?,
        providerName: String?,
        mCourseVersionId: String?
    ) {
        viewModelScope.launch {
            // Null inputs become empty strings; for example, a null courseExtras sends an empty
            // courseCode, termCode and courseTitle. The timestamp is taken when the coroutine
            // runs.
            academicActivityService.publishEvent(
                AcademicActivityEvent(
                    pidm = SessionManager.getSpoofedPidm(),
                    topic = AcademicActivityService.TOPIC.NON_LEARNING_RESOURCE_PROVISIONED.description,
                    courseCode = courseExtras?.courseCode ?: "",
                    timestamp = WGUTimeUnit.getUtcTime(),
                    termCode = courseExtras?.termCode ?: "",
                    courseTitle = courseExtras?.title ?: "",
                    assessmentCode = "",
                    vitalSourceData = "",
                    sectionName = "",
                    itemName = providerName ?: "",
                    result = "",
                    courseVersionId = mCourseVersionId ?: "",
                )
            )
        }
    }
}
