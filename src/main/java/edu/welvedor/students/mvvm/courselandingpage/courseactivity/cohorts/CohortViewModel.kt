/*
 * Holds the state for listing, choosing, joining and leaving course cohorts, backed by a
 * CohortRepository whose flows are collected in viewModelScope. fetchCohorts fills a Compose
 * snapshot list of CohortAspect items and reports loading and errors through progress and error.
 * setSelectedCohort should run before enrollCohort or unenrollCohort, since both read and change
 * the selected item. Their results go out through SingleLiveData states, and on success they call
 * the cohortSession callback on actions. Screen-only state sits alongside: action bar visibility
 * (persisted in SavedStateHandle), header size, an expanded flag and the set of clicked item ids.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts.helpers.CohortAspect
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts.navigation.CohortsNavigation
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.courses.CohortRepository
import edu.welvedor.students.mvvm.utils.SingleLiveData

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CohortViewModel @Inject constructor(
    private val repositoryCohort: CohortRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Set from outside; while it is null, refreshCohortSessions does nothing.
     */
    var actions: CohortsNavigation? = null

    /**
     * Tied to the same SavedStateHandle key that showBar writes, so the value survives process
     * recreation and showBar's writes reach observers of this LiveData.
     */
    private val _showSupportActionBar = savedStateHandle.getLiveData<Boolean>("showActionSupportActionBar")
    val showSupportActionBar: LiveData<Boolean> get() = _showSupportActionBar

    /**
     * Updates the support action bar state and saves its state in the SavedStateHandle.
     * @param show {@code true} to show the bar, {@code false} to hide it.
     */
    fun showBar(show: Boolean) {
        savedStateHandle["showActionSupportActionBar"] = show
    }

    private val mutableProgress: MutableLiveData<Boolean> = MutableLiveData()
    val progress: LiveData<Boolean>
        get() = mutableProgress

    private val mutableError: MutableLiveData<String> = MutableLiveData()
    val error: LiveData<String>
        get() = mutableError

    private val _selectedCohort: MutableLiveData<CohortAspect> = MutableLiveData()
    /**
     * Exposed as MutableLiveData, but writing it directly leaves _enrolledSession unchanged; only
     * setSelectedCohort keeps the two in step.
     */
    val selectedCohort: MutableLiveData<CohortAspect>
        get() = _selectedCohort

    fun setSelectedCohort(cohortAspect: CohortAspect) {
        // Copies the item's enrolledSession so isEnrolled and hasEnrolledSession follow the
        // selection; an item with enrolledSession "S1" makes isEnrolled("S1") true.
        _selectedCohort.value = cohortAspect
        _enrolledSession.value = cohortAspect.enrolledSession
    }

    /**
     * Tracks only the selected cohort's session; it is null before any selection and after a
     * successful unenroll.
     */
    private val _enrolledSession = MutableLiveData<String>()

    /** Estado de éxito/errores/loading de inscribir cohorte */
    private val _cohortEnrollmentState: SingleLiveData<CohortEnrollmentState> = SingleLiveData()
    val cohortEnrollmentState: LiveData<CohortEnrollmentState>
        get() = _cohortEnrollmentState

    /** Estado de baja exitosa / en curso / error */
    private val _cohortUnenrollmentState: SingleLiveData<CohortEnrollmentState> = SingleLiveData()
    val cohortUnenrollmentState: LiveData<CohortEnrollmentState>
        get() = _cohortUnenrollmentState

    /**
     * With nothing selected the value is null, so any String argument gives false.
     */
    fun isEnrolled(sessionId: String): Boolean = sessionId == _enrolledSession.value
    val hasEnrolledSession: Boolean
        get() = !_enrolledSession.value.isNullOrBlank()

    /**
     * Counts over the whole fetched list, unlike hasEnrolledSession, which looks only at the
     * selection; items with enrolledSession "A", "" and null count as 1.
     */
    val enrolledCount: Int
        get() = _cohortsList.count { !it.enrolledSession.isNullOrBlank() }

    /**
     * A Compose snapshot list, so composables reading cohortsList recompose when fetchCohorts
     * clears or adds items.
     */
    private val _cohortsList = mutableStateListOf<CohortAspect>()
    val cohortsList: List<CohortAspect>
        get() = _cohortsList

    private val _expandable = MutableLiveData<Boolean>()
    val expandable: LiveData<Boolean> get() = _expandable

    private val _sizeHeader = MutableLiveData<Dp>()
    val sizeHeader: LiveData<Dp> get() = _sizeHeader

    fun isExpanded(isExpandable: Boolean) {
        // Stores the inverse of its argument, so passing the current flag toggles it: true posts
        // false. postValue applies it later on the main thread.
        _expandable.postValue(!isExpandable)
    }

    private val _itemId = MutableStateFlow<List<Int>>(listOf())
    val itemId: StateFlow<List<Int>> get() = _itemId
    /**
     * Toggles membership: clicking 3 with [1, 3] gives [1], and with [1] gives [1, 3]. A fresh
     * list is assigned because StateFlow emits only when the new value differs by equals.
     */
    fun onItemClicked(itemId: Int) {
        val currentIds = _itemId.value.toMutableList()
        if (currentIds.contains(itemId)) {
            currentIds.remove(itemId)
        } else {
            currentIds.add(itemId)
        }
        _itemId.value = currentIds
    }

    fun sizeHeader(sizeHeader: Dp) {
        _sizeHeader.value = sizeHeader
    }

    fun fetchCohorts(pidm: String, courseVersionId: String) {
        viewModelScope.launch {
            repositoryCohort.fetchCohorts(pidm, courseVersionId).collect {
                // Runs on every emission, including Progress and Error, so the list stays empty
                // while loading and after a failure; only Success refills it.
                _cohortsList.clear()
                when (it) {
                    is ResultRepository.Success -> it.data.forEach { sessions ->
                        _cohortsList.add(sessions.toAspect())
                    }
                    is ResultRepository.Progress -> mutableProgress.postValue(it.isLoading)
                    is ResultRepository.Error -> {
                        // Error turns progress off explicitly, while Success posts nothing to
                        // progress.
                        mutableError.postValue(it.error.message)
                        mutableProgress.postValue(false)
                    }
                    else -> {}
                }
            }
        }
    }

    fun unenrollCohort(courseID: String) {
        // Read once when the method is called; with no selection or no enrollment id, an empty
        // string goes to the repository.
        val enrollmentId = _selectedCohort.value?.enrollmentId ?: ""
        viewModelScope.launch {
            repositoryCohort.unenrollCohort(courseID, enrollmentId).collect {
                when (it) {
                    is ResultRepository.Success -> {
                        // Changes the selected item in place without re-setting the LiveData, so
                        // selectedCohort observers get no new emission.
                        _selectedCohort.value?.apply {
                            this.enrollmentId = null
                            sessionId = null
                            enrolledSession = null
                        }
                        _enrolledSession.value = null
                        _cohortUnenrollmentState.value = CohortEnrollmentState.Success
                        refreshCohortSessions()
                    }
                    is ResultRepository.Progress -> {
                        _cohortUnenrollmentState.value = CohortEnrollmentState.Loading
                    }
                    is ResultRepository.Error -> {
                        _cohortUnenrollmentState.value = CohortEnrollmentState.Error
                    }
                }
            }
        }
    }

    fun enrollCohort(courseID: String, cohortId: String, sessionId: String) {
        viewModelScope.launch {
            repositoryCohort.enrollCohort(courseID, cohortId, sessionId).collect {
                when (it) {
                    is ResultRepository.Success -> {
                        // The returned cohort may be null, and then all three fields of the
                        // selected item become null.
                        val item = it.data.cohort
                        _selectedCohort.value?.apply {
                            enrollmentId = item?.enrollmentId
                            this.sessionId = item?.sessionId
                            enrolledSession = item?.enrolledSession
                        }
                        // Uses the requested sessionId argument rather than the returned one, so
                        // isEnrolled matches the session the user picked.
                        _enrolledSession.value = sessionId
                        _cohortEnrollmentState.value = CohortEnrollmentState.Success
                        refreshCohortSessions()
                    }
                    is ResultRepository.Progress -> {
                        _cohortEnrollmentState.value = CohortEnrollmentState.Loading
                    }
                    is ResultRepository.Error -> {
                        _cohortEnrollmentState.value = CohortEnrollmentState.Error
                    }
                }
            }
        }
    }

    private fun refreshCohortSessions() {
        // The safe calls make this a no-op when actions or its cohortSession is null.
        actions?.cohortSession?.invoke()
    }

    fun getRepository(): CohortRepository = repositoryCohort
}
