/*
 * Holds one course tool's JSON fields: id, title, src and linkId. All are nullable strings
 * defaulting to null, and only id is mutable.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseTools(
    @Json(name = "id")
    var id: String? = null,

    @Json(name = "title")
    val title: String? = null,
    @Json(name = "src")
    val src: String? = null,
    @Json(name = "linkId")
    val linkId: String? = null,
)
