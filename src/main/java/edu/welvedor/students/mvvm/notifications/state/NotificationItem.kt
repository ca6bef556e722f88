/*
 * Holds one notification's data for the notifications screen state. Every field has a default, so
 * an instance can be built from only the values known. Only isDismissed and isSeen are var, so
 * they can be changed on an existing instance; every other field changes only through copy.
 */
package edu.welvedor.students.mvvm.notifications.state

import edu.welvedor.students.mvvm.extensions.emptyString

/**
 * As a data class, equals and hashCode cover all constructor fields, including the two var flags.
 * Setting isSeen or isDismissed on an item already held in a hashed set or map changes its hash.
 */
data class NotificationItem(
    val notificationId: String = emptyString(),
    val title: String = emptyString(),
    val description: String = emptyString(),
    val mobileTitle: String = emptyString(),
    val mobileDescription: String = emptyString(),
    val category: String = emptyString(),
    val creationDate: String = emptyString(),
    val priority: Int = 0,
    var isDismissed: Boolean = false,
    var isSeen: Boolean = false,
    val dateSeen: String = emptyString(),
    val dateDismissed: String = emptyString(),
    val iconUrl: String = emptyString(),
    val actionUrl: String = emptyString(),
    val mobileUrl: String = emptyString(),
    val relativePathUrl: String = emptyString(),
    val isMobile: Boolean = false,
    val isPortal: Boolean = false,
    val isActionTaken: Boolean = false,
    val dateActionTaken: String = emptyString(),
    val salesforceId: String = emptyString(),
    val fireDate: String = emptyString(),
    val username: String = emptyString(),
    val leadingIcon: NotificationLeadingIcon = NotificationLeadingIcon.NOTIFICATIONS,
    val notificationUiResources: NotificationUiResources = NotificationUiResources.UNREAD_NOTIFICATION
)
