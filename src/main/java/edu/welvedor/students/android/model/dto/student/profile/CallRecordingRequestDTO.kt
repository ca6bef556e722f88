/*
 * Carries a student's call recording choice; Gson writes isEnabled as status and isAcknowledged as
 * alertAcknowledged.
 */
package edu.welvedor.students.android.model.dto.student.profile

import com.google.gson.annotations.SerializedName

data class CallRecordingRequestDTO(
    var firstName: String,
    var lastName: String,
    @SerializedName("status")
    var isEnabled: Boolean,

    @SerializedName("alertAcknowledged")
    var isAcknowledged: Boolean?
)
