/*
 * Shows a help screen with the app version and two buttons. Each button opens an external
 * account-recovery page. `bindViews` must run first in `onCreate`, because it sets the layout and
 * finds every view that the rest of the method uses. Each click builds an `ACTION_VIEW` intent
 * from a fixed url, so the system picks the app that handles the link.
 */
package edu.welvedor.students.android.controllers.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.network.services.GeneralService;
import edu.welvedor.students.android.view.customviews.ViewManagerTools;

public class NeedHelpActivity extends BaseActivity {

    private TextView mForgotPassword;
    private TextView mForgotUserName;
    private TextView mAppVersion;
    private TextView tvUnableToSignIn;
    private LinearLayout llAppVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();



        // The version name comes from the app's own package info and is shown as-is.
        String Version = WGUtils.getAppVersionName(this);
        mAppVersion.setText(Version);
        mForgotUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(GeneralService.URL_FORGOT_USER_IIQ));
                startActivity(intent);
            }
        });
        mForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(GeneralService.URL_FORGOT_PASSWORD_IIQ));
                startActivity(intent);
            }
        });
    }
    /**
     * The content view has to be set here, before any `findViewById`; otherwise every lookup would
     * return null.
     */
    private void bindViews() {
        setContentView(R.layout.activity_need_help);
        // Both recovery controls are Buttons, and Button extends TextView, so they fit the
        // TextView fields.
        mForgotPassword = (Button) findViewById(R.id.id_forgot_password);
        mForgotUserName = (Button) findViewById(R.id.id_forgot_user_name);
        mAppVersion = (TextView) findViewById(R.id.id_app_version_number);
        tvUnableToSignIn = (TextView) findViewById(R.id.id_unable_to_sign_in);
        llAppVersion = (LinearLayout) findViewById(R.id.linear_layout);
        // Runs last, because it needs `llAppVersion` to be found already.
        makeAdaCompatible();
    }
    private void makeAdaCompatible() {
        ViewManagerTools.initKeyBoardSelectable(llAppVersion);
    }
}
