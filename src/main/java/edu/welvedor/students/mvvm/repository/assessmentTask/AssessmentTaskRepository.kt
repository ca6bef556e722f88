/*
 * Wraps the assessment-task API calls in cold flows of ResultRepository values for a caller to
 * collect. Each fetch method makes one API call inside repositoryFlow with the injected
 * dispatcher, which defaults to Dispatchers.IO, and maps the three ResultNetwork outcomes to
 * Success or Error. The download method instead fetches a response body and relays
 * FileUtils.saveFile states as Progress, Success or Error. The repository keeps no mutable state,
 * so calls need no particular order.
 */
package edu.welvedor.students.mvvm.repository.assessmentTask

import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.repositoryFlow
import edu.welvedor.students.mvvm.utils.DownloadState
import edu.welvedor.students.mvvm.utils.FileUtils
import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.assessmentTask.AssessmentTaskApi
import edu.welvedor.students.network.assessmentTask.entities.AssessmentTaskResponse
import edu.welvedor.students.network.assessmentTask.entities.EvaluationReportResponse
import edu.welvedor.students.network.assessmentTask.entities.Submission

import java.io.File

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/**
 * The dispatcher given here is the one every method passes to repositoryFlow.
 */
class AssessmentTaskRepository(
    private val assessmentTaskApi: AssessmentTaskApi,
    private val fileUtils: FileUtils,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    fun getAssessmentTaskDetails(taskId: Int): Flow<ResultRepository<AssessmentTaskResponse>> {
        return repositoryFlow(dispatcher) {
            // Both failure branches end as ResultRepository.Error, but Error wraps the exception
            // held inside result.error, while FatalError wraps result.error itself.
            when (val result = assessmentTaskApi.getAssessmentTaskDetails(taskId)) {
                is ResultNetwork.Success -> emit(ResultRepository.Success(result.data))
                is ResultNetwork.Error -> emit(ResultRepository.Error(Exception(result.error.exception)))
                is ResultNetwork.FatalError -> emit(ResultRepository.Error(Exception(result.error)))
            }
        }
    }

    fun getEvaluationReport(pidm: String, taskId: Int): Flow<ResultRepository<EvaluationReportResponse>> {
        return repositoryFlow(dispatcher) {
            // The pidm is passed unchanged alongside taskId.
            when (val result = assessmentTaskApi.getEvaluationReport(pidm, taskId)) {
                is ResultNetwork.Success -> emit(ResultRepository.Success(result.data))
                is ResultNetwork.Error -> emit(ResultRepository.Error(Exception(result.error.exception)))
                is ResultNetwork.FatalError -> emit(ResultRepository.Error(Exception(result.error)))
            }
        }
    }

    fun getSubmissions(taskId: Int, studentId: String): Flow<ResultRepository<List<Submission>>> {
        return repositoryFlow(dispatcher) {
            // An empty submissions list from the API still goes out as Success, not as Error.
            when (val result = assessmentTaskApi.getSubmissions(taskId, studentId)) {
                is ResultNetwork.Success -> emit(ResultRepository.Success(result.data))
                is ResultNetwork.Error -> emit(ResultRepository.Error(Exception(result.error.exception)))
                is ResultNetwork.FatalError -> emit(ResultRepository.Error(Exception(result.error)))
            }
        }
    }

    fun downloadAssessmentDocuments(url: String, destinationFile: File): Flow<ResultRepository<Unit>> {
        // Each Downloading state becomes a separate Progress(true), so a collector may see many
        // progress values before Success or Error.
        return repositoryFlow(dispatcher) {
            // The body is requested only when the flow is collected; with no try/catch here, an
            // exception from this call leaves the block before saveFile runs.
            val responseBody = assessmentTaskApi.downloadAssessmentTaskDocuments(url)

            // Map the file-saving progress onto repository results
            fileUtils.saveFile(responseBody, destinationFile).collect { downloadState ->
                when (downloadState) {
                    is DownloadState.Downloading -> emit(ResultRepository.Progress(true))
                    is DownloadState.Finished -> emit(ResultRepository.Success(Unit))
                    is DownloadState.Failed -> emit(ResultRepository.Error(Exception(downloadState.error)))
                }
            }
        }
    }
}
