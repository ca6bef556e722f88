/*
 * Models a JSON response with fourteen fields that are all nullable and default to null, so any
 * key missing from the payload stays null. courseVersionID is the only JSON key that differs from
 * its property name.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi builds an adapter for this class, and dates stay raw strings, so no date parsing happens
 * here.
 */
@JsonClass(generateAdapter = true)
data class StudentEngagementResponse(
    @Json(name = "pidm") val pidm: Long? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "courseVersionID") val courseVersionId: Long? = null,
    @Json(name = "startDate") val startDate: String? = null,
    @Json(name = "earlyStartDate") val earlyStartDate: String? = null,
    @Json(name = "startTerm") val startTerm: String? = null,
    @Json(name = "viewState") val viewState: String? = null,
    @Json(name = "earlyPreviewViews") val earlyPreviewViews: Int? = null,
    @Json(name = "previewViews") val previewViews: Int? = null,
    @Json(name = "earlyEngagedViews") val earlyEngagedViews: Int? = null,
    @Json(name = "engagedViews") val engagedViews: Int? = null,
    @Json(name = "canStart") val canStart: Boolean? = null,
    @Json(name = "toggleFeature") val toggleFeature: Boolean? = null,
    @Json(name = "courseCode") val courseCode: String? = null
)
