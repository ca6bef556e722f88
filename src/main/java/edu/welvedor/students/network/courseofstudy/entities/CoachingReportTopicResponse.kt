/*
 * Holds one topic entry of a coaching report as read from JSON, with a Moshi adapter generated for
 * the class.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent keys get these defaults: empty strings for competency, pamsTopicId, domain and subdomain,
 * and null for the rest.
 */
@JsonClass(generateAdapter = true)
data class CoachingReportTopicResponse(
    @Json(name = "topicTitle") val topicTitle: String? = null,
    @Json(name = "competency") val competency: String = "",
    @Json(name = "pamsTopicId") val pamsTopicId: String = "",
    @Json(name = "studyPlanTopicId") val studyPlanTopicId: String? = null,
    @Json(name = "studyPlanDeepLink") val studyPlanDeepLink: String? = null,
    @Json(name = "domain") val domain: String = "",
    @Json(name = "subdomain") val subdomain: String = "",
    @Json(name = "isSuggestedStudy") val isSuggestedStudy: Boolean? = null,
    @Json(name = "studyPlanRelativePath") val studyPlanRelativePath: String? = null
)
