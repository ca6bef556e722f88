/*
 * Request body carrying an optional enrollment id, serialized under the JSON key "enrollmentid".
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteCohortsRequest(
  @Json(name = "enrollmentid") val enrollmentId: String? = null
)
