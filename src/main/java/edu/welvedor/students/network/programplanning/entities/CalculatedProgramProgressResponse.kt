/*
 * Holds the program-progress values returned for a student, with every property nullable and
 * defaulting to null, so a JSON object with missing keys still produces an instance; Moshi reads
 * and writes it through the generated adapter.
 */
package edu.welvedor.students.network.programplanning.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys in the JSON object match the property names one to one, as set by each Json annotation.
 */
@JsonClass(generateAdapter = true)
data class CalculatedProgramProgressResponse(
    @Json(name = "id") var id: Int? = null,
    @Json(name = "daysLeftInTerm") val daysLeftInTerm: Int? = null,
    @Json(name = "weeksLeftInTerm") val weeksLeftInTerm: Int? = null,
    @Json(name = "currentTermToNearestTenth") val currentTermToNearestTenth: String? = null,
    @Json(name = "progressCuPct") val progressCuPct: Double? = null,
    @Json(name = "earnedCu") val earnedCu: Int? = null,
    @Json(name = "pidm") val pidm: String? = null,
    @Json(name = "programProgress") val programProgress: ProgramProgress? = null
)
