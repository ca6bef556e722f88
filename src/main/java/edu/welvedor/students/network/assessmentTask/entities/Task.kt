/*
 * Holds one assessment task decoded from JSON by Moshi. Each property is bound to the JSON key
 * named in its Json annotation. Dates, statuses and type fields stay as the raw strings received.
 */
package edu.welvedor.students.network.assessmentTask.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's codegen builds the adapter at compile time. A key missing from the JSON keeps the
 * constructor default, so every field reads null except checkForOriginality, which falls back to
 * false; an explicit JSON null for that non-null Boolean makes the generated adapter throw. The
 * JSON key referenceList fills the property named reference.
 */
@JsonClass(generateAdapter = true)
data class Task(
    @Json(name = "taskId") val taskId: Int? = null,
    @Json(name = "aspectCount") val aspectCount: Int? = null,
    @Json(name = "aspects") val aspects: List<Aspect>? = null,
    @Json(name = "assessmentType") val assessmentType: String? = null,
    @Json(name = "averageTime") val averageTime: Int? = null,
    @Json(name = "checkForOriginality") val checkForOriginality: Boolean = false,
    @Json(name = "competencies") val competencies: List<Competency>? = null,
    @Json(name = "dateCreated") val dateCreated: String? = null,
    @Json(name = "dateUpdated") val dateUpdated: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "documents") val documents: List<Document>? = null,
    @Json(name = "emaAssessmentId") val emaAssessmentId: Int? = null,
    @Json(name = "introduction") val introduction: String? = null,
    @Json(name = "originalityMinimum") val originalityMinimum: Int? = null,
    @Json(name = "originalityWarning") val originalityWarning: Int? = null,
    @Json(name = "publicationStatus") val publicationStatus: String? = null,
    @Json(name = "requirements") val requirements: String? = null,
    @Json(name = "scenario") val scenario: String? = null,
    @Json(name = "taskName") val taskName: String? = null,
    @Json(name = "taskOrder") val taskOrder: Int? = null,
    @Json(name = "taskType") val taskType: String? = null,
    @Json(name = "referenceList") val reference: String? = null,
    @Json(name = "webLinks") val webLinks: List<WebLink>? = null
)
