package edu.welvedor.students.android.model.facade

import edu.welvedor.students.android.network.services.ServiceProvider
import edu.welvedor.students.android.utility.threading.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

/**
 * Sends the JPEG bytes as the student's new profile photo and reports true once the service took
 * them, false with the error otherwise.
 */
internal suspend fun uploadPhotoBytes(fileUploadBytes: ByteArray?, pidm: String, callback: Callback<in Boolean>) {
    val body = (fileUploadBytes ?: ByteArray(0)).toRequestBody("image/jpeg".toMediaType())
    when (val result = ServiceProvider.profileServiceAPI.postProfilePhotoPing(pidm, body, HashMap()).awaitResult()) {
        is Result.Ok -> callback.onCallback(true, null)
        is Result.Error -> callback.onCallback(false, result.exception)
        // The call's answer has no body, which awaitResult reports as a NullPointerException: the photo was taken
        is Result.Exception -> if (result.exception is NullPointerException) callback.onCallback(true, null)
            else callback.onCallback(false, Exception(result.exception))
    }
}
