/*
 * Publishes an event for a student under a topic and application named in the path. Call<Void>
 * discards the response body, so only the status shows whether the call succeeded.
 */
package edu.welvedor.students.android.network.services.employee.api

import edu.welvedor.students.android.model.dto.academic.activity.PublishEventDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface AcademicActivityServiceAPI {
    @POST("eventpublisherapi/v1/api/publish/{pidm}/{topic}/{application}")
    fun postPublishEvent(@Path("pidm") pidm: String, @Path("topic") topic: String, @Path("application") application: String, @Body dto: PublishEventDTO): Call<Void>
}
