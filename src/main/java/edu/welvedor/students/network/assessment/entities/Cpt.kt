/*
 * Describes a course through its code, title, description HTML, a planning tool code and URL, and
 * a taken flag; all six properties are mutable, nullable and default to null.
 */
package edu.welvedor.students.network.assessment.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Cpt(
        @Json(name = "courseCode") var courseCode: String? = null,
        @Json(name = "coursePlanningDescriptionHTML") var coursePlanningDescriptionHTML: String? = null,
        @Json(name = "coursePlanningToolCode") var coursePlanningToolCode: String? = null,
        @Json(name = "coursePlanningToolURL") var coursePlanningToolURL: String? = null,
        @Json(name = "courseTitle") var courseTitle: String? = null,
        @Json(name = "isTaken") var isTaken: Boolean? = null)
