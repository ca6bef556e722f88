/*
 * Holds one cohort of a session read from JSON: its id, dates and deadline as strings, its full
 * and pass flags as booleans, with every field optional and null when absent.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionCohort(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "startDate")
    val startDate: String? = null,
    @Json(name = "isFull")
    val isFull: Boolean? = null,
    @Json(name = "passDeadLine")
    val passDeadLine: Boolean? = null,
    @Json(name = "passEndDate")
    val passEndDate: Boolean? = null,
    @Json(name = "endDate")
    val endDate: String? = null,
    @Json(name = "liveEventDayAndTime")
    val liveEventDayAndTime: String? = null,
    @Json(name = "deadLine")
    val deadLine: String? = null
)
