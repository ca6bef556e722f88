/*
 * Keeps one ready-made composable lambda that draws a single NotificationItemComponent with fixed
 * sample text and a click handler that does nothing.
 */
package edu.welvedor.students.mvvm.notifications

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import edu.welvedor.students.mvvm.notifications.state.NotificationItem

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming", "ktlint:standard:class-naming")
object `ComposableSingletons$NotificationsItemComponentKt` {
    /**
     * Because this lambda is a val on an object, it is built once and reused on every call.
     * remember keeps the empty onClick the same instance across recompositions, so the item is not
     * handed a new callback on each pass.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val lambda_1: @Composable () -> Unit =
        {
            NotificationItemComponent(
                notificationItem =
                    NotificationItem(
                        title = "Announcing 2024 Commencement Weekend",
                        description =
                            "Lorem ipsum dolor sit amet consectetur. Nulla sed dictum viverra a " +
                                "ut amet sit urna justo. Sit phasellus praesent tempor nulla suspendisse purus ac.",
                        creationDate = "Oct 03, 2023",
                    ),
                onClick = remember {
                    // Return an instance of Function0
                    {
                        // Do nothing when clicked
                    }
                },
            )
        }
}
