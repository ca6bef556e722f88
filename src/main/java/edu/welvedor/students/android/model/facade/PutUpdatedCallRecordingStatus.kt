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
 * Throws if the session profile has a null first or last name, before any request is sent. The
 * local row is updated after the request only when it succeeded, then callback is notified.
 */
suspend internal fun updateCallRecordingStatus(
    isEnabled: Boolean,
    pidm: String,
    callback: Callback<in Void>,
) {

    // Accessing profile data from SessionManager to get profile first name and profile last name
    val profile = SessionManager.getProfileEntity()

    // Assign profile first name and profile last name to variables
    val firstName = profile.firstName!!
    // Unlike the acknowledgment call, acknowledged is sent as null, leaving only isEnabled to
    // change.
    val lastName = profile.lastName!!

    // Initialize call recording request dto with first name, last name, isEnabled and acknowledged fields
    // acknowledged is set to null
    val callRecordingRequestDTO = CallRecordingRequestDTO(
        firstName = firstName,
        lastName = lastName,
        isEnabled = isEnabled,
        isAcknowledged = null
    )

    // api call to update call recording status, retrieve the response, and assign it to call
    val call = ServiceProvider.profileServiceAPI.updateCallRecordingStatus(pidm, callRecordingRequestDTO)

    // call await result on the variable call to retrieve the response code or error
    val result = call.awaitResult()

    // getCallRecordingByPidm retrieves existing database status to retain alertAcknowledgementExpired status
    val status = CallRecordingStatusDAO.getCallRecordingStatusByPidm(pidm)

    // create or update holds the status to be saved locally for this pidm:
    // alertAcknowledgmentExpired keeps the stored value (false if none) and
    // isEnabled takes the value passed in.
    val createOrUpdate = CallRecordingStatusEntity(
        pidm = pidm,
        alertAcknowledgementExpired = status?.alertAcknowledgementExpired ?: false,
        callRecordingEnabled = isEnabled,
    )

    // Writes the values saved to our CallRecordingStatusEntity to local storage.
    if (result is Result.Ok) {
        CallRecordingStatusDAO.createOrUpdate(createOrUpdate)
    }

    // The wguCallBack is called with the response held in result and
    // the callback passed into putUpdatedCallRecordingStatus.
    wguCallBack(result, callback)
}
