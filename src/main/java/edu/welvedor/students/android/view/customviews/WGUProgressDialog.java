/*
 * Wraps a horizontal ProgressDialog in a DialogFragment. The title and message are kept in the
 * fragment's arguments and the progress state in fields. createAndShow builds and shows it with
 * the bar indeterminate. initProgress switches the bar to determinate with a value and maximum,
 * and incrementProgress and setProgressMax adjust it afterwards. Each of these goes through
 * showProgress, which only touches a dialog that exists; onCreateDialog copies the fields in, so
 * values set before the dialog is built still show.
 */
package edu.welvedor.students.android.view.customviews;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * The loading dialog of the legacy screens: a title, a message and a bar that stays indeterminate
 * until a ProgressPublisher gives it a current value and a maximum.
 */
public class WGUProgressDialog extends DialogFragment {
    /**
     * Also the fragment tag given to show, so the dialog can be found again through the
     * FragmentManager.
     */
    public static final String TAG = "WGUProgressDialog";
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";

    private DialogInterface.OnDismissListener onDismissListener;
    private boolean determinate = false;
    /**
     * Progress state lives in the fragment, not only in the dialog, so onCreateDialog can apply it
     * whenever the dialog is built.
     */
    private int progress = 0;
    private int progressMax = 100;

    public static WGUProgressDialog createAndShow(FragmentManager fragmentManager, String title, String message) {
        WGUProgressDialog dialog = new WGUProgressDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        dialog.setArguments(args);
        dialog.show(fragmentManager, TAG);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(requireContext());
        dialog.setTitle(requireArguments().getString(ARG_TITLE));
        dialog.setMessage(requireArguments().getString(ARG_MESSAGE));
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setIndeterminate(!determinate);
        dialog.setMax(progressMax);
        dialog.setProgress(progress);
        return dialog;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The caller's listener runs after the fragment's own dismissal handling.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    /**
     * For example, initProgress(0, 5) followed by three incrementProgress(1) calls shows 3 of 5.
     */
    public void initProgress(int progress, int max) {
        determinate = true;
        this.progress = progress;
        progressMax = max;
        showProgress();
    }

    public void incrementProgress(int amount) {
        // Adds to the stored value, so a negative amount steps the bar back.
        progress += amount;
        showProgress();
    }

    public void setProgressMax(int max) {
        progressMax = max;
        showProgress();
    }

    private void showProgress() {
        // getDialog is null before onCreateDialog has run. In that case only the fields change,
        // and onCreateDialog applies them later.
        if (getDialog() instanceof ProgressDialog) {
            ProgressDialog dialog = (ProgressDialog) getDialog();
            dialog.setIndeterminate(!determinate);
            dialog.setMax(progressMax);
            dialog.setProgress(progress);
        }
    }
}
