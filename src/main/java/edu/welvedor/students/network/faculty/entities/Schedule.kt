package edu.welvedor.students.network.faculty.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON keys are "Day" and "Time", and either one may be null.
 */
@JsonClass(generateAdapter = true)
data class Schedule(@Json(name = "Day") val day: String?, @Json(name = "Time") val time: String?)
