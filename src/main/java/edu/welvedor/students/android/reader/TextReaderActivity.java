/*
 * Shows a text file in a WebView and lets the user share it. onCreate takes the file's Uri from
 * the intent's data, falling back to the EXTRA_STREAM extra, and stores it in mUriFile, which both
 * display and sharing read. Display waits for the storage-read permission result. When it is
 * granted, openTxtFile loads content Uris directly and other Uris through a file-URL format
 * string. When it is refused, a rejection dialog appears and an inline HTML message is loaded
 * instead. The share menu item passes the same Uri to a send intent.
 */
package edu.welvedor.students.android.reader;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;

import com.google.android.material.appbar.AppBarLayout;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.activities.BaseActivity;
import edu.welvedor.students.android.utility.permissions.PermissionsHelper;

import java.io.File;

public class TextReaderActivity extends BaseActivity {

    Toolbar toolbar;
    AppBarLayout appBar;

    WebView wvContent;

    private Uri mUriFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_reader);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        appBar = (AppBarLayout) findViewById(R.id.appBar);
        wvContent = (WebView) findViewById(R.id.wvContent);

        setSupportActionBar(toolbar);
        // The close icon ends the activity instead of navigating up to a parent screen.
        toolbar.setNavigationIcon(R.drawable.ic_close_v2_solid_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The data Uri wins when both are present; the stream extra is read only when the intent
        // carries no data Uri.
        if (getIntent() != null) {
            mUriFile = getIntent().getData();

            if (mUriFile == null) {
                mUriFile = (Uri) getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
            }
        }

        // if the user rejects the permission, show a message in the webview
        PermissionsHelper.obtainPermission(Manifest.permission.READ_EXTERNAL_STORAGE, this,
                getResources().getString(R.string.permission_rationale_download_files), new PermissionsHelper.PermissionCallback() {
                    @Override
                    public void onCallback(boolean hasPermission) {
                        // This callback is the only place the file is opened, so nothing is loaded
                        // until the permission result arrives.
                        if (hasPermission) {
                            openTxtFile(mUriFile);
                        } else {
                            PermissionsHelper.showPermissionRejectionDialog(TextReaderActivity.this);

                            String mimeType = getString(R.string.text_html_utf8);
                            String encoding = "utf-8";
                            String htmlText = getString(R.string.html_text_permission_required_to_see_content);

                            // loadData renders the message string itself rather than fetching a
                            // URL, using the given MIME type and encoding.
                            wvContent.loadData(htmlText, mimeType, encoding);
                        }
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share_item, menu);
        // Returning true makes the inflated share item appear in the toolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the share item is handled here; every other item falls through to the base class.
        if (id == R.id.share_item) {
            shareTxtFile(mUriFile);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void openTxtFile(Uri uri) {
        // Configure related browser settings
        wvContent.setVisibility(View.VISIBLE);
        // These settings stop the loaded page from running scripts or reading other origins
        // through file URLs, so the WebView only renders the file.
        wvContent.getSettings().setJavaScriptEnabled(false);
        wvContent.getSettings().setAllowFileAccessFromFileURLs(false);
        wvContent.getSettings().setAllowUniversalAccessFromFileURLs(false);
        wvContent.setVerticalScrollBarEnabled(false);

        // A content Uri has no file path, so it is handed to the WebView as it is; any other Uri
        // is reduced to its path, which fills the file_webview format string to form the URL.
        if (uri.getScheme() != null && uri.getScheme().equals("content")) {
            String urlString = uri.toString();
            wvContent.loadUrl(urlString);
        } else {
            // Get the text file using its path
            File file = new File(uri.getPath());
            wvContent.loadUrl(String.format(getString(R.string.file_webview), file.getPath()));
        }
    }

    private void shareTxtFile(Uri uri) {
        Intent shareIntent = ShareCompat.IntentBuilder.from(this)
                .setType(getString(R.string.text_pla))
                .setStream(uri)
                .getIntent();

        // putExtra returns the same Intent, so chooserIntent and shareIntent are one object; the
        // subject and text extras are added for receiving apps that read them.
        Intent chooserIntent = shareIntent
                .putExtra(Intent.EXTRA_STREAM, uri)
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.text_file))
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing_file));

        // Because both names point to one Intent, this read grant is still present on the intent
        // passed to startActivity.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(chooserIntent);
    }
}
