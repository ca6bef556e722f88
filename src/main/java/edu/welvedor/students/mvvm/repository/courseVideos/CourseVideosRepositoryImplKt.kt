/*
 * Maps cached video rows to the CourseVideoItem objects the video screen state uses, one item per
 * row in the same order, and an empty list gives an empty list.
 */
package edu.welvedor.students.mvvm.repository.courseVideos

import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.state.CourseVideoItem
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.state.DownloadState
import edu.welvedor.students.mvvm.db.model.courseVideos.CourseVideosEntity
import edu.welvedor.students.mvvm.extensions.toDurationFormat

fun List<CourseVideosEntity>.toCourseVideoItemList(): List<CourseVideoItem> =
    map {
        CourseVideoItem(
            id = it.id,
            videoTitle = it.name,
            videoUrl = it.urls.viewerUrl,
            duration = it.duration.toDurationFormat(),
            thumbnailUrl = it.urls.thumbnailUrl,
            downloadUrl = it.urls.downloadUrl,
            downloadVideoState = DownloadState.AVAILABLE_FOR_DOWNLOAD,
            progress = it.videoProgress,
            videoPosition = it.videoPosition
        )
    }
