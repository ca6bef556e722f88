/*
 * Shows a URL inside a WebView, with a Compose toolbar and a loading overlay laid over it. Callers
 * start it through the companion helpers, which check the network and pass the URL and course data
 * as intent extras. onCreate builds the layout, configures the WebView and its clients, and then
 * loads the entry URL or finishes. The WebView clients and the back handlers write the viewModel
 * flags, and WebViewScreen reads them to pick the toolbar icons and the login spinner.
 * File-chooser callbacks wait in fields until onActivityResult delivers a result, and blob
 * downloads pass their file name through pendingBlobFileName to the JavaScript bridge.
 */
package edu.welvedor.students.android.controllers.activities

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource

import com.dynatrace.android.internal.api.InstrumentorApi
import com.uxcam.UXCam

import dagger.hilt.android.AndroidEntryPoint

import edu.welvedor.students.android.R
import edu.welvedor.students.android.databinding.ActivityWebViewComponentBinding
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.android.theme.WGU_Color_White
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.utility.permissions.PermissionsHelper
import edu.welvedor.students.android.view.webview.ChromeClient
import edu.welvedor.students.mvvm.extensions.emptyString
import edu.welvedor.students.mvvm.login.WebLogin
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityService
import edu.welvedor.students.mvvm.utils.webviews.WebViewLRHandler
import edu.welvedor.students.mvvm.webview.WebViewComponent

import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import org.joda.time.DateTime

import timber.log.Timber

/**
 * Hilt injects webLogIn during super.onCreate, so it can be read anywhere in onCreate after that
 * call.
 */
@AndroidEntryPoint
class WebViewComponentActivity : Hilt_WebViewComponentActivity() {

    companion object {
        const val LOG_TAG = "WebViewComponentActivity"

        /**
         * Intent extra keys, read back in onCreate, initializeWebView, loadWebView, getTermCode
         * and getCourseTitle.
         */
        const val KEY_USER_AGENT = "KEY_USER_AGENT"
        const val KEY_ENTRY_URL = "KEY_ENTRY_URL"
        const val KEY_COURSE_CODE = "KEY_COURSE_CODE"
        const val KEY_COURSE_TITLE = "KEY_COURSE_TITLE"
        const val KEY_TERM_CODE = "KEY_TERM_CODE"
        const val FRAGMENT_MANAGEMENT_TAG = "FRAGMENT_MANAGEMENT"

        /**
         * Request codes that let onActivityResult tell the single-Uri callback apart from the
         * Uri-array callback.
         */
        private const val FILECHOOSER_RESULTCODE = 1
        private const val REQUEST_SELECT_FILE = 100



        /**
         * Convenience for launching without a course code.
         *
         * @param context Anything that can be used to launch an activity.
         * @param url The URL to load in the web view.
         */
        @JvmStatic
        fun startForUrl(context: Context, url: String?) {
            // When the network is down, the helper shows a toast and starts nothing, so the
            // activity only opens while online.
            if (!WGUtils.isNetworkAvailable()) Toast.makeText(
                context,
                R.string.web_view_internet_needed_to_access_resource,
                Toast.LENGTH_SHORT
            ).show() else {
                val intent = Intent(context, WebViewComponentActivity::class.java)
                intent.putExtra(KEY_ENTRY_URL, url)
                context.startActivity(intent)
            }
        }

        /**
         * Convenience for launching with a specific course code.
         *
         * @param context Anything that can be used to launch an activity.
         * @param url The URL to load in the web view.
         * @param courseCode The course code to use.
         */

        fun startForUrlWithCourseCode(
            context: Context,
            url: String?,
            courseCode: String?,
            termCode: String?,
            courseTitle: String?
        ) {
            // Null arguments are still stored as extras, so getTermCode and getCourseTitle return
            // null for them later.
            if (!WGUtils.isNetworkAvailable()) Toast.makeText(
                context,
                R.string.web_view_internet_needed_to_access_resource,
                Toast.LENGTH_SHORT
            ).show() else {
                val intent = Intent(context, WebViewComponentActivity::class.java)
                intent.putExtra(KEY_ENTRY_URL, url)
                intent.putExtra(KEY_COURSE_CODE, courseCode)
                intent.putExtra(KEY_COURSE_TITLE, courseTitle)
                intent.putExtra(KEY_TERM_CODE, termCode)
                context.startActivity(intent)
            }
        }
    }

