/*
 * Holds one answer option of a pre-assessment question as Moshi decodes it from JSON; every
 * property has a default, so absent keys give null strings and an answerSequence of 0.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreAssessmentQuestionOptionResponse (
	@Json(name = "studentAnswer") val studentAnswer: String? = null,
	@Json(name = "correctAnswer") val correctAnswer: String? = null,
	@Json(name = "answerChoice") val answerChoice: String? = null,
	@Json(name = "option") val option: String? = null,
	@Json(name = "answerSequence") val answerSequence: Int = 0
)
