/*
 * Holds one web link of a task as five optional fields, each defaulting to null when its JSON key
 * is absent.
 */
package edu.welvedor.students.network.assessmentTask.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebLink(
  @Json(name = "description")
  val description: String? = null,
  @Json(name = "hyperlinkId")
  val hyperlinkId: Int? = null,
  @Json(name = "taskId")
  val taskId: Int? = null,
  @Json(name = "title")
  val title: String? = null,
  @Json(name = "url")
  val url: String? = null
)
