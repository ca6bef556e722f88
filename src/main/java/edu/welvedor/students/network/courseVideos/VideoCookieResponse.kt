/*
 * Holds two strings read from the ".ASPXAUTH" and "csrfToken" JSON keys, empty when absent.
 */
package edu.welvedor.students.network.courseVideos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoCookieResponse (
    @Json(name = ".ASPXAUTH")
    var aspxAuth: String = "",
    @Json(name = "csrfToken")
    var csrfToken: String = ""
)
