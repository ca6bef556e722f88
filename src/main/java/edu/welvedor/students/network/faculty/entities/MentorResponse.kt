/*
 * Holds one mentor record read from a JSON object. It has sixteen properties whose JSON keys match
 * their names, and the nested officeHours and courseGroupEmail values use their own types.
 */
package edu.welvedor.students.network.faculty.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable and defaults to null, so a key missing from the input leaves that
 * property null and does not stop the parse.
 */
@JsonClass(generateAdapter = true)
data class MentorResponse(

	@Json(name = "lastName")
	val lastName: String? = null,

	@Json(name = "courseCode")
	val courseCode: String? = null,

	@Json(name = "salesforceId")
	val salesforceId: String? = null,

	@Json(name = "bio")
	val bio: String? = null,

	@Json(name = "officeHours")
	val officeHours: OfficeHours? = null,

	@Json(name = "type")
	val type: String? = null,

	@Json(name = "courseTitle")
	val courseTitle: String? = null,

	@Json(name = "mentorPhotoURLLastUpdated")
	val mentorPhotoURLLastUpdated: String? = null,

	@Json(name = "firstName")
	val firstName: String? = null,

	@Json(name = "photoUrl")
	val photoUrl: String? = null,

	@Json(name = "fullEmailPhotoUrl")
	val fullEmailPhotoUrl: String? = null,

	@Json(name = "emailAddress")
	val emailAddress: String? = null,

	@Json(name = "phoneNumber")
	val phoneNumber: String? = null,

	@Json(name = "pidm")
	val pidm: String? = null,

	@Json(name = "standardEmailPhotoUrl")
	val standardEmailPhotoUrl: String? = null,

	@Json(name = "courseGroupEmail")
	val courseGroupEmail: FacultyGroupResponse? = null
)
