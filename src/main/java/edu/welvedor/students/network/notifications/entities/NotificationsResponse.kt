/*
 * Decoded shape of one notification returned by the list endpoints. Every property has a default,
 * so keys missing from the JSON leave null, false or zero, and all dates stay as unparsed strings.
 * The JSON names mix camelCase and snake_case, and each @Json maps one of them to a Kotlin
 * property.
 */
package edu.welvedor.students.network.notifications.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With the generated adapter, non-null fields such as priority or isSeen take their defaults only
 * when the key is absent; an explicit JSON null for them fails decoding. id is the only var, so it
 * alone can be reassigned after decoding.
 */
@JsonClass(generateAdapter = true)
data class NotificationsResponse(
    @Json(name = "id")
    var id: Long = 0L,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "mobileTitle")
    val mobileTitle: String? = null,
    @Json(name = "mobileDescription")
    val mobileDescription: String? = null,
    @Json(name = "category")
    val category: String? = null,
    @Json(name = "creationDate")
    val creationDate: String? = null,
    @Json(name = "priority")
    val priority: Int = 0,
    @Json(name = "isDismissed")
    val isDismissed: Boolean = false,
    @Json(name = "isSeen")
    val isSeen: Boolean = false,
    @Json(name = "dateSeen")
    val dateSeen: String? = null,
    @Json(name = "dateDismissed")
    val dateDismissed: String? = null,
    @Json(name = "icon_url")
    val iconUrl: String? = null,
    @Json(name = "action_url")
    val actionUrl: String? = null,
    @Json(name = "mobile_url")
    val mobileUrl: String? = null,
    @Json(name = "relative_path_url")
    val relativePathUrl: String? = null,
    @Json(name = "isMobile")
    val isMobile: Boolean = false,
    @Json(name = "is_Portal")
    val isPortal: Boolean = false,
    @Json(name = "is_action_taken")
    val isActionTaken: Boolean = false,
    @Json(name = "dateActionTaken")
    val dateActionTaken: String? = null,
    @Json(name = "salesforce_id")
    val salesforceId: String? = null,
    @Json(name = "fireDate")
    val fireDate: String? = null,
    @Json(name = "username")
    val username: String? = null,
)
