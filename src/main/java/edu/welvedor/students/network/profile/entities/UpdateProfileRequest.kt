/*
 * Holds the eleven non-null string fields of a profile update; the annotation tells Moshi to
 * serialize it through a class-named JsonAdapter.
 */
package edu.welvedor.students.network.profile.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateProfileRequest(
    val primaryPhone: String,
    val preferredName: String,
    val mobilePhone: String,
    val streetLine1: String,
    val streetLine2: String,
    val city: String,
    val state: String,
    val country: String,
    val preferredEmail: String,
    val zipCode: String,
    val timezone: String
)
