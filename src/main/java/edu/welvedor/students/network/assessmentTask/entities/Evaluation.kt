/*
 * Models one evaluation record for Moshi, with each property bound to the JSON key of the same
 * name. Every property defaults to null except passed, a non-null Boolean that defaults to false,
 * so any key may be missing from the input.
 */
package edu.welvedor.students.network.assessmentTask.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi uses the generated EvaluationJsonAdapter instead of
 * reflection, and that adapter depends on these constructor defaults.
 */
@JsonClass(generateAdapter = true)
data class Evaluation(
	@Json(name = "aspects") val aspects: List<EvaluationReportAspect>? = null,
	@Json(name = "attempt") val attempt: Int? = null,
	@Json(name = "comments") val comments: String? = null,
	@Json(name = "dateCompleted") val dateCompleted: String? = null,
	@Json(name = "dateStarted") val dateStarted: String? = null,
	@Json(name = "dateUpdated") val dateUpdated: String? = null,
	@Json(name = "evaluationId") val evaluationId: Int? = null,
	@Json(name = "evaluatorFirstName") val evaluatorFirstName: String? = null,
	@Json(name = "evaluatorId") val evaluatorId: String? = null,
	@Json(name = "evaluatorLastName") val evaluatorLastName: String? = null,
	@Json(name = "minutesSpent") val minutesSpent: Int? = null,
	@Json(name = "passed") val passed: Boolean = false,
	@Json(name = "status") val status: String? = null,
	@Json(name = "studentId") val studentId: String? = null,
	@Json(name = "submissionId") val submissionId: Int? = null,
	@Json(name = "taskId") val taskId: Int? = null,
)
