/*
 * Request body with one "state" field whose default value is "started".
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartCourseRequest(
    @Json(name = "state") val state: String = "started"
)
