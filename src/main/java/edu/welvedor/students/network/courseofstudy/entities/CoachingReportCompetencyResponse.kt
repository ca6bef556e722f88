/*
 * Describes one competency entry inside a coaching report attempt, including its nested topics.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * When "competency" or "competencyNumber" is missing, it becomes an empty string. Every other
 * missing field becomes null.
 */
@JsonClass(generateAdapter = true)
data class CoachingReportCompetencyResponse(
    @Json(name = "competency") val competency: String = "",
    @Json(name = "competencyTitle") val competencyTitle: String? = null,
    @Json(name = "competencyNumber") val competencyNumber: String = "",
    @Json(name = "competencyRating") val competencyRating: String? = null,
    @Json(name = "percentWidth") val percentWidth: Int? = null,
    @Json(name = "assessmentPercentage") val assessmentPercentage: Int? = null,
    @Json(name = "topicTitle") val topicTitle: String? = null,
    @Json(name = "topicTitleKey") val topicTitleKey: String? = null,
    @Json(name = "topics") val topics: List<CoachingReportTopicResponse>? = null
)
