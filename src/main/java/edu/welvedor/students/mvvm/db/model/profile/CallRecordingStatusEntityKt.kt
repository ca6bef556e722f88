/*
 * Converts call recording responses and requests into status entities tagged with the pidm the
 * caller supplies.
 */
@file:JvmName("CallRecordingStatusEntityKt")

package edu.welvedor.students.mvvm.db.model.profile

import edu.welvedor.students.network.profile.entities.CallRecordingRequest
import edu.welvedor.students.network.profile.entities.CallRecordingResponse

/**
 * Copies both flags unchanged; the pidm comes from the caller, not the response.
 */
fun CallRecordingResponse.toEntity(pidm: String): CallRecordingStatusEntity {
    return CallRecordingStatusEntity(
        pidm = pidm,
        alertAcknowledgementExpired = this.alertAcknowledgementExpired,
        callRecordingEnabled = this.callRecordingEnabled
    )
}

/**
 * Maps isAcknowledged to alertAcknowledgementExpired and isEnabled to callRecordingEnabled.
 */
fun CallRecordingRequest.toEntity(pidm: String): CallRecordingStatusEntity {
    return CallRecordingStatusEntity(
        pidm = pidm,
        alertAcknowledgementExpired = this.isAcknowledged,
        callRecordingEnabled = this.isEnabled
    )
}
