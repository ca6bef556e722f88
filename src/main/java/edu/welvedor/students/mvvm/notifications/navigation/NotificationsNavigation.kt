/*
 * Hosts the notifications feature inside the main scaffold. One NavHost holds the notifications
 * list graph and the settings graph, and the current back stack entry sets the title, the back
 * icon, the settings link and back handling. Leaving settings by the toolbar icon or by system
 * back goes through navigateToBack, which checks the settings view model for changes before
 * navigating.
 */
package edu.welvedor.students.mvvm.notifications.navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_Color_White
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.theme.WGU_TICKER
import edu.welvedor.students.mvvm.common.views.MainScaffold
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components.BackPressHandler
import edu.welvedor.students.mvvm.notifications.NotificationSettingsViewModel
import edu.welvedor.students.mvvm.notifications.NotificationsViewModel
import edu.welvedor.students.mvvm.notifications.navigation.NotificationsNavDestinations.NOTIFICATIONS_ROUTE
import edu.welvedor.students.mvvm.notifications.state.NotificationItem
import edu.welvedor.students.mvvm.utils.navigateTo

@Composable
fun NotificationsNavigation(
    viewModel: NotificationsViewModel,
    performNotificationAction: (NotificationItem) -> Unit,
    notificationSettingsViewModel: NotificationSettingsViewModel,
) {
    val navController = rememberNavController()
    val backStackEntry by navController.currentBackStackEntryAsState()
    // Reads the route of the entry's parent graph, not of the screen, so any screen inside the
    // notifications graph counts as the start. Before the back stack has an entry this is null,
    // and the settings title and back icon are used.
    val currentRoute = backStackEntry?.destination?.parent?.route
    val isOnStartDestination = currentRoute == NOTIFICATIONS_ROUTE
    val isNotOnStartDestination = !isOnStartDestination
    val title =
        if (isOnStartDestination) stringResource(R.string.global_notifications) else stringResource(
            R.string.global_settings
        )
    val viewModelVisibility = viewModel.hideMainScaffold

    // Only the list view gets a trailing Settings text, and tapping it navigates to the settings
    // screen route; on any other route this is null.
    val actionsContent: (@Composable (modifier: Modifier) -> Unit)? = if (isOnStartDestination) {
        { modifier ->
            Text(
                text = stringResource(R.string.global_settings),
                style = TextStyle(
                    fontFamily = FontFamily(Font(R.font.opensans_regular)),
                    fontWeight = FontWeight(600),
                    fontSize = WGU_TICKER,
                    lineHeight = WGU_TEXT_PAPA_BEAR,
                    letterSpacing = 0.4.sp,
                    color = WGU_Color_White,
                ),
                textAlign = TextAlign.Right,
                modifier = modifier
                    .padding(end = WGU_DIMEN_24)
                    .clickable {
                        navController.navigateTo(
                            NotificationsNavDestinations.NOTIFICATIONS_SETTINGS_SCREEN
                        )
                    }
            )
        }
    } else null

    return MainScaffold(
        title = title,
        onClick = { navigateToBack(notificationSettingsViewModel, navController) },
        displayNavigationIcon = isNotOnStartDestination,
        showMainScaffold = viewModelVisibility,
        trailingItem = actionsContent
    ) {
        // The host starts on the notifications graph route, whose own start destination is the
        // list screen.
        NavHost(
            navController = navController,
            startDestination = NOTIFICATIONS_ROUTE
        ) {
            notificationsNavGraph(viewModel = viewModel, performNotificationAction)
            notificationsSettingsNavGraph(viewModel = notificationSettingsViewModel, navController)
        }

        // A back-press handler is installed only off the start destination, so system back from
        // settings runs the same change check as the toolbar icon.
        if (isNotOnStartDestination) {
            BackPressHandler(
                onBackPressed = { navigateToBack(notificationSettingsViewModel, navController) }
            )
        }
    }

}

/**
 * Shared by the toolbar icon and system back. If the settings view model reports a changed
 * setting, it only emits a confirm-dialog state of true and stays on the current screen. Otherwise
 * it navigates to the notifications graph route rather than popping the back stack.
 */
fun navigateToBack(
    notificationSettingsViewModel: NotificationSettingsViewModel,
    navController: NavHostController,
) {
    if (notificationSettingsViewModel.notificationSettingHasChanged()) {
        notificationSettingsViewModel.emitConfirmDialogStateChange(true)
    } else {
        navController.navigateTo(NotificationsNavDestinations.NOTIFICATIONS_ROUTE)
    }
}
