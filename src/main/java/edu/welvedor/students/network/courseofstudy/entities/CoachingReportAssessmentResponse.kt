/*
 * Holds an assessment response decoded by Moshi. Every field is nullable and defaults to null, so
 * any key may be absent.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "assessments" maps to the attempts property. Renaming the property leaves the wire
 * name unchanged, but changing the name in the annotation stops that key from being parsed.
 */
@JsonClass(generateAdapter = true)
data class CoachingReportAssessmentResponse(
    @Json(name = "pidm") val pidm: String? = null,
    @Json(name = "assessmentId") val assessmentId: String? = null,
    @Json(name = "assessmentBannerCode") val assessmentBannerCode: String? = null,
    @Json(name = "assessmentTitle") val assessmentTitle: String? = null,
    @Json(name = "studyPlanId") val studyPlanId: String? = null,
    @Json(name = "studyPlanType") val studyPlanType: String? = null,
    @Json(name = "courseDescription") val courseDescription: String? = null,
    @Json(name = "courseVersion") val courseVersion: String? = null,
    @Json(name = "courseVersionId") val courseVersionId: String? = null,
    @Json(name = "useSuggestedStudy") val useSuggestedStudy: Boolean? = null,
    @Json(name = "assessments") val attempts: List<CRAssessment>? = null
)
