/*
 * Call recording state read from JSON; either flag may be null.
 */
package edu.welvedor.students.android.model.dto.student.profile

data class CallRecordingResponseDTO(
    var alertAcknowledgmentExpired: Boolean?,
    var callRecordingEnabled: Boolean?
)
