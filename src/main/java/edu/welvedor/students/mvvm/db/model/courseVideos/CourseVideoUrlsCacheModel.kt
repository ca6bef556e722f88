/*
 * Holds seven video URLs as non-null strings; every field defaults to emptyString(), so a missing
 * link reads as that value rather than null.
 */
package edu.welvedor.students.mvvm.db.model.courseVideos

import edu.welvedor.students.mvvm.extensions.emptyString

data class CourseVideoUrlsCacheModel(
    val viewerUrl: String = emptyString(),
    val embedUrl: String = emptyString(),
    val shareSettingsUrl: String = emptyString(),
    val downloadUrl: String = emptyString(),
    val captionDownloadUrl: String = emptyString(),
    val editorUrl: String = emptyString(),
    val thumbnailUrl: String = emptyString(),
)
