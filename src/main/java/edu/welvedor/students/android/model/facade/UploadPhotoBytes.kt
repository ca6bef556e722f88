package edu.welvedor.students.android.model.facade

import edu.welvedor.students.android.network.services.ServiceProvider
import edu.welvedor.students.android.utility.threading.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import ru.gildor.coroutines.retrofit.awaitResponse

/**
 * Sends the JPEG bytes as the student's new profile photo and reports true once the service took
 * them, false with the error otherwise.
 */
internal suspend fun uploadPhotoBytes(fileUploadBytes: ByteArray?, pidm: String, callback: Callback<in Boolean>) {
    val body = (fileUploadBytes ?: ByteArray(0)).toRequestBody("image/jpeg".toMediaType())
    // The answer has no body, which awaitResult reports as an exception: the status tells the outcome
    val response = try {
        ServiceProvider.profileServiceAPI.postProfilePhotoPing(pidm, body, HashMap()).awaitResponse()
    } catch (e: Exception) {
        callback.onCallback(false, e)
        return
    }
    if (response.isSuccessful) callback.onCallback(true, null) else callback.onCallback(false, HttpException(response))
}
