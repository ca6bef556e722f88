/*
 * Describes one assessment record read from JSON by Moshi: course and assessment identifiers,
 * timing and scoring values, pre-assessment links, and nested history and UI-state objects. Every
 * property is nullable and defaults to null, so a key missing from the payload decodes to null
 * rather than failing.
 */
package edu.welvedor.students.network.assessment.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssessmentItem(
    @Json(name = "assessmentType")
    val assessmentType: String? = null,
    @Json(name = "assessmentStateStr")
    val assessmentStateStr: String? = null,
    @Json(name = "courseCode")
    val courseCode: String? = null,
    @Json(name = "hasPreassessment")
    val hasPreassessment: Boolean? = null,
    @Json(name = "courseVersion")
    val courseVersion: Int? = null,
    @Json(name = "isDiagnostic")
    val isDiagnostic: Boolean? = null,
    @Json(name = "assessmentCode")
    val assessmentCode: String? = null,
    @Json(name = "courseId")
    val courseId: Int? = null,
    @Json(name = "assessmentId")
    val assessmentId: Int? = null,
    @Json(name = "preAssessmentId")
    val preAssessmentId: String? = null,
    @Json(name = "history")
    val history: HistoryResponse? = null,
    @Json(name = "needsLateReferrer")
    val needsLateReferrer: Boolean? = null,
    @Json(name = "assessmentTitle")
    val assessmentTitle: String? = null,
    @Json(name = "uiState")
    val uiState: UiState? = null,
    @Json(name = "preAssessmentUrl")
    val preAssessmentUrl: String? = null,
    @Json(name = "courseVersionId")
    val courseVersionId: Int? = null,
    @Json(name = "assessmentTypeCode")
    val assessmentTypeCode: String? = null,
    @Json(name = "numberOfItems")
    val numberOfItems: String? = null,
    @Json(name = "timeAllotedInMinutes")
    val timeAllotedInMinutes: String? = null,
    @Json(name = "isPreAssessment")
    val isPreAssessment: Boolean? = null,
    @Json(name = "cutScorePercentage")
    val cutScorePercentage: String? = null,
    @Json(name = "assessmentSubType")
    val assessmentSubType: String? = null,
    @Json(name = "assessmentState")
    val assessmentState: String? = null,
    @Json(name = "courseIncomplete")
    val courseIncomplete: Boolean? = null,
    @Json(name = "assessmentSubTypeCode")
    val assessmentSubTypeCode: Int? = null
)
