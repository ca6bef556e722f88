/*
 * Holds one course record decoded from JSON; every field, ids and dates included, is an optional
 * String that stays null when its key is absent.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each property maps to the JSON key of the same name, so renaming a property does not change the
 * wire name.
 */
@JsonClass(generateAdapter = true)
data class Course(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "reviewStatus")
    val reviewStatus: String? = null,
    @Json(name = "courseStudytable")
    val courseStudytable: String? = null,
    @Json(name = "courseStudyId")
    val courseStudyId: String? = null,
    @Json(name = "majorVersion")
    val majorVersion: String? = null,
    @Json(name = "publishDate")
    val publishDate: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "launchDate")
    val launchDate: String? = null,
    @Json(name = "courseType")
    val courseType: String? = null
)
