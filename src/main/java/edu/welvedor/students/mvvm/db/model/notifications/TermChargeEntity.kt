/*
 * Holds one notification record as the app keeps it, built from a NotificationsResponse. The
 * companion factory copies each response field into the matching constructor parameter, converts
 * the id to a String, turns a null creationDate into an empty string, and starts dismissedInApp as
 * false.
 */
package edu.welvedor.students.mvvm.db.model.notifications

import edu.welvedor.students.network.notifications.entities.NotificationsResponse

/**
 * Local copy of the Notification model, built from a [NotificationsResponse].
 */
data class TermChargeEntity(
    val id: String,
    val creationDate: String?,
    val title: String?,
    val description: String?,
    val mobileTitle: String?,
    val mobileDescription: String?,
    val category: String?,
    val priority: Int?,
    val isDismissed: Boolean,
    val isSeen: Boolean,
    val dateSeen: String?,
    val dateDismissed: String?,
    val iconUrl: String?,
    val actionUrl: String?,
    val mobileUrl: String?,
    val relativePathUrl: String?,
    val isMobile: Boolean,
    val isPortal: Boolean,
    val isActionTaken: Boolean,
    val dateActionTaken: String?,
    val salesforceId: String?,
    val fireDate: String?,
    val username: String?,
    val dismissedInApp: Boolean,
) {

    /**
     * Lives in the companion so callers can convert a response without an existing entity, as
     * TermChargeEntity.toTermChargeEntity(response).
     */
    companion object {
        /**
         * Inside with(response), each unqualified name on the right reads the response's property
         * of that name. An id of 42 becomes "42". A null creationDate becomes "", so entities made
         * here never hold a null creationDate even though the type allows one. dismissedInApp is
         * always false, whatever isDismissed the response carries.
         */
        fun toTermChargeEntity(response: NotificationsResponse): TermChargeEntity = with(response) { TermChargeEntity(
            creationDate = creationDate ?: "",
            id = id.toString(),
            title = title,
            description = description,
            mobileTitle = mobileTitle,
            mobileDescription = mobileDescription,
            category = category,
            priority = priority,
            isDismissed = isDismissed,
            isSeen = isSeen,
            dateSeen = dateSeen,
            dateDismissed = dateDismissed,
            iconUrl = iconUrl,
            actionUrl = actionUrl,
            mobileUrl = mobileUrl,
            relativePathUrl = relativePathUrl,
            isMobile = isMobile,
            isPortal = isPortal,
            isActionTaken = isActionTaken,
            dateActionTaken = dateActionTaken,
            salesforceId = salesforceId,
            fireDate = fireDate,
            username = username,
            dismissedInApp = false
        ) }
    }
}
