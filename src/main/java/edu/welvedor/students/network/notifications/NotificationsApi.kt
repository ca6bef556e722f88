/*
 * Wraps a Retrofit-generated notifications endpoint interface so that each call runs on an
 * injected dispatcher and its outcome comes back wrapped by getResult as a ResultNetwork. It
 * fetches notifications either by an after/limit cursor or by page and size, marks one
 * notification dismissed or acted upon, and registers a token. No call order is required.
 */
package edu.welvedor.students.network.notifications

import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.getResult
import edu.welvedor.students.network.notifications.entities.NotificationActionBody
import edu.welvedor.students.network.notifications.entities.NotificationsResponse
import edu.welvedor.students.network.notifications.entities.RegisterNotificationActionTokenBody
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

class NotificationsApi @Inject constructor(
    private val retrofitClient: Retrofit,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * The endpoint proxy is created once, on first use, under lazy's default synchronized mode.
     */
    private val notificationsEndpoints: NotificationsEndpoints by lazy {
        retrofitClient.create(NotificationsEndpoints::class.java)
    }

    /**
     * Passes after and limit through unchanged, unlike getNotifications, which takes a page and
     * size.
     */
    suspend fun getNotificationsDateTime(
        after: Long,
        limit: Int,
    ): ResultNetwork<List<NotificationsResponse>> = withContext(dispatcher) {
        getResult { notificationsEndpoints.getNotificationsDateTime(after, limit) }
    }

    suspend fun getNotifications(
        page: Int,
        size: Int,
    ): ResultNetwork<List<NotificationsResponse>> = withContext(dispatcher) {
        getResult { notificationsEndpoints.getNotifications(page, size) }
    }

    /**
     * Uses the same NotificationActionBody type as patchNotificationActionTaken, and only the
     * endpoint differs.
     */
    suspend fun notificationEntityIsDismissed(
        notificationId: String,
        dismissed: NotificationActionBody,
    ): ResultNetwork<Unit> =
        withContext(dispatcher) {
            getResult { notificationsEndpoints.notificationEntityIsDismissed(notificationId, dismissed) }
        }

    suspend fun patchNotificationActionTaken(
        notificationId: String,
        actionTaken: NotificationActionBody,
    ): ResultNetwork<Unit> =
        withContext(dispatcher) {
            getResult { notificationsEndpoints.patchNotificationActionTaken(notificationId, actionTaken) }
        }

    suspend fun registerFirebaseToken(body: RegisterNotificationActionTokenBody): ResultNetwork<Unit> =
        withContext(dispatcher) {
            getResult { notificationsEndpoints.registerFirebaseToken(body) }
        }
}
