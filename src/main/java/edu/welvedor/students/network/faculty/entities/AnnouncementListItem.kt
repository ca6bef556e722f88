/*
 * Holds one announcement as read from JSON. Every field is nullable with a null default, so any
 * key missing from the payload leaves that property null.
 */
package edu.welvedor.students.network.faculty.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnnouncementListItem(
    @Json(name = "viewedByStudent") val viewedByStudent: Boolean? = null,
    @Json(name = "announcementDate") val announcementDate: String? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "viewRecordId") val viewRecordId: String? = null,
    @Json(name = "announcement") val announcement: String? = null,
    @Json(name = "expirationDate") val expirationDate: String? = null
)
