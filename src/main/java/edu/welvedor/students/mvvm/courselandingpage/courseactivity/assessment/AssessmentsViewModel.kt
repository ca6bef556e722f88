/*
 * Loads a course's assessments, histories and attempts from the repository and exposes them to the
 * view as LiveData. getAssessmentsAndHistoriesAndAttempts launches a coroutine in viewModelScope
 * that collects the repository flow. It maps each ResultRepository case onto the assessments,
 * progress and error streams. The assessmentsJob field guards against overlapping syncs: it is
 * cleared on Success, Error or a caught exception, after which a new call can start another sync.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import edu.welvedor.students.android.model.entity.assessment.AssessmentEntity
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.assessments.RepositoryAssessments
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AssessmentsViewModel @Inject constructor(
    private val assessmentRepository: RepositoryAssessments
) : ViewModel() {
    /**
     * Non-null from launch until a Success, an Error or a caught exception clears it; Progress
     * results leave it set.
     */
    private var assessmentsJob: Job? = null

    private val mutableAssessments = MutableLiveData<List<AssessmentEntity>>()
    val assessments: LiveData<List<AssessmentEntity>> = mutableAssessments

    private val mutableProgress = MutableLiveData(false)
    val progress: LiveData<Boolean> = mutableProgress

    private val mutableError = MutableLiveData<String>()
    val error: LiveData<String> = mutableError

    /**
     * The parameters go to the repository unchanged; while a sync is pending, a second call with a
     * different pidm or courseVersionId is dropped, not queued.
     */
    fun getAssessmentsAndHistoriesAndAttempts(forceUpdate: Boolean, pidm: String, courseVersionId: String) {
        // If a job is already running, don't start another
        if (assessmentsJob != null) {
            return
        }

        // Launch a new coroutine
        assessmentsJob = viewModelScope.launch {
            assessmentRepository.syncAssessmentsHistoriesAndAttempts(
                forceUpdate = forceUpdate,
                pidm = pidm,
                courseVersionId = courseVersionId
            )
                .catch {
                    // An exception posts its message, resets progress and clears the job, so a
                    // later call can retry.
                    mutableError.postValue(it.localizedMessage)
                    mutableProgress.postValue(false)
                    assessmentsJob = null
                }
                .collect { result ->
                    when (result) {
                        is ResultRepository.Success -> {
                            mutableAssessments.postValue(result.data)
                            mutableProgress.postValue(false)
                            assessmentsJob = null
                        }
                        is ResultRepository.Progress -> {
                            // Only Progress can turn the loading flag on; each terminal case above
                            // and below posts false.
                            mutableProgress.postValue(result.isLoading)
                        }
                        is ResultRepository.Error -> {
                            mutableError.postValue(result.error.localizedMessage)
                            mutableProgress.postValue(false)
                            assessmentsJob = null
                        }
                    }
                }
        }
    }
}
