/*
 * With JsonClass, Moshi looks up PostCohortRequestJsonAdapter by name instead of building a
 * reflective adapter.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostCohortRequest(
    @Json(name = "cohortid") val cohortId: String? = null,
    @Json(name = "offeringid") val offeringId: String? = null
)
