/*
 * Defaults let any missing key fall back: subQuestionText and options to null, optionCount to 0.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreAssessmentQuestionItemResponse(
    @Json(name = "subQuestionText") val subQuestionText: String? = null,
    @Json(name = "options") val options: List<PreAssessmentQuestionOptionResponse>? = null,
    @Json(name = "optionCount") val optionCount: Int = 0
)
