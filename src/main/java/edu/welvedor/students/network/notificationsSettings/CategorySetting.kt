/*
 * Moshi-decoded category record; id and title must be present, description may be null, channel
 * flags are nested.
 */
package edu.welvedor.students.network.notificationsSettings

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategorySetting(val id: String,
                           val title: String,
                           val description: String?,
                           val channelSettings: ChannelSettings)
