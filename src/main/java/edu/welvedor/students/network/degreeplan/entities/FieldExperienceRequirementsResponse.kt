/*
 * Response with an optional id, status text and requirements list; each field is nullable and
 * defaults to null when absent.
 */
package edu.welvedor.students.network.degreeplan.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FieldExperienceRequirementsResponse(
        @Json(name = "id") var id: Int? = null,
        @Json(name = "httpStatus") val httpStatus: String? = null,
        @Json(name = "requirements") val requirements: List<RequirementsResponse>? = null
)
