package edu.welvedor.students.mvvm.repository.notifications

import edu.welvedor.students.mvvm.db.model.notifications.NotificationsEntity
import edu.welvedor.students.mvvm.notifications.state.NotificationItem

/**
 * Arguments are positional and follow NotificationItem's parameter order. Reordering either side
 * could silently swap same-typed fields such as the dates or flags. An empty list maps to an empty
 * list.
 */
fun List<NotificationsEntity>.toNotificationItemList(): List<NotificationItem> =
    map {
        NotificationItem(
            it.notificationId,
            it.title,
            it.description,
            it.mobileTitle,
            it.mobileDescription,
            it.category,
            it.creationDate,
            it.priority,
            it.isDismissed,
            it.isSeen,
            it.dateSeen,
            it.dateDismissed,
            it.iconUrl,
            it.actionUrl,
            it.mobileUrl,
            it.relativePathUrl,
            it.isMobile,
            it.isPortal,
            it.isActionTaken,
            it.dateActionTaken,
            it.salesforceId,
            it.fireDate,
            it.username,
            it.leadingIcon,
            it.notificationUiResources
        )
    }

/**
 * Internal, so these titles are visible only inside this module.
 */
internal const val TERM_CHARGE_TITLE = "New Academic Term Charge"
internal const val INACTIVITY_NOTIFICATION_TITLE = "We Care about Your Success"
