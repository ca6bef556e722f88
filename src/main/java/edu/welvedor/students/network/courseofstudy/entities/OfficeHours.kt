/*
 * Wraps the nullable list of Shift entries found under JSON key "Shift".
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfficeHours(
    @Json(name = "Shift")
    val shift: List<Shift>?
)
