/*
 * Holds one activity of a course, decoded from JSON, with all fields optional.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id and topicId are Long and position is Int; missing keys leave them null.
 */
@JsonClass(generateAdapter = true)
data class CourseActivity(
    @Json(name = "id")
    val id: Long? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "instruction")
    val instruction: String? = null,
    @Json(name = "topicId")
    val topicId: Long? = null,
    @Json(name = "position")
    val position: Int? = null
)
