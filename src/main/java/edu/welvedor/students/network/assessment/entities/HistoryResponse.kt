/*
 * Holds one assessment history entry parsed from JSON. Every property is nullable and defaults to
 * null, so a key missing from the JSON leaves its field null.
 */
package edu.welvedor.students.network.assessment.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi use the generated HistoryResponseJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class HistoryResponse(

    @Json(name = "assessmentCode")
    val assessmentCode: String? = null,

    @Json(name = "numberOfAttempts")
    val numberOfAttempts: Int? = null,

    @Json(name = "state")
    val state: String? = null,

    @Json(name = "type")
    val type: String? = null,

    @Json(name = "testAssessmentUrl")
    val testAssessmentUrl: String? = null,

    @Json(name = "assessmentCenterUrl")
    val assessmentCenterUrl: String? = null,

    @Json(name = "enrolled")
    val enrolled: Boolean? = null,

    @Json(name = "attempts")
    val attempts: List<AssessmentAttemptResponse>? = null
)
