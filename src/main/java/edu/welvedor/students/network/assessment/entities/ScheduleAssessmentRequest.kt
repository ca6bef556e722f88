/*
 * Holds five nullable fields that each default to null and map to same-named JSON keys.
 * daylightSavings is the only mutable one, so it can be set after construction.
 */
package edu.welvedor.students.network.assessment.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleAssessmentRequest(
        @Json(name = "assessmentCode") val assessmentCode: String? = null,
        @Json(name = "daylightSavings") var daylightSavings: Boolean? = null,
        @Json(name = "pidm") val pidm: String? = null,
        @Json(name = "utcDate") val utcDate: String? = null,
        @Json(name = "scheduleType") val scheduleType: String? = null
)
