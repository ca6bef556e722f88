/*
 * Holds one activity's skip-or-complete record. Every field is an optional string defaulting to
 * null, so the object can be built from JSON that lacks any of these keys.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkipOrComplete(
    @Json(name = "activityId")
    val activityId: String? = null,
    @Json(name = "activityIsCompleted")
    val activityIsCompleted: String? = null,
    @Json(name = "activityIsSkipped")
    val activityIsSkipped: String? = null,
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
