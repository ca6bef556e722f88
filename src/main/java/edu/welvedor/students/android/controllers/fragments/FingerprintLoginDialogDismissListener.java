/*
 * Dismisses the fingerprint login dialog it was given at construction whenever a view it is set on
 * is clicked; the clicked view is ignored.
 */
package edu.welvedor.students.android.controllers.fragments;

import android.view.View;

class FingerprintLoginDialogDismissListener implements View.OnClickListener {
    final FragmentFingerprintLoginDialog dialog;

    FingerprintLoginDialogDismissListener(final FragmentFingerprintLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        dialog.dismiss();
    }
}
