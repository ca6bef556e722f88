/*
 * Keeps one ready-made composable lambda that draws NotificationsScreen from a fixed
 * NotificationsUiState holding two sample notices. The second notice is marked with
 * NotificationUiResources.READ_NOTIFICATION, and the first keeps whatever context NotificationItem
 * defaults to. Every callback the screen takes is wired to a remembered lambda that ignores its
 * input. Taps, dismissals and filter actions therefore change nothing, and the screen only ever
 * shows this fixed state.
 */
package edu.welvedor.students.mvvm.notifications

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import edu.welvedor.students.mvvm.notifications.state.NotificationItem
import edu.welvedor.students.mvvm.notifications.state.NotificationUiResources
import edu.welvedor.students.mvvm.notifications.state.NotificationsUiState

/**
 * Because the lambda is a val on this object, it is built once and the same instance is passed
 * wherever it is used.
 */
@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming", "ktlint:standard:class-naming")
object `ComposableSingletons$NotificationsScreenKt` {
    /**
     * Each of the five remember blocks keeps its empty callback the same instance across
     * recompositions. onFilterIconClicked and onFilterApply take a NotificationItem and discard it
     * through an underscore parameter.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val lambda_1: @Composable () -> Unit =
        {
            NotificationsScreen(
                state =
                    NotificationsUiState(
                        notices =
                            listOf(
                                NotificationItem(
                                    title = "Notification title",
                                    description = "Notification description",
                                    date = "Oct 24, 2023",
                                ),
                                NotificationItem(
                                    title = "Notification title",
                                    description = "Notification description",
                                    date = "Oct 24, 2023",
                                    context = NotificationUiResources.READ_NOTIFICATION,
                                ),
                            ),
                    ),
                onPopBack = remember {
                    // Return an instance of Function0
                    {
                        // Do nothing when clicked
                    }
                },
                onFilterIconClicked = remember {
                    // Return an instance of Function1
                    { _: NotificationItem ->
                        // Do nothing when clicked
                    }
                },
                onDialogDismissRequest = remember {
                    // Return an instance of Function0
                    {
                        // Do nothing when dismissed
                    }
                },
                onFilterApply = remember {
                    // Return an instance of Function1
                    { _: NotificationItem ->
                        // Do nothing when applied
                    }
                },
                onErrorSnackbarDismissed = remember {
                    // Return an instance of Function0
                    {
                        // Do nothing when dismissed
                    }
                },
            )
        }
}
