/*
 * Declares the Retrofit requests for a student's degree plan and learning plan. Each path is
 * relative to the client's base URL and has the pidm argument substituted into its {pidm} segment.
 */
package edu.welvedor.students.network.degreeplan

import edu.welvedor.students.network.degreeplan.entities.DegreePlanResponse
import edu.welvedor.students.network.degreeplan.entities.TermLearningPlanResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

internal interface DegreePlanEndpoints {

  /**
   * The annotation's name "pidm" binds the path segment, whatever the Kotlin parameter is called.
   */
  @GET("fdpdegreeplan/v1/api/students/{pidm}/degreeplans/current-with-fieldexperience")
  suspend fun getDegreePlanData(
    @Path("pidm") pimd: String
  ): Response<DegreePlanResponse>

  @GET("learningplan/v1/learningplan/pidm/{pidm}/")
  suspend fun getLearningPlan(@Path("pidm") pidm: String): Response<List<TermLearningPlanResponse>>

  companion object {
    const val BASE_URL = "https://program-planning-api-gateway.example/"
  }
}
