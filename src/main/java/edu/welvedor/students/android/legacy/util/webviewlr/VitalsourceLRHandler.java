package edu.welvedor.students.android.legacy.util.webviewlr;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.legacy.util.logging.Logger;
import edu.welvedor.students.android.model.facade.AcademicActivityFacade;
import edu.welvedor.students.android.network.services.AcademicActivityService;
import edu.welvedor.students.android.utility.settings.OptionValue;
import edu.welvedor.students.android.utility.settings.SettingKey;
import edu.welvedor.students.android.utility.settings.SettingsManager;

import java.util.List;

public class VitalsourceLRHandler extends AbstractWebviewLR {
    private static final String LOG_TAG = "VitalsourceLRHandler";

    @Override
    void openInAppButtonOnClick(final String url, final Context context, final WebViewComponentActivity.CustomChromeClient webViewClient) {

        try {
            StringBuilder parseUrl = new StringBuilder(
                    "vbk://"
            );

            Uri parsedUrl = Uri.parse(url);
            List<String> pathSegments = parsedUrl.getPathSegments();

            if (pathSegments.contains("epubcfi")) {
                int dashBooks = url.indexOf("/books/");
                parseUrl.append(url.substring(dashBooks + 6));
            } else {
                for (int x = 0; x < pathSegments.size() - 1; x += 2) {

                    String command = pathSegments.get(x);
                    String arg = pathSegments.get(x + 1);

                    switch (command) {
                        case ("id"):
                            parseUrl.append("#");
                            parseUrl.append(arg);
                            break;
                        case ("pageid"):
                            parseUrl.append("#pageid(");
                            parseUrl.append(arg);
                            parseUrl.append(")");
                            break;
                        case ("page"):
                            parseUrl.append("#page(");
                            parseUrl.append(arg);
                            parseUrl.append(")");
                            break;
                        case ("books"):
                            parseUrl.append(arg);
                            break;
                        case ("outline"):
                            parseUrl.append("#outline(");
                            parseUrl.append(arg);
                            parseUrl.append(")");
                            break;
                    }
                }
            }

            // Limiting the intent to the app's package sends the link to that app only. NEW_TASK
            // lets the launch work from a non-Activity context.
            Intent intentVs = new Intent(Intent.ACTION_VIEW);
            intentVs.setData(Uri.parse(parseUrl.toString()));
            intentVs.setPackage(appPackageName());
            intentVs.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intentVs);
            } catch (ActivityNotFoundException notInstalled) {
                WGUtils.startAppOrDownload(context, appPackageName());
            }

            // Published after either launch path, and skipped if anything earlier throws.
            AcademicActivityFacade.publishDefaultAcademicEvent(AcademicActivityService.TOPIC.VITALSOURCE);

        } catch (Exception ex) {
            // The URL is parsed from the original, un-lowercased URL, so a parse failure also
            // lands here.
            Logger.e(LOG_TAG, "Error loading Bookshelf app", ex);
            Toast.makeText(context, R.string.common_error_server, Toast.LENGTH_SHORT).show();
            webViewClient.loadUrlInWebView(url);
        }
    }

    @Override
    String openInAppButtonName(final Context context) {
        return context.getString(R.string.web_use_vital_source_app_button_title);
    }

    @Override
    String dialogTitle(final Context context) {
        return context.getString(R.string.web_use_vital_source_app_dialog_title);
    }

    @Override
    String dialogMessage(final Context context) {
        return context.getString(R.string.web_use_vital_source_app_dialog_message);
    }

    @Override
    public OptionValue getSettingsOptionValue(final Context context) {
        // Reads the VitalSource-specific key, so this choice is remembered apart from other
        // providers.
        return SettingsManager.Companion.instance(context).getPreferenceOption(SettingKey.LR_VITAL_SOURCE);

    }

    @Override
    public void setSettingsOptionValue(final Context context, final OptionValue optionValue) {
        SettingsManager.Companion.instance(context).setPreference(SettingKey.LR_VITAL_SOURCE,optionValue);
    }

    /**
     * Both substrings must appear in the lowercased URL, so other vitalsource.com pages stay in
     * the WebView.
     */
    boolean isHandler(String url) {
        return url.contains("vitalsource.com") && url.contains("books");
    }

    String appPackageName() {
        return "com.vitalsource.bookshelf";
    }
}
