/*
 * Request body of three required strings, mapped to JSON keys spelled the same as the properties.
 */
package edu.welvedor.students.network.notifications.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterNotificationActionTokenBody(
    @Json(name = "deviceType")
    val deviceType: String,
    @Json(name = "deviceId")
    val deviceId: String,
    @Json(name = "bannerId")
    val bannerId: String
)
