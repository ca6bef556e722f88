/*
 * Holds the fields of an appointment-booking request body, each mapped to a JSON key of the same
 * name. Every field has a default: null strings, zero numbers and an empty answer list. That lets
 * any subset be supplied when the object is built or parsed.
 */
package edu.welvedor.students.network.faculty.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleAppointmentRequest(
    @Json(name = "locationId") val locationId: String? = null,

    @Json(name = "programId") val programId: String? = null,

    @Json(name = "duration") val duration: Int = 0,

    @Json(name = "pidm") val pidm: Int = 0,

    @Json(name = "unixStartTime") val unixStartTime: Long = 0,

    @Json(name = "clientExternalId") val clientExternalId: String? = null,

    @Json(name = "resourceId") val resourceId: String? = null,

    @Json(name = "phoneNumber") val phoneNumber: String? = null,

    @Json(name = "activityType") val activityType: String? = null,

    @Json(name = "appointmentAnswers") val appointmentAnswers: List<AppointmentAnswerRequest> = emptyList()
)
