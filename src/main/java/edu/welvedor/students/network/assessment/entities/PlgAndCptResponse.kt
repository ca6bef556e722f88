/*
 * Carries a course version id plus optional Cpt and Plg objects, every property nullable and
 * defaulting to null.
 */
package edu.welvedor.students.network.assessment.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlgAndCptResponse(
        @Json(name = "courseVersionID") val courseVersionID: Int? = null,
        @Json(name = "cpt")val cpt: Cpt? = null,
        @Json(name = "plg")val plg: Plg? = null
)
