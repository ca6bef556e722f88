/*
 * Design-time preview of CourseVideosScreen, fed a UI state built from a string resource title and
 * mock video data. Every callback is a no-op lambda matching its parameter count, the photo picker
 * returns Uri.EMPTY, and isAdmin is true.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.screens

import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import edu.welvedor.students.android.R
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.CourseVideosMockData
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.state.CourseVideosUiState

@Preview
@Composable
private fun CourseVideosScreenPreview() {
    // Only the title and video list are set here, so any other state fields keep their defaults.
    val uiState = CourseVideosUiState(
        courseTitle = stringResource(R.string.course_title),
        courseVideosList = CourseVideosMockData.getCourseVideos()
    )

    CourseVideosScreen(
        onNavigateToHome = {},
        onOpenBottomSheet = { _, _, _, _ -> },
        uiState = uiState,
        onBackPressed = {},
        navigateToVideoDetails = { _, _ -> },
        onRefreshCourseVideos = {},
        onOpenAddVideoBottomSheet = { _, _ -> },
        onOpenRenameBottomSheet = {},
        videoFile = { _, _ -> },
        photoPicker = { _ -> Uri.EMPTY },
        isAdmin = true
    )
}
