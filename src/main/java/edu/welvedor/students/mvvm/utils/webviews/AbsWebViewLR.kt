package edu.welvedor.students.mvvm.utils.webviews

import android.app.AlertDialog
import android.content.Context
import android.widget.CheckBox
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.utility.settings.OptionValue
import timber.log.Timber

/**
 * Controller to allow certain web view URLs to be opened in the app experience
 */
abstract class AbsWebViewLR {

    /**
     * Return the App's Android namespace
     */
    abstract fun getAppPackageName(): String

    /**
     * Handles tapping of the "Open in App" button
     */
    abstract fun openInAppButtonOnClick(
        url: String,
        context: Context,
        webViewClient: WebViewComponentActivity.CustomChromeClient
    )

    /**
     * Name of the button to navigate to the app
     */
    abstract fun openInAppButtonName(context: Context): String

    /**
     * Title of the dialog asking to navigate to the app
     */
    abstract fun dialogTitle(context: Context): String

    /**
     * Message body of the dialog asking to navigate to the app
     */
    abstract fun dialogMessage(context: Context): String

    /**
     * Returns the user preference for the given LR
     */
    abstract fun getSettingsOptionValue(context: Context): OptionValue

    /**
     * Sets the user preference for the given LR
     */
    abstract fun setSettingsOptionValue(context: Context, optionValue: OptionValue)

    /**
     * Determines whether this url is a match for this learning resource
     */
    abstract fun isHandler(url: String): Boolean

    /**
     * Gets back the boolean result of whether we successfully handled the URL,
     * then passes back to the WebViewClient to manage either using the app, using
     * the browser, prompting the user, or dealing with any cases where we get an error
     */
    fun handleUrl(
        url: String,
        webViewClient: WebViewComponentActivity.CustomChromeClient,
        context: Context
    ): Boolean {

        // Any exception from the preference lookup or the chosen action is logged and turned into
        // false instead of propagating.
        return try {

            val settingsOptionValue = getSettingsOptionValue(context)

            when (settingsOptionValue) {
                OptionValue.USE_APP -> useApp(url, context, webViewClient)
                OptionValue.USE_BROWSER -> useBrowser(url, webViewClient)
                // The result here only says whether the dialog was shown, not what the user later
                // picks.
                OptionValue.ALWAYS_ASK -> return promptToOpenInExternalApp(url, context, webViewClient)
            }
            // USE_APP and USE_BROWSER report true once their action returns without throwing.
            true

        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    /**
     * Prompts the user with a dialog asking whether they want to open the
     * app or use the browser in-app
     */
    private fun promptToOpenInExternalApp(
        url: String,
        context: Context,
        webViewClient: WebViewComponentActivity.CustomChromeClient
    ): Boolean {

        return try {

            // Create the checkbox
            val box = CheckBox(context)
            // The box is read only inside the button callbacks, so a choice is saved only together
            // with an actual pick.
            box.setText(context.getString(R.string.global_remember_my_choice))

            // Build the dialog
            val builder = AlertDialog.Builder(context)
            builder.setTitle(dialogTitle(context))
            builder.setMessage(dialogMessage(context))

            // Open in app button
            builder.setPositiveButton(openInAppButtonName(context)) { _, _ ->

                if (box.isChecked) {
                    // Once USE_APP is saved, later handleUrl calls skip this dialog and open the
                    // app directly.
                    setSettingsOptionValue(context, OptionValue.USE_APP)
                }

                // Logged only for the app choice; the browser path logs nothing.
                EventLogger.logEvent(
                    context.getString(R.string.call_action_open) +
                            " " + context.getString(R.string.launching_lr_in_secondary_app),
                    hashMapOf()
                )
                useApp(url, context, webViewClient)
            }

            // Open in browser button
            builder.setNegativeButton(R.string.global_use_web) { _, _ ->

                if (box.isChecked) {
                    // Once USE_BROWSER is saved, later calls load the URL in the web view without
                    // asking.
                    setSettingsOptionValue(context, OptionValue.USE_BROWSER)
                }

                useBrowser(url, webViewClient)
            }

            // Without this the checkbox is never displayed and isChecked stays false.
            builder.setView(box)
            builder.create().show()
            // True means only that the dialog was shown; the URL is handled later, when a button
            // is tapped.
            true

        } catch (e: Exception) {
            // Errors building or showing the dialog, such as a context that cannot host one, end
            // up here.
            Timber.tag("AbsWebViewLR.promptToOpenInExternalApp").e(e)
            false
        }
    }

    private fun useBrowser(url: String, webViewClient: WebViewComponentActivity.CustomChromeClient) {
        webViewClient.loadUrlInWebView(url)
    }

    private fun useApp(
        url: String,
        context: Context,
        webViewClient: WebViewComponentActivity.CustomChromeClient
    ) {
        // Subclasses catch their own launch errors and load the URL in the web view instead, so
        // this usually returns normally.
        openInAppButtonOnClick(url, context, webViewClient)
        // Runs after every normal return from openInAppButtonOnClick, including when a subclass
        // fell back to the web view.
        webViewClient.finishActivity()
    }
}
