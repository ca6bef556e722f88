/*
 * Exposes assessment task endpoints as suspend functions that switch to the given dispatcher,
 * which defaults to IO, before calling Retrofit. The detail, report and submission calls go
 * through getResult and yield a ResultNetwork. The document download returns the raw body without
 * that wrapper, so anything its call throws reaches the caller.
 */
package edu.welvedor.students.network.assessmentTask

import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.assessmentTask.entities.AssessmentTaskResponse
import edu.welvedor.students.network.assessmentTask.entities.EvaluationReportResponse
import edu.welvedor.students.network.assessmentTask.entities.Submission
import edu.welvedor.students.network.getResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Retrofit

class AssessmentTaskApi @Inject constructor(
  private val retrofitClient: Retrofit,
  private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
  /**
   * The Retrofit proxy is built on first use and then reused for this instance.
   */
  private val assessmentTaskEndpoints: AssessmentTaskEndpoints by lazy {
    retrofitClient.create(AssessmentTaskEndpoints::class.java)
  }

  suspend fun getAssessmentTaskDetails(
    taskId: Int
  ): ResultNetwork<AssessmentTaskResponse> = withContext(dispatcher) {
    getResult {
      assessmentTaskEndpoints.getAssessmentTaskDetails(taskId)
    }
  }

  suspend fun downloadAssessmentTaskDocuments(url: String): ResponseBody = withContext(dispatcher) {
    assessmentTaskEndpoints.downloadAssessmentTaskDocuments(url)
  }

  suspend fun getEvaluationReport(
    pidm: String,
    taskId: Int
  ): ResultNetwork<EvaluationReportResponse> = withContext(dispatcher) {
    getResult {
      assessmentTaskEndpoints.getEvaluationReport(pidm, taskId)
    }
  }

  suspend fun getSubmissions(
    taskId: Int,
    studentId: String
  ): ResultNetwork<List<Submission>> = withContext(dispatcher) {
    getResult {
      assessmentTaskEndpoints.getSubmissions(taskId, studentId)
    }
  }
}
