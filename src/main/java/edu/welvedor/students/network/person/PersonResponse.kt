/*
 * Holds the person record that Moshi decodes from the person endpoint, using a generated adapter;
 * the listed defaults fill in fields that the JSON leaves out.
 */
package edu.welvedor.students.network.person

import com.squareup.moshi.JsonClass

/**
 * pidm and username are non-null and have no default, so a payload that omits either field, or
 * sends it as null, fails decoding.
 */
@JsonClass(generateAdapter = true)
data class PersonResponse (
    val pidm: Long,
    val username: String,
    val studentId: String? = null,
    val firstName: String = "",
    val middleName: String? = null,
    val lastName: String = "",
    val personType: String = "",
    val streetLine1: String = "",
    val streetLine2: String? = null,
    val city: String = "",
    val state: String = "",
    val zipCode: String = "",
    val primaryPhone: String = "",
    val mobilePhone: String? = null,
    val isEmployee: Boolean = false,
    val isMinor: Boolean = false,
    val emailProvider: String?,
    val personRoleType: String?,
    val preferredEmail: String?
)
