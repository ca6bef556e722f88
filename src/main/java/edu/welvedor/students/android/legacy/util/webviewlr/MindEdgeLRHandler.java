/*
 * Handles links containing "mindedgeonline.com" by launching, or offering to install, the app with
 * package "com.mindedge.mobile". The user's choice is stored under SettingKey.LR_MIND_EDGE, and
 * the dialog texts come from MindEdge-specific string resources.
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

public class MindEdgeLRHandler extends AbstractWebviewLR {
    private static final String LOG_TAG = "MindEdgeLRHandler";

    @Override
    void openInAppButtonOnClick(final String url, final Context context, final WebViewComponentActivity.CustomChromeClient webViewClient) {

        try {
            // Opens the installed app or sends the user to download it. Any exception falls back
            // to a toast and loads the original URL in the WebView.
            WGUtils.startAppOrDownload(context, appPackageName());
        } catch (Exception ex) {
            Logger.e(LOG_TAG, "Error loading MindEdge app", ex);
            Toast.makeText(context, R.string.common_error_server, Toast.LENGTH_SHORT).show();
            webViewClient.loadUrlInWebView(url);
        }
    }

    @Override
    String openInAppButtonName(final Context context) {
        return context.getString(R.string.web_use_mindedge_app_button_title);
    }

    @Override
    String dialogTitle(final Context context) {
        return context.getString(R.string.web_use_mindedge_app_dialog_title);
    }

    @Override
    String dialogMessage(final Context context) {
        return context.getString(R.string.web_use_mindedge_app_dialog_message);
    }

    @Override
    public OptionValue getSettingsOptionValue(final Context context) {
        // Reads only the MindEdge key, so choices remembered for other providers do not affect
        // these links.
        return SettingsManager.Companion.instance(context).getPreferenceOption(SettingKey.LR_MIND_EDGE);
    }

    @Override
    public void setSettingsOptionValue(final Context context, final OptionValue optionValue) {
        SettingsManager.Companion.instance(context).setPreference(SettingKey.LR_MIND_EDGE, optionValue);
    }

    boolean isHandler(String anUrl) {
        return anUrl.contains("mindedgeonline.com");
    }

    String appPackageName() {
        return "com.mindedge.mobile";
    }


}
