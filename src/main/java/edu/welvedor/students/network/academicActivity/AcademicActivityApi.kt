/*
 * Publishes academic activity events. A lazily built Retrofit service makes the call on the chosen
 * dispatcher, and getResult turns the response into a ResultNetwork.
 */
package edu.welvedor.students.network.academicActivity

import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.getResult
import edu.welvedor.students.network.programplanning.entities.PublishEventRequest

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Retrofit

class AcademicActivityApi @Inject constructor(
    private val retrofitClient: Retrofit,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Built on first use, so constructing this API does not yet create the Retrofit service.
     */
    internal val academicActivityEndpoints: AcademicActivityEndpoints by lazy {
        retrofitClient.create(AcademicActivityEndpoints::class.java)
    }

    suspend fun publishEvent(
        pidm: String,
        topic: String,
        application: String,
        publishEventRequest: PublishEventRequest
    ): ResultNetwork<Unit> =
        withContext(dispatcher) {
            // The arguments go unchanged to the endpoint's path and body, and getResult wraps the
            // outcome.
            getResult { academicActivityEndpoints.postPublishEvent(pidm, topic, application, publishEventRequest) }
        }
}
