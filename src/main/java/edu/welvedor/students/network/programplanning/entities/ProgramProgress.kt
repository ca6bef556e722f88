/*
 * Holds one program-progress record parsed from JSON by Moshi. Every field is nullable and
 * defaults to null, so a missing key leaves that field null instead of failing the parse.
 */
package edu.welvedor.students.network.programplanning.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's codegen builds this adapter at compile time. The id and credit-count fields are var and
 * may be changed after parsing. attemptedCu is a Double, unlike the other Int credit counts.
 */
@JsonClass(generateAdapter = true)
data class ProgramProgress(
    @Json(name = "id") var id: Int? = null,
    @Json(name = "totalProgramCu") var totalProgramCu: Int? = null,
    @Json(name = "currentTermCode") val currentTermCode: String? = null,
    @Json(name = "plannedGraduationDate") val plannedGraduationDate: String? = null,
    @Json(name = "programCode") val programCode: String? = null,
    @Json(name = "attemptedCu") val attemptedCu: Double? = null,
    @Json(name = "remainingCu") var remainingCu: Int? = null,
    @Json(name = "programVersionId") val programVersionId: String? = null,
    @Json(name = "transferCu") var transferCu: Int? = null,
    @Json(name = "totalTerms") val totalTerms: String? = null,
    @Json(name = "programVersion") val programVersion: String? = null,
    @Json(name = "termsCompleted") val termsCompleted: String? = null,
    @Json(name = "pidm") val pidm: String? = null,
    @Json(name = "programName") val programName: String? = null,
    @Json(name = "completedCu") var completedCu: Int? = null,
    @Json(name = "otp") val otp: String? = null,
)
