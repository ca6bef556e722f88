package edu.welvedor.students.mvvm.db.model.courseVideos

import edu.welvedor.students.network.courseVideos.CourseVideoResults
import edu.welvedor.students.network.courseVideos.Urls

/**
 * Null fields become "", 0.0, 0 or an empty urls model, so cached rows never hold null; every row
 * is tagged with the given courseCode.
 */
fun List<CourseVideoResults>.toCache(courseCode: String): List<CourseVideosEntity> =
    this.map {
        CourseVideosEntity(
            it.id ?: "",
            it.description ?: "",
            it.startTime ?: "",
            it.duration ?: 0.0,
            it.mostRecentViewPosition?.toInt() ?: 0,
            it.urls?.toCache() ?: CourseVideoUrlsCacheModel(),
            it.folder ?: "",
            it.name ?: "",
            courseCode = courseCode
        )
    }

/**
 * Any missing URL is stored as an empty string.
 */
fun Urls.toCache(): CourseVideoUrlsCacheModel {
    return CourseVideoUrlsCacheModel(
        viewerUrl = this.viewerUrl ?: "",
        embedUrl = this.embedUrl ?: "",
        shareSettingsUrl = this.shareSettingsUrl ?: "",
        downloadUrl = this.downloadUrl ?: "",
        captionDownloadUrl = this.captionDownloadUrl ?: "",
        editorUrl = this.editorUrl ?: "",
        thumbnail = this.thumbnailUrl ?: ""
    )
}
