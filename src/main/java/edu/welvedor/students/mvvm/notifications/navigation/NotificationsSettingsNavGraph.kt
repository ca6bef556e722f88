/*
 * Registers the notification settings screen as its own nested graph, apart from the list graph,
 * so the parent route of a back stack entry tells the two apart. The settings view model and the
 * shared nav controller are passed straight to the screen each time it is composed.
 */
package edu.welvedor.students.mvvm.notifications.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import edu.welvedor.students.mvvm.notifications.NotificationSettingsViewModel
import edu.welvedor.students.mvvm.notifications.NotificationsSettingsScreenRoute
import edu.welvedor.students.mvvm.notifications.navigation.NotificationsNavDestinations.NOTIFICATIONS_SETTINGS_ROUTE
import edu.welvedor.students.mvvm.notifications.navigation.NotificationsNavDestinations.NOTIFICATIONS_SETTINGS_SCREEN

internal fun NavGraphBuilder.notificationsSettingsNavGraph(viewModel: NotificationSettingsViewModel, navController: NavHostController) {
    navigation(
        startDestination = NOTIFICATIONS_SETTINGS_SCREEN,
        route = NOTIFICATIONS_SETTINGS_ROUTE
    ) {
        composable(route = NOTIFICATIONS_SETTINGS_SCREEN) {
            NotificationsSettingsScreenRoute(viewModel = viewModel, navController)
        }
    }
}
