package edu.welvedor.students.android.controllers.fragments;

import android.view.View;

/**
 * Closes the owning FragmentFingerprintLoginDialog when the bound view is clicked.
 */
class FragmentFingerprintLoginDialog$1 implements View.OnClickListener {
    final FragmentFingerprintLoginDialog this$0;

    FragmentFingerprintLoginDialog$1(final FragmentFingerprintLoginDialog this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(final View view) {
        this$0.dismiss();
    }
}
