/*
 * Handles links containing "lynda.com" by launching, or offering to install, the app with package
 * "com.lynda.android.root". The user's choice is stored under SettingKey.LR_LYNDA, and the dialog
 * texts come from Lynda-specific string resources.
 */
package edu.welvedor.students.android.legacy.util.webviewlr;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.legacy.util.logging.Logger;
import edu.welvedor.students.android.utility.settings.OptionValue;
import edu.welvedor.students.android.utility.settings.SettingKey;
import edu.welvedor.students.android.utility.settings.SettingsManager;

public class LyndaLRHandler extends AbstractWebviewLR {
    private static final String LOG_TAG = "LyndaLRHandler";

    @Override
    void openInAppButtonOnClick(final String url, final Context context, final WebViewComponentActivity.CustomChromeClient webViewClient) {

        try {
            Intent intentVs = new Intent();
            intentVs.setData(Uri.parse("lynda.com://"));
            // Starts the installed app or sends the user to download it. If that throws, the error
            // is logged, a toast is shown and the URL loads in the WebView.
            WGUtils.startAppOrDownload(context, appPackageName());
        } catch (Exception ex) {
            Logger.e(LOG_TAG, "Error loading Lynda.com app", ex);
            Toast.makeText(context, R.string.common_error_server, Toast.LENGTH_SHORT).show();
            webViewClient.loadUrlInWebView(url);
        }
    }

    @Override
    String openInAppButtonName(final Context context) {
        return context.getString(R.string.web_use_lynda_app_button_title);
    }

    @Override
    String dialogTitle(final Context context) {
        return context.getString(R.string.web_use_lynda_app_dialog_title);
    }

    @Override
    String dialogMessage(final Context context) {
        return context.getString(R.string.web_use_lynda_app_dialog_message);
    }

    @Override
    public OptionValue getSettingsOptionValue(final Context context) {
        // Each provider has its own key, so a remembered choice applies only to Lynda links.
        return SettingsManager.Companion.instance(context).getPreferenceOption(SettingKey.LR_LYNDA);
    }

    @Override
    public void setSettingsOptionValue(final Context context, final OptionValue optionValue) {
        SettingsManager.Companion.instance(context).setPreference(SettingKey.LR_LYNDA, optionValue);
    }

    /**
     * The caller passes the URL lowercased, so "Lynda.com" in the original link also matches.
     */
    boolean isHandler(String url) {
        return url.contains("lynda.com");
    }

    String appPackageName() {
        return "com.lynda.android.root";
    }


}
