/*
 * Renders one notification row of a paged list and the footer shown under it, both read from a
 * NotificationsUiState passed in. The row at the last loaded index starts loadNextItems through a
 * LaunchedEffect keyed on notificationsSize, so the request does not repeat while the size stays
 * the same and the row stays composed. The footer reads the same state to choose between a spinner
 * and an error text. NotificationsScreenPreviewContent hands NotificationsScreen a two-item state,
 * one unread and one read.
 */
package edu.welvedor.students.mvvm.notifications

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import edu.welvedor.students.android.theme.WGU_Course_Card
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_Text_Jet
import edu.welvedor.students.mvvm.notifications.state.NotificationItem
import edu.welvedor.students.mvvm.notifications.state.NotificationUiResources
import edu.welvedor.students.mvvm.notifications.state.NotificationsUiState

/**
 * The row at index. Showing the last row asks for the next page, until a page comes back empty.
 * A tap marks the notification read and then runs its action.
 */
@Composable
fun NotificationsScreenItem(
    index: Int,
    uiState: NotificationsUiState,
    loadNextItems: () -> Unit,
    markAsRead: (NotificationItem) -> Unit,
    performNotificationAction: (notificationItem: NotificationItem) -> Unit
) {
    // index must be below the list's size, or this lookup throws.
    val notificationItem = uiState.notifications[index]
    // With 10 rows, only index 9 passes this test. It is skipped once isEmpty is set or while a
    // page is loading, so scrolling back to the end asks for nothing more.
    if (index == uiState.notificationsSize - 1 && !uiState.isEmpty && !uiState.isLoading) {
        // Keyed on the size: when a new page grows the list to 20, index 9 is no longer last, and
        // index 19 launches the next request.
        LaunchedEffect(uiState.notificationsSize) { loadNextItems() }
    }
    NotificationItemComponent(notificationItem) {
        // The notification is marked read first, and only then does its action run.
        markAsRead(notificationItem)
        performNotificationAction(notificationItem)
    }
}

/**
 * Below the list: a spinner while a page loads, else the last page's error if there was one.
 */
@Composable
fun NotificationsScreenFooter(uiState: NotificationsUiState) {
    // Loading wins over an error: while a retry is loading, the previous attempt's error is
    // hidden.
    if (uiState.isLoading) {
        CircularProgressIndicator(modifier = Modifier.padding(WGU_DIMEN_16), color = WGU_Course_Card)
    } else if (uiState.error.isNotBlank()) {
        // UI tests find the error text by this tag.
        Text(
            text = uiState.error,
            modifier = Modifier.testTag("notifications_error").fillMaxWidth().padding(WGU_DIMEN_16),
            color = WGU_Text_Jet,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Gives previews a sample state with two items that differ only in id and read state.
 */
@Composable
fun NotificationsScreenPreviewContent() {
    // The five callbacks do nothing, so taps and paging have no effect in the preview.
    NotificationsScreen(
        NotificationsUiState(
            notifications = listOf(
                NotificationItem(notificationId = "1", title = "Notification title", description = "Notification description", creationDate = "Oct 24, 2023"),
                NotificationItem(notificationId = "2", title = "Notification title", description = "Notification description", creationDate = "Oct 24, 2023",
                    notificationUiResources = NotificationUiResources.READ_NOTIFICATION)
            )
        ),
        {}, {}, {}, {}, {}
    )
}
