/*
 * Holds the fields of a faculty time block request, with @Json names that map the two pidm
 * properties to snake_case keys.
 */
package edu.welvedor.students.network.faculty.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every parameter has a default, so callers may set only some fields, and the adapter can fill
 * absent JSON keys through the default-argument constructor.
 */
@JsonClass(generateAdapter = true)
data class FacultyTimeBlockRequest(
  @Json(name = "locationId")
  val locationId: String? = null,
  @Json(name = "programId")
  val programId: String? = null,
  @Json(name = "duration")
  val duration: Int = 0,
  @Json(name = "student_pidm")
  val studentPidm: Long = 0L,
  @Json(name = "mentor_pidm")
  val mentorPidm: Long = 0L,
  @Json(name = "unixStartTime")
  val unixStartTime: Long = 0L,
  @Json(name = "unixEndTime")
  val unixEndTime: Long = 0L,
  @Json(name = "clientTimezone")
  val clientTimezone: String? = null,
  @Json(name = "campaignTimezone")
  val campaignTimezone: String = "America/Denver",
  @Json(name = "appointmentType")
  val appointmentType: String? = null,
  @Json(name = "maxNumberOfSlots")
  val maxNumberOfSlots: Long = 84
)
