/*
 * Holds a bookmark's four optional JSON strings, each defaulting to null; only username can be
 * reassigned after construction.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookmarkResponse(
    @Json(name = "username") var username: String? = null,
    @Json(name = "resourceId") val resourceId: String? = null,
    @Json(name = "resourceKind") val resourceKind: String? = null,
    @Json(name = "studyPlanId") val studyPlanId: String? = null
)
