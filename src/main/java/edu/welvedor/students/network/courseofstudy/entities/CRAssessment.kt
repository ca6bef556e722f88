/*
 * Holds one assessment record as twelve optional values, each defaulting to null, so that a JSON
 * object missing any key still parses. Each @Json annotation fixes the JSON key for its property.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter asks Moshi for a dedicated adapter class, of the kind shown for
 * COSBCourseResponse, in place of reflection.
 */
@JsonClass(generateAdapter = true)
data class CRAssessment(

    @Json(name = "arpId")
    val arpId: String? = null,

    @Json(name = "totalTimeInMinutes")
    val totalTimeInMinutes: Int? = null,

    @Json(name = "timeAllottedInMinutes")
    val timeAllottedInMinutes: Int? = null,

    @Json(name = "numberOfItems")
    val numberOfItems: Int? = null,

    @Json(name = "isPassed")
    val isPassed: Boolean? = null,

    @Json(name = "hasPreAssessmentReport")
    val hasPreAssessmentReport: Boolean? = null,

    @Json(name = "competencyRating")
    val competencyRating: String? = null,

    @Json(name = "percentWidth")
    val percentWidth: String? = null,

    @Json(name = "testDate")
    val testDate: String? = null,

    @Json(name = "testDateSeconds")
    val testDateSeconds: Long? = null,

    @Json(name = "locationType")
    val locationType: String? = null,

    @Json(name = "competencies")
    val competencies: List<CRCompetency>? = null) {}
