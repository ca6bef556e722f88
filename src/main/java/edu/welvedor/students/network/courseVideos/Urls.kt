/*
 * Holds seven optional link strings for a course video, each read from and written to the
 * capitalized JSON key named beside it, and null when that key is absent.
 */
package edu.welvedor.students.network.courseVideos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Urls(
    @Json(name = "ViewerUrl")
    var viewerUrl: String? = null,
    @Json(name = "EmbedUrl")
    var embedUrl: String? = null,
    @Json(name = "ShareSettingsUrl")
    var shareSettingsUrl: String? = null,
    @Json(name = "DownloadUrl")
    var downloadUrl: String? = null,
    @Json(name = "CaptionDownloadUrl")
    var captionDownloadUrl: String? = null,
    @Json(name = "EditorUrl")
    var editorUrl: String? = null,
    @Json(name = "ThumbnailUrl")
    var thumbnailUrl: String? = null
)
