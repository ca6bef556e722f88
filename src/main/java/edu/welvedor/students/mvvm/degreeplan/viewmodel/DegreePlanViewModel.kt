/*
 * Loads the degree plan and the calculated program progress for the session's pidm and turns them
 * into one TermPlanState, alongside a loading flag and two pieces of UI state set by the screen.
 * Each refresh emission restarts both repository flows through flatMapLatest, which drops the
 * previous pair. Every combined emission clears the loading flag, sorts each term's courses,
 * chooses the current term index and builds the progress figures. currentTermCode is cleared on
 * each reload and set again only when a load succeeds.
 */
package edu.welvedor.students.mvvm.degreeplan.viewmodel

import androidx.compose.ui.unit.Dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.db.model.degreeplan.CoursesComparator
import edu.welvedor.students.mvvm.db.model.degreeplan.FullDegreePlanData
import edu.welvedor.students.mvvm.db.model.degreeplan.FullTermData
import edu.welvedor.students.mvvm.db.model.programPlanning.FullProgramPlanningData
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.degreeplan.DegreePlanRepositoryDefault
import edu.welvedor.students.mvvm.repository.dtc.DtcRepository
import edu.welvedor.students.mvvm.repository.programplanning.RepositoryProgramPlanningDefault
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DegreePlanViewModel @Inject constructor(
    private val degreePlanRepository: DegreePlanRepositoryDefault,
    private val planningProgramRepository: RepositoryProgramPlanningDefault,
    private val dtcRepository: DtcRepository,
) : ViewModel() {

    private val _loadingState = MutableStateFlow(false)
    /**
     * The one-slot buffer lets an emit complete without waiting for a collector to catch up; a
     * SharedFlow with no subscribers drops emissions.
     */
    private val refreshTrigger = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val _expandable = MutableLiveData<Boolean>()
    private val _sizeHeader = MutableLiveData<Dp>()
    var currentTermCode = ""

    /**
     * WhileSubscribed(5000) keeps the upstream alive for five seconds after the last collector
     * leaves. A later restart runs onStart again, which triggers a fresh load, and Loading is the
     * value shown before the first result.
     */
    val termPlanState: StateFlow<TermPlanState> = refreshTrigger
        .onStart { emit(Unit) } //emit manually
        .flatMapLatest {
            // This is set before the flows are built, and combine only emits after both flows have
            // produced a value, so the flag stays true until both have answered.
            _loadingState.value = true
            currentTermCode = ""

            val degreePlanFlow = degreePlanRepository.getDegreePlan(SessionManager.getPidm())
            val programProgressFlow =
                planningProgramRepository.getCalculatedProgramProgress(SessionManager.getPidm())

            degreePlanFlow.combine(programProgressFlow) { fullDegreePlan, fullProgramProgress ->
                _loadingState.value = false

                // Only the degree plan result decides success; a failed progress result just
                // leaves the progress fields empty.
                when (fullDegreePlan) {
                    is ResultRepository.Error -> TermPlanState.Error
                    is ResultRepository.Success -> handleSuccess(fullDegreePlan,
                        fullProgramProgress)
                    else -> TermPlanState.Error
                }
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            TermPlanState.Loading
        )

    init {
        // keeps a permanent collector on the refresh trigger
        viewModelScope.launch { refreshTrigger.collect { } }
    }

    val loadingState: StateFlow<Boolean>
        get() = _loadingState

    val expandable: LiveData<Boolean>
        get() = _expandable

    val sizeHeader: LiveData<Dp>
        get() = _sizeHeader


    private fun handleSuccess(
        degreePlan: ResultRepository.Success<FullDegreePlanData>,
        programProgress: ResultRepository<FullProgramPlanningData?>,
    ): TermPlanState {
        return try {
            val terms = degreePlan.data?.terms
            if (terms.isNullOrEmpty()) {
                return TermPlanState.Error
            }

            // Current flags [false, true, false] give index 1; if no term is flagged, index 0 (the
            // first term) is used.
            val currentTermIndex = terms.indexOfFirst { it.termEntity.current == true }
                .takeIf { it != -1 } ?: 0

            currentTermCode = terms[currentTermIndex].termEntity.termCode

            // This reassigns termCourse on the term objects received from the repository instead
            // of building new terms.
            terms.forEach { term -> term.termCourse = term.termCourse.sortedWith(CoursesComparator) }

            val termProgramProgressData =
                createProgramProgressData(terms, (programProgress as? ResultRepository.Success)?.data)

            TermPlanState.Success(terms, termProgramProgressData, currentTermIndex)
        } catch (e: Exception) {
            TermPlanState.Error
        }
    }

    fun triggerRefresh() {
        viewModelScope.launch { refreshTrigger.emit(Unit) }
    }

    fun isExpanded(isExpandable: Boolean) {
        // The inverse is stored, so passing true publishes false; postValue may be called off the
        // main thread.
        _expandable.postValue(!isExpandable)
    }

    fun sizeHeader(sizeHeader: Dp) {
        // Assigning value directly must happen on the main thread.
        _sizeHeader.value = sizeHeader
    }


    private fun createProgramProgressData(
        terms: List<FullTermData>?,
        data: FullProgramPlanningData?,
    ): ProgramProgressState {
        // Unlike handleSuccess, there is no fallback to the first term, so with no flagged term
        // daysInTerm and coursesCompleted are 0 and totalCourses is null.
        val currentTerm = terms?.firstOrNull { it.termEntity.current == true }
        val daysInTerm = currentTerm?.termEntity?.daysInTerm ?: 0
        val completedCount =
            currentTerm?.termCourse?.count { it.termCourseEntity.completed == true } ?: 0
        return ProgramProgressState(
            dayLeftInTerm = data?.programPlanning?.daysLeftInTerm,
            totalCourses = currentTerm?.termCourse?.size,
            coursesCompleted = completedCount,
            daysInTerm = daysInTerm
        )
    }

    fun getDtcPrediction(courseVersionId: String): String {
        // Returns an empty string when no record or no prediction exists for the id.
        return dtcRepository.getDtcByCourseVersionId(courseVersionId)?.prediction ?: ""
    }
}
