/*
 * Plain holder for a mobile client's platform, OS number and app version.
 */
package edu.welvedor.students.network.profile.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileVersionDTO(
    var platform: String,
    var os: Double,
    var version: String
)
