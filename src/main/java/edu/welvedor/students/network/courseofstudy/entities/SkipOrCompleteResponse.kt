/*
 * Holds the result of skipping or completing an activity, decoded from JSON through
 * SkipOrCompleteResponseJsonAdapter. Every field has a default, so any key may be absent.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The two boolean flags are non-nullable and default to false. The string fields default to null.
 */
@JsonClass(generateAdapter = true)
data class SkipOrCompleteResponse constructor(
  @Json(name = "activityId")
  val activityId: String? = null,
  @Json(name = "activityIsCompleted")
  val activityIsCompleted: Boolean = false,
  @Json(name = "activityIsSkipped")
  val activityIsSkipped: Boolean = false,
  @Json(name = "subjectId")
  val subjectId: String? = null,
  @Json(name = "topicId")
  val topicId: String? = null,
  @Json(name = "userActivityDate")
  val userActivityDate: String? = null,
  @Json(name = "userActivityId")
  val userActivityId: String? = null,
  @Json(name = "username")
  val username: String? = null
)
