/*
 * Holds one decoded response with announcement and tip lists, a course code, two flags and a
 * username. Every property is nullable and defaults to null, so a key missing from the JSON leaves
 * null.
 */
package edu.welvedor.students.network.faculty.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TipsAndAnnouncementsResponse (

	@Json(name = "announcementList") val announcementList : List<AnnouncementListItem?>? = null,
	@Json(name = "courseCode") val courseCode : String? = null,
	@Json(name = "tipList") val tipList : List<TipListItem?>? = null,
	@Json(name = "chatterEnabled") val chatterEnabled : Boolean? = null,
	@Json(name = "enabled") val enabled : Boolean? = null,
	@Json(name = "username") val username : String? = null
)
