package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.os.Build

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_32
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_MAMA_BEAR
import edu.welvedor.students.android.theme.WGU_Url
import edu.welvedor.students.mvvm.extensions.fromHtmlToAnnotated
import edu.welvedor.students.network.assessmentTask.entities.Document

/**
 * This composable represents a list of supporting document links.
 *
 * When a document link is clicked, it checks for WRITE_EXTERNAL_STORAGE permission. If the
 *  permission is granted, it will download the file, otherwise it requests the permission from the
 *  user.
 *
 *  In SDK >= 29, the write external storage permission is no longer needed to save files that you
 *  create to a device's public directories.
 *
 * @param documents to be listed.
 * @param downloadFile makes the request to download files.
 * @param state for the requested documents. Uses accompanist permissions library.
 * @param noPermissionNeeded is true when running on an sdk which does not require write external
 *  storage permission.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun SupportingDocumentsComponent(
    documents: List<Document>,
    downloadFile: (url: String, fileName: String) -> Unit,
    state: PermissionState = rememberPermissionState(WRITE_EXTERNAL_STORAGE),
    noPermissionNeeded: Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.P
) {

    // Records the tapped row so the permission callback knows which document to download once the
    // request returns.
    var documentIndex by remember { mutableStateOf<Int?>(null) }

    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        // A denied request, or a result with no tapped row, downloads nothing.
        if (it && documentIndex != null) {
            // The fallback to 0 never applies after the null check above. It is only there because
            // Kotlin cannot smart cast a var captured and changed in lambdas.
            val item = documents[documentIndex ?: 0]
            // A null URL or title is passed to downloadFile as an empty string.
            downloadFile(item.newUrl ?: "", item.title ?: "")
        }
    }

    LazyColumn(
        modifier = Modifier
            .testTag("supporting_documents_component")
            .padding(
                start = WGU_DIMEN_24,
                top = WGU_DIMEN_16,
                end = WGU_DIMEN_24,
                bottom = WGU_DIMEN_24
            )
    ) {
        // A single lazy item holds the whole list in one Column, so every document row is composed
        // at once.
        items(1) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top
            ) {
                documents.forEachIndexed { index, item ->
                        Text(
                            text = item.title.fromHtmlToAnnotated(),
                            modifier = Modifier
                                .padding(bottom = WGU_DIMEN_8)
                                .clickable {
                                    // Set before either branch so a later permission result
                                    // resolves to this row.
                                    documentIndex = index

                                    // By default this is true on SDK 29 and above (above P), where
                                    // no write permission is requested and the file downloads
                                    // straight away.
                                    if (noPermissionNeeded) {
                                        downloadFile(item.newUrl ?: "", item.title ?: "")
                                    } else {
                                        // Downloads at once if permission is already granted.
                                        // Otherwise it prompts, and the launcher callback above
                                        // finishes the download.
                                        requestStoragePermission(
                                            state,
                                            launcher,
                                            item,
                                            downloadFile
                                        )
                                    }
                                },
                            style = TextStyle(
                                color = WGU_Url,
                                fontSize = WGU_MAMA_BEAR,
                                fontFamily = FontFamily(
                                    Font(R.font.opensans_bold, FontWeight.Bold)
                                ),
                                letterSpacing = 0.5.sp
                            )
                        )

                        // Added after every row, including the last one.
                        Spacer(modifier = Modifier.height(WGU_DIMEN_32))
                    }
                }
            }
        }
    }

/**
 * Attempts to download the file if permission is granted.
 *
 * @param state of the requested documents.
 * @param launcher: Request permission contract launcher.
 * @param document to be downloaded.
 * @param downloadFile makes the request to download files.
 */
@ExperimentalPermissionsApi
private fun requestStoragePermission(
    state: PermissionState,
    launcher: ManagedActivityResultLauncher<String, Boolean>,
    document: Document,
    downloadFile: (url: String, fileName: String) -> Unit
) {

    // Already granted, so no prompt is shown.
    if (state.status.isGranted) {
        downloadFile(document.newUrl ?: "", document.title ?: "")
    } else {
        // The result arrives in the launcher callback, which looks up the document by
        // documentIndex rather than using this document.
        launcher.launch(WRITE_EXTERNAL_STORAGE)
    }
}
