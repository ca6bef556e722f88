/*
 * Carries a message and an optional list of Attendance records, both null when the JSON omits
 * them.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CohortAttendanceResponse(
	@Json(name = "message")
	val message: String? = null,
	@Json(name = "attendances")
	val attendances: List<Attendance>? = null,
)
