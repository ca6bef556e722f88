package edu.welvedor.students.mvvm.utils.webviews

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.utility.WGUTimeUnit
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.android.utility.settings.OptionValue
import edu.welvedor.students.android.utility.settings.SettingKey
import edu.welvedor.students.android.utility.settings.SettingsManager
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityEvent
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityService

import javax.inject.Inject

import timber.log.Timber

class VitalsourceLRHandler : AbsWebViewLR() {

    /**
     * Assigned by WebViewLRHandler when it builds this handler; it is read only at the
     * publishEvent call inside the try block.
     */
    @Inject
    lateinit var academicActivityService: AcademicActivityService

    override fun getAppPackageName() = "com.vitalsource.bookshelf"

    override fun openInAppButtonOnClick(url: String, context: Context, webViewClient: WebViewComponentActivity.CustomChromeClient) {
        try {
            val appLink = StringBuilder("vbk://")
            val uri = Uri.parse(url)
            val pathSegments = uri.pathSegments
            //Samples: books, 9780143132165/cfi/6/10[d88c4715dee243469fbd09f95abe3d0a]!/4/2/4:0;
            //https://bookshelf.vitalsource.com/#/books/9781945545172/epubcfi/6/56!/4/2/4/1%5B_idContainer000%5D/2:0
            //https://bookshelf.vitalsource.com/reader/books/9780744681515/pageid/10
            if (pathSegments.contains("epubcfi")) {
                // 6 is the length of "/books", so everything after the first "/books/" in
                // the URL is appended unchanged.
                val start = url.indexOf("/books/")
                val cfi = url.substring(start + 6)
                appLink.append(cfi)
            } else {
                val nameIndexes: Iterator<Int> = (0 until pathSegments.size - 1 step 2).iterator()
                while (nameIndexes.hasNext()) {
                    val i: Int = nameIndexes.next()
                    val name = pathSegments[i]
                    // The range stops before the last segment, so this index is always in
                    // bounds; an unpaired trailing segment is skipped.
                    val value = pathSegments[i + 1]
                    // Names not listed here add nothing. Matches are appended in URL order, so the
                    // book id must come before any "#..." part.
                    when (name) {
                        "outline" -> appLink.append("#outline($value)")           //view-outline
                        "pageid" -> appLink.append("#pageid($value)")             //view-pages
                        "page" -> appLink.append("#page($value)")                 //view-pages
                        "id" -> appLink.append("#$value")                         // notes
                        "books" -> appLink.append(value)                          // search
                    }
                }
            }

            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(appLink.toString())
            // Pinning the package limits the intent to the bookshelf app. When that app cannot
            // handle the link, startActivity throws ActivityNotFoundException.
            intent.setPackage(getAppPackageName())
            try {
                context.startActivity(intent)
            } catch (notFound: ActivityNotFoundException) {
                WGUtils.startAppOrDownload(context, getAppPackageName())
            }

            //publish analytics event
            val event = AcademicActivityEvent(
                pidm = SessionManager.getPidm(),
                topic = AcademicActivityService.TOPIC.VITALSOURCE.description,
                courseCode = "NA",
                timestamp = WGUTimeUnit.getUtcTime(),
                termCode = "NA",
                courseTitle = "NA",
                assessmentCode = "NA",
                vitalSourceData = "NA",
                sectionName = "NA",
                itemName = "NA",
                result = "NA",
                courseVersionId = "NA",
            )
            // The event is sent after either launch path. Only pidm, topic and timestamp carry
            // data; every other field holds the literal "NA".
            academicActivityService.publishEvent(event)

        } catch (ex: Exception) {
            // This catch covers URI parsing, the fallback helper, building the event and
            // publishing it.
            Timber.e(ex, "Error loading Bookshelf app")
            Toast.makeText(context, R.string.common_error_server, Toast.LENGTH_SHORT).show()
            webViewClient.loadUrlInWebView(url)
        }
    }

    override fun openInAppButtonName(context: Context): String = context.getString(R.string.web_use_vital_source_app_button_title)

    override fun dialogTitle(context: Context): String = context.getString(R.string.web_use_vital_source_app_dialog_title)

    override fun dialogMessage(context: Context): String =  context.getString(R.string.web_use_vital_source_app_dialog_message)

    /**
     * The user's choice for this handler is stored under LR_VITAL_SOURCE and shared with
     * setSettingsOptionValue below.
     */
    override fun getSettingsOptionValue(context: Context) = SettingsManager.instance(context).getPreferenceOption(SettingKey.LR_VITAL_SOURCE)

    override fun setSettingsOptionValue(context: Context, optionValue: OptionValue) = SettingsManager.instance(context).setPreference(SettingKey.LR_VITAL_SOURCE, optionValue)

    /**
     * Both substrings may appear anywhere in the URL, and the check is case-sensitive.
     */
    override fun isHandler(url: String): Boolean = url.contains("vitalsource.com") && url.contains("books")
}
