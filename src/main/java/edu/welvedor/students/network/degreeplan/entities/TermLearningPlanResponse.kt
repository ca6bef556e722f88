/*
 * Holds a term learning plan record read from JSON by its Moshi adapter. Every property is
 * nullable and defaults to null, so any omitted key stays null.
 */
package edu.welvedor.students.network.degreeplan.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TermLearningPlanResponse(
    @Json(name = "id")
    var id: String? = null,
    @Json(name = "submissionId")
    val submissionId: String? = null,
    @Json(name = "learningPlanURL")
    val learningPlanURL: String? = null,
    @Json(name = "termCode")
    val termCode: Int? = null,
    @Json(name = "pidm")
    val pidm: Int? = null
)
