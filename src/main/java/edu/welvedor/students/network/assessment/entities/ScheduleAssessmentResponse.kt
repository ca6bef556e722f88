/*
 * Holds three nullable fields read from JSON; the property validationResult is read from and
 * written to the key assessment.
 */
package edu.welvedor.students.network.assessment.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleAssessmentResponse(
        @Json(name = "code")
    val code: String? = null,
        @Json(name = "message")
    val message: String? = null,
        @Json(name = "assessment")
    val validationResult: ValidationResult? = null
)
