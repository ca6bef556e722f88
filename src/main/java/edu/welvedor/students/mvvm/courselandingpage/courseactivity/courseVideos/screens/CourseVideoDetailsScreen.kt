/*
 * Composable route that collects the course videos view model's UI state and feeds the selected
 * video to MainVideoPlayer, passing the shared top-bar flag and two callbacks that delegate to the
 * view model.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.CourseVideosViewModel
import edu.welvedor.students.mvvm.utils.MainVideoPlayer

@Composable
fun CourseVideoDetailsScreenRoute(
    courseVideosViewModel: CourseVideosViewModel,
    showTopAppBar : MutableState<Boolean>
) {
    // Collection pauses while the lifecycle is below started, and each new state recomposes the
    // player with the current selection.
    val uiState by courseVideosViewModel.uiState.collectAsStateWithLifecycle()

    MainVideoPlayer(
        courseVideo = uiState.selectedCourseVideo,
        viewModel = courseVideosViewModel,
        showTopBar = showTopAppBar,
        resetVideo = { courseVideosViewModel.savePlayWhenReady() },
        resetUrl = { courseVideosViewModel.resumePlayVideo() },
    )
}
