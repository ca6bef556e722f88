/*
 * Holds one cohort entry as Moshi maps it from JSON, with each property bound to the key of the
 * same name. Every property is nullable and defaults to null, so an absent key leaves that
 * property null rather than failing.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Cohort(
	@Json(name = "id")
	var id: String? = null,
    @Json(name = "cohortName")
    val cohortName: String? = null,
    @Json(name = "description")
    val description: String? = null,
	@Json(name = "relatedCourses")
	val relatedCourses: String? = null,
	@Json(name = "email")
	val email: String? = null,
	@Json(name = "phoneNumberAndCode")
	val phoneNumberAndCode: String? = null,
	@Json(name = "eventUrl")
	val eventUrl: String? = null,
	@Json(name = "enrollmentId")
	val enrollmentId: String? = null,
	@Json(name = "enrolledSession")
	val enrolledSession: String? = null,
	@Json(name = "sessionId")
	val sessionId: String? = null,
	@Json(name = "sessions")
	val sessions: List<SessionCohort>? = null,
	@Json(name = "isFirstInSection")
	val isFirstInSection: Boolean? = null,
	@Json(name = "attendanceUrl")
	val attendanceUrl: String? = null,
)
