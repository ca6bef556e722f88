/*
 * Draws a video's download progress as a determinate ring of fixed size that responds to taps.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.state

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_StatusTracker_Line_Green

/**
 * The download progress of a video (0 to 1) as a ring; a tap pauses or resumes the download.
 */
@Composable
fun CustomProgressIndicator(progress: Float, onClick: () -> Unit) {
    // The size is applied before clickable, so the tap area matches the ring. The test tag lets UI
    // tests find it, and progress goes through unchanged, without clamping here.
    CircularProgressIndicator(
        progress = progress,
        color = WGU_StatusTracker_Line_Green,
        modifier = Modifier
            .size(WGU_DIMEN_24)
            .clickable { onClick() }
            .testTag("course_video_item_download_progress")
    )
}
