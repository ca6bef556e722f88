/*
 * Carries eleven optional string values that Moshi turns into a JSON object whose keys match the
 * property names. Every property defaults to null, so a caller sets only the values it has.
 */
package edu.welvedor.students.network.programplanning.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi uses PublishEventRequestJsonAdapter for this class instead of
 * reflection, so the two files must stay in step when a property changes.
 */
@JsonClass(generateAdapter = true)
class PublishEventRequest (
    @Json(name = "pidm") val pidm: String? = null,
    @Json(name = "courseCode") val courseCode: String? = null,
    @Json(name = "timestamp") val timestamp: String? = null,
    @Json(name = "termCode") val termCode: String? = null,
    @Json(name = "courseTitle") val courseTitle: String? = null,
    @Json(name = "assessmentCode") val assessmentCode: String? = null,
    @Json(name = "vitalSourceData") val vitalSourceData: String? = null,
    @Json(name = "sectionName") val sectionName: String? = null,
    @Json(name = "itemName") val itemName: String? = null,
    @Json(name = "result") val result: String? = null,
    @Json(name = "courseVersionId") val courseVersionId: String? = null
)
