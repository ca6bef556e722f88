/*
 * Posts a FeedbackDTO to whatever URL the caller passes through @Url; the Void result discards any
 * response body.
 */
package edu.welvedor.students.android.kotlin.service

import edu.welvedor.students.android.model.dto.servicenow.FeedbackDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ServiceNowService {

    @POST
    fun postHoldAppointmentMentorScheduling(@Url url: String,@Body body: FeedbackDTO): Call<Void>

}
