/*
 * Renders one row of a course-video playlist: a thumbnail with a duration badge, the title, a
 * download control and a watch-progress bar, then a divider. The row does no loading or playback
 * itself and hands each action to a callback from the caller. Tapping a row that is unlocked or
 * downloaded reports the selection, logs an analytics event, sets the media source and navigates
 * to the details route. The download control depends on the item's download state, and the
 * remembered flag isDownloadRequested keeps the pause/resume toggle across recompositions.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.net.Uri
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.PermissionState
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.android.theme.WGU_Background_Duration_Video
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_2
import edu.welvedor.students.android.theme.WGU_DIMEN_4
import edu.welvedor.students.android.theme.WGU_DIMEN_56
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_DIMEN_96
import edu.welvedor.students.android.theme.shapes
import edu.welvedor.students.android.theme.courseVideoDurationStyle
import edu.welvedor.students.android.theme.courseVideoTitleStyle
import edu.welvedor.students.mvvm.common.views.WguDivider
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.state.CourseVideoItem
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.state.DownloadState
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.state.CustomProgressIndicator
import edu.welvedor.students.mvvm.utils.AnalyticsEvent
import edu.welvedor.students.mvvm.utils.Commons
import edu.welvedor.students.mvvm.utils.ExcludeFromJacocoGeneratedReport
import edu.welvedor.students.mvvm.utils.uxCamSaveEvent
import edu.welvedor.students.mvvm.utils.UxCamEvent
import java.io.File
import com.google.accompanist.permissions.ExperimentalPermissionsApi

/**
 * isScopedStorage defaults to true only above API 28 (Build.VERSION_CODES.P); on older devices
 * downloads go through the write-storage permission flow instead of starting directly.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CourseVideoItemComponent(
    pauseVideo:()-> Unit,
    resumeVideo: (Int, String, File, String) -> Unit,
    changeStatus: (Int, DownloadState) -> Unit,
    position:Int,
    courseVideoItem: CourseVideoItem,
    isPlayable:Boolean = false,
    navigateTo:(String) -> Unit,
    onDownloadSingleVideo:(CourseVideoItem, Int) -> Unit,
    onSelectedCourseVideoItem: (CourseVideoItem) -> Unit,
    setMediaResource: (Uri, Boolean) -> Unit,
    getVideoLocally:(String) -> Uri,
    isUnlocked:Boolean,
    isScopedStorage:Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.P
    ) {

    val context = LocalContext.current
    // Only the non-scoped download path below uses this permission state.
    val permissionState: PermissionState =
        rememberPermissionState(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    // True after the user has paused a running download, so the next tap on the progress indicator
    // resumes it; a fresh download request resets it to false.
    var isDownloadRequested by remember { mutableStateOf(false) }

    // The system permission dialog's result arrives here; only a grant starts the download, and a
    // denial does nothing.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) {
            onDownloadSingleVideo(courseVideoItem, position)
        }
    }

    // Alternates between pausing the running download and resuming it into the video storage dir
    fun toggleDownload() {
        // The flag starts false, so the first tap on a running download pauses it and the second
        // resumes it.
        if (isDownloadRequested) {
            // If the storage directory comes back null, resumeVideo is skipped, but the flag below
            // is still cleared, so the next tap pauses again.
            Commons.getVideoStorageDir(context)?.let {
                resumeVideo(position, courseVideoItem.videoUrl, it, courseVideoItem.id)
            }
            isDownloadRequested = false
        } else {
            pauseVideo()
            isDownloadRequested = true
            // The download is paused first, and STOP is then reported for this position so the
            // caller can update the item's state.
            changeStatus(position, DownloadState.STOP)
        }
    }


    Row(
        modifier = Modifier
            .clickable {
                // A locked item that is not downloaded ignores taps, and the alpha modifier below
                // draws it at half opacity.
                if (isUnlocked || courseVideoItem.isDownloaded) {
                    onSelectedCourseVideoItem(courseVideoItem)
                    // The whole item is stored under the "playlistVideo" key as the event's
                    // property map.
                    val playlistVideo: HashMap<String, Any> = HashMap()
                    playlistVideo["playlistVideo"] =
                        courseVideoItem
                    uxCamSaveEvent(
                        UxCamEvent.PROPERTIES_LOG_EVENT,
                        AnalyticsEvent.ITEM_PLAYLIST_VIDEO.value,
                        playlistVideo
                    )
                    // getVideoLocally runs even for items that are not downloaded, and the
                    // downloaded flag is passed along with its Uri. The media source is set before
                    // the navigation on the next line.
                    setMediaResource(getVideoLocally(courseVideoItem.id), courseVideoItem.isDownloaded)
                    navigateTo("courseVideoDetailsRoute")
                }
            }
            .padding(WGU_DIMEN_16)
            .alpha(if (isUnlocked || courseVideoItem.isDownloaded) 1f else 0.5f)
            .testTag("course_video_item_click"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // BottomEnd puts the duration badge over the thumbnail's bottom-right corner.
        Box(contentAlignment = Alignment.BottomEnd) {
            Image(
                painter = rememberAsyncImagePainter(courseVideoItem.thumbnailUrl),
                contentDescription = stringResource(id = R.string.wgu_image_content_description),
                modifier = Modifier
                    .clip(shapes.medium)
                    .size(WGU_DIMEN_96, WGU_DIMEN_56)
                    .testTag("course_video_item_icon"),
                contentScale = ContentScale.FillBounds,
            )

            // The padding insets the badge 4 from the thumbnail's edges.
            Box(
                Modifier.padding(WGU_DIMEN_4),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    modifier = Modifier
                        .background(
                            WGU_Background_Duration_Video,
                            RoundedCornerShape(WGU_DIMEN_2)
                        )
                        .padding(WGU_DIMEN_2),
                    text = courseVideoItem.duration,
                    style = courseVideoDurationStyle

                )
            }

        }
        // Its height equals the thumbnail's height of 56, and SpaceBetween pins the title row to
        // the top and the progress bar to the bottom.
        Column(
            modifier = Modifier
                .padding(start = WGU_DIMEN_8)
                .height(WGU_DIMEN_56),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Row {
                // The weights 5 and 1 split the row width in a 5:1 ratio, so with 300dp available
                // the title gets 250dp and the download control 50dp.
                Text(
                    modifier = Modifier
                        .weight(5f)
                        .testTag("course_video_item_title"),
                    text = courseVideoItem.videoTitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = courseVideoTitleStyle
                )

                // With isPlayable false, which is the default, no download control is shown at
                // all.
                if (isPlayable) {
                    // Only the DOWNLOADING state shows live progress; every other state shows the
                    // icon that the state itself provides.
                    if (courseVideoItem.downloadVideoState == DownloadState.DOWNLOADING) {
                        Box(
                            Modifier
                                .weight(1f)
                                .padding(start = WGU_DIMEN_4), contentAlignment = Alignment.TopStart
                        ) {
                            // Tapping the indicator pauses or resumes through toggleDownload.
                            CustomProgressIndicator(courseVideoItem.downloadProgress) {
                                toggleDownload()
                            }
                        }
                    } else {
                        Image(
                            modifier = Modifier
                                .clickable {
                                    // A DOWNLOADED item ignores the tap. Any other state, STOP
                                    // included, starts over through onDownloadSingleVideo rather
                                    // than resumeVideo.
                                    if (courseVideoItem.downloadVideoState != DownloadState.DOWNLOADED) {
                                        // The pause flag is cleared so that the first indicator
                                        // tap on this new download pauses it.
                                        isDownloadRequested = false
                                        if (isScopedStorage) {
                                            onDownloadSingleVideo(
                                                courseVideoItem,
                                                position
                                            )
                                        } else {
                                            // Both the trailing lambda and the launcher's grant
                                            // callback lead to the same onDownloadSingleVideo
                                            // call.
                                            Commons.requestWriteStoragePermission(
                                                permissionState,
                                                launcher
                                            ) {
                                                onDownloadSingleVideo(
                                                    courseVideoItem,
                                                    position
                                                )
                                            }
                                        }
                                    }
                                }
                                .weight(1f)
                                .padding(start = WGU_DIMEN_4)
                                .testTag("course_video_item_icon_download"),
                            painter = painterResource(id = courseVideoItem.downloadVideoState.icon),
                            contentDescription = stringResource(R.string.download_course_video)
                        )
                    }

                }

            }


            // Shows how much of the video has been watched from the item's progress value, which
            // Compose reads as a fraction from 0 to 1.
            LinearProgressIndicator(
                progress = courseVideoItem.progress, modifier = Modifier
                    .fillMaxWidth()
                    .testTag("course_video_item_progress_indicator"),
                strokeCap = StrokeCap.Round
            )

        }
    }
    // The divider sits outside the clickable Row, so it follows every item but does not react to
    // taps.
    WguDivider()
}

/**
 * The preview is kept out of coverage reports, and the two Preview annotations render it in light
 * and dark mode.
 */
@ExcludeFromJacocoGeneratedReport
@Preview("UI Mode", showBackground = true, uiMode = UI_MODE_NIGHT_NO)
@Preview("UI Mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun CourseVideoItemComponentPreview() {

    MobileAndroidTheme {
        // Every callback is a no-op, so taps in the preview have no effect. isScopedStorage=false
        // together with isPlayable=true shows the download icon on the permission-request path.
        CourseVideoItemComponent(pauseVideo={ },
            resumeVideo={_, _, _, _ -> },
            changeStatus={_,it,-> },
            position = 1,
            CourseVideoItem(videoTitle = "Introduction"),
            navigateTo={},
            onDownloadSingleVideo={videoItem, position->},
            onSelectedCourseVideoItem={},
            setMediaResource={_, _->},
            getVideoLocally={Uri.EMPTY},
            isScopedStorage=false,
            isUnlocked=true,
            isPlayable = true)
    }

}
