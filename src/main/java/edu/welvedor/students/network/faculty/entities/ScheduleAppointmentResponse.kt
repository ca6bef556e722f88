/*
 * Carries the reply to an appointment-scheduling request, read from the JSON keys cause, result
 * and status, each optional with a default.
 */
package edu.welvedor.students.network.faculty.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleAppointmentResponse(
        @Json(name = "cause") val cause: String? = null,
        @Json(name = "result") val result: String? = null,
        @Json(name = "status") val status: Int = 0

)
