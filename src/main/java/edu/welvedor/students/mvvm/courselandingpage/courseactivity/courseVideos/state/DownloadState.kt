/*
 * Gives each video download status the drawable and Compose color that show it, along with a pair
 * of string ids for its result. CourseVideoItem and CourseVideosUiState both default to
 * AVAILABLE_FOR_DOWNLOAD.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.state

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_Border_Course_Card
import edu.welvedor.students.android.theme.WGU_Course_Card
import edu.welvedor.students.android.theme.WGU_StatusTracker_Line_Green

enum class DownloadState(
    @DrawableRes val icon: Int,
    val color : Color,
    downloadResult: DownloadResult

) {

    /**
     * STOP, DOWNLOADING and DOWNLOADED share one icon, color and success strings, so icon or color
     * alone cannot tell them apart.
     */
    STOP(
        R.drawable.downloaded_course_video,
        WGU_StatusTracker_Line_Green,
        downloadResult = DownloadResult(
            R.string.global_success,
            R.string.global_success
        )
    ),

    DOWNLOADING(
        R.drawable.downloaded_course_video,
        WGU_StatusTracker_Line_Green,
        downloadResult = DownloadResult(
            R.string.global_success,
            R.string.global_success
        )
    ),
    DOWNLOADED(
        R.drawable.downloaded_course_video,
        WGU_StatusTracker_Line_Green,
        downloadResult = DownloadResult(
            R.string.global_success,
            R.string.global_success
        )
    ),
    /**
     * The only state with the plain download icon and the card color, and the only one whose
     * strings are global_active.
     */
    AVAILABLE_FOR_DOWNLOAD(
        R.drawable.download_course_video,
        WGU_Course_Card,
        downloadResult = DownloadResult(
            R.string.global_active,
            R.string.global_active
        )
    ),
    /**
     * Differs from DOWNLOADED only in icon and color, and both are unique to this entry.
     */
    ALL_VIDEOS_DOWNLOADED(
        R.drawable.downloaded_all_course_video,
        WGU_Border_Course_Card,
        downloadResult = DownloadResult(
            R.string.global_success,
            R.string.global_success
        )
    )
}
