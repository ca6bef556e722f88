package edu.welvedor.students.network.assessmentTask.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
* Model class that represents the response object for the assessment task API.
 * */
@JsonClass(generateAdapter = true)
data class AssessmentTaskResponse(
	@Json(name="task")
	val task: Task
)
