/*
 * Handles uCertify pages. Its open-in-app action only launches the app, or offers it for download,
 * by package name; the page URL is not passed to the app. If the helper throws, the error is
 * logged, a toast is shown and the web view loads the URL instead. Dialog and button texts come
 * from string resources, and the user's choice is stored under LR_UCERTIFY.
 */
package edu.welvedor.students.mvvm.utils.webviews

import android.content.Context
import android.widget.Toast

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.utility.settings.OptionValue
import edu.welvedor.students.android.utility.settings.SettingKey
import edu.welvedor.students.android.utility.settings.SettingsManager

import timber.log.Timber

class uCertifyLRHandler : AbsWebViewLR() {

    override fun getAppPackageName() = "com.flutter.ucertifyLearn"

    override fun openInAppButtonOnClick(url: String, context: Context, webViewClient: WebViewComponentActivity.CustomChromeClient) {
        try {
            // The url argument is used only in the fallback below, so the app opens at its own
            // start screen.
            WGUtils.startAppOrDownload(context, getAppPackageName())
        } catch (ex: Exception) {
            Timber.e(ex, "Error loading uCertify app")
            Toast.makeText(context, R.string.common_error_server, Toast.LENGTH_SHORT).show()
            webViewClient.loadUrlInWebView(url)
        }
    }

    override fun openInAppButtonName(context: Context): String = context.getString(R.string.web_use_ucertify_app_button_title)

    override fun dialogTitle(context: Context): String = context.getString(R.string.web_use_ucertify_app_dialog_title)

    override fun dialogMessage(context: Context): String =  context.getString(R.string.web_use_ucertify_app_dialog_message)

    override fun getSettingsOptionValue(context: Context) = SettingsManager.instance(context).getPreferenceOption(SettingKey.LR_UCERTIFY)

    override fun setSettingsOptionValue(context: Context, optionValue: OptionValue) = SettingsManager.instance(context).setPreference(SettingKey.LR_UCERTIFY, optionValue)

    /**
     * The match ignores case, unlike the Vitalsource check. "Learn.UCertify.com" therefore
     * matches.
     */
    override fun isHandler(url: String): Boolean = url.contains("ucertify.com", true)
}
