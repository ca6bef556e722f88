/*
 * Defines a cached video record and converts network results into it: the list toCache maps each
 * result one to one, replaces nulls with empty strings or zero, and hands nested URLs to
 * Urls.toCache.
 */
package edu.welvedor.students.mvvm.db.model.courseVideos

import edu.welvedor.students.mvvm.extensions.emptyString
import edu.welvedor.students.network.courseVideos.CourseVideoResults
import edu.welvedor.students.network.courseVideos.Urls
import java.io.File

data class CourseVideosEntity(
    val id: String,

    val description: String = emptyString(),

    val startTime: String = emptyString(),

    val duration: Double = 0.0,

    val mostRecentViewPosition: Int = 0,

    val urls: CourseVideoUrlsCacheModel = CourseVideoUrlsCacheModel(),

    val folder: String = emptyString(),

    val name: String = emptyString(),

    val videoProgress: Float = 0F,

    val videoPath: File? = null,

    val videoPosition: Long = 0L,

    val courseCode: String = emptyString(),
)

/**
 * Positional arguments fill the first eight constructor fields, so reordering the entity's
 * parameters would misassign them; videoProgress, videoPath and videoPosition keep their defaults,
 * and courseCode is passed by name.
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

fun Urls.toCache(): CourseVideoUrlsCacheModel {
    return CourseVideoUrlsCacheModel(
        viewerUrl = this.viewerUrl ?: "",
        embedUrl = this.embedUrl ?: "",
        shareSettingsUrl = this.shareSettingsUrl ?: "",
        downloadUrl = this.downloadUrl ?: "",
        captionDownloadUrl = this.captionDownloadUrl ?: "",
        editorUrl = this.editorUrl ?: "",
        thumbnailUrl = this.thumbnailUrl ?: ""
    )
}
