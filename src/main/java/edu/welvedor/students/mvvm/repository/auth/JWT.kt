/*
 * Holds the claims read from a token payload. Every property is nullable and defaults to null, so
 * a payload that lacks any of these keys still parses.
 */
package edu.welvedor.students.mvvm.repository.auth

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time; JSON keys must match the property names exactly as
 * written, underscores included.
 */
@JsonClass(generateAdapter = true)
data class JWT(
    val banner_id: String? = null,
    val client_id: String? = null,
    val cn: String? = null,
    val exp: Int? = null,
    val givenName: String? = null,
    val mail: String? = null,
    val pidm: String? = null,
    val scope: List<Any>? = null,
    val sn: String? = null,
    val username: String? = null,
    val wguBannerID: String? = null,
    val wguLevelOneRole: String? = null,
    val wguLevelTwoRole: String? = null,
    val wguPIDM: String? = null,
    val wguRecordStatus: String? = null,
    val wguUUID: String? = null,
    val wguUserStatus: String? = null,
    val wgu_role_one: String? = null,
    val wgu_role_two: String? = null
)
