/*
 * Supports a web view screen. It holds Compose state for the loading flags and the back/forward
 * buttons, and it picks a file name before starting a download. It also builds a JavaScript
 * snippet that turns a blob URL into base64 for a bridge object named Android, and it publishes
 * academic activity events in the background.
 */
package edu.welvedor.students.android.controllers.activities

import android.app.Activity
import android.net.Uri
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import androidx.annotation.StringRes
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import edu.welvedor.students.android.application.WGUMobileApplication
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.utility.WGUTimeUnit
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityEvent
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityService
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class WebViewComponentViewModel @Inject constructor(
    val academicActivityService: AcademicActivityService
): ViewModel() {

    private val mutableMessage = MutableLiveData<Int?>()
    val message: LiveData<Int?> = mutableMessage

    /**
     * All four flags are Compose state, so composables reading them recompose on change; only the
     * two loading flags restrict their setters to the module.
     */
    var loadingState by mutableStateOf(false)
        internal set
    var isLoginLoadingState by mutableStateOf(false)
        internal set
    var canGoBack by mutableStateOf(false)
    var canGoForward by mutableStateOf(false)

    fun downloadFile(activity: Activity, urlFile: String, contentDisposition: String?) {
        var fileName: String? = WGUtils.getFilenameFromContentDisposition(contentDisposition)
        // When Content-Disposition yields no name, the URI's content type is mapped to an
        // extension and back to a MIME type, which URLUtil.guessFileName then uses.
        if (fileName.isNullOrBlank()) {
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(WGUMobileApplication.appContext.contentResolver?.getType(Uri.parse(urlFile)))
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            fileName = URLUtil.guessFileName(urlFile, contentDisposition, mimeType)
        }
        WGUtils.startDownload(activity, Uri.parse(urlFile), fileName!!)
    }

    /**
     * Get the base 64 string from blob url
     */
    fun getBase64StringFromBlobUrl(blobUrl: String, fileName: String): String {
        // The script reads the blob as a data URL only on HTTP 200, then passes it with the file
        // name to Android.getBase64FromBlobData, so the page must expose that bridge.
        return "javascript: var xhr = new XMLHttpRequest();xhr.open('GET', '" + blobUrl + "', true);xhr.responseType = 'blob';xhr.onload = function(e) {    if (this.status == 200) {        var blobPdf = this.response;        var reader = new FileReader();        reader.readAsDataURL(blobPdf);        reader.onloadend = function() {            base64data = reader.result;            Android.getBase64FromBlobData(base64data, \"$fileName\");        }    }};xhr.send();"
    }

    fun publishAcademicEvent(topic: AcademicActivityService.TOPIC, termCode: String?, courseTitle: String?) {
        viewModelScope.launch {
            // A null term code or course title becomes an empty string; every other field except
            // the pidm, topic and UTC time is fixed to "NA".
            val event =  AcademicActivityEvent(
                SessionManager.getSpoofedPidm(),
                topic.description,
                "NA",
                WGUTimeUnit.getUtcTime(),
                termCode ?: "",
                courseTitle ?: "",
                "NA",
                "NA",
                "NA",
                "NA",
                "NA",
                "NA"
            )
            academicActivityService.publishEvent(event)
        }
    }
}
