/*
 * Holds one notification setting as a mutable Moshi-decoded record.
 */
package edu.welvedor.students.network.notificationsSettings

import com.squareup.moshi.JsonClass

/**
 * Defaults let missing JSON keys decode as empty strings with both channels off.
 */
@JsonClass(generateAdapter = true)
data class NotificationSettings(var id: String = "",
                                var title: String = "",
                                var description: String = "",
                                var channelSettings: ChannelSettings = ChannelSettings())
