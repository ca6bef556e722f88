/*
 * Declares the Retrofit GET routes for task details, task documents, evaluation reports and
 * submissions. Each {placeholder} in a route is filled from the matching @Path argument.
 */
package edu.welvedor.students.network.assessmentTask

import edu.welvedor.students.network.assessmentTask.entities.AssessmentTaskResponse
import edu.welvedor.students.network.assessmentTask.entities.EvaluationReportResponse
import edu.welvedor.students.network.assessmentTask.entities.Submission
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

interface AssessmentTaskEndpoints {

  @GET("v1/tasks/{taskId}")
  suspend fun getAssessmentTaskDetails(
    @Path("taskId") taskId: Int
  ): Response<AssessmentTaskResponse>

  @GET
  @Streaming
  suspend fun downloadAssessmentTaskDocuments(
    @Url taskId: String
  ): ResponseBody

  @GET("v2/student/{pidm}/reports/tasks/{taskId}")
  suspend fun getEvaluationReport(
    @Path("pidm") pidm: String,
    @Path("taskId") taskId: Int
  ): Response<EvaluationReportResponse>

  @GET("v2/submissions/task/{taskId}/student/{studentId}")
  suspend fun getSubmissions(
    @Path("taskId") taskId: Int,
    @Path("studentId") studentId: String
  ): Response<List<Submission>>

  companion object {
    // Ends with a slash so that relative routes such as "v1/tasks/{taskId}" are appended to it.
    const val BASE_URL = "https://api-gateway.example/"
  }
}