    /**
     * The binding stays null until onCreate inflates it.
     */
    private var binding: ActivityWebViewComponentBinding? = null
    /**
     * Assigned from the binding in onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webView: WebView
    private val viewModel: WebViewComponentViewModel by viewModels()
    /**
     * Holds the last URL passed to loadWebView. That URL is both the cookie target and the page
     * that gets loaded.
     */
    private var mUrl = ""
    /**
     * A pending single-Uri chooser callback, completed and cleared when a FILECHOOSER_RESULTCODE
     * result arrives.
     */
    private var mUploadMessage: ValueCallback<Uri>? = null
    /**
     * A pending multi-Uri callback, set by onShowFileChooser and completed and cleared on
     * REQUEST_SELECT_FILE.
     */
    var uploadMessage: ValueCallback<Array<Uri>>? = null
    /**
     * An AtomicReference because the download listener writes it on the UI thread, while
     * JavaScript-interface methods run on a WebView background thread.
     */
    private val pendingBlobFileName = AtomicReference<String?>(null)

    @Inject
    @JvmField
    var webLogIn: WebLogin? = null

    /**
     * System back steps back through the WebView history and closes the activity only when there
     * is no history left.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            webView.let { webView ->
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    finish()
                    return
                }
                // Refreshes the toolbar's back-icon state after navigating. This line is skipped
                // on finish because of the early return.
                viewModel.canGoBack = webView.canGoBack()
            }
        }
    }

    @Deprecated(message = "Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Each callback is delivered exactly once and then cleared, so a later chooser result
        // cannot reach a stale callback.
        if (requestCode == REQUEST_SELECT_FILE) {
            if (uploadMessage == null) return
            // parseResult yields null for a cancelled or failed pick, and the page receives that
            // null.
            uploadMessage!!.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(
                    resultCode,
                    intent
                )
            )
            uploadMessage = null
        }
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) return
            // The result stays null unless the pick succeeded and returned an intent.
            var result: Uri? = null
            if (intent != null && resultCode == RESULT_OK) {
                result = intent.data
            }
            // Deliver the result of the request to the file selector, which will determine the upload process for the specific file
            if (mUploadMessage != null) mUploadMessage?.onReceiveValue(result)
            mUploadMessage = null
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setWebViewContent touches composeView and before the
        // WebView is taken from the binding.
        binding = ActivityWebViewComponentBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setWebViewContent()
        UXCam.tagScreenName("WebViewComponentActivity")
        // The Compose lambdas read webView only when tapped, so assigning it after
        // setWebViewContent is fine.
        webView = binding!!.webView
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // The user agent is set here and again in initializeWebView, which falls back to the
        // current string when the extra is absent.
        intent?.let { i ->
            if (i.hasExtra(KEY_USER_AGENT)) webView.settings.userAgentString =
                intent.getStringExtra(KEY_USER_AGENT)
        }

        initializeWebView()
        webView.webChromeClient = CustomChromeClient()
        // Clearing with true also deletes disk-cached files, so every launch fetches fresh
        // content.
        webView.clearCache(true)
        webView.destroyDrawingCache()

        // The client is installed through InstrumentorApi.setWebViewClient rather than by
        // assigning webView.webViewClient.
        InstrumentorApi.setWebViewClient(webView, object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (!viewModel.loadingState) {
                    viewModel.loadingState = true
                }
                // For pages whose URL contains this fragment, the white spinner overlay stays up.
                // It remains until a page without the fragment finishes.
                if (url.contains("edu/pingfed")) {
                    viewModel.isLoginLoadingState = true
                    viewModel.loadingState = true
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if (viewModel.loadingState) {
                    viewModel.loadingState = false
                }
                // When such a page finishes loading, webLogIn.start receives the view and URL, and
                // the overlay is kept on.
                if (url.contains("edu/pingfed")) {
                    viewModel.isLoginLoadingState = true
                    webLogIn?.start(view, url)
                } else {
                    if (viewModel.isLoginLoadingState) {
                        viewModel.isLoginLoadingState = false
                    }
                }
                // Updates the toolbar arrow state after every finished page, including redirects.
                viewModel.canGoBack = webView.canGoBack()
                viewModel.canGoForward = webView.canGoForward()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest,
            ): Boolean {
                // URLs with this host prefix are handed to openWebView and cancelled in the
                // WebView by returning true. Every other URL loads normally.
                request.url.toString().let { url ->
                    if (url.startsWith("https://ebookcentral.proquest.com")) {
                        openWebView(url)
                        return true
                    }
                }
                return false
            }
        })

        val entryUrl = intent.getStringExtra(KEY_ENTRY_URL)
        // A missing or empty entry URL shows a toast and closes the activity. Nothing is loaded in
        // that case.
        if (!entryUrl.isNullOrEmpty()) loadWebView(entryUrl)
        else {
            Toast.makeText(this, getString(R.string.invalid_url), Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun setWebViewContent() {
        binding?.let { binding ->
            binding.composeView.apply {
                // The composition is disposed when the lifecycle of the view tree is destroyed,
                // not merely when the view is detached.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    MobileAndroidTheme {
                        WebViewScreen()
                    }
                }
            }
        }
    }

    private fun initializeWebView() {
        // JavaScript must stay enabled for the blob-download script and the Android bridge to
        // work.
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            useWideViewPort = true
            loadWithOverviewMode = true
            // Plain-HTTP subresources on HTTPS pages are blocked.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            userAgentString = intent.getStringExtra(KEY_USER_AGENT) ?: userAgentString
            allowFileAccess = true
            allowContentAccess = true
            mediaPlaybackRequiresUserGesture = false
            databaseEnabled = true

        }
    }


    @Composable
    fun WebViewScreen() {

        val context = LocalContext.current
        // Unlike system back, the toolbar back button never closes the activity. With no history
        // it only refreshes the flag.
        val onBackPressed = {
            webView.let { webView ->
                if (webView.canGoBack()) {
                    webView.goBack()
                }
                viewModel.canGoBack = webView.canGoBack()
            }
        }
        val onRightNavigateClick = {
            webView.let { webView ->
                if (webView.canGoForward()) {
                    webView.goForward()
                }
                viewModel.canGoForward = webView.canGoForward()
            }
        }

        // The context is cast to ComponentActivity, and nothing happens if it is some other kind
        // of context.
        val finish: () -> Unit = {
            val componentActivity: ComponentActivity? = context as? ComponentActivity
            componentActivity?.finish()
        }

        // Filled arrows show that navigation in that direction is possible, and outline arrows
        // show that it is not.
        val leftDrawableRes = if (viewModel.canGoBack) R.drawable.ic_left_filled else R.drawable.ic_left_not_filled
        val rightDrawableRes = if (viewModel.canGoForward) R.drawable.ic_right_filled else R.drawable.ic_right_not_filled
        val onReloadClick = {
            webView.reload()
        }

        Box(modifier = Modifier.fillMaxSize()) {
            // The overlay is drawn before the Column, so the Box stacks the toolbar above the
            // spinner and the toolbar stays usable.
            if (viewModel.isLoginLoadingState) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(WGU_Color_White),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // Arguments are passed by position, so their order must match WebViewComponent's
                // parameters: back, forward, reload, finish, left icon, right icon.
                WebViewComponent(
                    onBackPressed,
                    onRightNavigateClick,
                    onReloadClick,
                    finish,
                    painterResource(id = leftDrawableRes),
                    painterResource(id = rightDrawableRes),
                )
            }
        }
    }

    /**
     * Opens the URL in an outside app through ACTION_VIEW. Failures, such as no app being able to
     * handle it, are logged, and the WebView keeps its current page.
     */
    private fun openWebView(url: String) {
        Timber.tag("WebViewComponentActivity.onOpenWebView").e(" web view openWebView")
        try {
            EventLogger.logEvent("Viewing External Web Browser", HashMap())
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(browserIntent)
        } catch (throwable: Exception) {
            Timber.tag("WebViewComponentActivity.openWebView").e(throwable)
        }
    }

