/*
 * Builds one composable lambda that draws a CourseVideoItemComponent from fixed sample data, with
 * every callback left empty.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos

import android.net.Uri
import androidx.compose.runtime.Composable
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.state.CourseVideoItem
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.state.DownloadState

/**
 * Holding the lambda in a val means it is created once, so each read of lambda1 returns the same
 * instance.
 */
internal object ComposableSingletonsCourseVideoItemComponentKt {
    // Sample content showing a single downloaded video item
    internal val lambda1: @Composable () -> Unit = {
        CourseVideoItemComponent(
            item = CourseVideoItem(
                title = "C458: Health, Fitness, and Wellness Welcome Video",
                duration = "8:01",
                thumbnailUrl = "https://media.example/thumbs/video1.jpg",
                downloadState = DownloadState.DOWNLOADED,
                progress = 0.25f
            ),
            onItemClick = {},
            onDownloadClick = { _, _, _, _ -> },
            onDeleteClick = { _, _ -> },
            position = 0,
            onFwdIconClick = {},
            onAddRemoveVideoClick = { _, _ -> },
            onCheckboxClick = {},
            onRemoveImageClick = { _, _ -> },
            isConnectionAvailable = true,
            existingVideoUri = { Uri.EMPTY },
        )
    }
}
