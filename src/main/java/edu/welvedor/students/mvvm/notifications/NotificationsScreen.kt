/*
 * Shows a user's notifications. NotificationsScreenRoute reads the view model's uiState and picks
 * one of two views: an empty-state view, or the list screen. It also sets the view model's
 * hideMainScaffold flag to match that choice. NotificationsScreen holds no state of its own apart
 * from the remembered pull-refresh state. It gets the state and every action as parameters and
 * passes them on to a header row, a row for each notification index and a final footer.
 */
package edu.welvedor.students.mvvm.notifications

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_GORDILOCK
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.theme.WGU_TICKER
import edu.welvedor.students.android.theme.WGU_Text_Jet
import edu.welvedor.students.mvvm.common.views.EmptyState
import edu.welvedor.students.mvvm.common.views.WguDivider
import edu.welvedor.students.mvvm.notifications.state.NotificationItem
import edu.welvedor.students.mvvm.notifications.state.NotificationsUiState
import edu.welvedor.students.mvvm.utils.ExcludeFromJacocoGeneratedReport

@Composable
fun NotificationsScreenRoute(
    viewModel: NotificationsViewModel,
    performNotificationAction: (notificationItem: NotificationItem) -> Unit) {
    val uiState = viewModel.uiState

    // The empty view appears only when the list is empty and no load is running. While a load is
    // running, an empty list still goes to the list screen.
    if (uiState.notifications.isEmpty() && !uiState.isLoading) {
        // This flag is written during composition, again on each recomposition. It is false in
        // this branch and true in the other.
        viewModel.hideMainScaffold.value = false
        // The empty view's refresh button calls loadNextItems, not refresh.
        EmptyState(
            title = stringResource(id = R.string.no_new_notifications),
            description = stringResource(id = R.string.no_new_notifications_message),
            actionLabel = stringResource(id = R.string.global_refresh),
            imageRes = R.drawable.ic_no_notification,
            action = viewModel::loadNextItems
        )
    } else {
        viewModel.hideMainScaffold.value = true
        // The arguments are positional, so their order must match NotificationsScreen's
        // parameters.
        NotificationsScreen(
            uiState,
            viewModel::loadNextItems,
            viewModel::markAsRead,
            viewModel::markAllAsRead,
            performNotificationAction,
            viewModel::refresh)
    }

}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NotificationsScreen(
    uiState: NotificationsUiState,
    loadNextItems: () -> Unit,
    markAsRead: (NotificationItem) -> Unit,
    markAllAsRead: () -> Unit,
    performNotificationAction: (notificationItem: NotificationItem) -> Unit,
    refresh: () -> Unit
) {
    // The pull-refresh state follows uiState.isRefreshing. A pull gesture calls refresh, and the
    // indicator keeps spinning until the state reports that refreshing has stopped.
    val pullRefreshState = rememberPullRefreshState(refreshing = uiState.isRefreshing, onRefresh = refresh)

    Column {
        Row(
            modifier = Modifier
                .testTag("notifications_screen")
                .padding(horizontal = WGU_DIMEN_24, vertical = WGU_DIMEN_16)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            // String.format puts the unread count into the resource text. The resource needs a
            // placeholder that fits the type of unreadNotifications, or the call throws at
            // runtime.
            Text(
                text = String.format(
                    stringResource(R.string.activity_notifications_unread_notifications),
                    uiState.unreadNotifications
                ),
                modifier = Modifier.testTag("unread_notifications"),
                style = TextStyle(
                    color = WGU_Text_Jet,
                    fontSize = WGU_TEXT_PAPA_BEAR,
                    fontFamily = FontFamily(Font(R.font.opensans_regular)),
                    fontWeight = FontWeight(600),
                    letterSpacing = 0.5.sp,
                    lineHeight = WGU_GORDILOCK
                )
            )
            // This label reacts to taps only while uiState.noNewNotifications is true. Its colour
            // also comes from the state, so the state decides both whether it works and how it
            // looks.
            Text(
                text = stringResource(R.string.global_mark_all_as_read),
                modifier = Modifier
                    .testTag("mark_as_read_notifications")
                    .clickable(
                        enabled = uiState.noNewNotifications,
                        onClick = { markAllAsRead() }
                    ),
                style = TextStyle(
                    color = uiState.markAllAsReadColor,
                    fontSize = WGU_TICKER,
                    fontFamily = FontFamily(Font(R.font.opensans_regular)),
                    fontWeight = FontWeight(600),
                    letterSpacing = 0.4.sp,
                    lineHeight = WGU_TEXT_PAPA_BEAR
                )
            )
        }

        WguDivider()

        // The pullRefresh modifier sits on the Box around the list, so a pull past the top of the
        // list drives the refresh gesture.
        Box(
            modifier = Modifier.pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart
        ) {
            LazyColumn(
                modifier = Modifier
                    .testTag("notification_list")
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Rows are built by index from notificationsSize, not from the items themselves.
                // Each row gets its index and the whole uiState, and uses these to find its
                // notification. Each row also gets loadNextItems.
                items(uiState.notificationsSize) {
                    NotificationsScreenItem(
                        it,
                        uiState,
                        loadNextItems,
                        markAsRead,
                        performNotificationAction
                    )

                }
                // The footer is always added after the last row, even when notificationsSize is
                // zero.
                item {
                    NotificationsScreenFooter(
                        uiState
                    )
                }
            }

            // The indicator is declared after the list, so it draws on top of it, centred at the
            // top edge.
            PullRefreshIndicator(
                refreshing = uiState.isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

/**
 * This annotation keeps the preview out of the coverage report. The preview wraps its content in
 * the app theme so colours and fonts resolve.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun NotificationsScreenPreview() {
    MobileAndroidTheme {
        NotificationsScreenPreviewContent()
    }
}
