/*
 * Decides whether a learning-resource link opens in the WebView or in a dedicated app. handleUrl
 * reads the saved choice through getSettingsOptionValue. It then loads the link in the WebView, or
 * launches the app and finishes the activity, or shows a dialog where the user picks an option and
 * can remember it. Subclasses supply the launching, the dialog text, and the setting where the
 * choice is stored.
 */
package edu.welvedor.students.android.legacy.util.webviewlr;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.CheckBox;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity;
import edu.welvedor.students.android.utility.EventLogger;
import edu.welvedor.students.android.utility.settings.OptionValue;

import java.util.HashMap;

import timber.log.Timber;

public abstract class AbstractWebviewLR {
    public static final String TAG = "AbstractWebviewLR";
    /**
     * Default handle logic.
     */
    public boolean handleUrl(final String url, final WebViewComponentActivity.CustomChromeClient webViewClient, final Context context) {
        // Any exception here, including one from a subclass getter, is logged and reported as
        // false.
        try {
            OptionValue optionValue = getSettingsOptionValue(context);

            // A null option makes the enum switch throw NullPointerException, which the catch
            // turns into false.
            switch (optionValue) {
                case USE_BROWSER:
                    useBrowser(url, context, webViewClient);
                    break;
                case ALWAYS_ASK:
                    // Returns as soon as the dialog is shown, before the user chooses. The actual
                    // loading happens later in the button listeners.
                    return promptToOpenInExternalApp(url, context, webViewClient);
                case USE_APP:
                    useApp(url, context, webViewClient);
                    break;
                // Any other option value leaves the page untouched but still returns true.
                default:
                    break;
            }
            return true;
        } catch (Exception ex) {
            Timber.e(ex);

        }
        return false;
    }

    /**
     * Returns true once the dialog has been shown and false if building or showing it throws. The
     * chosen action runs later on the click.
     */
    private boolean promptToOpenInExternalApp(final String url, final Context context, final WebViewComponentActivity.CustomChromeClient webViewClient) {
        Boolean result = false;
        try {
            final CheckBox checkBox = new CheckBox(context);
            checkBox.setText(context.getString(R.string.global_remember_my_choice));

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(dialogTitle(context));
            builder.setMessage(dialogMessage(context));
            // The choice is saved before acting, so the next handleUrl call for this provider
            // skips the dialog and goes straight to the app.
            builder.setPositiveButton(openInAppButtonName(context), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (checkBox.isChecked())
                        setSettingsOptionValue(context, OptionValue.USE_APP);
                    // Only the in-app path logs an event, with an empty parameter map.
                    EventLogger.logEvent(String.format(
                            context.getString(R.string.format_two_string_spaces),
                            context.getString(R.string.call_action_open),
                            context.getString(R.string.launching_lr_in_secondary_app)),
                            new HashMap<String, String>()
                    );
                    useApp(url, context, webViewClient);
                }

            });
            // Loads the link in the WebView and stores USE_BROWSER when "remember" is checked.
            builder.setNegativeButton(R.string.global_use_web, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (checkBox.isChecked())
                        setSettingsOptionValue(context, OptionValue.USE_BROWSER);
                    useBrowser(url, context, webViewClient);
                }

            });
            // The checkbox becomes the dialog's custom view, shown below the message.
            builder.setView(checkBox);
            builder.create().show();
            // Set only after show() succeeds.
            result = true;
        } catch (Exception ex) {
            Timber.e(ex);
        }

        return result;
    }

    /**
     * Keeps the hosting activity open and loads the original URL in its WebView.
     */
    private void useBrowser(final String url, final Context context, final WebViewComponentActivity.CustomChromeClient webViewClient) {
        webViewClient.loadUrlInWebView(url);
    }

    /**
     * The subclass launch runs first, then the hosting activity is closed.
     */
    private void useApp(final String url, final Context context, final WebViewComponentActivity.CustomChromeClient webViewClient) {
        openInAppButtonOnClick(url, context, webViewClient);
        webViewClient.finishActivity();
    }

    /**
     * Returns true if the LR is capable of handling the passed in url.
     */
    abstract boolean isHandler(String url);

    /**
     * Package name for the app
     */
    abstract String appPackageName();

    /**
     * Should handle behaviors for when the user chooses to open the content in that app. Should be overriden by individual LR handlers.
     */
    abstract void openInAppButtonOnClick(final String url, final Context context, final WebViewComponentActivity.CustomChromeClient webViewClient);

    /**
     * Name of App as it appears in the button
     */
    abstract String openInAppButtonName(final Context context);

    /**
     * Name of App as it appears dialog title
     */
    abstract String dialogTitle(final Context context);

    /**
     * Dialog message displayed to user
     */
    abstract String dialogMessage(final Context context);

    /**
     * Get the user selected option for how this content should be opened
     */
    public abstract OptionValue getSettingsOptionValue(final Context context);

    /**
     * Save the user selected option for how this content should be opened
     */
    public abstract void setSettingsOptionValue(final Context context, final OptionValue optionValue);
}
