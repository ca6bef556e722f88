/*
 * Holds one day-and-time pair, as nullable strings, used as a Shift's start or end.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Schedule(
    @Json(name = "Day")
    val Day: String?,
    @Json(name = "Time")
    val Time: String?
)
