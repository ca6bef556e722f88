/*
 * Lynda settings for the in-app link flow in AbsWebViewLR. This handler claims any URL containing
 * lynda.com in any letter case and keeps the user's choice under SettingKey.LR_LYNDA. It also
 * supplies the dialog text. When the base class chooses the app, openInAppButtonOnClick passes the
 * package name to WGUtils.startAppOrDownload. If that throws, an error toast is shown and the URL
 * is loaded in the web view instead.
 */
package edu.welvedor.students.mvvm.utils.webviews

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.utility.settings.OptionValue
import edu.welvedor.students.android.utility.settings.SettingKey
import edu.welvedor.students.android.utility.settings.SettingsManager
import timber.log.Timber

/**
 * Controller to allow certain web view URLs to be opened in the app experience
 */
class LyndaLRHandler : AbsWebViewLR() {

    override fun getAppPackageName(): String {
        return "com.lynda.android.root"
    }

    override fun openInAppButtonOnClick(
        url: String,
        context: Context,
        webViewClient: WebViewComponentActivity.CustomChromeClient
    ) {

        try {
            Intent().data = Uri.parse("lynda.com://")
            // Only the package name reaches this call; the URL being opened is not handed to the
            // app.
            WGUtils.startAppOrDownload(context, getAppPackageName())

        } catch (e: Exception) {
            Timber.e(e, "Error loading Lynda.com app")
            Toast.makeText(
                context,
                R.string.common_error_server,
                Toast.LENGTH_SHORT
            ).show()

            // Keeps the user on the content when the app launch fails.
            webViewClient.loadUrlInWebView(url)
        }
    }

    override fun openInAppButtonName(context: Context): String {
        return context.getString(R.string.web_use_lynda_app_button_title)
    }

    override fun dialogTitle(context: Context): String {
        return context.getString(R.string.web_use_lynda_app_dialog_title)
    }

    override fun dialogMessage(context: Context): String {
        return context.getString(R.string.web_use_lynda_app_dialog_message)
    }

    /**
     * handleUrl switches on this value to pick app, browser or the prompt.
     */
    override fun getSettingsOptionValue(context: Context): OptionValue {
        return SettingsManager.instance(context).getPreferenceOption(SettingKey.LR_LYNDA)
    }

    /**
     * Called with USE_APP or USE_BROWSER only when the remember box in the dialog is ticked, so
     * later URLs skip the prompt.
     */
    override fun setSettingsOptionValue(context: Context, optionValue: OptionValue) {
        SettingsManager.instance(context).setPreference(SettingKey.LR_LYNDA, optionValue)
    }

    override fun isHandler(url: String): Boolean {
        return url.contains("lynda.com", ignoreCase = true)
    }
}
