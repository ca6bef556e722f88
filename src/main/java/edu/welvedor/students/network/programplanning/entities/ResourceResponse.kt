/*
 * Holds one resource entry read from JSON and maps lowercase keys such as centerurl to camel-case
 * properties. When a key is missing, the string fields become null, while sortorder and pidm
 * become 0.
 */
package edu.welvedor.students.network.programplanning.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * As a data class it gets value-based equals, hashCode and copy, which the request class above
 * does not have.
 */
@JsonClass(generateAdapter = true)
data class ResourceResponse (
        @Json(name = "title") val title: String? = null,
        @Json(name = "centerurl") val centerUrl: String? = null,
        @Json(name = "shortdesc") val shortDesc: String? = null,
        @Json(name = "mobilecenterurl") val mobileCenterUrl: String? = null,
        @Json(name = "iconurl") val iconUrl: String? = null,
        @Json(name = "imageurl") val imageUrl: String? = null,
        @Json(name = "mobileiconurl") val mobileIconUrl: String? = null,
        @Json(name = "fullimageurl") val fullImageUrl: String? = null,
        @Json(name = "sortorder") val sortOrder: Int = 0,
        @Json(name = "pidm") val pidm: Int = 0,
)
