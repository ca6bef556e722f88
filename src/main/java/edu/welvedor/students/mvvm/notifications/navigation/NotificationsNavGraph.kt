/*
 * Registers the notifications list as a nested navigation graph, so a host entering by the graph
 * route lands on the list screen. The view model and action callback passed in go unchanged to the
 * screen each time the destination is composed.
 */
package edu.welvedor.students.mvvm.notifications.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import edu.welvedor.students.mvvm.notifications.NotificationsScreenRoute
import edu.welvedor.students.mvvm.notifications.NotificationsViewModel
import edu.welvedor.students.mvvm.notifications.navigation.NotificationsNavDestinations.NOTIFICATIONS_ROUTE
import edu.welvedor.students.mvvm.notifications.navigation.NotificationsNavDestinations.NOTIFICATIONS_SCREEN
import edu.welvedor.students.mvvm.notifications.state.NotificationItem

internal fun NavGraphBuilder.notificationsNavGraph(
    viewModel: NotificationsViewModel,
    performNotificationAction: (NotificationItem) -> Unit
) {
    // NotificationsNavigation compares this graph route, not the screen route, with a back stack
    // entry's parent to tell that the list is showing.
    navigation(
        startDestination = NOTIFICATIONS_SCREEN,
        route = NOTIFICATIONS_ROUTE
    ) {
        composable(route = NOTIFICATIONS_SCREEN) {
            NotificationsScreenRoute(
                viewModel = viewModel,
                performNotificationAction = performNotificationAction,
            )
        }
    }
}
