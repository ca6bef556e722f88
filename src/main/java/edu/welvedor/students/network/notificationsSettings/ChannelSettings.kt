/*
 * Mutable app and SMS flags; Moshi decodes either missing key as false.
 */
package edu.welvedor.students.network.notificationsSettings

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelSettings(var app: Boolean = false,
                           var sms: Boolean = false)
