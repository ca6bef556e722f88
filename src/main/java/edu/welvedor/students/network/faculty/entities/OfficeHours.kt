/*
 * Wraps the nullable list read from the JSON key "Shift".
 */
package edu.welvedor.students.network.faculty.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfficeHours(@Json(name = "Shift") val shift: List<Shift>?)
