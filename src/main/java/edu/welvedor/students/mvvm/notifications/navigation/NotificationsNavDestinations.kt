/*
 * Holds the route strings for the notifications feature: two screen destinations and the two
 * nested graph routes that wrap them.
 */
package edu.welvedor.students.mvvm.notifications.navigation

internal object NotificationsNavDestinations {
    const val NOTIFICATIONS_SCREEN = "notificationsScreen"
    const val NOTIFICATIONS_SETTINGS_SCREEN = "notificationsSettingsScreen"

    internal const val NOTIFICATIONS_ROUTE = "notificationsRoute"
    internal const val NOTIFICATIONS_SETTINGS_ROUTE = "notificationsSettingsRoute"
}