    /**
     * Registered under the name "Android" in loadWebView. Page script calls it with the blob
     * contents encoded as base64.
     */
    private inner class WebAppInterface {
        @JavascriptInterface
        fun getBase64FromBlobData(base64Data: String, fileName: String?) {
            // Only a download started from the download listener is saved, under the name chosen there
            val expectedFileName = pendingBlobFileName.getAndSet(null) ?: return
            saveFile(base64Data, expectedFileName)
        }
    }

    /**
     * Only the leading PDF data-URL prefix is removed. The decoded bytes are saved under
     * rawFileName plus the current date and time. For example, a 14:30 save ends in _14-30.pdf,
     * and a null rawFileName is formatted as the text null.
     */
    fun saveFile(base64: String, rawFileName: String?) {
        Toast.makeText(
            applicationContext, getString(R.string.toast_prompt_started_saving_files), Toast.LENGTH_SHORT
        ).show()

        // The regex is anchored with ^, so the prefix is removed only at the very start of the
        // string.
        val pdfAsBytes = Base64.decode(
            base64.replaceFirst("^data:application/pdf;base64,".toRegex(), emptyString()),
            0
        )
        val dateTime = DateTime.now()
        val fileMonthDayYear = dateTime.toString("MM-dd-yyyy")
        val localTimeNow = dateTime.toString("HH-mm")
        val generateFileName = "%s_%s_%s.pdf".format(rawFileName, fileMonthDayYear, localTimeNow)
        // The status callback shows a success or error toast based on the boolean it receives.
        WGUtils.saveFileToMyFiles(
            this, pdfAsBytes, generateFileName,
            object : WGUtils.FileSavedStatus {
                override fun setSuccess(isSuccess: Boolean) {
                    if (isSuccess) {
                        Toast.makeText(
                            this@WebViewComponentActivity,
                            getString(R.string.toast_file_saved_in_my_saved_files),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            this@WebViewComponentActivity,
                            getString(R.string.toast_error_saving_files),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })
    }

    /**
     * Sets the cookie, publishes an academic event, and attaches the bridge and the download
     * listener before loading. A JavaScript interface becomes visible only to pages loaded after
     * it is added.
     */
    private fun loadWebView(url: String) {

        Timber.tag("WebViewComponent").d("loadWebView() : url = $url")
        mUrl = url
        val cookieManager = CookieManager.getInstance()
        // The cookie is set for mUrl from a string resource, and only when a CookieManager
        // instance is available.
        if (cookieManager != null) {
            cookieManager.setAcceptCookie(true)
            cookieManager.setCookie(mUrl, getString(R.string.webview_cookie))
        }
        // The first matching URL fragment picks the event topic. A URL that contains both panopto
        // and folder, or matches neither branch, publishes nothing.
        if (mUrl.contains("wgu.libguides")) {
            viewModel.publishAcademicEvent(
                AcademicActivityService.TOPIC.WGU_LIBRARY,
                getTermCode(), getCourseTitle()
            )
        } else if (mUrl.contains("panopto") && !mUrl.contains("folder")) {
            viewModel.publishAcademicEvent(
                AcademicActivityService.TOPIC.PANOPTO,
                getTermCode(), getCourseTitle()
            )
        }
        webView.addJavascriptInterface(WebAppInterface(), "Android")

        // Every download first asks for write-storage permission. Denial shows the rejection
        // dialog and downloads nothing.
        webView.setDownloadListener { downloadUrl: String, _: String?, contentDisposition: String?, _: String?, _: Long ->
            PermissionsHelper.obtainPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                this,
                getString(R.string.permission_rationale_download_files)
            ) { isPermissionGranted ->
                if (isPermissionGranted) {
                    if (downloadUrl.startsWith("blob:")) {
                        // The file name is the last path segment of the page being shown
                        val pdfFileName: String = webView.url.let { url ->
                            url?.substring(url.lastIndexOf('/') + 1) ?: emptyString()
                        }
                        // The name must be set before the script is loaded, because the bridge
                        // callback consumes it.
                        pendingBlobFileName.set(pdfFileName)
                        val jsCodeToDownload =
                            viewModel.getBase64StringFromBlobUrl(downloadUrl, pdfFileName)
                        // The script string from the view model is loaded into the page. The file
                        // data comes back through getBase64FromBlobData.
                        webView.loadUrl(jsCodeToDownload)
                    } else viewModel.downloadFile(
                        this, downloadUrl, contentDisposition
                    )
                } else {
                    PermissionsHelper.showPermissionRejectionDialog(this)
                }
            }
        }

        webView.loadUrl(mUrl)
    }

    /**
     * Each activity creates one client in onCreate, so its redirect flag applies per screen.
     */
    inner class CustomChromeClient : ChromeClient(this@WebViewComponentActivity) {

        /**
         * Ensures WebViewLRHandler runs at most once, on the first full load whose original URL
         * does not contain lrps.
         */
        private var pageRedirectedCompletely = false

        override fun onProgressChanged(
            view: WebView, progress: Int,
        ) {
            Timber.tag("jake").e(" web view  On progress changed for custom web client")
            // Only a load at 100 percent progress counts.
            if (progress == 100) {
                val originalUrl = view.originalUrl
                if (originalUrl != null && !pageRedirectedCompletely &&
                    !originalUrl.contains("lrps")
                ) {
                    pageRedirectedCompletely = true
                    // The handler receives the original URL, this client and the activity.
                    WebViewLRHandler(viewModel.academicActivityService).checkLROverrideAndStartWebView(
                        originalUrl,
                        this,
                        this@WebViewComponentActivity
                    )
                }
            }
        }

        /**
         * Lets code that holds the client close the hosting activity.
         */
        fun finishActivity() {
            this@WebViewComponentActivity.finish()
        }

        fun loadUrlInWebView(url: String) {
        }

        override fun onShowFileChooser(
            mWebView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams,
        ): Boolean {
            // Any earlier chooser callback is completed with null first so that it is not left
            // waiting.
            uploadMessage?.onReceiveValue(null)
            uploadMessage = filePathCallback
            val intent: Intent = fileChooserParams.createIntent()
            // If no app can handle the chooser intent, the callback is cleared and false is
            // returned, so the WebView does not wait on it.
            return try {
                startActivityForResult(intent, REQUEST_SELECT_FILE)
                true
            } catch (e: ActivityNotFoundException) {
                uploadMessage = null
                Toast.makeText(
                    this@WebViewComponentActivity.applicationContext,
                    getString(R.string.can_not_open_file_chooser),
                    Toast.LENGTH_LONG
                ).show()
                false
            }
        }
    }

    /**
     * Reads the extra set by startForUrlWithCourseCode. It is null after startForUrl.
     */
    fun getTermCode(): String? {
        return intent.getStringExtra(KEY_TERM_CODE)
    }

    /**
     * Reads the course title extra. It is null when the activity was started without one.
     */
    fun getCourseTitle(): String? {
        return intent.getStringExtra(KEY_COURSE_TITLE)
    }
}
