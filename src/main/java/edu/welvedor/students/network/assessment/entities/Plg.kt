/*
 * Holds one personal learning guide entry that Moshi reads from JSON. Every property is a nullable
 * var with a null default, so absent keys stay null and callers can change any field after
 * parsing.
 */
package edu.welvedor.students.network.assessment.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Plg(

    @Json(name = "courseCode")
    var courseCode: String? = null,

    @Json(name = "courseTitle")
    var courseTitle: String? = null,

    @Json(name = "isTaken")
    var isTaken: Boolean? = null,

    @Json(name = "personalLearningGuideCode")
    var personalLearningGuideCode: String? = null,

    @Json(name = "personalLearningGuideDescriptionHTML")
    var personalLearningGuideDescriptionHTML: String? = null,

    @Json(name = "personalLearningGuideURL")
    var personalLearningGuideURL: String? = null
)
