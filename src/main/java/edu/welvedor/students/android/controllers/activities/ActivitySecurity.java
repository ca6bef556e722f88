/*
 * Adds an indeterminate progress dialog to the result-handling activity. showProgressDialog first
 * dismisses the dialog it last showed, so repeated calls replace the dialog rather than stack it,
 * and hideProgressDialog dismisses it.
 */
package edu.welvedor.students.android.controllers.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.WindowManager;

import edu.welvedor.students.android.R;

import timber.log.Timber;

public class ActivitySecurity extends ActivityResultHandler {

    /**
     * Holds the most recent dialog and is not cleared on hide, so a later hide dismisses the same
     * dialog again.
     */
    private ProgressDialog mProgressDialog;

    public ActivitySecurity() { super(); }

    public void showProgressDialog(String status, boolean isCancelBtn) {
        Looper myLoop = Looper.myLooper();
        Looper mainLoop = Looper.getMainLooper();
        // Dismissing first keeps a single visible dialog when status updates come in quick
        // succession.
        hideProgressDialog();

        try {
            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
            mProgressDialog.setMessage(status);
            // Back and outside touches cannot close it; only the optional Cancel button or
            // hideProgressDialog can.
            mProgressDialog.setCancelable(false);
            if (isCancelBtn) {
                // The Cancel button only dismisses the dialog and tells the caller nothing, so any
                // work behind it keeps running.
                mProgressDialog.setButton(ProgressDialog.BUTTON_POSITIVE, getResources().getString(R.string.global_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                    }
                });
            }
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.show();
        }
        catch (WindowManager.BadTokenException badToken) {
            // if the activity is finished, we'll receive a BadTokenException. disregard.
        }
        catch (Exception e) {
            // Other failures are logged through Timber, tagged with the method name, instead of
            // being thrown to the caller.
            Timber.tag("ActivitySecurity.showProgressDialog").e(e);
        }
    }

    public void hideProgressDialog() {
        // Failures from dismiss are ignored, for example when the dialog's window is already gone.
        try {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }
        catch (Exception ignore) { }
    }
}
