/*
 * Top-level evaluation report for one student's submission: the attempt, a list of Evaluation
 * entries, the start and completion values kept as strings, and whether it passed.
 */
package edu.welvedor.students.network.assessmentTask.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * passed is the only non-nullable property, so a missing key yields false, while every other
 * absent key stays null.
 */
@JsonClass(generateAdapter = true)
data class EvaluationReportResponse(
        @Json(name = "attempt") val attempt: Int? = null,
        @Json(name = "evaluationCompleted") val evaluationCompleted: String? = null,
        @Json(name = "evaluationStarted") val evaluationStarted: String? = null,
        @Json(name = "evaluations") val evaluations: List<Evaluation>? = null,
        @Json(name = "passed") val passed: Boolean = false,
        @Json(name = "studentId") val studentId: String? = null,
        @Json(name = "submissionId") val submissionId: Int? = null
)
