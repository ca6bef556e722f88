/*
 * Gives suspend access to the degree plan and learning plan requests. Each call switches to
 * dispatcher, which is Dispatchers.IO unless another is passed in, runs the Retrofit request
 * inside getResult, and returns the ResultNetwork that getResult builds.
 */
package edu.welvedor.students.network.degreeplan

import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.degreeplan.entities.DegreePlanResponse
import edu.welvedor.students.network.degreeplan.entities.TermLearningPlanResponse
import edu.welvedor.students.network.getResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

@Suppress("TooGenericExceptionCaught")
class DegreePlanApi @Inject constructor(
  private val retrofitClient: Retrofit,
  private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

  /**
   * Built from retrofitClient on first use, so constructing this class creates no Retrofit proxy.
   */
  private val degreePlanEndpoints: DegreePlanEndpoints by lazy {
    retrofitClient.create(DegreePlanEndpoints::class.java)
  }

  suspend fun getDegreePlanData(pidm: String): ResultNetwork<DegreePlanResponse> {
    return withContext(dispatcher) { getResult { degreePlanEndpoints.getDegreePlanData(pidm) } }
  }

  suspend fun getLearningPlan(pidm: String): ResultNetwork<List<TermLearningPlanResponse>> {
      return withContext(dispatcher) { getResult { degreePlanEndpoints.getLearningPlan(pidm) } }
  }
}
