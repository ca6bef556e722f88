/*
 * Maps one question of a pre-assessment report from JSON. Its nested answer items are decoded into
 * a list of PreAssessmentQuestionItemResponse. The JSON key studyPlanTopicId is bound to the
 * property studyPlanTopicIdPreAss.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * itemCode and competencyNumber are the only properties with neither nullability nor a default, so
 * a Moshi-generated adapter rejects JSON that lacks them.
 */
@JsonClass(generateAdapter = true)
data class PreAssessmentReportQuestionResponse(
    @Json(name = "pamsTopicId") val pamsTopicId: Long? = null,
    @Json(name = "studyPlanTopicId") val studyPlanTopicIdPreAss: Long? = null,
    @Json(name = "deliveryNumber") val deliveryNumber: Int? = null,
    @Json(name = "itemType") val itemType: String? = null,
    @Json(name = "topQuestionText") val topQuestionText: String? = null,
    @Json(name = "candidateResponse") val candidateResponse: String? = null,
    @Json(name = "itemKey") val itemKey: String? = null,
    @Json(name = "itemCode") val itemCode: String,
    @Json(name = "competencyNumber") val competencyNumber: String,
    @Json(name = "itemCount") val itemCount: Int? = null,
    @Json(name = "hasSubQuestions") val hasSubQuestions: Boolean? = null,
    @Json(name = "isCorrect") val isCorrect: Boolean? = null,
    @Json(name = "items") val preAssessmentQuestionItems: List<PreAssessmentQuestionItemResponse>? = null
)
