package edu.welvedor.students.mvvm.repository.notifications

import edu.welvedor.students.mvvm.remoteConfig.RemoteConfigApi
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.utils.AnalyticsRepository
import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.notificationsSettings.NotificationSettingsApi
import edu.welvedor.students.network.notificationsSettings.NotificationSettingsResponse
import edu.welvedor.students.network.profile.ProfileApi
import edu.welvedor.students.network.profile.ProfileEndpoints
import edu.welvedor.students.network.profile.entities.NotificationCategorySettingsResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository for managing notification settings.
 * This class handles the retrieval and saving of notification settings through the remote API.
 *
 * @property notificationSettingsApi The remote API service used when the configured URI is not on the profile backend.
 * @property profileApi The remote API service for fetching notification settings from the backend.
 * @property dispatcher The coroutine dispatcher used for performing asynchronous operations. Defaults to `Dispatchers.IO`.
 */
class NotificationsSettingsRepository @Inject constructor(
    private val notificationSettingsApi: NotificationSettingsApi,
    private val profileApi: ProfileApi,
    private val analyticsRepository: AnalyticsRepository,
    private val remoteConfigApi: RemoteConfigApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * Retrieves the notification settings for a given user from the backend.
     *
     * @param pidm The identifier for the user whose notification settings are to be retrieved.
     * @return A `ResultRepository` containing the notification settings or an error.
     */
    suspend fun getNotificationSettings(pidm: String): ResultRepository<NotificationSettingsResponse> {
        // All work runs on the injected dispatcher, which defaults to IO, so callers may invoke
        // this from the main thread.
        return withContext(dispatcher) {
            // The remote config URI decides which backend serves the settings
            val getApiUri = remoteConfigApi.getString(GET_NOTIFICATION_SETTINGS_URI_SUFFIX)
            // If the configured URI does not contain the profile base URL, the standalone settings
            // API is used, and it takes no pidm. Only the profile API receives pidm.
            return@withContext when (
                val response =
                    if (!getApiUri.contains(ProfileEndpoints.BASE_URL)) {
                        notificationSettingsApi.getNotificationSettings()
                    } else {
                        profileApi.getNotificationSettings(
                            pidm,
                        )
                    }
            ) {
                is ResultNetwork.Error -> {
                    // The network error's details are dropped and replaced with a generic message.
                    // FatalError below keeps its original cause.
                    ResultRepository.Error(
                        error = Exception("No data found, try again"),
                    )
                }
                is ResultNetwork.FatalError -> {
                    ResultRepository.Error(
                        error = response.error,
                    )
                }
                is ResultNetwork.Success -> {
                    ResultRepository.Success(
                        data = response.data,
                    )
                }
            }
        }
    }

    /**
     * Saves the provided notification settings for a user to the backend.
     *
     * @param pidm The identifier for the user whose notification settings are to be saved.
     * @param notificationSettings The new notification settings to save.
     * @return A `ResultRepository` indicating success or failure of the operation.
     */
    suspend fun putNotificationSettings(pidm: String, notificationSettings: NotificationSettingsResponse): ResultRepository<Unit> {
        return withContext(dispatcher) {
            // This reads the same config key as the get path, so reads and writes always target
            // the same backend for a given config value.
            val getApiUri = remoteConfigApi.getString(GET_NOTIFICATION_SETTINGS_URI_SUFFIX)
            return@withContext when (
                val response =
                    if (!getApiUri.contains(ProfileEndpoints.BASE_URL)) {
                        // Only the map's values are sent, and their keys are dropped. Each value
                        // is flattened to its id plus the app and sms flags. An empty map sends an
                        // empty list.
                        notificationSettingsApi.putNotificationSettings(
                            notificationSettings = notificationSettings.categorySettings.values.map {
                                NotificationCategorySettingsResponse(
                                    categoryId = it.id,
                                    appEnabled = it.channelSettings.app,
                                    smsEnabled = it.channelSettings.sms,
                                )
                            },
                        )
                    } else {
                        profileApi.putNotificationSettings(
                            pidm,
                            notificationSettings = notificationSettings.categorySettings.values.map {
                                NotificationCategorySettingsResponse(
                                    categoryId = it.id,
                                    appEnabled = it.channelSettings.app,
                                    smsEnabled = it.channelSettings.sms,
                                )
                            },
                        )
                    }
            ) {
                is ResultNetwork.Error -> {
                    ResultRepository.Error(
                        error = Exception("No data found, try again"),
                    )
                }
                is ResultNetwork.FatalError -> {
                    ResultRepository.Error(
                        error = response.error,
                    )
                }
                is ResultNetwork.Success -> {
                    ResultRepository.Success(
                        data = response.data,
                    )
                }
            }
        }
    }

    companion object {
        /**
         * This key is read on every get and put, so a changed config value applies to the next
         * call.
         */
        private const val GET_NOTIFICATION_SETTINGS_URI_SUFFIX = "notification_setting_uri_android"
    }
}
