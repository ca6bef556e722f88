/*
 * Describes one shift as optional start and end Schedules plus an optional offset string, under
 * capitalised JSON keys.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Shift(
    @Json(name = "Start")
    val Start: Schedule?,
    @Json(name = "End")
    val End: Schedule?,
    @Json(name = "Offset")
    val Offset: String?
)
