/*
 * Collects the view model's UI state with lifecycle awareness and stacks, in one Box, the settings
 * list under whichever overlay the state selects: a loading spinner, a server error dialog, a save
 * confirmation, or a one-shot navigation. Toggling a row sends the category id and new checked
 * value to updateCategorySetting. The list composable turns the response's category map into rows,
 * each showing the app channel flag.
 */
package edu.welvedor.students.mvvm.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import edu.welvedor.students.android.R
import edu.welvedor.students.mvvm.utils.MainAlertDialog
import edu.welvedor.students.mvvm.utils.MainCircularProgress
import edu.welvedor.students.mvvm.utils.navigateTo
import edu.welvedor.students.network.notificationsSettings.NotificationSettingsResponse

@Composable
fun NotificationsSettingsScreenRoute(
    viewModel: NotificationSettingsViewModel,
    navController: NavHostController,
) {
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    Box(contentAlignment = Alignment.TopStart) {
        // The list is drawn whenever data is present, and because Box draws later children above
        // earlier ones, any overlay below appears on top of it.
        if (state.value.data != null) {
            NotificationsSettingsScreen(
                data = state.value.data,
                onCheckedChange = { categoryId, isChecked ->
                    viewModel.updateCategorySetting(categoryId, isChecked)
                }
            )
        }
        // The else-if chain shows at most one overlay, with loading first, then error, then the
        // confirm dialog, then goBack; for example, isLoading and showConfirmDialog both true
        // shows only the spinner.
        if (state.value.isLoading) {
            MainCircularProgress(
                stringResource(R.string.notification_delivery_title),
                stringResource(R.string.loading_please_wait)
            )
        } else if (state.value.isError) {

            MainAlertDialog(
                title = stringResource(R.string.global_error),
                info = stringResource(R.string.common_error_server),
                positiveBtn = stringResource(R.string.global_yes),
                negativeBtn = stringResource(R.string.global_no),
                onPositive = {

                },
                onNegative = {

                }
            )
        } else if (state.value.showConfirmDialog) {
            // Both buttons close the dialog first. Yes saves through putNotificationSettings, and
            // No leaves the screen without saving.
            MainAlertDialog(
                title = stringResource(R.string.notification_delivery_save_title),
                info = stringResource(R.string.notification_delivery_save_message),
                positiveBtn = stringResource(R.string.global_yes),
                negativeBtn = stringResource(R.string.global_no),
                onPositive = {
                    viewModel.emitConfirmDialogStateChange(false)
                    viewModel.putNotificationSettings()
                },
                onNegative = {
                    viewModel.emitConfirmDialogStateChange(false)
                    navController.popBackStack()
                }
            )
        } else if (state.value.goBack) {
            // This runs during composition, so emitGoBack(false) clears the flag to keep later
            // recompositions from navigating again.
            navController.navigateTo("notificationsRoute")
            viewModel.emitGoBack(false)
        }
    }
}

@Composable
fun NotificationsSettingsScreen(
    data: NotificationSettingsResponse?,
    onCheckedChange: (String, Boolean) -> Unit,
) {
    // A null response renders nothing.
    if (data == null) return
    // Rows follow the iteration order of the map's values.
    val listData = data.categorySettings.values.toList()

    Box(
        modifier = Modifier
            .background(colorResource(R.color.degree_plan_background))
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(modifier = Modifier.testTag("settings_list")) {
            // Each switch reflects channelSettings.app and reports changes with the row's id; a
            // missing description is shown as an empty string.
            items(listData) { item ->
                NotificationSetting(
                    title = item.title,
                    description = item.description ?: "",
                    onCheckedChange = { onCheckedChange(item.id, it) },
                    checked = item.channelSettings.app
                )
            }
        }
    }
}
