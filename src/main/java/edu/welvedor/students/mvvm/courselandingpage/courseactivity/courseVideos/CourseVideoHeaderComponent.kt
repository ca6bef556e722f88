/*
 * Draws the header above a course's video list: the course title, a count of its videos and, when
 * uiState turns the feature on, a "download all" control. Data flows one way. uiState supplies the
 * title, count, icon and color, while courseVideoList is only handed back through
 * onDownloadAllVideos. On API levels above P (28) a tap calls that callback directly. On older
 * levels it goes through Commons.requestWriteStoragePermission with the remembered permission
 * state and launcher, and the launcher's result callback repeats the download call once permission
 * is granted. isEnabled both dims the header and gates the tap.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.NGPWebBody1Semibold16
import edu.welvedor.students.android.theme.NGPWebCaptionRegular12
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_4
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.theme.WGU_TICKER
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.state.CourseVideoItem
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.state.CourseVideosUiState
import edu.welvedor.students.mvvm.utils.Commons

/**
 * The opt-in is required by accompanist's rememberPermissionState. isScopedStorage defaults from
 * the running SDK, but a caller can pass it explicitly to force either branch of the click
 * handler.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CourseVideoHeaderComponent(
    courseVideoList: List<CourseVideoItem>,
    uiState: CourseVideosUiState,
    onDownloadAllVideos: (List<CourseVideoItem>) -> Unit,
    isEnabled: Boolean,
    isScopedStorage: Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.P
) {
    // This state is remembered across recompositions and is read only in the branch for API 28 and
    // below.
    val writeStoragePermissionState =
        rememberPermissionState(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

    // The launcher is registered on every composition, even though only the pre-scoped-storage
    // path uses it.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    )
    { isGranted: Boolean ->
        if (isGranted) {
            // A denied request skips this call, so nothing downloads and this component shows no
            // message.
            onDownloadAllVideos(courseVideoList)
        }
    }
    // At alpha 0.5 the header only looks disabled. Its children stay composed and clickable, so
    // the real gate is the isEnabled check inside the click handler.
    Column(
        modifier = Modifier
            .padding(WGU_DIMEN_16)
            .alpha(if (isEnabled) 1f else 0.5f)
            .testTag("course_video_header_background"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(bottom = WGU_DIMEN_8)
                .fillMaxWidth()
                .testTag("course_video_header_title"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A long course title is cut to two lines and ends with an ellipsis.
            Text(
                text = uiState.courseTitle,
                textAlign = TextAlign.Left,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = NGPWebBody1Semibold16
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both this row and the download row have weight 1f, so they split the width equally.
            // When the download row is absent, this row takes the full width.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .testTag("course_video_header_all_videos"),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(
                        id = R.drawable.ic_video_small
                    ),
                    contentDescription = stringResource(id = R.string.video_small_icon),
                    modifier = Modifier
                        .padding(end = WGU_DIMEN_4)
                        .size(WGU_DIMEN_24)
                )
                // The count is passed twice. The first use picks the plural form and the second
                // fills the format argument. For example, a size of 1 selects the singular form
                // and prints "1".
                Text(
                    text = pluralStringResource(
                        R.plurals.total_videos,
                        uiState.courseVideosSize,
                        uiState.courseVideosSize
                    ),
                    modifier = Modifier,
                    textAlign = TextAlign.Center,
                    style = NGPWebCaptionRegular12
                )
            }
            // When the flag is off, the whole control is left out of the layout rather than
            // disabled.
            if (uiState.downloadVideosFeatureEnabled) {
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .clickable {
                            // Taps on a disabled header are still received by clickable but do
                            // nothing here.
                            if (isEnabled) {
                                // Without scoped storage the write permission is requested first
                                if (isScopedStorage) {
                                    onDownloadAllVideos(
                                        courseVideoList
                                    )
                                } else {
                                    // The trailing lambda is the download action handed to the
                                    // helper. Separately, the launcher callback above calls the
                                    // same download when the system dialog returns a grant.
                                    Commons.requestWriteStoragePermission(
                                        writeStoragePermissionState,
                                        launcher
                                    ) {
                                        onDownloadAllVideos(
                                            courseVideoList
                                        )
                                    }
                                }
                            }
                        }
                        .testTag("course_video_header_download_videos"),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon and the label color both come from downloadAllVideosState, so they
                    // change with that state while the label text stays fixed.
                    Image(
                        painter = painterResource(id = uiState.downloadAllVideosState.icon),
                        contentDescription = stringResource(id = R.string.download_course_video),
                        modifier = Modifier
                            .padding(end = WGU_DIMEN_4)
                            .size(WGU_DIMEN_24)
                    )
                    // The label builds its own TextStyle from a semibold font and theme sizes
                    // instead of using a shared theme text style.
                    Text(
                        text = stringResource(R.string.download_all),
                        color = uiState.downloadAllVideosState.color,
                        style = TextStyle(
                            fontSize = WGU_TICKER,
                            fontFamily = FontFamily(Font(R.font.opensans_semibold)),
                            lineHeight = WGU_TEXT_PAPA_BEAR
                        )
                    )
                }
            }
        }
    }
}
