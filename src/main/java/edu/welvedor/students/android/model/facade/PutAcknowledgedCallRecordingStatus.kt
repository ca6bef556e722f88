package edu.welvedor.students.android.model.facade

import edu.welvedor.students.android.kotlin.lib.wguCallBack
import edu.welvedor.students.android.model.dao.CallRecordingStatusDAO
import edu.welvedor.students.android.model.dto.student.profile.CallRecordingRequestDTO
import edu.welvedor.students.android.model.entity.profile.CallRecordingStatusEntity
import edu.welvedor.students.android.network.services.ServiceProvider
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.android.utility.threading.Callback

import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

/**
 * Throws if the session profile has a null first or last name, before any request is sent. After
 * the request is awaited, the local status row is written only when the request succeeded. This
 * happens before callback, so on success callback sees the acknowledged, enabled state stored locally.
 */
suspend internal fun acknowledgeCallRecordingStatus(
    pidm: String,
    callback: Callback<in Void>,
) {
    // Accessing profile data from SessionManager to get profile first name and profile last name
    val profile = SessionManager.getProfileEntity()

    // Assign profile first name and profile last name to variables
    val firstName = profile.firstName!!
    val lastName = profile.lastName!!

    // Initialize call recording request dto with first name, last name, isEnabled and acknowledged fields
    val callRecordingRequestDTO = CallRecordingRequestDTO(
        firstName = firstName,
        lastName = lastName,
        isEnabled = true,
        isAcknowledged = true
    )

    // api call to update call recording status, retrieve the response, and assign it to call
    val call = ServiceProvider.profileServiceAPI
            .updateCallRecordingStatus(pidm, callRecordingRequestDTO)

    // call await result on the variable call to retrieve the response code or error
    val result = call.awaitResult()

    // create or update holds the status to be saved locally for this pidm:
    // alertAcknowledgmentExpired is false and isEnabled is true.
    val createOrUpdate = CallRecordingStatusEntity(
        pidm = pidm,
        alertAcknowledgementExpired = false,
        callRecordingEnabled = true,
    )

    // Writes the values saved to our CallRecordingStatusEntity to local storage.
    if (result is Result.Ok) {
        CallRecordingStatusDAO.createOrUpdate(createOrUpdate)
    }

    // The wguCallBack is called with the response held in result and
    // the callback passed into putAcknowledgedCallRecordingStatus.
    wguCallBack(result, callback)
}
