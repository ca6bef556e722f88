/*
 * Shows a course's videos by wiring a CourseVideosViewModel to stateless composables. The route
 * collects the view model's state, shows a toast once when a duplicate video is flagged, logs a
 * screen-name event, and passes view model method references down as callbacks. The stateless
 * screen shows only a progress bar while loading; otherwise it shows a header with a download-all
 * action above a lazy list of video rows. The header and every row take the same network flag, so
 * connectivity gates both the bulk and the per-row actions.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.screens

import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.mvvm.common.views.WguDivider
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.CourseVideoHeaderComponent
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.CourseVideoItemComponent
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.CourseVideosViewModel
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.state.CourseVideoItem
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.state.CourseVideosUiState
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.state.DownloadState
import edu.welvedor.students.mvvm.courselandingpage.uiElements.ProgressBarComponent
import edu.welvedor.students.mvvm.utils.ExcludeFromJacocoGeneratedReport
import edu.welvedor.students.mvvm.utils.UxCamEvent
import edu.welvedor.students.mvvm.utils.uxCamSaveEvent
import java.io.File

/**
 * Course Video screen
 *
 * */
@Composable
fun CourseVideosScreenRoute(
    viewModel: CourseVideosViewModel,
    navigateTo: (String) -> Unit
) {
    val context = LocalContext.current
    // Kept as a State and read through value, so this composable recomposes whenever the flag
    // changes.
    val alreadyExistVideo = viewModel.alreadyExistVideo.collectAsState()
    val uiState by viewModel.uiState.collectAsState()

    // Resetting before the toast turns the flag back to false, so the next recomposition skips
    // this block and each flagged duplicate shows one toast instead of one per recomposition.
    if (alreadyExistVideo.value) {
        viewModel.resetVideoAlreadyExist()
        Toast.makeText(context, R.string.video_already_exists, Toast.LENGTH_SHORT).show()
    }

    // This call sits in an effect keyed on Unit, so it fires once per visit rather than on every
    // recomposition of the route.
    LaunchedEffect(Unit) {
        uxCamSaveEvent(
            uxCamEvent = UxCamEvent.TAG_SCREEN_NAME_EVENT,
            trackInfo = "CourseVideosScreen",
            properties = hashMapOf()
        )
    }
    // The lambda adapts the view model's update method to the (index, status) callback shape. The
    // network flag is read here and passed down as a plain Boolean.
    CourseVideosScreen(
        pauseVideo = viewModel::pauseDownload,
        resumeVideo = viewModel::resumeDownload,
        uiState = uiState,
        navigateTo = navigateTo,
        changeStatus = { index: Int, status: DownloadState ->
            viewModel.updateCourseVideoItemState(index, status)
        },
        onDownloadAllVideos = viewModel::onDownloadAllVideos,
        onDownloadSingleVideo = viewModel::onDownloadSingleVideo,
        onSelectedCourseVideoItem = viewModel::onSelectedCourseVideoItem,
        setMediaResource = viewModel::setMediaSource,
        getVideoLocally = viewModel::getVideoLocally,
        networkStatus = viewModel.isNetworkAvailable.value
    )
}

@Composable
fun CourseVideosScreen(
    pauseVideo: () -> Unit,
    resumeVideo: (
        courseId: Int,
        accessToken: String,
        destinationPath: File,
        keyFrameUrl: String
    ) -> Unit,
    uiState: CourseVideosUiState,
    navigateTo: (String) -> Unit,
    changeStatus: (Int, DownloadState) -> Unit,
    onDownloadAllVideos: (List<CourseVideoItem>) -> Unit,
    onDownloadSingleVideo: (CourseVideoItem, Int) -> Unit,
    onSelectedCourseVideoItem: (CourseVideoItem) -> Unit,
    setMediaResource: (mediaUri: Uri, isUpdate: Boolean) -> Unit,
    getVideoLocally: (String) -> Uri,
    networkStatus: Boolean
) {
    // While loading, nothing but the progress bar is composed, so the header and list callbacks
    // cannot fire until loading ends.
    if (uiState.isLoading) {
        ProgressBarComponent(isLoading = true)
    } else {
        Column(
            Modifier
                .background(
                    colorResource(id = R.color.degree_plan_background)
                )
                .padding(horizontal = WGU_DIMEN_24)
                .testTag("course_video_screen_background"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header gets both the list and the whole state. Its download-all action is
            // enabled only when the network flag is true.
            CourseVideoHeaderComponent(
                courseVideoList = uiState.courseVideosList,
                uiState = uiState,
                onDownloadAllVideos = onDownloadAllVideos,
                isEnabled = networkStatus
            )

            // Separates the header from the scrolling list below it.
            WguDivider()

            // fillMaxSize lets the list take the rest of the column under the header, and the
            // bottom padding keeps the last row off the edge.
            LazyColumn(
                modifier = Modifier
                    .padding(bottom = WGU_DIMEN_16)
                    .fillMaxSize()
                    .background(colorResource(id = R.color.degree_plan_background))
                    .testTag("course_video_screen_list")
            ) {
                // The row count comes from courseVideosSize, but each row indexes
                // courseVideosList. The two must agree: with a size of 3 and a list of 2,
                // composing row 2 would throw an index error.
                items(uiState.courseVideosSize) {
                    // The row index goes in as position so that per-row callbacks such as
                    // changeStatus and onDownloadSingleVideo can name the item. isPlayable follows
                    // the download feature flag, while isUnlocked follows the network flag.
                    CourseVideoItemComponent(
                        pauseVideo = pauseVideo,
                        resumeVideo = resumeVideo,
                        changeStatus = changeStatus,
                        position = it,
                        courseVideoItem = uiState.courseVideosList[it],
                        isPlayable = uiState.downloadVideosFeatureEnabled,
                        navigateTo = navigateTo,
                        onDownloadSingleVideo = onDownloadSingleVideo,
                        onSelectedCourseVideoItem = onSelectedCourseVideoItem,
                        setMediaResource = setMediaResource,
                        getVideoLocally = getVideoLocally,
                        isUnlocked = networkStatus
                    )
                }
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun CourseVideosScreenPreview() {
    // The preview wraps empty content in the theme, so it renders no screen elements.
    MobileAndroidTheme {

    }
}
