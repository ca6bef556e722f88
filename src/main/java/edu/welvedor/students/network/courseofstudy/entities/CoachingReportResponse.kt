/*
 * Holds one coaching report for an assessment as decoded from JSON: assessmentId must be present,
 * and every other property falls back to null when its key is missing.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "assessments" fills the attempts property, so renaming either side alone breaks the
 * mapping.
 */
@JsonClass(generateAdapter = true)
data class CoachingReportResponse(@Json(name = "pidm") val pidm: String? = null,
  @Json(name = "assessmentId") val assessmentId: String,
  @Json(name = "assessmentBannerCode") val assessmentBannerCode: String? = null,
  @Json(name = "assessmentTitle") val assessmentTitle: String? = null,
  @Json(name = "studyPlanId") val studyPlanId: String? = null,
  @Json(name = "studyPlanType") val studyPlanType: String? = null,
  @Json(name = "courseDescription") val courseDescription: String? = null,
  @Json(name = "courseVersion") val courseVersion: Int? = null,
  @Json(name = "courseVersionId") val courseVersionId: Int? = null,
  @Json(name = "useSuggestedStudy") val useSuggestedStudy: Boolean? = null,
  @Json(name = "assessments") val attempts: List<CoachingReportAttemptResponse>? = null)
