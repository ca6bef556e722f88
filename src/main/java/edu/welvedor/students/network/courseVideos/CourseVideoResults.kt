/*
 * Mutable video entry mapped from PascalCase JSON keys. Every property is nullable, and urls
 * defaults to an empty Urls instance, so a missing Urls key yields an object rather than null.
 */
package edu.welvedor.students.network.courseVideos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseVideoResults (
    @Json(name="Description")
    var description: String? = null,
    @Json(name="StartTime")
    var startTime: String? = null,
    @Json(name="Duration")
    var duration: Double? = null,
    @Json(name="MostRecentViewPosition")
    var mostRecentViewPosition: Double? = null,
    @Json(name="Urls")
    var urls: Urls? = Urls(),
    @Json(name="Folder")
    var folder: String? = null,
    @Json(name="PercentCompleted")
    var percentCompleted: String? = null,
    @Json(name="Id")
    var id: String? = null,
    @Json(name="Name")
    var name: String? = null
)
