/*
 * Holds a student profile decoded from JSON by Moshi, with one nullable property per key. Only the
 * username key maps to a property of a different name, userName; every other key matches its
 * property name. Only userName, pidm and studentId are var and can be reassigned after decoding;
 * the rest are read-only.
 */
package edu.welvedor.students.network.profile.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi codegen build the adapter at compile time, and that adapter
 * uses the constructor defaults for keys absent from the JSON. A missing isEnrolledInEwb or
 * isMilitary becomes false, but an explicit JSON null still yields null because both are Boolean?.
 * Every other absent key stays null.
 */
@JsonClass(generateAdapter = true)
data class StudentProfileResponse(
    @Json(name = "username")
    var userName: String? = null,
    @Json(name = "pidm")
    var pidm: String? = null,
    @Json(name = "studentId") var studentId: String? = null,
    @Json(name = "firstName")
    val firstName: String? = null,
    @Json(name = "middleName")
    val middleName: String? = null,
    @Json(name = "lastName")
    val lastName: String? = null,
    @Json(name = "primaryPhone")
    val primaryPhone: String? = null,
    @Json(name = "streetLine1")
    val streetLine1: String? = null,
    @Json(name = "streetLine2")
    val streetLine2: String? = null,
    @Json(name = "city")
    val city: String? = null,
    @Json(name = "state")
    val state: String? = null,
    @Json(name = "zipCode")
    val zipCode: String? = null,
    @Json(name = "country")
    val country: String? = null,
    @Json(name = "degreeCode")
    val degreeCode: String? = null,
    @Json(name = "degreeName")
    val degreeName: String? = null,
    @Json(name = "studentStatus")
    val studentStatus: String? = null,
    @Json(name = "personType")
    val personType: String? = null,
    @Json(name = "lastCareStage")
    val lastCareStage: String? = null,
    @Json(name = "mobilePhone")
    val mobilePhone: String? = null,
    @Json(name = "preferredEmail")
    val preferredEmail: String? = null,
    @Json(name = "isEnrolledInEwb")
    val isEnrolledInEwb : Boolean? = false,
    @Json(name ="program")
    val program: String? = null,
    @Json(name = "preferredName")
    val preferredName: String? = null,
    @Json(name = "gradYear")
    val gradYear: String? = null,
    @Json(name = "timezone")
    val timezone: String? = null,
    @Json(name = "wguEmail")
    val wguEmail: String? = null,
    @Json(name = "isMilitary")
    val isMilitary: Boolean? = false,
    @Json(name = "aboutMe")
    val aboutMe: String? = null,
    @Json(name = "college")
    val college: String? = null
)
