/*
 * Declares the Retrofit coroutine calls for a notifications service: two GETs on one path that
 * fetch lists of NotificationsResponse, two PATCHes that send a NotificationActionBody to a single
 * notification, and a POST that registers a push token. Each call returns a Response wrapper, so
 * non-2xx replies are not thrown and callers must check the status themselves.
 */
package edu.welvedor.students.network.notifications

import edu.welvedor.students.network.notifications.entities.NotificationActionBody
import edu.welvedor.students.network.notifications.entities.NotificationsResponse
import edu.welvedor.students.network.notifications.entities.RegisterNotificationActionTokenBody
import kotlin.Unit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationsEndpoints {

    @GET("/ne-subscriber/v2/notifications")
    suspend fun getNotifications(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Response<List<NotificationsResponse>>

    /**
     * Same path as getNotifications, but the server selects by a Long "after" cursor and a limit
     * instead of page and size.
     */
    @GET("/ne-subscriber/v2/notifications")
    suspend fun getNotificationsDateTime(
        @Query("after") after: Long,
        @Query("limit") limit: Int
    ): Response<List<NotificationsResponse>>

    /**
     * Sends exactly the same request as patchNotificationActionTaken; which flag changes depends
     * only on the body's op, path and value.
     */
    @PATCH("/ne-subscriber/v2/notifications/{notificationId}")
    suspend fun notificationEntityIsDismissed(
        @Path("notificationId") notification: String,
        @Body dismissed: NotificationActionBody
    ): Response<Unit>

    @PATCH("/ne-subscriber/v2/notifications/{notificationId}")
    suspend fun patchNotificationActionTaken(
        @Path("notificationId") notificationId: String,
        @Body actionTaken: NotificationActionBody
    ): Response<Unit>

    @POST("/nemobile/v2/mobiletokens")
    suspend fun registerFirebaseToken(
        @Body body: RegisterNotificationActionTokenBody
    ): Response<Unit>

    companion object {
        // The endpoint paths start with a slash, so Retrofit resolves them against the host and
        // drops any path of this base.
        const val BASE_URL = "https://notifications-api.example/"
    }
}
