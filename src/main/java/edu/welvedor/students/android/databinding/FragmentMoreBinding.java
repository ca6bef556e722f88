/*
 * Holds the two views of the fragment_more layout that code uses, a ProgressBar and a ComposeView,
 * under a ConstraintLayout root. The inflate overloads inflate the layout and hand it to bind.
 * bind looks up both IDs, then either builds the instance or throws a NullPointerException naming
 * the first ID it cannot find.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

//noinspection ALL
public final class FragmentMoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar logoutProgress;

    /**
     * Found under R.id.more_compose_view. It must be a ComposeView, or the assignment in bind
     * throws a ClassCastException.
     */
    @NonNull
    public final ComposeView moreComposeView;

    private FragmentMoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar logoutProgress, @NonNull ComposeView moreComposeView) {
        this.rootView = rootView;
        this.logoutProgress = logoutProgress;
        this.moreComposeView = moreComposeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here and addView below does the attaching, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMoreBinding bind(@NonNull View rootView) {
        int id;
        // logoutProgress is checked first, so when both views are missing the message names
        // logoutProgress.
        missingId: {
            id = R.id.logoutProgress;
            ProgressBar logoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (logoutProgress == null) {
                break missingId;
            }

            id = R.id.more_compose_view;
            ComposeView moreComposeView = ViewBindings.findChildViewById(rootView, id);
            if (moreComposeView == null) {
                break missingId;
            }

            return new FragmentMoreBinding((ConstraintLayout) rootView, logoutProgress,
                    moreComposeView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
