/*
 * Response carrying two optional flags about the call recording setting.
 */
package edu.welvedor.students.network.profile.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CallRecordingResponseDTO(
    var alertAcknowledgmentExpired: Boolean?,
    var callRecordingEnabled: Boolean?
)
