/*
 * Holds one course video's display, playback and download data as an immutable value; every field
 * has a default, so CourseVideoItem() gives a placeholder item that is not downloaded.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.state

import edu.welvedor.students.mvvm.extensions.emptyString

data class CourseVideoItem(
    val id: String = emptyString(),
    val videoTitle: String = emptyString(),
    val videoUrl: String = emptyString(),
    val duration: String = emptyString(),
    val thumbnailUrl: String = emptyString(),
    val downloadUrl: String = emptyString(),
    val downloadVideoState: DownloadState = DownloadState.AVAILABLE_FOR_DOWNLOAD,
    val progress: Float = 0f,
    val videoPosition: Long = 0,
    val downloadProgress: Float = 0f,
) {
    /**
     * Read on each access, so copies stay consistent with downloadVideoState; STOP and DOWNLOADING
     * give false.
     */
    val isDownloaded: Boolean
        get() = downloadVideoState == DownloadState.DOWNLOADED
}
