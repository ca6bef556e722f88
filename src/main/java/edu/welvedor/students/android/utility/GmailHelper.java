/*
 * Sends the user to a Gmail inbox or to a new Gmail message, either in the Gmail app or as a Gmail
 * web page shown in the app's web view. The public entry points viewEmailInbox and composeEmail
 * run three checks in a fixed order: Gmail installed, Gmail enabled, then the given Google account
 * present on the device. The account check can finish asynchronously through a Callback after a
 * GET_ACCOUNTS permission request. Only when all three pass do the *AccordingToPreferences methods
 * pick the app, the browser or a prompt from the stored EMAIL_DEFAULT setting; otherwise a
 * USE_BROWSER setting goes straight to the web page and any other value shows a dialog offering
 * install, enable or add-account, the browser, or cancel. Every dialog inflates its own copy of
 * one layout through GmailDialogViewHolder, and the only state kept between calls is
 * EMAIL_DEFAULT, written when the user ticks the remember box.
 */
package edu.welvedor.students.android.utility;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity;
import edu.welvedor.students.android.utility.permissions.PermissionsHelper;
import edu.welvedor.students.android.utility.settings.OptionValue;
import edu.welvedor.students.android.utility.settings.SettingKey;
import edu.welvedor.students.android.utility.settings.SettingsManager;
import edu.welvedor.students.android.utility.threading.Callback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * This class is used to help with opening the Gmail application or creating an email message through the application.
 */
public class GmailHelper {

    /**
     * Log tag built from the simple class name and shared by every log call in this class,
     * including those in the anonymous listeners.
     */
    private static final String TAG = GmailHelper.class.getSimpleName();

