package edu.welvedor.students.mvvm.db.model.notifications

import edu.welvedor.students.mvvm.extensions.emptyString
import edu.welvedor.students.mvvm.extensions.reformatZonedDateTime
import edu.welvedor.students.mvvm.notifications.state.NotificationLeadingIcon
import edu.welvedor.students.mvvm.notifications.state.NotificationUiResources
import edu.welvedor.students.network.notifications.entities.NotificationsResponse

/**
 * isDismissed and isSeen are the only mutable fields, so those flags can change after mapping.
 * Defaults give an empty, unread notification.
 */
data class NotificationsEntity(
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
    val page: Int = 0,
    val leadingIcon: NotificationLeadingIcon = NotificationLeadingIcon.NOTIFICATIONS,
    val notificationUiResources: NotificationUiResources = NotificationUiResources.UNREAD_NOTIFICATION
) {
    companion object {
        /**
         * The read or unread look follows isDismissed, not isSeen. creationDate is stored as
         * display text in the "MMM dd, yyyy" pattern, so comparing it as text does not follow time
         * order. The caller supplies page, which is stored unchanged.
         */
        fun toNotificationsEntity(response: NotificationsResponse, page: Int) : NotificationsEntity = with(response) {
            // Each nullable text field falls back to an empty string, so the entity never holds
            // null. A null category maps to an empty string before the leading icon is chosen.
            NotificationsEntity(
                notificationId = id.toString(),
                title = title ?: "",
                description = description ?: "",
                mobileTitle = mobileTitle ?: "",
                mobileDescription = mobileDescription ?: "",
                category = category ?: "",
                creationDate = creationDate.reformatZonedDateTime("MMM dd, yyyy"),
                priority = priority,
                isDismissed = isDismissed,
                isSeen = isSeen,
                dateSeen = dateSeen ?: "",
                dateDismissed = dateDismissed ?: "",
                iconUrl = iconUrl ?: "",
                actionUrl = actionUrl ?: "",
                mobileUrl = mobileUrl ?: "",
                relativePathUrl = relativePathUrl ?: "",
                isMobile = isMobile,
                isPortal = isPortal,
                isActionTaken = isActionTaken,
                dateActionTaken = dateActionTaken ?: "",
                salesforceId = salesforceId ?: "",
                fireDate = fireDate ?: "",
                username = username ?: "",
                page = page,
                leadingIcon = NotificationLeadingIcon.findForCategory(category ?: ""),
                notificationUiResources = if (isDismissed) NotificationUiResources.READ_NOTIFICATION else NotificationUiResources.UNREAD_NOTIFICATION
            )
        }
    }
}
