/*
 * JSON model for one cohort attendance record. Each key maps one-to-one onto a nullable String
 * property that defaults to null, so a key missing from the response leaves its property null.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter at build time instead of building one by reflection.
 */
@JsonClass(generateAdapter = true)
data class Attendance(
    @Json(name = "pidm")
    val pidm: String? = null,
    @Json(name = "offeringid")
    val offeringid: String? = null,
    @Json(name = "eventURL")
    val eventURL: String? = null,
    @Json(name = "eventTime")
    val eventTime: String? = null,
    @Json(name = "eventId")
    val eventId: String? = null,
    @Json(name = "eventDateAndTime")
    val eventDateAndTime: String? = null,
    @Json(name = "eventAudio")
    val eventAudio: String? = null,
    @Json(name = "enrollmentId")
    val enrollmentId: String? = null,
    @Json(name = "cohortName")
    val cohortName : String? = null,
    @Json(name = "createdDate")
    val createdDate :String? = null,
    @Json(name = "attendanceId")
    val attendanceId: String? = null
)
