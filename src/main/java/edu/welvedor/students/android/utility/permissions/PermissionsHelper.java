package edu.welvedor.students.android.utility.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.model.event.PermissionResultEvent;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PermissionsHelper {

    /**
     * Test for whether the application has been granted the passed in permission.
     *
     * @param permission desired to be tested for existence
     * @param caller of this function
     * @return true if the application has permission to use provided permission
     */
    public static boolean doesHavePermission(String permission, Activity caller) {
        final boolean hasGrantedPermission = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(caller, permission);
        // Above API level 28, WRITE_EXTERNAL_STORAGE counts as held whatever checkSelfPermission
        // returns, so callers go ahead without ever requesting it.
        final boolean canOverride = Build.VERSION.SDK_INT > 28 && permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return hasGrantedPermission || canOverride;
    }

    /**
     * Attempt to obtain the provided permission, optionally first showing a rationale for the permission to the user.
     * Obtaining permission will result in the execution of the permissionCallback lambda with a parameter of true
     * indicating the permission was granted.
     *
     * @param permission the permissions to be requested
     * @param caller that is requesting the permission
     * @param permissionCallback the callback to execute after determining if the permission was granted
     */
    @Subscribe
    public static void obtainPermission(final String permission, final Activity caller, String rationale, final PermissionCallback permissionCallback) {
        Log.d(TAG, String.format("obtainPermission(permission = %s, rationale = %s)", permission, rationale));
        // When the permission is already held, the callback runs at once with true, and no dialog
        // or request is made.
        if (doesHavePermission(permission, caller)) {
            Log.d(TAG, "obtainPermission(): already have permission");
            permissionCallback.onCallback(true);
            return;
        }

        // The rationale dialog appears only when the system advises one and a non-empty rationale
        // is passed. A null or empty rationale goes straight to the request.
        if (ActivityCompat.shouldShowRequestPermissionRationale(caller, permission) && !StringUtils.isEmpty(rationale)) {
            Log.d(TAG, "obtainPermission(): showing rationale dialog");
            AlertDialog.Builder builder = new AlertDialog.Builder(caller);

            // Not cancelable, so the user must press one of the two buttons and the callback
            // always fires.
            builder.setCancelable(false);
            builder.setTitle(R.string.global_permission_request);
            builder.setMessage(rationale);

            // Retries with a null rationale so the second pass skips this dialog and requests
            // directly instead of showing it again.
            builder.setPositiveButton(R.string.global_ok, (dialogInterface, i) -> obtainPermission(permission, caller, null, permissionCallback));
            builder.setNegativeButton(R.string.global_cancel, (dialog, which) -> permissionCallback.onCallback(false));

            builder.create().show();
        } else {
            Log.d(TAG, "obtainPermission(): attempt to obtain permission");
            // Request code 4449 must equal the one passed to requestPermissions below. The pending
            // request reacts only to results carrying this code and this permission.
            PendingPermissionRequest pendingPermissionRequest = new PendingPermissionRequest(4449, permission, permissionCallback);
            // Registered before the request is sent so the result event has a subscriber. A
            // request whose result never matches stays registered.
            EventBus.getDefault().register(pendingPermissionRequest); // Unregistered once a matching result arrives
            ActivityCompat.requestPermissions(caller, new String[]{permission}, 4449);
        }
    }

    /**
     * Shows a denial notice whose Settings button opens this app's system details page.
     */
    public static void showPermissionRejectionDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setCancelable(false);
        builder.setTitle(R.string.permission_denied);
        builder.setMessage(context.getString(R.string.permission_denied));

        builder.setPositiveButton(R.string.global_ok, (dialogInterface, i) -> {
            // Only dismisses the dialog
        });

        builder.setNeutralButton(R.string.global_settings, (dialogInterface, i) -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The "package" scheme with this app's package name makes the settings screen open for
            // this app.
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        });

        builder.create().show();
    }

    /**
     * Callback to be implemented and utilized with PermissionHelper methods that check for or attempt to gain permissions.
     */
    public interface PermissionCallback {

        /**
         * Callback method to implement that will be invoked at completion of permission acquisition or determination.
         *
         * @param isGranted true if the permission is granted
         */
        void onCallback(boolean isGranted);
    }

    /**
     * Class used to track a request for permissions
     */
    private static class PendingPermissionRequest {

        private final PermissionCallback mPermissionCallback;
        private final String mPermission;
        private final int mRequestCode;

        /**
         * Constructor for a pending permission request
         *
         * @param permissionCode that differentiates permission requests
         * @param permission to be requested
         * @param permissionCallback to be executed upon acquiring the desired permission or not
         */
        public PendingPermissionRequest(int permissionCode, String permission, PermissionCallback permissionCallback) {
            mPermissionCallback = permissionCallback;
            mPermission = permission;
            mRequestCode = permissionCode;
        }

        @Subscribe
        public void onPermissionResult(PermissionResultEvent permissionResultEvent) {
            Log.d(TAG, "PermissionCallback() -> onPermissionResult()");
            // Results with another code or without this permission are ignored, and the subscriber
            // stays registered for later events.
            if ((permissionResultEvent.getRequestCode() == mRequestCode) && permissionResultEvent.containsPermission(mPermission)) {
                // Unregistering before the callback ensures this request handles at most one
                // result, even if the callback starts a new request.
                EventBus.getDefault().unregister(this);
                mPermissionCallback.onCallback(permissionResultEvent.isPermissionGranted(mPermission));
            }
        }
    }

    public final static String TAG = PermissionsHelper.class.getSimpleName();
}
