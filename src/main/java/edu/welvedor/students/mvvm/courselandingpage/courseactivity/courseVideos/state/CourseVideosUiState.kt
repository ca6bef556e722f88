/*
 * Holds the course video screen's title, loading and error flags, video list, bulk download state
 * and selected video.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.state

import edu.welvedor.students.mvvm.extensions.emptyString

data class CourseVideosUiState(
    val courseTitle: String = emptyString(),
    val isLoading: Boolean = false,
    val error: Boolean = false,
    val courseVideosList: List<CourseVideoItem> = emptyList(),
    val downloadAllVideosState: DownloadState = DownloadState.AVAILABLE_FOR_DOWNLOAD,
    val selectedCourseVideo: CourseVideoItem = CourseVideoItem(),
    val downloadVideosFeatureEnabled : Boolean = true
) {
    /**
     * Computed in the constructor, so copy() refreshes it; because it is declared in the body, it
     * stays out of equals and toString.
     */
    val courseVideosSize: Int = courseVideosList.size
}
