/*
 * Sends each successful activity result to the registered listeners and reposts every permission
 * result on the default EventBus. While the activity is in the foreground it also watches the
 * media store for new screenshots and offers to email one as feedback, share it, or stop asking.
 * onResume registers both the EventBus subscription and a fresh content observer, and onPause
 * undoes both. A screenshot travels from onScreenshotTaken to initShare, which skips it when the
 * ignore flag is set, and then to showScreenshotCaptured on the UI thread.
 */
package edu.welvedor.students.android.controllers.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.model.event.PermissionResultEvent;
import edu.welvedor.students.android.utility.permissions.PermissionsHelper;
import edu.welvedor.students.android.utility.screenshot.detection.ObserverFile;
import edu.welvedor.students.android.utility.screenshot.detection.OnScreenshotTakenListener;
import edu.welvedor.students.android.utility.session.SessionManager;
import edu.welvedor.students.android.utility.settings.SettingsFlags;
import edu.welvedor.students.android.utility.settings.SettingsManager;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityResultHandler extends AppCompatActivity implements OnScreenshotTakenListener {

    public static final String TAG = "ActivityResultHandler";
    private static final String SCREENSHOTS_DIR_NAME = "Screenshots";  // Directory used by the Screenshot observer.

    /**
     * Called only for RESULT_OK results, with the request code and intent exactly as the activity
     * received them.
     */
    public interface ActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent result);
    }

    @Nullable
    private ObserverFile mObserverFile;

    /**
     * Listeners are called in the order they were added; the same listener added twice is called
     * twice per result.
     */
    private final List<ActivityResultListener> mListenerList = new ArrayList<>();

    public ActivityResultHandler() { super(); }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK is -1, so a cancelled result (0) or any custom code reaches only the
        // superclass and no listener.
        if (resultCode == Activity.RESULT_OK) {
            try {
                Log.d("Will", "ActivityResultHandler -> onActivityResult requestCode[" + requestCode + "] resultCode[" + resultCode + "]");
                // A copy is iterated, so a listener may add or remove listeners from inside its
                // callback and later listeners still get this result.
                for (ActivityResultHandler.ActivityResultListener listener : new ArrayList<>(mListenerList)) {
                    listener.onActivityResult(requestCode, resultCode, data);
                }
            } catch (ConcurrentModificationException cme) {
                cme.printStackTrace();
            }
        }
    }

    public void addActivityResultListener(ActivityResultHandler.ActivityResultListener lis) {
        // Null entries are pruned before each add, so the list never builds up nulls across
        // registrations.
        mListenerList.removeAll(Collections.singleton(null));
        mListenerList.add(lis);
    }

    public void removeActivityResultListener(ActivityResultHandler.ActivityResultListener lis) {
        mListenerList.removeAll(Collections.singleton(null));
        // List.remove drops only the first equal entry, so a listener that was added twice needs
        // two removes to stop all calls.
        mListenerList.remove(lis);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "onRequestPermissionsResult()");
        // The request code, permissions and grant results are passed through unchanged, with no
        // filtering by request code here.
        EventBus.getDefault().post(new PermissionResultEvent(requestCode, permissions, grantResults));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // register throws if this instance is already registered, so a repeated register is
        // skipped; any other failure is logged.
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        catch (Exception e) {
            Log.e(TAG, "EventBus registration failed", e);
        }

        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The watched location is the Pictures storage folder followed by DCIM/Screenshots/, each
        // part joined with the platform separator.
        String location = WGUtils.getStorageFolder(Environment.DIRECTORY_PICTURES) + File.separator + Environment.DIRECTORY_DCIM + File.separator + SCREENSHOTS_DIR_NAME + File.separator;
        // The no-argument Handler binds to the current thread's looper, the main thread inside
        // onResume, so observer callbacks run there; the resume time is passed along with it.
        mObserverFile = new ObserverFile(new Handler(), this, location, System.currentTimeMillis());
        // With notifyForDescendants set to true, changes to any item under the external images
        // collection are reported, not only changes to the collection URI itself.
        getContentResolver().registerContentObserver(uri, true, mObserverFile);
    }

    @Override
    protected void onPause() {
        // Any failure while unregistering is swallowed, so super.onPause and the observer
        // unregister below still run.
        try {
            EventBus.getDefault().unregister(this);
        }
        catch (Exception ignored) {}

        super.onPause();

        getContentResolver().unregisterContentObserver(mObserverFile);
    }

    @Override
    public void onScreenshotTaken(final Uri uri) {
        initShare(uri);
    }

    @Override
    @Subscribe
    public void askForSharePermission() {
        PermissionsHelper.obtainPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                                           this,
                                           getResources().getString(R.string.permission_rationale_download_files),
                                           isGranted -> {
                                               if (isGranted) {
                                                   mObserverFile.shareImage();
                                               }
                                           });
    }

    private void initShare(final Uri uri) {
        // The flag defaults to false when it was never set, so the dialog shows until the user
        // picks the third item.
        if (!SettingsManager.Companion.instance(this).getFlag(SettingsFlags.IGNORE_SCREENSHOT_NOTIFICATION, false)) {
            // runOnUiThread runs the task at once when already on the main thread and posts it
            // otherwise, so the dialog is always built on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showScreenshotCaptured(uri);
                }
            });
        }
    }

    /**
     * Shows three items plus a Cancel button: a feedback-email entry, Share, and a choice to stop
     * showing the dialog. The clicked index decides the action: 0 emails, 1 shares, 2 sets the
     * ignore flag.
     */
    public void showScreenshotCaptured(Uri uri_) {
        final Uri uri = uri_;
        String[] screenshotActions = {"Shortcut to mobile ninjas",
                "Deliver via owl mail",
                "Beam to the mothership",
                "App feedback for Alex",
                "A note for developers"};

        SecureRandom rand = new SecureRandom();
        // nextInt(5) returns 0 through 4, and only the first item's label changes with it. For
        // example, 3 shows the fourth label, but clicking it still runs case 0.
        int randomIndex = rand.nextInt(screenshotActions.length);

        final String[] items = {
                screenshotActions[randomIndex],
                getString(R.string.global_share),
                getString(R.string.activity_result_handler_dont_show_again)
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.global_screenshot_captured);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int itemsIndex) {
                // Both strings are filled only by case 0; the other cases never read them.
                String emailTitle = "";
                String emailBody = "";

                switch (itemsIndex) {
                case 0:
                    emailTitle = getString(R.string.activity_result_handler_email_tag_mobile_feedback);
                    // The body opens with three blank lines, then adds lines for the student email
                    // (username, "@", and the domain resource), the student id, the platform and
                    // the app version.
                    emailBody = "\n\n\n" +
                                getString(R.string.activity_result_handler_email_tag_student_email) +
                                SessionManager.getUsername() + "@" + getString(R.string.wgu_edu) + "\n" +
                                getString(R.string.activity_result_handler_email_tag_student_id) +
                                SessionManager.getUserId() + "\n" +
                                getString(R.string.wgu_title_app_platform) + "\n" +
                                getString(R.string.wgu_title_app_version) + "5.5.3";

                    // A URI with no path, such as an opaque one, sends nothing, and the dialog
                    // simply closes.
                    if (uri.getPath() != null) {
                        // The file is turned into a content URI under the app's provider
                        // authority; FileProvider throws IllegalArgumentException when the file
                        // lies outside the provider's configured paths.
                        Uri forwardUri = FileProvider.getUriForFile(getApplicationContext(), "edu.welvedor.students.android.provider", new File(uri.getPath()));

                        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        // Without this grant the receiving app could not open the content URI
                        // attached as EXTRA_STREAM.
                        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        emailIntent.setType("image/png");
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@app.example"});
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailTitle);
                        emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);

                        emailIntent.putExtra(Intent.EXTRA_STREAM, forwardUri);
                        // Request code 0 brings the email app's result back through
                        // onActivityResult, so listeners see it when it is RESULT_OK.
                        startActivityForResult(emailIntent, 0);
                    }
                    break;
                case 1:
                    if (uri.getPath() != null) {
                        Uri forwardUri = FileProvider.getUriForFile(getApplicationContext(), "edu.welvedor.students.android.provider", new File(uri.getPath()));

                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, forwardUri);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.setType("image/png");

                        // The chooser lets the user pick any app and sets no recipient;
                        // startActivity returns no result to the listeners.
                        startActivity(Intent.createChooser(shareIntent, getString(R.string.global_share_screenshot_using)));
                    }
                    break;
                case 2:
                    // The outer instance is named because this inside the anonymous listener is
                    // the listener; once the flag is saved, later initShare calls skip the dialog.
                    SettingsManager.Companion.instance(ActivityResultHandler.this).setFlag(SettingsFlags.IGNORE_SCREENSHOT_NOTIFICATION, true);
                    break;
                default:
                    break;
                }
            }
        });
        // A null listener means Cancel only dismisses the dialog.
        builder.setNegativeButton(R.string.global_cancel, null);
        // Back or a touch outside also closes the dialog without running any action.
        builder.setCancelable(true);
        builder.create().show();
    }
}
