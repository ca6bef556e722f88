package edu.welvedor.students.mvvm.utils

import android.content.res.Configuration
import android.view.SurfaceView

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.viewinterop.AndroidView

import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.courseVideoTitleStyle
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.CourseVideosViewModel
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.state.CourseVideoItem

/**
 * Plays courseVideo on the view model's ExoPlayer: the downloaded copy when there is one, else
 * the stream, from the position saved for it. A tap pauses or plays. In landscape the top bar is
 * hidden and the video fills the width. Leaving the video saves its play intent (resetVideo) and
 * its position and progress.
 */
@Composable
fun MainVideoPlayer(
    courseVideo: CourseVideoItem,
    viewModel: CourseVideosViewModel,
    showTopBar: MutableState<Boolean>,
    resetVideo: () -> Unit,
    resetUrl: () -> Unit,
) {
    val landscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    LaunchedEffect(landscape) { showTopBar.value = !landscape }

    LaunchedEffect(courseVideo.id) {
        val video = viewModel.getVideoLocally(courseVideo.id)
        viewModel.setMediaSource(video, isLocal = video.scheme == "file")
        resetUrl()
        viewModel.seekToAndPlay(courseVideo.videoPosition)
    }
    DisposableEffect(courseVideo.id) {
        onDispose {
            resetVideo()
            if (viewModel.videoDuration > 0) {
                viewModel.updateVideoProgressBarAndPosition(viewModel.videoCurrentPosition, viewModel.videoDuration)
            }
            viewModel.pauseVideo()
        }
    }

    Column {
        AndroidView(
            factory = { context -> SurfaceView(context).also { viewModel.mainPlayer.setVideoSurfaceView(it) } },
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .background(Color.Black)
                .clickable { if (viewModel.isVideoPlaying) viewModel.pauseVideo() else viewModel.playVideo() }
        )
        if (!landscape) {
            Text(courseVideo.videoTitle, modifier = Modifier.padding(WGU_DIMEN_16), style = courseVideoTitleStyle)
        }
    }
}
