/*
 * Maps four nullable JSON keys onto an assessment record, and each field stays null when its key
 * is missing.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PamsAssessment(
    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "bannerCode")
    val bannerCode: String? = null,

    @Json(name = "subType")
    val subType: Int? = null,

    @Json(name = "title")
    val title: String? = null
)
