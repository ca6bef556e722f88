/*
 * Wraps the profile web endpoints in suspend functions that switch to an injected dispatcher, IO
 * by default, and return each outcome as a ResultNetwork. Read calls hand the endpoint call to
 * getResult, while update calls check the response's success flag themselves and report only Unit
 * on success. The endpoint proxy is built once from the shared Retrofit client on first use and
 * reused by every method.
 */
package edu.welvedor.students.network.profile

import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.WGUError
import edu.welvedor.students.network.getResult
import edu.welvedor.students.network.notificationsSettings.NotificationSettingsResponse
import edu.welvedor.students.network.profile.entities.CallRecordingRequest
import edu.welvedor.students.network.profile.entities.CallRecordingResponse
import edu.welvedor.students.network.profile.entities.NotificationCategorySettingsResponse
import edu.welvedor.students.network.profile.entities.StudentEmailResponse
import edu.welvedor.students.network.profile.entities.StudentProfileResponse
import edu.welvedor.students.network.profile.entities.UpdateProfileRequest
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import retrofit2.Retrofit

class ProfileApi @Inject constructor(
    private val retrofitClient: Retrofit,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * Built lazily so the proxy is only created when a profile call is first made; later calls
     * reuse the same instance.
     */
    private val profileEndpoints: ProfileEndpoints by lazy {
        retrofitClient.create(ProfileEndpoints::class.java)
    }

    /**
     * The call goes to the endpoint named getFullProfilePing, and the result is shaped by
     * getResult.
     */
    suspend fun getFullProfile(userName: String): ResultNetwork<StudentProfileResponse> =
        withContext(dispatcher) {
            getResult { profileEndpoints.getFullProfilePing(userName) }
        }

    suspend fun getStudentEmail(provider: String, userName: String): ResultNetwork<StudentEmailResponse> =
        withContext(dispatcher) {
            getResult { profileEndpoints.getStudentEmail(provider, userName) }
        }

    suspend fun putUpdateStudentProfile(entityPidm: String, updateProfileDTO: UpdateProfileRequest): ResultNetwork<Unit> =
        withContext(dispatcher) {
            // Unlike the read methods, this does not go through getResult, so an exception thrown
            // by the call reaches the caller.
            val response = profileEndpoints.putUpdateStudentProfile(entityPidm, updateProfileDTO)
            // Any non-success status becomes Error with a fixed code of 400 and a generic message,
            // so the server's real status and body are not passed on. For example, a 500 reply
            // also shows up as code 400.
            if (response.isSuccessful) ResultNetwork.Success(Unit) else ResultNetwork.Error(WGUError(400, "Error", Exception("")))
        }

    suspend fun getCallRecordingStatus(pidm: String): ResultNetwork<CallRecordingResponse> =
        withContext(dispatcher) {
            getResult { profileEndpoints.getCallRecordingStatus(pidm) }
        }

    suspend fun updateCallRecordingStatus(pidm: String, callRecordingRequest: CallRecordingRequest): ResultNetwork<Unit> =
        withContext(dispatcher) {
            // An unreachable server is a failed update, not an exception for the caller.
            val response = try {
                profileEndpoints.updateCallRecordingStatus(pidm, callRecordingRequest)
            } catch (e: IOException) {
                // Returns from withContext early, so the status check below runs only when a
                // response arrived.
                return@withContext ResultNetwork.FatalError(e)
            }
            if (response.isSuccessful) ResultNetwork.Success(Unit) else ResultNetwork.Error(WGUError(400, "Error", Exception("")))
        }

    suspend fun getNotificationSettings(pidm: String): ResultNetwork<NotificationSettingsResponse> =
        withContext(dispatcher) {
            getResult { profileEndpoints.getNotificationSettings(pidm) }
        }

    suspend fun putNotificationSettings(pidm: String, notificationSettings: List<NotificationCategorySettingsResponse>): ResultNetwork<Unit> =
        withContext(dispatcher) {
            // There is no catch here, so an IOException propagates to the caller, unlike
            // updateCallRecordingStatus.
            val response = profileEndpoints.putNotificationSettings(pidm, notificationSettings)
            if (response.isSuccessful) ResultNetwork.Success(Unit) else ResultNetwork.Error(WGUError(400, "Error", Exception("")))
        }

    suspend fun postProfilePhotoPing(pidm: String, body: RequestBody, headers: HashMap<String, String>): ResultNetwork<Unit> =
        withContext(dispatcher) {
            // The headers map is passed through to the endpoint as given. Success carries no data
            // from the response body.
            val response = profileEndpoints.postProfilePhotoPing(pidm, body, headers)
            if (response.isSuccessful) ResultNetwork.Success(Unit) else ResultNetwork.Error(WGUError(400, "Error", Exception("")))
        }
}
