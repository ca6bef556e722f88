/*
 * Declares the Retrofit POST that publishes an event. The pidm, topic and application values fill
 * the URL path, and the request object is sent as the body.
 */
package edu.welvedor.students.network.academicActivity

import edu.welvedor.students.network.programplanning.entities.PublishEventRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

internal interface AcademicActivityEndpoints {
    @POST("eventpublisher/v1/api/publish/{pidm}/{topic}/{application}")
    suspend fun postPublishEvent(
        @Path("pidm") pidm: String,
        @Path("topic") topic: String,
        @Path("application") application: String,
        @Body body: PublishEventRequest
    ): Response<Unit>

    companion object {
        // Host root; the relative endpoint path is appended to whichever base URL the Retrofit
        // client is built with.
        val BASE_URL = "https://program-planning-api-gateway.example/"
    }
}
