/*
 * Holds one topic entry as Moshi reads it from JSON, with one nullable field for each JSON key.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every parameter defaults to null, so any key may be missing from the JSON. When keys are
 * missing, the generated adapter builds the object through the defaults constructor.
 */
@JsonClass(generateAdapter = true)
data class CRTopic(
    @Json(name = "topicTitle") val topicTitle: String? = null,
    @Json(name = "competency") val competency: String? = null,
    @Json(name = "pamsTopicId") val pamsTopicId: String? = null,
    @Json(name = "studyPlanTopicId") val studyPlanTopicId: String? = null,
    @Json(name = "studyPlanDeepLink") val studyPlanDeepLink: String? = null,
    @Json(name = "domain") val domain: String? = null,
    @Json(name = "subdomain") val subdomain: String? = null,
    @Json(name = "isSuggestedStudy") val isSuggestedStudy: Boolean? = null,
)
