/*
 * Describes a shift as a Start and End schedule plus an Offset string, all nullable, mapped to
 * capitalised JSON keys.
 */
package edu.welvedor.students.network.faculty.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Shift(
        @Json(name = "Start") val Start: Schedule?,
        @Json(name = "End") val End: Schedule?,
        @Json(name = "Offset") val Offset: String?
)
