/*
 * Wraps the Retrofit program-planning endpoints in suspend calls that run on an injected
 * dispatcher, IO by default, and pass each call to getResult so callers receive a ResultNetwork
 * instead of a raw Response.
 */
package edu.welvedor.students.network.programplanning

import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.getResult
import edu.welvedor.students.network.programplanning.entities.CalculatedProgramProgressResponse
import edu.welvedor.students.network.programplanning.entities.ResourceResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

class ProgramPlanningApi @Inject constructor(
    private val retrofitClient: Retrofit,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Built on first access, so the Retrofit proxy is created only when an endpoint is first
     * called.
     */
    private val programPlanningEndpoints: ProgramPlanningEndpoints by lazy {
        retrofitClient.create(ProgramPlanningEndpoints::class.java)
    }

    /**
     * Runs the request off the caller's thread, and getResult turns the response into the
     * ResultNetwork returned here.
     */
    suspend fun getCalculatedProgramProgress(pidm: String): ResultNetwork<CalculatedProgramProgressResponse> = withContext(dispatcher) {
        getResult { programPlanningEndpoints.getCalculatedProgramProgress(pidm) }
    }

    suspend fun fetchResources(pidm: String): ResultNetwork<List<ResourceResponse>> = withContext(dispatcher) {
        getResult { programPlanningEndpoints.fetchResources(pidm) }
    }
}
