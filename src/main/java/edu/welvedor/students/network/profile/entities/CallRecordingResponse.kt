/*
 * Holds two optional flags read from JSON; the first maps from the key
 * "alertAcknowledgmentExpired", spelled differently from the property.
 */
package edu.welvedor.students.network.profile.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CallRecordingResponse (
    @Json(name = "alertAcknowledgmentExpired") var alertAcknowledgementExpired: Boolean?,
    var callRecordingEnabled: Boolean?,
)
