/*
 * Holds one assessment-task submission as read from JSON through Moshi, keeping every date as a
 * raw string and attachments as a nested list, so callers parse or format those values themselves.
 */
package edu.welvedor.students.network.assessmentTask.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at compile time, and each JSON key matches its property name. A key
 * missing from the JSON takes the parameter default: most fields become null, remediationPlan and
 * retake become false, and submissionId becomes 0. An explicit JSON null for any of those three
 * non-null properties makes the generated adapter throw JsonDataException instead of using the
 * default.
 */
@JsonClass(generateAdapter = true)
data class Submission(
    @Json(name = "aspectCount") val aspectCount: Int? = null,
    @Json(name = "assessmentCode") val assessmentCode: String? = null,
    @Json(name = "assessmentName") val assessmentName: String? = null,
    @Json(name = "assessmentType") val assessmentType: String? = null,
    @Json(name = "attachments") val attachments: List<Attachment>? = null,
    @Json(name = "attempt") val attempt: Int? = null,
    @Json(name = "comments") val comments: String? = null,
    @Json(name = "courseCode") val courseCode: String? = null,
    @Json(name = "courseName") val courseName: String? = null,
    @Json(name = "dateCreated") val dateCreated: String? = null,
    @Json(name = "dateEstimated") val dateEstimated: String? = null,
    @Json(name = "dateSubmitted") val dateSubmitted: String? = null,
    @Json(name = "dateUpdated") val dateUpdated: String? = null,
    @Json(name = "emaAssessmentId") val emaAssessmentId: Int? = null,
    @Json(name = "pamsAssessmentId") val pamsAssessmentId: Int? = null,
    @Json(name = "pidm") val pidm: Int? = null,
    @Json(name = "remediationPlan") val remediationPlan: Boolean = false,
    @Json(name = "retake") val retake: Boolean = false,
    @Json(name = "status") val status: String? = null,
    @Json(name = "statusGroup") val statusGroup: String? = null,
    @Json(name = "studentId") val studentId: String? = null,
    @Json(name = "studentStatus") val studentStatus: String? = null,
    @Json(name = "submissionId") val submissionId: Int = 0,
    @Json(name = "taskId") val taskId: Int? = null,
    @Json(name = "taskName") val taskName: String? = null
)
