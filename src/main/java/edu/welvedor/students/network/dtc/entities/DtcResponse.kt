/*
 * Holds the message and prediction strings parsed from JSON; either one defaults to an empty
 * string when absent.
 */
package edu.welvedor.students.network.dtc.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DtcResponse(
    @Json(name = "message")
    val message: String = "",
    @Json(name = "prediction")
    val prediction: String = "",
)
