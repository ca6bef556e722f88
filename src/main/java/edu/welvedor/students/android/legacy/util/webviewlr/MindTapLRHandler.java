/*
 * Handles MindTap and Cengage links by launching, or offering to install, the app with package
 * "com.cengage.mobile.mindtap". The user's choice is stored under SettingKey.LR_MIND_TAP, and the
 * dialog texts come from MindTap-specific string resources.
 */
package edu.welvedor.students.android.legacy.util.webviewlr;

import android.content.Context;
import android.widget.Toast;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.legacy.util.logging.Logger;
import edu.welvedor.students.android.utility.settings.OptionValue;
import edu.welvedor.students.android.utility.settings.SettingKey;
import edu.welvedor.students.android.utility.settings.SettingsManager;

public class MindTapLRHandler extends AbstractWebviewLR {
    private static final String LOG_TAG = "MindEdgeLRHandler";

    @Override
    void openInAppButtonOnClick(final String url, final Context context, final WebViewComponentActivity.CustomChromeClient webViewClient) {

        try {
            // Opens the installed app or sends the user to download it. Any exception logs, shows
            // a toast and falls back to loading the original URL in the WebView.
            WGUtils.startAppOrDownload(context, appPackageName());
        } catch (Exception ex) {
            Logger.e(LOG_TAG, "Error loading MindTap app", ex);
            Toast.makeText(context, R.string.common_error_server, Toast.LENGTH_SHORT).show();
            webViewClient.loadUrlInWebView(url);
        }
    }

    @Override
    String openInAppButtonName(final Context context) {
        return context.getString(R.string.web_use_mindtap_app_button_title);
    }

    @Override
    String dialogTitle(final Context context) {
        return context.getString(R.string.web_use_mindtap_app_dialog_title);
    }

    @Override
    String dialogMessage(final Context context) {
        return context.getString(R.string.web_use_mindtap_app_dialog_message);
    }

    @Override
    public OptionValue getSettingsOptionValue(final Context context) {
        // The MindTap key is separate from the other providers' keys, so a remembered choice
        // applies to these links alone.
        return SettingsManager.Companion.instance(context).getPreferenceOption(SettingKey.LR_MIND_TAP);
    }

    @Override
    public void setSettingsOptionValue(final Context context, final OptionValue optionValue) {
        SettingsManager.Companion.instance(context).setPreference(SettingKey.LR_MIND_TAP, optionValue);
    }

    boolean isHandler(String anUrl) {
        // The caller passes the URL lowercased, so any link containing "mindtap" or "cengage.com"
        // is claimed.
        return anUrl.contains("MindTap") || anUrl.contains("mindtap") || anUrl.contains("cengage.com");
    }

    String appPackageName() {
        return "com.cengage.mobile.mindtap";
    }


}
