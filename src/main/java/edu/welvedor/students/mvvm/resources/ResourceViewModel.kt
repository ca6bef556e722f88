/*
 * Holds the resources screen state in a StateFlow and fills it from the repository flow for the
 * session's student id. Progress turns loading on, Success replaces the list or flags an error
 * when its data is null, and Error flags an error. A click looks up the current list by index and
 * returns whether the item is a library, plus its URL. Library clicks also publish an academic
 * activity event. Clicks only find an item after fetchResources has delivered a list.
 */
package edu.welvedor.students.mvvm.resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import edu.welvedor.students.android.utility.WGUTimeUnit
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.db.model.resources.ResourceEntity
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityEvent
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityService
import edu.welvedor.students.mvvm.repository.resourses.ResourceRepositoryInterface
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * View model for the resources screen.
 */
@HiltViewModel
class ResourceViewModel @Inject constructor(
    private val resourceRepository: ResourceRepositoryInterface,
    private val academicActivityService: AcademicActivityService
) : ViewModel() {
    /**
     * Only this class writes the mutable flow; the UI reads it through the read-only
     * resourceUiState.
     */
    private val _resourceUiState = MutableStateFlow(ResourceUiState())
    val resourceUiState : StateFlow<ResourceUiState> = _resourceUiState.asStateFlow()

    /**
     * Fetches the resources for the current session's student.
     *
     * @param forceRefresh Forces a resource refresh. Set to false by default.
     */
    fun fetchResources(forceRefresh : Boolean = false) {
        // Each call launches a new collector in viewModelScope, which is cancelled when the
        // ViewModel is cleared. Two calls run two collectors that write the same state.
        viewModelScope.launch {
            // forceRefresh is passed straight through, so the repository decides what a refresh
            // means.
            resourceRepository.getResources(SessionManager.getPidm(), forceRefresh).collect {
                when (it) {
                    is ResultRepository.Success -> {
                        // Runs only when a result arrives, before the new list replaces it.
                        _resourceUiState.value.emptyResources()
                        // The line above clears the list in place on the current state object,
                        // outside update, so that change alone does not emit.
                        val resources = it.data
                        // If data is null, the copy keeps the list that was just emptied, giving
                        // isLoading false, error true and no resources.
                        _resourceUiState.update { state ->
                            if (resources != null) {
                                state.copy(isLoading = false,
                                                                         error = false,
                                                                         resources = resources)
                            } else {
                                state.copy(isLoading = false,
                                                                         error = true)
                            }
                        }
                    }
                    is ResultRepository.Progress -> {
                        // Progress changes only the loading flag and keeps the current list and
                        // error flag.
                        _resourceUiState.update { state ->
                            state.copy(isLoading = true)
                        }
                    }
                    is ResultRepository.Error -> {
                        // An error keeps the current list, so items already shown can still be
                        // clicked.
                        _resourceUiState.update { state ->
                            state.copy(isLoading = false,
                                                                     error = true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the click event for resources, publishing an academic activity event when the library is opened
     *
     * @param index Index of resource clicked
     * @return Pair<Boolean, String> Check if resource is library and resource URL
     */
    fun onResourceClick(index : Int) : Pair<Boolean, String?> {
        val resources : List<ResourceEntity> = _resourceUiState.value.resources
        // This guards against an out-of-range index. For example, with 3 resources, index 3
        // returns (false, null).
        if (resources.isNullOrEmpty() || index < 0 || index >= resources.size) {
            return Pair(false, null)
        }

        val clickedResource : ResourceEntity = resources[index] // From viewmodel
        if (clickedResource.isLibrary()) {
            // The event uses the spoofed pidm, not the pidm used for fetching, and the library
            // topic description with the current UTC time. All remaining fields are "NA".
            val event = AcademicActivityEvent(SessionManager.getSpoofedPidm(),
                    AcademicActivityService.TOPIC.WGU_LIBRARY.description, "NA", WGUTimeUnit.getUtcTime(), "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA")
            academicActivityService.publishEvent(event)
        }
        // The URL may be null, as the nullable return type allows.
        return Pair(clickedResource.isLibrary(), clickedResource.getUrl())
    }
}
