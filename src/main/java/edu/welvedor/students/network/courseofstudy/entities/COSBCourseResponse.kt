/*
 * Holds one course record parsed from JSON by Moshi. Every property is nullable and defaults to
 * null, so absent keys decode as null rather than failing, and lists also keep null elements.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi uses a generated adapter here. The JSON key courseTools fills coSbV2CourseToolEntities,
 * and courseTitle alone is var, so it can be reassigned after parsing.
 */
@JsonClass(generateAdapter = true)
data class COSBCourseResponse(
	@Json(name = "courseTitle") var courseTitle: String? = null,
	@Json(name = "courseIntro") val courseIntro: String? = null,
	@Json(name = "competencies") val competencies: List<Competency?>? = null,
	@Json(name = "courseVideos") val courseVideos: List<CourseVideo?>? = null,
	@Json(name = "courseVideo") val courseVideo: CourseVideo? = null,
	@Json(name = "courseURL") val courseURL: String? = null,
	@Json(name = "courseVendor") val courseVendor: String? = null,
	@Json(name = "vendorTitle") val vendorTitle: String? = null,
	@Json(name = "pamsCode") val pamsCode: String? = null,
	@Json(name = "pamsTitle") val pamsTitle: String? = null,
	@Json(name = "pamsAssessments") val pamsAssessments: List<PamsAssessment?>? = null,
	@Json(name = "pamsCourseVersion") val pamsCourseVersion: Int? = null,
	@Json(name = "courseTools") val coSbV2CourseToolEntities: List<CourseTools?>? = null,
	@Json(name = "vendorDescription") val vendorDescription: String? = null,
	@Json(name = "courseFeedbackURL") val courseFeedbackURL: String? = null
)
