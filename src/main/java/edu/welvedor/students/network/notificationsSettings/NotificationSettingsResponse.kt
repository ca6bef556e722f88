/*
 * The response of the GET settings call, which Moshi reads through
 * NotificationSettingsResponseJsonAdapter.
 */
package edu.welvedor.students.network.notificationsSettings

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationSettingsResponse(
    var appRegistered: Boolean,
    var smsRegistered: Boolean,
    val categorySettings: Map<String, CategorySetting>
)
