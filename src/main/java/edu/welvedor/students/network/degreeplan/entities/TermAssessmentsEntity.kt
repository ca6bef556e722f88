/*
 * Holds one term assessment's id, type, status and title, each nullable and defaulting to null;
 * only id can be reassigned.
 */
package edu.welvedor.students.network.degreeplan.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TermAssessmentsEntity(
        @Json(name = "id") var id: Int? = null,
        @Json(name = "type") val type: String? = null,
        @Json(name = "status") val status: String? = null,
        @Json(name = "title") val title: String? = null
)
