/*
 * Holds the JSON fields of one course subject: ids, position, descriptions, title and nested
 * topics. Every property is nullable and defaults to null, so any missing key yields null.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseSubject(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "courseId") val courseId: Long? = null,
    @Json(name = "fullDescription") val fullDescription: String? = null,
    @Json(name = "position") val position: Int? = null,
    @Json(name = "shortDescription") val shortDescription: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "topics") val topics: List<CourseTopic>? = null
)
