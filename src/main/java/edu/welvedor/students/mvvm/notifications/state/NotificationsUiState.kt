/*
 * Holds notifications screen state and derives unread counts and the mark-all-as-read color from
 * the list each time an instance is built.
 */
package edu.welvedor.students.mvvm.notifications.state

import edu.welvedor.students.android.theme.WGU_Border_Course_Card
import edu.welvedor.students.android.theme.WGU_Unread_Notification_Title
import edu.welvedor.students.mvvm.extensions.emptyString

data class NotificationsUiState(
    val isLoading: Boolean = false,
    val notifications: List<NotificationItem> = emptyList(),
    val error: String = emptyString(),
    val endReached: Boolean = false,
    val page: Int = 0,
    val isRefreshing: Boolean = false,
    val isEmpty: Boolean = false
){
    val notificationsSize = notifications.size
    val unreadNotifications = notifications.count { it.notificationUiResources == NotificationUiResources.UNREAD_NOTIFICATION }

    /**
     * True when any item is unread: one unread among three gives 1 here, which selects the unread
     * title color.
     */
    val noNewNotifications = unreadNotifications > 0

    val markAllAsReadColor = if (noNewNotifications) WGU_Unread_Notification_Title else WGU_Border_Course_Card
}
