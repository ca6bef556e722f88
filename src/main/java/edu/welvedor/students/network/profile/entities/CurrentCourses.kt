/*
 * Holds course data parsed from JSON: four optional text fields and an optional array of course
 * titles, all defaulting to null.
 */
package edu.welvedor.students.network.profile.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentCourses (
    @Json(name = "pidm") var pidm: String? = null,
    @Json(name = "termNumber") var termNumber: String? = null,
    @Json(name = "startDate") var startDate: String? = null,
    @Json(name = "endDate") var endDate: String? = null,
    var courseTitles: Array<String> ?= null,
)
