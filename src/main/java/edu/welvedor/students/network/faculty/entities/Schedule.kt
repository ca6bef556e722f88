package edu.welvedor.students.network.faculty.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Property names keep the JSON casing of "Day" and "Time", and either one may be null.
 */
@JsonClass(generateAdapter = true)
data class Schedule(@Json(name = "Day") val Day: String?, @Json(name = "Time") val Time: String?)
