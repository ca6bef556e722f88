/*
 * Pairs a question's external id with the student's answer. Only the answer may be null.
 */
package edu.welvedor.students.network.faculty.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppointmentAnswerRequest(
    @Json(name = "questionExternalId") val questionExternalId: String = "",
    @Json(name = "answer") val answer: String? = null
)
