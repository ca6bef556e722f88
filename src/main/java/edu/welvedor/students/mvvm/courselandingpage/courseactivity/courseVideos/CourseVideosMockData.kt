/*
 * Supplies a fixed, read-only list of eight CourseVideoItem samples with mixed download states and
 * progress values. Three entries are DOWNLOADED and five are AVAILABLE_FOR_DOWNLOAD. Progress
 * values lie between 0.22f and 0.76f. Durations are plain display strings and are never parsed.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos

import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.state.CourseVideoItem
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.state.DownloadState

/**
 * As a Kotlin object it is initialized once, so every reader of courseVideos gets the same list
 * instance.
 */
object CourseVideosMockData {
    /**
     * The last three entries reuse the titles and thumbnail URLs of entries three to five but
     * change the duration, state or progress. Code that keys items by title or URL would treat
     * these pairs as one video. "8:01" and "08:01" for "Diseases" show that duration formats are
     * not uniform.
     */
    val courseVideos: List<CourseVideoItem> = listOf(
        CourseVideoItem(
            videoTitle = "C458: Health, Fitness, and Wellness Welcome Video",
            duration = "16:51",
            thumbnailUrl = "https://media.example/thumbs/video1.jpg",
            downloadVideoState = DownloadState.DOWNLOADED, progress = 0.25f
        ),
        CourseVideoItem(
            videoTitle = "Body Systems",
            duration = "1:09:01",
            thumbnailUrl = "https://media.example/thumbs/video2.jpg",
            downloadVideoState = DownloadState.DOWNLOADED, progress = 0.22f
        ),
        CourseVideoItem(
            videoTitle = "Diseases",
            duration = "8:01",
            thumbnailUrl = "https://media.example/thumbs/video3.jpg",
            downloadVideoState = DownloadState.AVAILABLE_FOR_DOWNLOAD, progress = 0.56f
        ),
        CourseVideoItem(
            videoTitle = "Physical Fitness",
            duration = "1:09:01",
            thumbnailUrl = "https://media.example/thumbs/video4.jpg",
            downloadVideoState = DownloadState.AVAILABLE_FOR_DOWNLOAD, progress = 0.76f
        ),
        CourseVideoItem(
            videoTitle = "Personal Care and Safety",
            duration = "19:01",
            thumbnailUrl = "https://media.example/thumbs/video5.jpg",
            downloadVideoState = DownloadState.AVAILABLE_FOR_DOWNLOAD, progress = 0.45f
        ),

        CourseVideoItem(
            videoTitle = "Diseases",
            duration = "08:01",
            thumbnailUrl = "https://media.example/thumbs/video3.jpg",
            downloadVideoState = DownloadState.DOWNLOADED, progress = 0.65f
        ),
        CourseVideoItem(
            videoTitle = "Physical Fitness",
            duration = "1:09:01",
            thumbnailUrl = "https://media.example/thumbs/video4.jpg",
            downloadVideoState = DownloadState.AVAILABLE_FOR_DOWNLOAD, progress = 0.55f
        ),
        CourseVideoItem(
            videoTitle = "Personal Care and Safety",
            duration = "20:01",
            thumbnailUrl = "https://media.example/thumbs/video5.jpg",
            downloadVideoState = DownloadState.AVAILABLE_FOR_DOWNLOAD, progress = 0.44f
        )
    )
}
