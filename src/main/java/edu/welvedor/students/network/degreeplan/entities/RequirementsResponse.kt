/*
 * Holds one degree-plan requirement as Moshi decodes it from JSON, with every field nullable and
 * defaulting to null, so absent keys decode to null and the caller must handle each one missing.
 */
package edu.welvedor.students.network.degreeplan.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter maps each key through its Json name, so renaming a property leaves the
 * wire format unchanged. Dates stay raw strings, unparsed. Only id is a var; the rest are
 * read-only. The elements of taskType are nullable too, so a JSON array holding null entries still
 * decodes.
 */
@JsonClass(generateAdapter = true)
data class RequirementsResponse(
        @Json(name = "id") var id: Int? = null,
        @Json(name = "cohortDueDate") val cohortDueDate: String? = null,
        @Json(name = "pceDueDate") val pceDueDate: String? = null,
        @Json(name = "grouping") val grouping: String? = null,
        @Json(name = "urlLink") val urlLink: String? = null,
        @Json(name = "satisfied") val satisfied: Boolean? = null,
        @Json(name = "requirementStatus") val requirementStatus: String? = null,
        @Json(name = "locked") val locked: Boolean? = null,
        @Json(name = "showToStudent") val showToStudent: Boolean? = null,
        @Json(name = "showOnDegreePlan") val showOnDegreePlan: Boolean? = null,
        @Json(name = "studentFacingDueDate") val studentFacingDueDate: String? = null,
        @Json(name = "studentFacingStatus") val studentFacingStatus: String? = null,
        @Json(name = "requirementName") val requirementName: String? = null,
        @Json(name = "sfid") val sfid: String? = null,
        @Json(name = "taskType") val taskType: List<String?>? = null,
        @Json(name = "sortOrder") val sortOrder: Int? = null,
        @Json(name = "informationText") val informationText: String? = null,
        @Json(name = "pastDue") val pastDue: Boolean? = null,
        @Json(name = "studentUpdatedStartDate") val studentUpdatedStartDate: String? = null,
        @Json(name = "studentUpdatedEndDate") val studentUpdatedEndDate: String? = null,
        @Json(name = "completedDate") val completedDate: String? = null,
        @Json(name = "practicumExpectedStartDate") val practicumExpectedStartDate: String? = null
)
