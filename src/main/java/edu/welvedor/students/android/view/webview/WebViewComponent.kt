package edu.welvedor.students.android.view.webview

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.preference.PreferenceManager
import android.text.Html
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.dynatrace.android.internal.api.InstrumentorApi

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.model.dao.course.MobileFriendlyRatingDAO
import edu.welvedor.students.android.model.entity.contactwgu.DepartmentEntity
import edu.welvedor.students.android.model.entity.course.MobileFriendlyRatingEntity
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.utility.WGUTimeUnit
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityEvent
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityService

import org.apache.commons.lang3.StringUtils

/**
 * WebViewComponent class handles WebViewClient events as well as checking CF LRPS for external
 * content. It encapsulates mechanisms for WebView link and downloadable content handling.
 *
 * @param activity Activity is the caller of this class so that an Intent object can be created using the WebViewComponentActivity.
 * @param webView WebView is where any callback/event listeners can be added.
 * @param academicActivityService Optional AcademicActivityService instance - if set and an event occurs,
 * publish an AcademicActivityEvent against the associated topic.
 */
class WebViewComponent(
               private val activity: Activity,
                           webView: WebView,
               private val webViewData: WebViewData,
               private val academicActivityService: AcademicActivityService? = null
) {
    private var mimeType: String? = null
    private var extension: String? = null
    private var webViewIntent: Intent?= null

    init {
        setWebViewClient(webView)
    }

    /**
     * The legacy course screens hand their course data through a supplier; it is asked once, when
     * the component is made.
     */
    constructor(activity: Activity, webView: WebView, dataSupplier: DataSupplier) : this(
        activity, webView,
        WebViewData(dataSupplier.getCourseCode(), dataSupplier.getActivityName(), dataSupplier.getCourseVersionId())
    )

    interface DataSupplier {
        fun getCourseCode(): String?
        fun getActivityName(): String?
        fun getDepartmentEntity(): DepartmentEntity?
        fun getCourseVersionId(): String?
    }

    /**
     * setWebViewClient is the interface between the WebView package and
     * our WebView component.  This handles the route phone (tel), mail (mailto),
     * HTTP, HTTPS scheme using shouldOverrideUrlLoading().
     *
     * @return the given view is returned.
     */
    fun setWebViewClient(view : WebView) : View {
        InstrumentorApi.setWebViewClient(view, object: WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view : WebView, url : String?) : Boolean {
                // The extension and type are kept in fields so that startDownload can later see
                // the type of the URL that is being handled now.
                extension = MimeTypeMap.getFileExtensionFromUrl(url)
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                return when {
                    // Returning false lets the WebView load the URL itself.
                    url == null -> false
                    url.startsWith("mailto:") || url.startsWith("tel:") -> {
                        startMailOrPhoneIntent(url)
                        true
                    }
                    // A URL with no extension, or an unknown one, is treated as a page and opened
                    // in the in-app viewer.
                    mimeType==null -> {
                        launchWebViewComponent(url, false)
                        true
                    }
                    // This must come before the "text/" branch. "text/rtf" also contains "text/",
                    // so moving it later would open RTF files in the viewer instead of downloading
                    // them.
                    mimeType!!.contains("text/rtf") -> {
                        startDownload(Uri.parse(url))
                        Toast.makeText(activity,
                                activity.resources.getString(R.string.download_started),
                                Toast.LENGTH_SHORT)
                                .show()
                        true
                    } mimeType!!.isBlank() || mimeType!!.contains("text/") -> {
                        launchWebViewComponent(url, false)
                        true
                    }

                    else -> {
                        // Every other known type, such as images, PDFs or video, is downloaded
                        // instead of displayed.
                        startDownload(Uri.parse(url))
                        Toast.makeText(activity,
                                activity.resources.getString(R.string.download_started),
                                Toast.LENGTH_SHORT)
                                .show()
                        true
                    }
                }
            }
        })

        return view
    }

    /**
     * Launch Web View Component : opens a custom intent (WebViewComponentActivity)
     * to display URLs directly within the app.
     *
     * @param urlValue String representing the URL to be opened
     */
    fun launchWebViewComponent(urlValue : String?, fromFeedbackButton: Boolean) {
        // add debug print:
        Log.d("WebViewComponent URL:", urlValue?: "")

        // check and make sure network is available:
        if (!WGUtils.isNetworkAvailable()) {
            // When offline, nothing else happens: no event is published and no dialog is shown.
            Toast.makeText(activity, R.string.web_view_internet_needed_to_access_resource, Toast.LENGTH_SHORT).show()
            return
        }
        // special case for the mobile compatibility page
        if (StringUtils.containsIgnoreCase(urlValue, "mobilecompatibility.example")) {
            // The compatibility link only opens the legend dialog. It publishes no event and
            // starts no activity.
            showMobileCompatibility()
            return
        }
        // create the initial intent:
        webViewIntent = Intent(activity, WebViewComponentActivity::class.java)

        // add the entry url and the course code:
        webViewIntent!!.putExtra("KEY_ENTRY_URL", urlValue)
        webViewIntent!!.putExtra("KEY_COURSE_CODE", webViewData.courseCode)

        // check mobile compatibility LRPS entity:
        val entity = MobileFriendlyRatingDAO.instance().getByUrl(urlValue?.let { WGUtils.convertToProductionLRPS(it) })

        // publish AA event:
        val provider: String = entity?.providerName?.takeIf { it.isNotBlank() }?: "NA"
        val event = AcademicActivityEvent(
            SessionManager.getSpoofedPidm(),
            AcademicActivityService.TOPIC.NON_LEARNING_RESOURCE_PROVISIONED.description,
            webViewData.courseCode?: "",
            WGUTimeUnit.getUtcTime(),
            webViewData.termCode ?: "",
            webViewData.courseTitle ?: "",
            "NA",
            "NA",
            "NA",
            provider,
            "NA",
            webViewData.courseVersionId ?: "")

        // The event is published before any dialog, so it is sent even if the user later cancels.
        academicActivityService?.publishEvent(event)

        // check if entity is non-null, then launch the specific alert:
        if (entity != null) {
            // check if tablet or not:
            val rating = if (WGUtils.isTablet(activity)) {
                entity.androidTabletRating
            } else {
                entity.androidPhoneRating
            }
            // show the alert:
            showMobileFriendlySpecificAlert(rating?: MobileFriendlyRatingEntity.RATING.unknown, webViewIntent, fromFeedbackButton)
        } else {
            // else, show the alert digest regardless of tablet or not:
            showMobileFriendlySpecificAlert(MobileFriendlyRatingEntity.RATING.unknown, webViewIntent, fromFeedbackButton)
        }
    }

    /**
     * Starts a download of the file at the given path.
     *
     * @param filePath Uri file path of the file to download
     */
    fun startDownload(filePath : Uri?) {
        if (filePath == null) {
            return
        }
        var fileName = filePath.lastPathSegment
        if (mimeType!=null) {
            // Video downloads are renamed from the course data. For example, a URL ending in
            // "lecture.mp4" with courseCode "C123" and activityName "Intro" gives
            // "C123-Intro.mp4".
            if (!mimeType!!.isBlank() && mimeType!!.contains("video/")) {
                // create a special video name and log an event
                val segments = StringUtils.split(filePath.path ?: "", ".")
                // This stays empty only when splitting yields no segments.
                var extensionSuffix = ""
                if (segments.isNotEmpty()) {
                    extensionSuffix = "." + segments[segments.size - 1]
                }
                fileName = "${webViewData.courseCode ?: ""}-${webViewData.activityName ?: ""}$extensionSuffix"
                EventLogger.logEvent("Downloading Video", HashMap())
            }
        }
        Log.d("Will", String.format("WebViewComponent -> Starting download of [%s] from [%s]", fileName, filePath))
        // For a non-video type, a URL with no last path segment starts no download.
        fileName?.let { WGUtils.startDownload(activity, filePath, it) }
    }

    /**
     * startMailOrPhoneIntent handles routing when the mailto:
     * and tel: schemes are used in WebView.
     *
     * <p>mailto: opens a send intent and tel: opens a view intent.
     *
     * @param url String value of the URL to be opened*/
    fun startMailOrPhoneIntent(url : String) {
        // This is only called for mailto: and tel: URLs. Any other URL would get an intent with no
        // action.
        var intent = Intent()
        if (url.startsWith("mailto:")) {
            // ACTION_SENDTO with a mailto: URI is answered only by email apps.
            intent = Intent(Intent.ACTION_SENDTO)
        } else if (url.startsWith("tel:")) {
            intent = Intent(Intent.ACTION_VIEW)
        }
        intent.data = Uri.parse(url)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w("WebViewComponent", "No app can handle $url", e)
        }
    }

    private fun getRatingPrefName(rating: MobileFriendlyRatingEntity.RATING): String {
        // The key is scoped per user and per rating. For example, PREFS_PREFIX + "user1" + "red".
        // Opting out for one rating never suppresses the others, and the choice never carries over
        // to another user.
        return PREFS_PREFIX + SessionManager.getUsername() + rating.name
    }

    fun showMobileCompatibility() {
        val builder = AlertDialog.Builder(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_mobile_compatibility, null, false)
        view.findViewById<TextView>(R.id.tvMobileFriendly).text = Html.fromHtml("<font color='#89A537'><b>Mobile friendly</b></font> - will work well on your device")
        view.findViewById<TextView>(R.id.tvNotOptimized).text = Html.fromHtml("<font color='#F6BE5F'><b>Not optimized</b></font> - may not display well, but everything should work")
        view.findViewById<TextView>(R.id.tvNotMobileFriendly).text = Html.fromHtml("<font color='#DF744F'><b>Not mobile friendly</b></font> - you should be able to access some content, but not all content will work")
        view.findViewById<TextView>(R.id.tvDesktopRequired).text = Html.fromHtml("<font color='#C02F44'><b>Desktop required</b></font> - very little or no usable content")
        view.findViewById<TextView>(R.id.tvUnknown).text = Html.fromHtml("<font color='#91928E'><b>Unknown</b></font> - mobile compatibility is unknown")
        builder.setView(view)
        builder.setTitle(R.string.web_mobile_compatibility)
        builder.setCancelable(true)
        builder.setNegativeButton(R.string.global_close, null)
        builder.create().show()
    }

    fun showMobileFriendlySpecificAlert(rating: MobileFriendlyRatingEntity.RATING, intent: Intent?, fromFeedbackButton: Boolean) {
        // The dialog is skipped for green ratings, for ratings the user opted out of, and for
        // links from the feedback button.
        if (rating == MobileFriendlyRatingEntity.RATING.green ||
                PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(getRatingPrefName(rating), false) ||
                fromFeedbackButton) {
            // bypass
            activity.startActivity(intent)
        } else {
            var title = ""
            var message = ""
            // Every non-green branch sets this. Green never reaches this point, because the bypass
            // above catches it.
            var drawable = -1
            when (rating) {
                MobileFriendlyRatingEntity.RATING.green -> {
                }
                MobileFriendlyRatingEntity.RATING.yellow -> {
                    title = activity.getString(R.string.web_not_optimized_title)
                    message = activity.getString(R.string.web_not_optimized_message)
                    drawable = R.drawable.ic_rating_not_optimized
                }
                MobileFriendlyRatingEntity.RATING.orange -> {
                    title = activity.getString(R.string.web_not_mobile_friendly_title)
                    message = activity.getString(R.string.web_not_mobile_friendly_message)
                    drawable = R.drawable.ic_rating_not_mobile_friendly
                }
                MobileFriendlyRatingEntity.RATING.red -> {
                    title = activity.getString(R.string.web_desktop_required_title)
                    message = activity.getString(R.string.web_desktop_required_message)
                    drawable = R.drawable.ic_rating_desktop_required
                }
                MobileFriendlyRatingEntity.RATING.unknown -> {
                    title = activity.getString(R.string.web_unknown_compatibility_title)
                    message = activity.getString(R.string.web_unknown_compatibility_message)
                    drawable = R.drawable.ic_rating_unknown
                }
            }
            val builder = AlertDialog.Builder(activity)
            val view = LayoutInflater.from(activity).inflate(R.layout.lr_alert_checkbox, null, false)
            val checkBox = view.findViewById<CheckBox>(R.id.id_checkbox)
            builder.setView(view)
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setPositiveButton(R.string.global_continue) { dialogInterface, i ->
                if (checkBox != null) {
                    // commit() writes the choice synchronously, before the activity starts.
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(getRatingPrefName(rating), checkBox.isChecked).commit()
                }
                activity.startActivity(intent)
            }
            builder.setNegativeButton(R.string.global_cancel) { dialog, which ->
                if (checkBox != null) {
                    // Cancelling also stores the checkbox state. If it was ticked, later links
                    // with this rating open directly without asking. The event is logged whenever
                    // the checkbox exists, whether or not it is ticked.
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(getRatingPrefName(rating), checkBox.isChecked).commit()
                    EventLogger.dontShowMeAgainOnLRDialog(rating.toString())
                }
            }
            // This title view, with the rating icon, takes the place of the plain title set above.
            val titleText = TextView(activity)
            titleText.text = title
            // 5dp in pixels. On a 2x-density screen this is 10px.
            val padding = WGUtils.convertDpToPixel(activity, 5f).toInt()
            titleText.setPadding(padding, padding, padding, padding)
            titleText.setCompoundDrawablesWithIntrinsicBounds(loadDrawable(drawable), null, null, null)
            titleText.compoundDrawablePadding = padding
            titleText.setTextColor(ContextCompat.getColor(activity, R.color.wgu_accent_azure))
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            titleText.typeface = Typeface.DEFAULT_BOLD
            builder.setCustomTitle(titleText)
            builder.create().show()
        }
    }

    fun loadDrawable(resourceId: Int): Drawable {
        return activity.resources.getDrawable(resourceId, null)
    }

    companion object {
        /**
         * Saved opt-out choices are stored under this prefix, so changing it resets every user's
         * choices.
         */
        private const val PREFS_PREFIX = "edu.welvedor.students.mywgu.rootView.webview.WebViewComponent."
    }
}
