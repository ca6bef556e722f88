/*
 * Fetches and saves notification settings through a Retrofit-created endpoint. Each request runs
 * on the injected dispatcher, which is IO unless another is supplied. The GET result goes through
 * getResult, while the PUT result is built here from the response status.
 */
package edu.welvedor.students.network.notificationsSettings

import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.WGUError
import edu.welvedor.students.network.getResult
import edu.welvedor.students.network.profile.entities.NotificationCategorySettingsResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

class NotificationSettingsApi @Inject constructor(
    private val retrofitClient: Retrofit,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Created on first use, so the Retrofit proxy is not built until a request is made.
     */
    private val notificationSettingsEndpoint: NotificationSettingsEndpoint by lazy {
        retrofitClient.create(NotificationSettingsEndpoint::class.java)
    }

    suspend fun getNotificationSettings(): ResultNetwork<NotificationSettingsResponse> = withContext(dispatcher) {
        getResult {
            notificationSettingsEndpoint.getNotificationSettings()
        }
    }

    /**
     * Only isSuccessful decides the result: every unsuccessful status becomes the same Error with
     * code 400, and the response body is not read.
     */
    suspend fun putNotificationSettings(notificationSettings: List<NotificationCategorySettingsResponse>): ResultNetwork<Unit> = withContext(dispatcher) {
        val request = notificationSettingsEndpoint.putNotificationSettings(notificationSettings)
        if (request.isSuccessful) {
            ResultNetwork.Success(Unit)
        } else
            ResultNetwork.Error(WGUError(400, "Error", Exception("")))
    }

}
