/*
 * Builds NotificationsUiState from items whose notificationUiResources mark them read or unread,
 * and checks the unread count, the noNewNotifications flag and the colour of "mark all as read" in
 * both cases.
 */
package edu.welvedor.students.mvvm.notifications

import edu.welvedor.students.android.theme.WGU_Border_Course_Card
import edu.welvedor.students.android.theme.WGU_Unread_Notification_Title
import edu.welvedor.students.mvvm.notifications.state.NotificationItem
import edu.welvedor.students.mvvm.notifications.state.NotificationUiResources
import edu.welvedor.students.mvvm.notifications.state.NotificationsUiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The notifications list header: it counts the unread items, and "mark all as read" is enabled
 * (and coloured) only while one is unread.
 */
class NotificationsUiStateTest {

    @Test
    fun unreadItemsAreCountedAndOnlyThenCanAllBeMarkedRead() {
        // Created without resources, an item counts as unread.
        val unread = NotificationItem(notificationId = "1")
        val read = NotificationItem(notificationId = "2", notificationUiResources = NotificationUiResources.READ_NOTIFICATION)
        // Three items, with ids 1 and 3 unread, so the count is 2.
        val some = NotificationsUiState(notifications = listOf(unread, read, unread.copy(notificationId = "3")))
        assertEquals(2, some.unreadNotifications)
        // noNewNotifications is true here, while unread items exist.
        assertTrue(some.noNewNotifications)
        assertEquals(WGU_Unread_Notification_Title, some.markAllAsReadColor)

        // Every item is copied to READ_NOTIFICATION, so the count drops to 0, the flag turns false
        // and the colour becomes the border colour.
        val none = some.copy(notifications = some.notifications.map { it.copy(notificationUiResources = NotificationUiResources.READ_NOTIFICATION) })
        assertEquals(0, none.unreadNotifications)
        assertFalse(none.noNewNotifications)
        assertEquals(WGU_Border_Course_Card, none.markAllAsReadColor)
    }
}
