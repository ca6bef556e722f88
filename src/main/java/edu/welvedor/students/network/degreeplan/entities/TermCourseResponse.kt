/*
 * Describes one course entry in a degree-plan term as Moshi decodes it from JSON. Every field is
 * nullable with a null default, so the object holds only what the payload supplied. Dates stay
 * strings, in both raw and preformatted forms, with no parsing here. The nested assessments list
 * is decoded through the adapter for TermAssessmentsEntity.
 */
package edu.welvedor.students.network.degreeplan.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TermCourseResponse(

    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "courseCode")
    val courseCode: String? = null,
    @Json(name = "competencyUnits")
    val competencyUnits: Double? = null,
    @Json(name = "completed")
    val completed: Boolean? = null,
    @Json(name = "startDate")
    val startDate: String? = null,
    @Json(name = "endDate")
    val endDate: String? = null,
    @Json(name = "activityDate")
    val activityDate: String? = null,
    @Json(name = "gradeDate")
    val gradeDate: String? = null,
    @Json(name = "nonDegreeRequirement")
    val nonDegreeRequirement: Boolean? = null,
    @Json(name = "enrolled")
    val enrolled: Boolean? = null,
    @Json(name = "incomplete")
    val incomplete: Boolean? = null,
    @Json(name = "version")
    val version: Int? = null,
    @Json(name = "pidm")
    val pidm: String? = null,
    @Json(name = "startDateFormatted")
    val startDateFormatted: String? = null,
    @Json(name = "endDateFormatted")
    val endDateFormatted: String? = null,
    @Json(name = "courseStatusDateFormatted")
    val courseStatusDateFormatted: String? = null,
    @Json(name = "gradeDateFormatted")
    val gradeDateFormatted: String? = null,
    @Json(name = "activityDateFormatted")
    val activityDateFormatted: String? = null,
    @Json(name = "courseGradeDescription")
    val courseGradeDescription: String? = null,
    @Json(name = "courseStatus")
    val courseStatus: String? = null,
    @Json(name = "courseUrl")
    val courseUrl: String? = null,
    @Json(name = "courseVersionId")
    val courseVersionId: String? = null,
    @Json(name = "courseStatusCode")
    val courseStatusCode: String? = null,
    @Json(name = "crosswalking")
    val crossWalking: Boolean? = null,
    @Json(name = "dropped")
    val dropped: Boolean? = null,
    @Json(name = "courseLevel")
    val courseLevel: String? = null,
    @Json(name = "courseType")
    val courseType: String? = null,
    @Json(name = "studyPlanType")
    val studyPlanType: String? = null,
    @Json(name = "assessments")
    val assessments: List<TermAssessmentsEntity>? = null
)
