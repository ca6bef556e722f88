/*
 * Describes a course's mentor group as returned by getFacultyGroup. All three fields default to
 * null when their keys are absent.
 */
package edu.welvedor.students.network.faculty.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacultyGroupResponse(
    @Json(name = "bannerCode") val bannerCode: String? = null,
    @Json(name = "groupEmail") val groupEmail: String? = null,
    @Json(name = "schedulingLink") val schedulingLink: String? = null
)
