/*
 * Request body for the notification PATCH calls: an op, a target path and a boolean value, all
 * nullable.
 */
package edu.welvedor.students.network.notifications.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationActionBody(
    @Json(name = "op")
    val op: String?,
    @Json(name = "path")
    val path: String?,
    @Json(name = "value")
    val value: Boolean?,
)
