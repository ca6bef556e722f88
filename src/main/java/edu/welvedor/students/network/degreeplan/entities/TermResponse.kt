/*
 * Holds one term record decoded from JSON by Moshi, with its dates, status flags, credit totals,
 * courses and field-experience requirements nested in their own response types.
 */
package edu.welvedor.students.network.degreeplan.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi uses an adapter generated for this class rather than reflection. Every property is
 * nullable with a null default, so a key missing from the JSON leaves that property null, and the
 * courses list may itself hold null entries. Only id is a var, so it alone can be reassigned after
 * decoding. Each Json name pins the wire key, so renaming a property leaves parsing unchanged.
 */
@JsonClass(generateAdapter = true)
data class TermResponse(
        @Json(name = "id") var id: Int? = null,
        @Json(name = "termCode") val termCode: String? = null,
        @Json(name = "startDate") val startDate: String? = null,
        @Json(name = "endDate") val endDate: String? = null,
        @Json(name = "termNumber") val termNumber: Int? = null,
        @Json(name = "termStatus") val termStatus: String? = null,
        @Json(name = "current") val current: Boolean? = null,
        @Json(name = "courses") val courses: List<TermCourseResponse?>? = null,
        @Json(name = "transferTerm") val transferTerm: Boolean? = null,
        @Json(name = "completed") val completed: Boolean? = null,
        @Json(name = "remaining") val remaining: Boolean? = null,
        @Json(name = "approved") val approved: Boolean? = null,
        @Json(name = "approvedDate") val approvedDate: String? = null,
        @Json(name = "enrolledDate") val enrolledDate: String? = null,
        @Json(name = "fieldExperienceRequirements") val fieldExperienceRequirements: FieldExperienceRequirementsResponse? = null,
        @Json(name = "competencyUnits") val competencyUnits: Int? = null,
        @Json(name = "approvedBy") val approvedBy: String? = null,
        @Json(name = "totalCus") val totalCus: Double? = null,
        @Json(name = "pidm") val pidm: String? = null,
        @Json(name = "startDateFormatted") val startDateFormatted: String? = null,
        @Json(name = "endDateFormatted") val endDateFormatted: String? = null,
        @Json(name = "lateReferralRequired") val lateReferralRequired: Boolean? = null,
        @Json(name = "inPreviousProgram") val inPreviousProgram: Boolean? = null
)
