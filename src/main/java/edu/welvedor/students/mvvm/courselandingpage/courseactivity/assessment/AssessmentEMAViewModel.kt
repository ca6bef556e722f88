/*
 * Holds the screen state for the EMA tasks of one assessment. The caller first stores the course
 * version and assessment ids, and then getEmaTasks collects the repository flow. That flow's
 * results go to LiveData as a task list sorted by task order, a loading flag and an error string
 * resource. A separate student engagement flow, passed in by the caller, updates isCourseStarted
 * from each successful non-null result. Both collections run in viewModelScope, so they stop when
 * the ViewModel is cleared.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import edu.welvedor.students.android.R
import edu.welvedor.students.android.model.entity.ematasksummary.EmaTask
import edu.welvedor.students.mvvm.db.model.cosb.StudentEngagementEntity
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.assessments.RepositoryAssessments
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AssessmentEMAViewModel @Inject constructor(
    val repositoryAssessments: RepositoryAssessments
) : ViewModel() {

    private val mutableEmaTasks = MutableLiveData<List<EmaTask>>()
    val emaTasks: LiveData<List<EmaTask>> = mutableEmaTasks

    private val mutableIsLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = mutableIsLoading

    private val mutableErrorMessage = MutableLiveData<Int>()
    val errorMessage: LiveData<Int> = mutableErrorMessage

    private val _isCourseStarted = MutableStateFlow(false)
    val isCourseStarted: StateFlow<Boolean> get() = _isCourseStarted

    /**
     * These ids are read when getEmaTasks launches, so setCourseVersionId and setAssessmentInfo
     * must be called before it, or the request is sent with the initial values.
     */
    private var courseVersionId = ""
    private var assessmentId = ""
    var assessmentTitle = ""

    fun setCourseVersionId(courseVersionId: String?) {
        this.courseVersionId = courseVersionId ?: ""
    }

    fun initAssessmentEma(userId: String) {
        getEmaTasks(userId)
    }

    fun studentEngagement(studentEngagementState: Flow<ResultRepository<StudentEngagementEntity?>>) {
        viewModelScope.launch {
            // Progress and Error results are ignored, so isCourseStarted keeps its last value,
            // which starts at false.
            studentEngagementState.collect { result ->
                when (result) {
                    is ResultRepository.Progress -> {
                    }
                    is ResultRepository.Success -> {
                        result.data?.let {
                            _isCourseStarted.value = it.isStarted
                        }
                    }
                    is ResultRepository.Error -> {
                    }
                }
            }
        }
    }

    fun getEmaTasks(userId: String) {
        viewModelScope.launch {
            repositoryAssessments.getEmaTasks(userId, courseVersionId, assessmentId).collect { result ->
                when (result) {
                    is ResultRepository.Success -> {
                        result.data.assessment.tasks!!.also {
                            // Sorts the repository's list in place by taskOrder, so it must be
                            // mutable; a list with zero or one task is posted unchanged.
                            if (it.size > 1) it.sortBy { it.taskOrder }
                            mutableEmaTasks.postValue(it)
                            mutableIsLoading.postValue(false)
                        }
                    }
                    is ResultRepository.Error -> {
                        // Posts a string resource id rather than text, so every failure shows the
                        // same common message.
                        mutableErrorMessage.postValue(R.string.common_error)
                        mutableIsLoading.postValue(false)
                    }
                    is ResultRepository.Progress -> {
                        // Progress carries its own flag, so the repository decides whether loading
                        // is on or off.
                        mutableIsLoading.postValue(result.isLoading)
                    }
                }
            }
        }
    }

    fun setAssessmentInfo(assessmentInfo: Pair<String, String>) {
        assessmentId = assessmentInfo.first
        assessmentTitle = assessmentInfo.second
    }
}
