/*
 * Renders a submission's attachments, hyperlink, assessment title and evaluator comments as one
 * vertical Compose layout. Tapping an attachment title calls startDownload to get a Job, then
 * starts it at once when Commons.noPermissionNeeded holds, or passes the start to
 * Commons.requestWriteStoragePermission along with the write-storage permission state and the
 * permission launcher. The tap handlers and the launcher's result callback share pendingDownload,
 * which tells the callback which attachment was tapped. The hyperlink section joins the base_url
 * string resource with the first attachment's newUrl and opens the result through
 * Commons.showWebViewComponent.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberPermissionState
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_40
import edu.welvedor.students.android.theme.body1Regular16
import edu.welvedor.students.android.theme.NGPWebBody1Bold16
import edu.welvedor.students.android.theme.NGPWebBody1Bold16Black
import edu.welvedor.students.android.theme.NGPWebBody1Semibold16
import edu.welvedor.students.android.theme.NGPWebCaptionRegular12
import edu.welvedor.students.android.theme.NGPWebCaptionRegular12CAPS
import edu.welvedor.students.mvvm.utils.Commons
import edu.welvedor.students.network.assessmentTask.entities.Submission
import kotlinx.coroutines.Job
import java.util.Locale

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun AttachedLinksComponent(
    startDownload: (String, String) -> Job,
    submission: Submission
) {
    val context = LocalContext.current
    val baseUrl = stringResource(id = R.string.base_url)
    // This line and the next two read only the first attachment. Each value is null when
    // attachments is null or empty.
    val url = submission.attachments?.firstOrNull()?.url
    val title = submission.attachments?.firstOrNull()?.title
    val secondUrl = submission.attachments?.firstOrNull()?.newUrl
    // The hyperlink is the base URL followed directly by newUrl with no separator, so a base of
    // "B" and a newUrl of "x" give "Bx". When newUrl is null the result is an empty string.
    val attachmentPdfUrl = secondUrl?.let { "$baseUrl$it" }.orEmpty()

    // This state is handed to Commons.requestWriteStoragePermission together with
    // downloadLauncher, so both parts of the permission flow work on the same permission.
    val permissionState:PermissionState = rememberPermissionState(permission = (Manifest.permission.WRITE_EXTERNAL_STORAGE))

    // The attachment whose tap last requested permission; null means the first attachment.
    val pendingDownload = remember { mutableStateOf<Pair<String, String>?>(null) }

    // Runs after the system permission dialog; a grant starts a new download of the tapped
    // attachment's url and title.
    val downloadLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            if (isGranted) {
                // With nothing pending, the callback falls back to the first attachment. toString
                // turns a null url or title into the text "null".
                val (pendingUrl, pendingTitle) = pendingDownload.value ?: (url.toString() to title.toString())
                startDownload(pendingUrl, pendingTitle)
            }
        },
    )

    // padding comes before background in the modifier chain, so the background colour is drawn
    // only inside the 24-unit inset.
    Column(
        Modifier
            .padding(WGU_DIMEN_24)
            .background(colorResource(id = R.color.degree_plan_background))
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //ATTACHMENTS for assessments
        Text(
            text = stringResource(id = R.string.attempt_attachment_asset).toUpperCase(Locale.ROOT),
            modifier = Modifier.testTag("attempt_attachment"),
            style = NGPWebCaptionRegular12CAPS
        )

        // The string template shows the text "null" when there is no first attachment or it has no
        // title.
        Text(
            text = "$title",
            modifier = Modifier
                .clickable {
                    // Clearing the pending value makes the permission callback fall back to the
                    // first attachment, which is the one this row shows.
                    pendingDownload.value = null
                    // The Job is created before the permission decision. It is started here only
                    // when no permission is needed, and otherwise only inside the callback given
                    // to requestWriteStoragePermission.
                    val downloadJob = startDownload(url.toString(), title.toString())
                    if (Commons.noPermissionNeeded) {
                        downloadJob.start()
                    } else {
                        Commons.requestWriteStoragePermission(permissionState, downloadLauncher) {
                            downloadJob.start()
                        }
                    }
                }
                .testTag("download_content"),
            style = NGPWebBody1Bold16
        )

        // The same similarity notice appears again below the attachment list.
        Text(
            text = stringResource(id = R.string.similar_not),
            modifier = Modifier.testTag("similarity"),
            style = NGPWebCaptionRegular12
        )

        Spacer(modifier = Modifier.height(WGU_DIMEN_24))

        //ATTACHMENT for attachments
        Text(
            text = stringResource(id = R.string.attempt_attachment_assets).toUpperCase(Locale.ROOT),
            style = NGPWebCaptionRegular12CAPS
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null attachments list renders no rows. An attachment whose title is null or blank
            // gets no row and cannot be tapped. The title inside the loop shadows the outer
            // first-attachment title.
            submission.attachments?.forEach { attachment ->
                val title = attachment.title?.takeIf { it.isNotBlank() }
                title?.let {
                    Text(
                        text = title,
                        modifier = Modifier
                            .clickable {
                                // Recording this attachment before the request lets the launcher
                                // callback download this row's file instead of the first
                                // attachment's. A null url is recorded as the text "null".
                                pendingDownload.value = attachment.url.toString() to title
                                val downloadJob = startDownload(attachment.url.toString(), title)
                                if (Commons.noPermissionNeeded) {
                                    downloadJob.start()
                                } else {
                                    Commons.requestWriteStoragePermission(permissionState, downloadLauncher) {
                                        downloadJob.start()
                                    }
                                }
                            }
                            .testTag("go_to_attachment"),
                        style = NGPWebBody1Bold16
                    )
                }
            }
        }

        Text(
            text = stringResource(id = R.string.similar_not),
            style = NGPWebCaptionRegular12
        )

        Spacer(modifier = Modifier.height(WGU_DIMEN_24))

        //HYPERLINK
        Text(
            text = stringResource(id = R.string.attempt_link_asset).toUpperCase(Locale.ROOT),
            style = NGPWebCaptionRegular12CAPS
        )
        Text(
            text = "$attachmentPdfUrl",
            modifier = Modifier
                .clickable {
                    // When newUrl is null the link text is empty and the tap does nothing. This
                    // avoids opening a web view on the bare base URL.
                    if (secondUrl != null) Commons.showWebViewComponent(context, attachmentPdfUrl)
                }
                .testTag("webview"),
            style = NGPWebBody1Bold16
        )

        Spacer(modifier = Modifier.height(WGU_DIMEN_24))

        //TITLE
        Text(
            text = stringResource(id = R.string.attempt_title_asset).toUpperCase(Locale.ROOT),
            style = NGPWebCaptionRegular12CAPS
        )
        // A null assessmentName is shown as the text "null", and the same holds for comments
        // further down.
        Text(
            text = "${submission.assessmentName}",
            style = NGPWebBody1Bold16Black
        )

        Spacer(modifier = Modifier.height(WGU_DIMEN_40))

        //COMMENTS
        Text(
            text = stringResource(id = R.string.comments_to_evaluator),
            style = NGPWebBody1Semibold16
        )

        // This spacer separates the bold comments heading from the uppercase caption above the
        // comment text.
        Spacer(modifier = Modifier.height(WGU_DIMEN_16))

        Text(
            text = stringResource(id = R.string.attempt_comments_assets).toUpperCase(Locale.ROOT),
            style = NGPWebCaptionRegular12CAPS
        )
        Text(
            text = "${submission.comments}",
            style = body1Regular16
        )

    }
}
