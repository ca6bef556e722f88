/*
 * Response holding an optional lastPublishedDate value, read as a nullable Long.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LastPublishedDateResponse(
  @Json(name = "lastPublishedDate") val lastPublishedDate: Long? = null
)
