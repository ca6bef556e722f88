/*
 * Handles WebView page callbacks for an Activity, logging each one and otherwise deferring to the
 * default WebViewClient behaviour. HTTP authentication requests are answered with a dialog that
 * collects a username and password and passes them to the handler or cancels it. Form resubmission
 * prompts are answered with a confirm dialog that sends either the resend or the don't-resend
 * message. Page start, page finish and visited-history callbacks are only logged.
 */
package edu.welvedor.students.android.view.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.legacy.util.logging.Logger;

public class ViewClient extends WebViewClient {
    private static final String LOG_TAG = "ViewClient";

    /**
     * The Activity supplies the layout inflater, string resources and dialog context, so the
     * dialogs need it to still have a live window.
     */
    private final Activity mActivity;

    public ViewClient(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onLoadResource(WebView rootView, String url) {
        Logger.d(LOG_TAG,
                "onLoadResource rootView=" + rootView + " url=" + url);

        super.onLoadResource(rootView, url);
    }

    @Override
    public void onReceivedLoginRequest(WebView rootView, String realm, String account, String args) {
        Logger.d(LOG_TAG,
                "onReceivedLoginRequest rootView=" + rootView + " realm=" + realm + " account="
                        + account + " args=" + args);

        super.onReceivedLoginRequest(rootView, realm, account, args);
    }

    @Override
    public void onScaleChanged(WebView rootView, float oldScale, float newScale) {
        Logger.d(LOG_TAG, "onScaleChanged rootView=" + rootView + " oldScale=" + oldScale
                + " newScale=" + newScale);

        super.onScaleChanged(rootView, oldScale, newScale);
    }

    @Override
    public void onUnhandledKeyEvent(WebView rootView, KeyEvent event) {
        Logger.d(LOG_TAG,
                "onUnhandledKeyEvent rootView=" + rootView + " event=" + event);

        super.onUnhandledKeyEvent(rootView, event);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView rootView, KeyEvent event) {
        Logger.d(LOG_TAG, "shouldOverrideKeyEvent rootView=" + rootView + " event="
                + event);

        // The default returns false, leaving the key event to the WebView.
        return super.shouldOverrideKeyEvent(rootView, event);
    }

    @Override
    public void onPageStarted(WebView rootView, String url, Bitmap favicon) {
        Logger.d(LOG_TAG, "onPageStarted rootView=" + rootView + " url=" + url
                + " favicon=" + favicon);
    }

    @Override
    public void onPageFinished(WebView rootView, String url) {
        Logger.d(LOG_TAG, "onPageFinished rootView=" + rootView + " url=" + url);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView rootView, final HttpAuthHandler handler, final String host, final String realm) {
        Logger.d(LOG_TAG, "onReceivedHttpAuthRequest rootView=" + rootView
                + " handler=" + handler + " host=" + host + " realm=" + realm);

        LayoutInflater factory = this.mActivity.getLayoutInflater();

        // Inflated without a parent, so the layout must itself contain the usernameText and
        // passwordText fields looked up below.
        final LinearLayout login = (LinearLayout) factory.inflate(R.layout.login_dialog, null);
        final EditText usernameText = (EditText) login.findViewById(R.id.usernameText);
        final EditText passwordText = (EditText) login.findViewById(R.id.passwordText);

        AlertDialog.Builder builder = new AlertDialog.Builder(this.mActivity);

        builder.setTitle(R.string.ChromeClient_TitleCredentials);
        // The string resource receives host first and realm second for its two placeholders.
        builder.setMessage(String.format(this.mActivity.getResources().getString(R.string.ChromeClient_MessageHostRealm), host, realm));

        builder.setPositiveButton(R.string.ChromeClient_ButtonOK, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // The keyboard is closed for both fields because either one may hold focus when
                // the button is pressed.
                WGUtils.closeKeyboard(ViewClient.this.mActivity, usernameText);
                WGUtils.closeKeyboard(ViewClient.this.mActivity, passwordText);

                handler.proceed(usernameText.getText().toString(),
                        passwordText.getText().toString());
            }
        });

        builder.setNegativeButton(R.string.global_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                WGUtils.closeKeyboard(ViewClient.this.mActivity, usernameText);
                WGUtils.closeKeyboard(ViewClient.this.mActivity, passwordText);

                handler.cancel();
            }
        });

        builder.setView(login);
        AlertDialog alert = builder.create();

        // Back key or touching outside cancels rather than pressing a button, so the handler is
        // cancelled here too and is never left waiting.
        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                handler.cancel();
            }
        });

        alert.show();
    }

    @Override
    public void onFormResubmission(WebView rootView, final Message dontResend, final Message resend) {
        Logger.d(LOG_TAG, "onFormResubmission rootView=" + rootView
                + " dontResend=" + dontResend + " resend=" + resend);

        new AlertDialog.Builder(this.mActivity)
                .setTitle(R.string.ChromeClient_TitleConfirmResubmit)
                .setMessage(R.string.ChromeClient_MessageConfirmResubmit)
                .setPositiveButton(R.string.ChromeClient_ButtonContinue, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        resend.sendToTarget();
                    }
                })
                .setNegativeButton(R.string.global_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dontResend.sendToTarget();
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dontResend.sendToTarget();
            }
        }).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.d(LOG_TAG, "shouldOverrideUrlLoading for rootView=" + view
                + " url=" + url);

        // The default returns false, so the WebView loads the URL itself.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void doUpdateVisitedHistory(WebView rootView, String url, boolean isReload) {
        Logger.d(LOG_TAG, "doUpdateVisitedHistory rootView=" + rootView + " url=" + url
                + " isReload=" + isReload);
    }

    @Override
    public void onReceivedSslError(WebView rootView, final SslErrorHandler handler, SslError error) {
        Logger.d(LOG_TAG, "onReceivedSslError rootView=" + rootView
                + " handler=" + handler + " error=" + error);

        // The default behaviour cancels the load when a certificate error occurs.
        super.onReceivedSslError(rootView, handler, error);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        Logger.d(LOG_TAG, "onReceivedError errorCode=" + errorCode
                + " description=" + description + " failingUrl=" + failingUrl);

        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