    //region View Email code
    /**
     * Opens the email inbox of the email address passed in as a parameter, either in the native
     * Gmail application or in the browser, prompting the user where needed.
     * @param activity
     * @param emailAddress
     */
    public static void viewEmailInbox(final Activity activity, final String emailAddress) {

        // Read once, before any check runs, and captured by the callbacks below, so the account
        // branch uses this value even though its callback may run later;
        // viewEmailAccordingToPreferences reads the setting again on its own.
        final OptionValue preferenceEmailOption = SettingsManager.Companion.instance(activity).getPreferenceOption(SettingKey.EMAIL_DEFAULT);

        Log.d(TAG, "googlePlay");
        Log.d(TAG, "Google Play Flavor");
        // Installed is tested before enabled because isGmailEnabledOnDevice also returns false for
        // a missing app, and the two cases need different messages and button labels.
        if (isGmailInstalledOnDevice(activity)) {
            Log.d(TAG, "Gmail is installed on device");
            if (isGmailEnabledOnDevice(activity)) {
                Log.d(TAG, "Gmail is enabled on device");
                // The rest of this branch lives in the callback. On Lollipop and above it runs
                // only after the permission result arrives; if permission is refused or
                // AccountManager throws SecurityException, the callback is never called and only
                // the rejection dialog appears.
                isWGUStudentAccountOnDevice(activity, emailAddress, new Callback<Boolean>() {

                    @Override
                    public void onCallback(Boolean data, Exception exception) {
                        // data comes from isWGUStudentAccountOnDevice, which passes the autoboxed
                        // result of isAccountOnDevice, so it is never null here and unboxing
                        // cannot fail.
                        if (data) {
                            Log.d(TAG, "Student account has been added to device");
                            viewEmailAccordingToPreferences(activity, emailAddress);
                        } else {
                            Log.d(TAG, "The student account has not been added to device");
                            // Only USE_BROWSER skips the prompt. ALWAYS_ASK and USE_APP both
                            // lead to the add-account dialog when the account is absent.
                            if (preferenceEmailOption == OptionValue.USE_BROWSER) {
                                viewEmailInBrowser(activity, emailAddress);
                            } else {
                                // Three-way dialog: the positive button leads to adding the Google
                                // account, the neutral button opens the inbox in the web view, and
                                // the negative button only closes the dialog.
                                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                                builder.setTitle(ALERT_TITLE);
                                builder.setMessage(R.string.gmail_recommend_add_gmail_acount_to_device);
                                builder.setPositiveButton(R.string.global_add_account, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // A second dialog names the address the user should add,
                                        // filled into the string resource with String.format,
                                        // before the system settings screen opens.
                                        AlertDialog.Builder directingBuilder = new AlertDialog.Builder(activity);
                                        directingBuilder.setTitle(ALERT_TITLE);
                                        directingBuilder.setMessage(String.format(activity.getString(R.string.gmail_directing_to_account_manager), emailAddress));
                                        directingBuilder.setPositiveButton(R.string.global_ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // ACTION_ADD_ACCOUNT opens the system add-account
                                                // screen; the "com.google" entry in
                                                // EXTRA_ACCOUNT_TYPES limits it to Google accounts,
                                                // and FLAG_ACTIVITY_NEW_TASK starts it as a separate
                                                // task.
                                                final Intent intent = new Intent(Settings.ACTION_ADD_ACCOUNT)
                                                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.putExtra(Settings.EXTRA_ACCOUNT_TYPES,
                                                        new String[]{"com.google"});
                                                activity.startActivity(intent);

                                                // Runs after startActivity returns, so the toast
                                                // from copyToClipboard appears while the settings
                                                // screen is opening, with the address ready to paste
                                                // into the sign-in form.
                                                copyToClipboard(activity, emailAddress);
                                            }
                                        });
                                        directingBuilder.create().show();

                                    }
                                });
                                builder.setNeutralButton(ALERT_BROWSER_BUTTON, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        viewEmailInBrowser(activity, emailAddress);
                                    }
                                });
                                // A null listener still closes the dialog when pressed, and
                                // nothing is opened or stored.
                                builder.setNegativeButton(ALERT_CANCEL_BUTTON, null);

                                // Each dialog inflates a new layout, because a View can be
                                // attached to only one parent and the dialogs here are built
                                // independently.
                                GmailDialogViewHolder gmailDialogViewHolder = new GmailDialogViewHolder(activity);
                                builder.setView(gmailDialogViewHolder.getRoot());
                                final AlertDialog dialog = builder.create();
                                // The troubleshoot listener needs this dialog reference, so it is
                                // set after create(); the visibility changes made after show()
                                // still take effect because the views are already inside the
                                // dialog.
                                dialog.show();

                                //hide the remember-choice checkbox and the extra message
                                gmailDialogViewHolder.getCbRememberChoice().setVisibility(View.GONE);
                                gmailDialogViewHolder.getTvExtraMessage().setVisibility(View.GONE);
                                gmailDialogViewHolder.getTvTroubleshoot().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        // The dialog is dismissed first so the help page opened in
                                        // the web view is not left behind an open prompt.
                                        WebViewComponentActivity.startForUrl(activity, "https://support.google.com/mail/topic/2917179?hl=en&ref_topic=2772286");
                                    }
                                });
                            }
                        }
                    }
                });
            } else {
                // Same preference rule as the account branch: USE_BROWSER opens the web page at
                // once, and ALWAYS_ASK or USE_APP show the prompt, here with an enable message.
                Log.d(TAG, "Gmail is disabled on the device");
                if (preferenceEmailOption == OptionValue.USE_BROWSER) {
                    viewEmailInBrowser(activity, emailAddress);
                } else {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                    builder.setTitle(ALERT_TITLE);
                    builder.setMessage(R.string.gmail_recommend_enable_gmail_on_device);
                    builder.setPositiveButton(R.string.global_enable_app, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Enabling uses the same Google Play listing as installing;
                            // startGooglePlayForGmail is the only target for both buttons.
                            startGooglePlayForGmail(activity);
                        }
                    });
                    builder.setNeutralButton(ALERT_BROWSER_BUTTON, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            viewEmailInBrowser(activity, emailAddress);
                        }
                    });
                    builder.setNegativeButton(ALERT_CANCEL_BUTTON, null);

                    GmailDialogViewHolder gmailDialogViewHolder = new GmailDialogViewHolder(activity);
                    builder.setView(gmailDialogViewHolder.getRoot());
                    final AlertDialog dialog = builder.create();
                    dialog.show();

                    //hide the remember-choice checkbox and the extra message
                    gmailDialogViewHolder.getCbRememberChoice().setVisibility(View.GONE);
                    gmailDialogViewHolder.getTvExtraMessage().setVisibility(View.GONE);
                    gmailDialogViewHolder.getTvTroubleshoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            WebViewComponentActivity.startForUrl(activity, "https://support.google.com/mail/topic/2917179?hl=en&ref_topic=2772286");
                        }
                    });
                }
            }
        } else {
            // Not installed: the app can't be used at all, so the only choices are Google Play,
            // the browser, or cancel.
            Log.d(TAG, "Gmail is not installed on the device");
            if (preferenceEmailOption == OptionValue.USE_BROWSER) {
                viewEmailInBrowser(activity, emailAddress);
            } else {
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                builder.setTitle(ALERT_TITLE);
                builder.setMessage(R.string.gmail_recommend_install_gmail_on_device);
                builder.setPositiveButton(R.string.global_install_app, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startGooglePlayForGmail(activity);
                    }
                });
                builder.setNeutralButton(ALERT_BROWSER_BUTTON, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        viewEmailInBrowser(activity, emailAddress);
                    }
                });
                builder.setNegativeButton(ALERT_CANCEL_BUTTON, null);

                GmailDialogViewHolder gmailDialogViewHolder = new GmailDialogViewHolder(activity);
                builder.setView(gmailDialogViewHolder.getRoot());
                final AlertDialog dialog = builder.create();
                dialog.show();

                //hide the remember-choice checkbox and the extra message
                gmailDialogViewHolder.getCbRememberChoice().setVisibility(View.GONE);
                gmailDialogViewHolder.getTvExtraMessage().setVisibility(View.GONE);
                gmailDialogViewHolder.getTvTroubleshoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        WebViewComponentActivity.startForUrl(activity, "https://support.google.com/mail/topic/2917179?hl=en&ref_topic=2772286");
                    }
                });
            }
        }
    }

    /**
     * This uses an Internet Browser to view the email inbox of the email address passed in.
     * @param context
     * @param emailAddress
     */
    private static void viewEmailInBrowser(final Context context, final String emailAddress) {
        Log.d(TAG, "Viewing Email In Browser");

        final String urlToSendUserTo = String.format("https://mail.google.com/a/%s/?tab=cm&account_id=%s", "school.example", emailAddress);

        //start internet browser
        WebViewComponentActivity.startForUrl(context, urlToSendUserTo);
    }

    /**
     * This uses the native Gmail application to view the email inbox of the email address passed in.
     * @param context
     * @param emailAddress
     */
    //region View Email Gmail application
    private static void viewEmailInGmailApp(final Context context, final String emailAddress) {
        Log.d(TAG, "Viewing Email In Application");

        final String packageNameOfGmailApp = "com.google.android.gm";

        final Intent displayIntent = context.getPackageManager().getLaunchIntentForPackage(packageNameOfGmailApp);
        displayIntent.putExtra(EXTRA_FROM_ACCOUNT_STRING, emailAddress);
        displayIntent.putExtra(EXTRA_SELECTED_ACCOUNT, emailAddress);
        displayIntent.putExtra(EXTRA_ACCOUNT, emailAddress);

        try {
            context.startActivity(displayIntent);

        } catch (ActivityNotFoundException activityNotFound){
            activityNotFound.printStackTrace();
        }
    }
    //endregion
    //endregion


    //region Compose Email code
    /**
     * This creates and opens an email using the email address passed in, and sets the "To Email"
     * field to the value of the toEmailAddress paramter, either in the native Gmail application or
     * in the browser, prompting the user where needed.
     *
     * @param activity
     * @param fromEmailAddress
     * @param toEmailAddress
     * @param subject
     * @param body
     */
    public static void composeEmail(final Activity activity, final String fromEmailAddress, final String toEmailAddress, final String subject, final String body) {
        // Same flow as viewEmailInbox, but the account check and the add-account steps use the
        // sender address, while the recipient, subject and body are only passed on to the final
        // compose method.
        final OptionValue preferenceEmailOption = SettingsManager.Companion.instance(activity).getPreferenceOption(SettingKey.EMAIL_DEFAULT);

        Log.d(TAG, "googlePlay");
        Log.d(TAG, "Google Play Flavor");
        if (isGmailInstalledOnDevice(activity)) {
            Log.d(TAG, "Gmail is installed on device");
            if (isGmailEnabledOnDevice(activity)) {
                Log.d(TAG, "Gmail is enabled on device");
                // The sender address is the one looked up among the device's Google accounts;
                // toEmailAddress plays no part in choosing the path.
                isWGUStudentAccountOnDevice(activity, fromEmailAddress, new Callback<Boolean>() {
                    @Override
                    public void onCallback(Boolean data, Exception exception) {
                        if (data) {
                            Log.d(TAG, "Student account has been added to device");
                            composeEmailAccordingToPreferences(activity, fromEmailAddress, toEmailAddress, subject, body);
                        } else {
                            Log.d(TAG, "The student account has not been added to device");
                            // As in viewEmailInbox, only USE_BROWSER skips the prompt when the
                            // account is missing.
                            if (preferenceEmailOption == OptionValue.USE_BROWSER) {
                                composeEmailInBrowser(activity, fromEmailAddress, toEmailAddress, subject, body);
                            } else {
                                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                                builder.setTitle(ALERT_TITLE);
                                builder.setMessage(R.string.gmail_recommend_add_gmail_acount_to_device);
                                builder.setPositiveButton(R.string.global_add_account, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        AlertDialog.Builder directingBuilder = new AlertDialog.Builder(activity);
                                        directingBuilder.setTitle(ALERT_TITLE);
                                        // The message and the clipboard copy below both use the
                                        // sender address, the account the user must add, not the
                                        // recipient.
                                        directingBuilder.setMessage(String.format(activity.getString(R.string.gmail_directing_to_account_manager), fromEmailAddress));
                                        directingBuilder.setPositiveButton(R.string.global_ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                final Intent intent = new Intent(Settings.ACTION_ADD_ACCOUNT)
                                                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.putExtra(Settings.EXTRA_ACCOUNT_TYPES,
                                                        new String[]{"com.google"});
                                                activity.startActivity(intent);

                                                // Copies the sender address; composeEmailInBrowser
                                                // separately copies the recipient address when the
                                                // browser path is taken.
                                                copyToClipboard(activity, fromEmailAddress);
                                            }
                                        });
                                        directingBuilder.create().show();

                                    }
                                });
                                builder.setNeutralButton(ALERT_BROWSER_BUTTON, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        composeEmailInBrowser(activity, fromEmailAddress, toEmailAddress, subject, body);
                                    }
                                });
                                builder.setNegativeButton(ALERT_CANCEL_BUTTON, null);


                                GmailDialogViewHolder gmailDialogViewHolder = new GmailDialogViewHolder(activity);
                                builder.setView(gmailDialogViewHolder.getRoot());
                                final AlertDialog dialog = builder.create();
                                dialog.show();

                                //hide the remember-choice checkbox and the extra message
                                gmailDialogViewHolder.getCbRememberChoice().setVisibility(View.GONE);
                                gmailDialogViewHolder.getTvExtraMessage().setVisibility(View.GONE);
                                gmailDialogViewHolder.getTvTroubleshoot().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        WebViewComponentActivity.startForUrl(activity, "https://support.google.com/mail/topic/2917179?hl=en&ref_topic=2772286");
                                    }
                                });
                            }
                        }
                    }
                });
            } else {
                Log.d(TAG, "Gmail is disabled on the device");
                if (preferenceEmailOption == OptionValue.USE_BROWSER) {
                    // A disabled Gmail with USE_BROWSER still opens the compose page, and the
                    // recipient address is copied to the clipboard there.
                    composeEmailInBrowser(activity, fromEmailAddress, toEmailAddress, subject, body);
                } else {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                    builder.setTitle(ALERT_TITLE);
                    builder.setMessage(R.string.gmail_recommend_enable_gmail_on_device);
                    builder.setPositiveButton(R.string.global_enable_app, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startGooglePlayForGmail(activity);
                        }
                    });
                    builder.setNeutralButton(ALERT_BROWSER_BUTTON, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            composeEmailInBrowser(activity, fromEmailAddress, toEmailAddress, subject, body);
                        }
                    });
                    builder.setNegativeButton(ALERT_CANCEL_BUTTON, null);


                    GmailDialogViewHolder gmailDialogViewHolder = new GmailDialogViewHolder(activity);
                    builder.setView(gmailDialogViewHolder.getRoot());
                    final AlertDialog dialog = builder.create();
                    dialog.show();

                    //hide the remember-choice checkbox and the extra message
                    gmailDialogViewHolder.getCbRememberChoice().setVisibility(View.GONE);
                    gmailDialogViewHolder.getTvExtraMessage().setVisibility(View.GONE);
                    gmailDialogViewHolder.getTvTroubleshoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            WebViewComponentActivity.startForUrl(activity, "https://support.google.com/mail/topic/2917179?hl=en&ref_topic=2772286");
                        }
                    });
                }
            }
        } else {
            // Unlike viewEmailInbox, the "not installed" log line here is written only on the
            // dialog path, not when USE_BROWSER skips the dialog.
            if (preferenceEmailOption == OptionValue.USE_BROWSER) {
                composeEmailInBrowser(activity, fromEmailAddress, toEmailAddress, subject, body);
            } else {
                Log.d(TAG, "Gmail is not installed on the device");
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                builder.setTitle(ALERT_TITLE);
                builder.setMessage(R.string.gmail_recommend_install_gmail_on_device);
                builder.setPositiveButton(R.string.global_install_app, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startGooglePlayForGmail(activity);
                    }
                });
                builder.setNeutralButton(ALERT_BROWSER_BUTTON, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        composeEmailInBrowser(activity, fromEmailAddress, toEmailAddress, subject, body);
                    }
                });
                builder.setNegativeButton(ALERT_CANCEL_BUTTON, null);


                GmailDialogViewHolder gmailDialogViewHolder = new GmailDialogViewHolder(activity);
                builder.setView(gmailDialogViewHolder.getRoot());
                final AlertDialog dialog = builder.create();
                dialog.show();

                //hide the remember-choice checkbox and the extra message
                gmailDialogViewHolder.getCbRememberChoice().setVisibility(View.GONE);
                gmailDialogViewHolder.getTvExtraMessage().setVisibility(View.GONE);
                gmailDialogViewHolder.getTvTroubleshoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        WebViewComponentActivity.startForUrl(activity, "https://support.google.com/mail/topic/2917179?hl=en&ref_topic=2772286");
                    }
                });
            }
        }
    }


    /**
     * This either opens the inbox in an Internet Browser or in the Gmail application, according to
     * the user's default option. If the user is asked, the selected option can be remembered as their default.
     *
     * @param context
     * @param fromEmailAddress
     */
    private static void viewEmailAccordingToPreferences(final Context context, final String fromEmailAddress) {

        // Reached only after installed, enabled and account checks all pass, so USE_APP can launch
        // the app directly.
        final OptionValue preferenceEmailOption = SettingsManager.Companion.instance(context).getPreferenceOption(SettingKey.EMAIL_DEFAULT);

        // A Java switch on an enum throws NullPointerException for a null value, and any
        // OptionValue other than these three cases matches no case, so nothing opens.
        switch (preferenceEmailOption) {
            case USE_BROWSER: {
                viewEmailInBrowser(context, fromEmailAddress);
                break;
            }
            case USE_APP: {
                viewEmailInGmailApp(context, fromEmailAddress);
                break;
            }
            case ALWAYS_ASK: {
                // Built before the buttons so their listeners can read the checkbox state at click
                // time.
                final GmailDialogViewHolder gmailDialogViewHolder = new GmailDialogViewHolder(context);

                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.gmail_how_would_you_like_to_access);
                builder.setMessage(R.string.gmail_recommend_use_gmail);
                builder.setPositiveButton(R.string.global_gmail, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        viewEmailInGmailApp(context, fromEmailAddress);
                        // The choice is stored only after launching, and only when the box is
                        // ticked. Once USE_APP is stored, later calls go straight to the app
                        // without this dialog.
                        if (gmailDialogViewHolder.getCbRememberChoice().isChecked()) {
                            SettingsManager.Companion.instance(context).setPreference(SettingKey.EMAIL_DEFAULT, OptionValue.USE_APP);
                        }
                    }
                });
                // Cancel stores nothing, so the setting stays ALWAYS_ASK and the next call shows
                // this dialog again.
                builder.setNegativeButton("Cancel", null);
                builder.setNeutralButton(R.string.global_browser, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The browser path is launched first and the choice stored second,
                        // mirroring the Gmail button; with the box unchecked only the launch
                        // happens.
                        viewEmailInBrowser(context, fromEmailAddress);

                        if (gmailDialogViewHolder.getCbRememberChoice().isChecked()) {
                            SettingsManager.Companion.instance(context).setPreference(SettingKey.EMAIL_DEFAULT, OptionValue.USE_BROWSER);
                        }
                    }
                });
                builder.setView(gmailDialogViewHolder.getRoot());
                // This dialog reuses the layout but shows the extra message explaining that
                // leaving the box unchecked keeps the prompt, and hides the troubleshoot link
                // shown in the other dialogs.
                gmailDialogViewHolder.getTvExtraMessage().setVisibility(View.VISIBLE);
                gmailDialogViewHolder.getTvExtraMessage().setText(R.string.gmail_unchecked_will_always_cause_prompt);
                gmailDialogViewHolder.getTvTroubleshoot().setVisibility(View.GONE);
                gmailDialogViewHolder.getCbRememberChoice().setVisibility(View.VISIBLE);
                // Reset to unchecked on every prompt, so a choice is remembered only when the user
                // ticks the box in that dialog.
                gmailDialogViewHolder.getCbRememberChoice().setChecked(false);
                // No dialog reference is kept because nothing here dismisses it by hand;
                // AlertDialog buttons close the dialog on their own after their listener runs.
                builder.create().show();

                break;
            }
        }
    }

    /**
     * This either initiates an Internet Browser to send an email using Gmail, or uses the Gmail
     * application, according to the user's default option. If the user is asked, the selected
     * option can be remembered as their default.
     *
     * @param context
     * @param fromEmailAddress
     * @param toEmailAddress
     * @param subject
     * @param body
     */
    private static void composeEmailAccordingToPreferences(final Context context, final String fromEmailAddress, final String toEmailAddress, final String subject, final String body) {

        // Mirrors viewEmailAccordingToPreferences, and both write the same EMAIL_DEFAULT key, so a
        // choice remembered while composing also applies to viewing the inbox and the other way
        // round.
        final OptionValue preferenceEmailOption = SettingsManager.Companion.instance(context).getPreferenceOption(SettingKey.EMAIL_DEFAULT);

        switch (preferenceEmailOption) {
            case USE_BROWSER: {
                composeEmailInBrowser(context, fromEmailAddress, toEmailAddress, subject, body);
                break;
            }
            case USE_APP: {
                composeEmailInGmailApp(context, fromEmailAddress, toEmailAddress, subject, body);
                break;
            }
            case ALWAYS_ASK: {
                final GmailDialogViewHolder gmailDialogViewHolder = new GmailDialogViewHolder(context);

                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.gmail_how_would_you_like_to_access);
                builder.setMessage(R.string.gmail_recommend_use_gmail);
                builder.setPositiveButton(R.string.global_gmail, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The compose intent is started before the choice is saved; if launching
                        // fails, composeEmailInGmailApp shows its own browser fallback and USE_APP
                        // is still stored when the box was ticked.
                        composeEmailInGmailApp(context, fromEmailAddress, toEmailAddress, subject, body);
                        if (gmailDialogViewHolder.getCbRememberChoice().isChecked()) {
                            SettingsManager.Companion.instance(context).setPreference(SettingKey.EMAIL_DEFAULT, OptionValue.USE_APP);
                        }
                    }
                });
                // Cancel leaves EMAIL_DEFAULT unchanged.
                builder.setNegativeButton("Cancel", null);
                builder.setNeutralButton(R.string.global_browser, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        composeEmailInBrowser(context, fromEmailAddress, toEmailAddress, subject, body);

                        if (gmailDialogViewHolder.getCbRememberChoice().isChecked()) {
                            SettingsManager.Companion.instance(context).setPreference(SettingKey.EMAIL_DEFAULT, OptionValue.USE_BROWSER);
                        }
                    }
                });
                builder.setView(gmailDialogViewHolder.getRoot());
                gmailDialogViewHolder.getTvExtraMessage().setVisibility(View.VISIBLE);
                gmailDialogViewHolder.getTvExtraMessage().setText(R.string.gmail_unchecked_will_always_cause_prompt);
                gmailDialogViewHolder.getTvTroubleshoot().setVisibility(View.GONE);
                gmailDialogViewHolder.getCbRememberChoice().setVisibility(View.VISIBLE);
                gmailDialogViewHolder.getCbRememberChoice().setChecked(false);
                builder.create().show();

                break;
            }
        }
    }
    //endregion

    //region utility function
    /**
     * Copies the given text to the clipboard and shows a toast saying so.
     * @param context an application context
     * @param copyText the text to copy
     */
    public static void copyToClipboard(Context context, String copyText) {
        // Both the clip label and the clip text are set to copyText, and whatever is on the
        // clipboard is replaced.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(copyText, copyText);
        clipboard.setPrimaryClip(clip);
        // The toast text is the resource string with copyText put into its format placeholder,
        // shown for the long duration.
        Toast.makeText(context, String.format(context.getString(R.string.toast_copied_to_clipboard), copyText), Toast.LENGTH_LONG).show();
    }
    //endregion utility function

    //region Compose Email Internet Browser
    /**
     * This creates and opens an Internet Browser which creates and opens an email using the
     * email address passed in, and sets the "To Email" field to the value of the toEmailAddress paramter.
     * @param activity
     * @param fromEmailAddress
     * @param toEmailAddress
     * @param subject
     * @param body
     */
    private static void composeEmailInBrowser(final Context activity, final String fromEmailAddress, final String toEmailAddress, String subject, String body) {

        // Each browser compose copies the recipient to the clipboard and shows the toast before
        // the page opens, even when the recipient also appears in the URL.
        copyToClipboard(activity, toEmailAddress);

        // Raw values are kept as the fallback, so if encoding throws, the unencoded subject and
        // body go into the URL.
        String encodedSubject = subject;
        String encodedBody = body;

        try {
            // URLEncoder uses form encoding: spaces become '+', and characters such as '&', '='
            // and '?' are percent-escaped, so they cannot end the subject or body early in the
            // mailto query.
            encodedSubject = URLEncoder.encode(subject, "utf-8");
            encodedBody = URLEncoder.encode(body, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The recipient, the encoded subject and the encoded body are placed in this URL. For
        // example, to "x@y" with subject "Hi there" and body "Yo" gives
        // ".../a/school.example/mail/?extsrc=mailto&url=mailto:x@y?subject=Hi+there&body=Yo".
        final String urlToSendUserTo = String.format("https://mail.google.com/a/%s/mail/?extsrc=mailto&url=mailto:%s?subject=%s&body=%s", "school.example", toEmailAddress, encodedSubject, encodedBody);

        //start internet browser
        WebViewComponentActivity.startForUrl(activity, urlToSendUserTo);
    }
    //endregion


    //region Compose Email Gmail Application
    /**
     * @param activity
     * @return name of composition class to be launched
     */
    //region discover Gmail composition class name
    private static String obtainGmailCompositionClassName(final Context activity) {
        // Stays null when no activity of the Gmail package answers ACTION_SEND with type
        // text/html.
        String className = null;

        Intent mailIntent = new Intent(Intent.ACTION_SEND);
        // The MIME type decides which send activities queryIntentActivities reports; flag 0
        // applies no extra filtering.
        mailIntent.setType("text/html");

        List<ResolveInfo> apps = activity.getPackageManager().queryIntentActivities(mailIntent, 0);

        // Each Gmail entry overwrites className, and the loop stops at the first non-empty name.
        // With entries [other, Gmail ""], it returns ""; with [Gmail "", Gmail "X"], it returns
        // "X"; with no Gmail entries, null.
        for (ResolveInfo currentIntent : apps) {
            if (currentIntent.activityInfo.packageName.equals("com.google.android.gm")) {
                className = currentIntent.activityInfo.name;
                if (className != null && !className.isEmpty()){

                    Log.d(TAG, String.format("Found compose class called : %s", className));
                    break;
                }
            }
        }
        return className;
    }
    //endregion


    /**
     * @param activity
     * @param fromEmailAddress
     * @param toEmailAddress
     * @param subject
     * @param body
     */
    //region Compose Email from Application
    private static void composeEmailInGmailApp(final Context activity, final String fromEmailAddress, final String toEmailAddress, final String subject, final String body) {

        // An explicit component is used, so the system opens Gmail's compose screen directly
        // instead of showing a chooser.
        final Intent sendIntent = new Intent();
        sendIntent.setClassName("com.google.android.gm", obtainGmailCompositionClassName(activity));
        sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
        // The sender address is put under the same three extra keys used by viewEmailInGmailApp.
        sendIntent.putExtra(EXTRA_FROM_ACCOUNT_STRING, fromEmailAddress);
        sendIntent.putExtra(EXTRA_SELECTED_ACCOUNT, fromEmailAddress);
        sendIntent.putExtra(EXTRA_ACCOUNT, fromEmailAddress);

        //on Jelly Bean versions, grant read access to any URIs passed along
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR1 ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR2) {
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        // Intent.EXTRA_EMAIL takes a String array, here with the single recipient.
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { toEmailAddress });

        try {
            // Throws ActivityNotFoundException when the explicit component can't be started, which
            // leads to the fallback dialog below.
            activity.startActivity(sendIntent);

        } catch (ActivityNotFoundException activityNotFound){
            activityNotFound.printStackTrace();

            //if the Gmail app can't be started, offer the browser instead
            AlertDialog.Builder linkFailedBuilder = new AlertDialog.Builder(activity);
            linkFailedBuilder.setTitle(ALERT_TITLE);
            linkFailedBuilder.setMessage(R.string.gmail_issue_opening_native_gmail_app);
            // The fallback reuses the same sender, recipient, subject and body, so choosing the
            // browser gives the same message there.
            linkFailedBuilder.setPositiveButton(ALERT_BROWSER_BUTTON, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    composeEmailInBrowser(activity, fromEmailAddress, toEmailAddress, subject, body);
                }
            });
            linkFailedBuilder.setNegativeButton(ALERT_CANCEL_BUTTON, null);
            linkFailedBuilder.create().show();
        }
    }
    //endregion
    //endregion

    /**
     * This takes the user to the Gmail location on Google Play.
     * @param context
     */
    public static void startGooglePlayForGmail(Context context) {
        // The market: scheme is handled by the Google Play app; there is no catch here, so an
        // ActivityNotFoundException from startActivity reaches the dialog listener that called
        // this.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gm")));
    }

    /**
     * This check to see if the Gmail application is installed on this device or not.
     * @param context
     * @return
     */
    public static boolean isGmailInstalledOnDevice(Context context) {
        PackageManager packageManager = context.getPackageManager();
        boolean gmailInstalled = false;

        try {
            // getApplicationInfo throws NameNotFoundException when the package is absent; the
            // returned info is not needed, only whether the call succeeds.
            packageManager.getApplicationInfo("com.google.android.gm", 0);
            gmailInstalled = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            gmailInstalled = false;
        }

        return gmailInstalled;
    }

    /**
     * This check to see if the Gmail application is enabled on this device or not.
     * @param context
     * @return
     */
    public static boolean isGmailEnabledOnDevice(Context context) {
        PackageManager packageManager = context.getPackageManager();
        boolean gmailEnabled = false;

        try {
            // A disabled app is still installed, so this call succeeds for it and the enabled flag
            // tells the two apart.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo("com.google.android.gm", 0);

            // ApplicationInfo.enabled is false when the app has been disabled; a missing package
            // yields false through the catch below.
            gmailEnabled = applicationInfo.enabled;
        }
        catch (PackageManager.NameNotFoundException e) {
            gmailEnabled = false;
        }

        return gmailEnabled;
    }



    /**
     * This function checks using the AccountManager to discover if the student's account has
     * been added to their device or not, by comparing the names of the Google accounts on the
     * device with the student's account. On Lollipop and above the GET_ACCOUNTS permission is
     * requested first.
     * @param activity
     * @param studentAccount
     * @param callback receives true if the student's account is currently on the device, false otherwise
     */
    public static void isWGUStudentAccountOnDevice(final Activity activity, final String studentAccount, final Callback<Boolean> callback) {
        Log.i(TAG, String.format("Checking to see if Acme Google Account [%s] has been added to the device", studentAccount));
        // On Lollipop and above the check goes through PermissionsHelper and the callback runs
        // from the permission result; below, it runs synchronously before this method returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            PermissionsHelper.obtainPermission(Manifest.permission.GET_ACCOUNTS, activity, activity.getString(R.string.permission_rationale_get_account), new PermissionsHelper.PermissionCallback() {
                @Override
                public void onCallback(boolean isGranted) {
                    if (isGranted) {
                        try {
                            // Even after the permission is granted, AccountManager may still throw
                            // SecurityException; that path shows the rejection dialog and never
                            // calls the callback.
                            callback.onCallback(isAccountOnDevice(activity, studentAccount), null);
                        } catch (SecurityException e) {
                            e.printStackTrace();
                            PermissionsHelper.showPermissionRejectionDialog(activity);
                        }
                    } else {
                        PermissionsHelper.showPermissionRejectionDialog(activity);
                    }
                }
            });
        } else {
            // No permission request on this path, and any SecurityException from isAccountOnDevice
            // passes to the caller.
            callback.onCallback(isAccountOnDevice(activity, studentAccount), null);
        }
    }

    /**
     * This function grabs all the Google accounts on the device and cycles through
     * them to see if their name matches what we were passed in. Checks are done as a
     * case-insensitive check.
     * @param activity the activity from which we want to perform account check
     * @param accountName the account name that we want to check for presence on the device
     * @return true if found, false otherwise
     * @throws SecurityException if the calling application does not have the permission
     * GET_ACCOUNTS
     */
    private static boolean isAccountOnDevice(final Activity activity, String accountName) throws SecurityException {

        // AccountManager.get returns the manager for this context; getAccountsByType("com.google")
        // lists only Google accounts, and it can throw SecurityException without GET_ACCOUNTS.
        AccountManager accountManager = AccountManager.get(activity);
        Account[] accounts = accountManager.getAccountsByType("com.google");

        for (Account account: accounts) {
            Log.i(TAG, String.format("Found Google Account [%s]", account.name));
            if(account.name.equalsIgnoreCase(accountName)) {
                Log.i(TAG, String.format("Google Account [%s] was the Acme student account", account.name));
                return true;
            }
        }

        return false;
    }


    /**
     * Constants:
     */
    private static final String PREFERENCE_USE_BROWSER = "PREFERENCE_USE_BROWSER";

    /**
     * Dialog labels and the title are literal strings, while the dialog messages come from string
     * resources.
     */
    private static final String ALERT_BROWSER_BUTTON = "Browser";
    private static final String ALERT_GMAIL_BUTTON = "Gmail";
    private static final String ALERT_CANCEL_BUTTON = "Cancel";

    private static final String ALERT_TITLE = "Email Access";

    /**
     * Keys under which the address is put on the intents sent to Gmail, in both the view and
     * compose paths.
     */
    private static final String EXTRA_FROM_ACCOUNT_STRING = "fromAccountString";
    private static final String EXTRA_SELECTED_ACCOUNT = "selectedAccount";
    private static final String EXTRA_ACCOUNT = "account";

    private static final String EXTRA_TO = "to";
    private static final String EXTRA_CC = "cc";
    private static final String EXTRA_BCC = "bcc";
    private static final String EXTRA_SUBJECT = "subject";
    private static final String EXTRA_BODY = "body";


    //Holds the views of the custom layout shown in the Gmail dialogs
    private static class GmailDialogViewHolder {
        private View root;

        private TextView tvTroubleshoot;
        private TextView tvExtraMessage;

        private CheckBox cbRememberChoice;

        public GmailDialogViewHolder(Context context) {
            // Inflated without a parent; AlertDialog.Builder.setView attaches the root to the
            // dialog later.
            root = LayoutInflater.from(context).inflate(R.layout.view_gmail_dialog, null);
            tvTroubleshoot = root.findViewById(R.id.tvTroubleshoot);
            tvExtraMessage = root.findViewById(R.id.tvExtraMessage);
            cbRememberChoice = root.findViewById(R.id.cbRememberChoice);
        }

        public View getRoot() {
            return root;
        }

        public CheckBox getCbRememberChoice() {
            return cbRememberChoice;
        }

        public TextView getTvExtraMessage() {
            return tvExtraMessage;
        }

        public TextView getTvTroubleshoot() {
            return tvTroubleshoot;
        }
    }
}
