/*
 * Holds a course version read from JSON, including its topic and subject lists; every property is
 * nullable and defaults to null, so any key may be missing.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseResponse(
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "id")
    val courseVersionId: Int? = null,
    @Json(name = "introduction")
    val introduction: String? = null,
    @Json(name = "lastPublishedDate")
    val lastPublishedDate: Long? = null,
    @Json(name = "runTime")
    val runTime: String? = null,
    @Json(name = "studyPlanid")
    val studyPlanId: Long? = null,
    @Json(name = "subjectLess")
    val subjectLess: Boolean? = null,
    @Json(name = "version")
    val version: Int? = null,
    @Json(name = "topics")
    val topics: List<CourseTopic>? = null,
    @Json(name = "subjects")
    val subjects: List<CourseSubject>? = null,
    @Json(name = "courseFeedbackURL")
    val courseFeedbackURL: String? = null
)
