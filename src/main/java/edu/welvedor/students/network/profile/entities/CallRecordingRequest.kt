/*
 * Carries two required names, a required flag sent under the JSON key "status", and an optional
 * flag sent as "alertAcknowledged".
 */
package edu.welvedor.students.network.profile.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CallRecordingRequest (
    var firstName: String,
    var lastName: String,
    @Json(name = "status") var isEnabled: Boolean,
    @Json(name = "alertAcknowledged") var isAcknowledged: Boolean?,
)
