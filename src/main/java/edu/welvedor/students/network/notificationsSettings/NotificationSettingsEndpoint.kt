/*
 * Declares the Retrofit calls for reading and replacing notification settings; the paths are
 * relative, so the Retrofit instance supplies the host.
 */
package edu.welvedor.students.network.notificationsSettings

import edu.welvedor.students.network.mapEnvModeForUrl
import edu.welvedor.students.network.profile.entities.NotificationCategorySettingsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface NotificationSettingsEndpoint {
    @GET("notification-settings/v1/settings/notification")
    suspend fun getNotificationSettings(): Response<NotificationSettingsResponse>

    /**
     * Sends the whole list as the JSON body and expects no response content.
     */
    @PUT("notification-settings/v1/settings/notification/notificationcategorysettings")
    suspend fun putNotificationSettings(@Body notificationSettings: List<NotificationCategorySettingsResponse>): Response<Unit>

    companion object {
        // Computed once when the companion loads, so later changes to what mapEnvModeForUrl()
        // returns are not reflected.
        val BASE_URL: String = "https://kernel-api.${mapEnvModeForUrl()}university.example/"
    }
}
