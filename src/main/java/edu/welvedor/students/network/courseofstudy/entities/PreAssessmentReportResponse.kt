/*
 * Models one pre-assessment attempt report for Moshi, whose "questions" key holds the entries read
 * by PreAssessmentReportQuestionResponseJsonAdapter.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so any key missing from the JSON leaves its property null.
 */
@JsonClass(generateAdapter = true)
data class PreAssessmentReportResponse(
    @Json(name = "assessmentCode") val assessmentCode: String? = null,
    @Json(name = "assessmentTitle") val assessmentTitle: String? = null,
    @Json(name = "attemptNumber") val attemptNumber: Int? = null,
    @Json(name = "attemptDateString") val attemptDateString: String? = null,
    @Json(name = "attemptDate") val attemptDate: Long? = null,
    @Json(name = "testDateSecondsDst") val testDateSecondsDst: Long? = null,
    @Json(name = "isPassed") val isPassed: Boolean? = null,
    @Json(name = "arpId") val arpId: Int? = null,
    @Json(name = "questions") val listQuestions: List<PreAssessmentReportQuestionResponse>? = null
)
