/*
 * Holds one assessment's record as read from JSON: its code, attempt count, state, type, two URLs,
 * enrollment flag and list of attempts.
 */
package edu.welvedor.students.network.assessment.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so any name missing from the JSON leaves that property null.
 */
@JsonClass(generateAdapter = true)
data class History(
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
    val attempts: List<AssessmentAttempt>? = null
)
