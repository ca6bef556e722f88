/*
 * Request body holding one optional viewed flag, serialized under the key viewedStatus.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnnouncementAsReadRequest(
    @Json(name = "viewedStatus")
    val viewedStatus: Boolean? = null
)
