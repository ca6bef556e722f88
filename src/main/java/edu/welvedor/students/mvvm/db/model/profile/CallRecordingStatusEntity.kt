/*
 * Holds nullable call recording flags for the given pidm.
 */
package edu.welvedor.students.mvvm.db.model.profile

data class CallRecordingStatusEntity constructor(
    val pidm: String,
    var alertAcknowledgementExpired: Boolean?,
    var callRecordingEnabled: Boolean?
)
