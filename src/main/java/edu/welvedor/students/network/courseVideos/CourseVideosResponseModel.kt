/*
 * Holds the course-playlist response, mapping the JSON key Results to a list that defaults to
 * empty.
 */
package edu.welvedor.students.network.courseVideos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseVideosResponseModel(
    @Json(name = "Results")
    var results: List<CourseVideoResults> = emptyList()
)
