/*
 * Holds one degree plan as Moshi reads it from JSON, with each property bound to the key of the
 * same name. Every property is nullable and has a default, so a key missing from the payload
 * leaves null, or false for the two boolean flags.
 */
package edu.welvedor.students.network.degreeplan.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true has Moshi's code generator produce DegreePlanResponseJsonAdapter for this
 * class. Only id is declared var; every other property is read-only after construction.
 */
@JsonClass(generateAdapter = true)
data class DegreePlanResponse(
    @Json(name = "id") var id: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "currentPlan") val currentPlan: Boolean? = false,
    @Json(name = "terms") val terms: List<TermResponse>? = null,
    @Json(name = "pidm") val pidm: String? = null,
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "includeTransferTerm") val includeTransferTerm: Boolean? = false,
    @Json(name = "lastFaaTermCode") val lastFaaTermCode: String? = null,
    @Json(name = "fillerTerms") val fillerTerms: String? = null,
    @Json(name = "numberOfCompletedTerms") val numberOfCompletedTerms: Int? = null,
    @Json(name = "completedCus") val completedCus: Int? = null,
    @Json(name = "currentTermCompletedCus") val currentTermCompletedCus: Int? = null,
    @Json(name = "transferCus") val transferCus: Int? = null,
    @Json(name = "earnedCus") val earnedCus: Int? = null,
    @Json(name = "fieldExperienceUrl") val fieldExperienceUrl: String? = null
)
