/*
 * Request body for the call recording setting, whose two boolean properties use the JSON names
 * status and alertAcknowledged.
 */
package edu.welvedor.students.network.profile.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CallRecordingRequestDTO(
    var firstName: String,
    var lastName: String,
    @Json(name = "status")
    var isEnabled: Boolean,
    @Json(name = "alertAcknowledged")
    var isAcknowledged: Boolean?
)
