package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A video of a COS-B course. Every property defaults to null.
 */
@JsonClass(generateAdapter = true)
data class CourseVideo(
    @Json(name = "id") val id: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "url") val url: String? = null
)
