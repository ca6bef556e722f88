package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A topic of a study plan, at course level or inside a subject. Every property defaults to null.
 */
@JsonClass(generateAdapter = true)
data class CourseTopic(
    @Json(name = "id") val id: String? = null,
    @Json(name = "courseId") val courseId: String? = null,
    @Json(name = "subjectId") val subjectId: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "instruction") val instruction: String? = null,
    @Json(name = "position") val position: String? = null,
    @Json(name = "activities") val activities: List<CourseActivity>? = null
)
