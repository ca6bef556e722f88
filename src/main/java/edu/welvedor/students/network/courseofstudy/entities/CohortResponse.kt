/*
 * Holds the cohort settings and list of cohorts decoded from JSON, with every property nullable
 * and defaulting to null.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CohortResponse(
    @Json(name = "toggleFeature") val toggleFeature: Boolean? = null,
    @Json(name = "showCohort") val showCohort: Boolean? = null,
    @Json(name = "courseVersionId") val courseVersionId: String? = null,
    @Json(name = "pidm") val pidm: String? = null,
    @Json(name = "cohorts") val cohorts: List<Cohort>? = null
)
