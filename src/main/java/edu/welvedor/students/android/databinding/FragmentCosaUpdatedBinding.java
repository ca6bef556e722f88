/*
 * Binds a layout whose ConstraintLayout root holds a ComposeView and a WebView, and hands them
 * back as typed final fields. inflate builds the tree and passes it to bind. bind looks up both
 * children by id, the ComposeView first and the WebView second, and throws naming the first one
 * missing. The root is kept as rootView for getRoot() and again as cosaRelativeLayout; both refer
 * to the same object.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class FragmentCosaUpdatedBinding implements ViewBinding {
    @NonNull
    public final ComposeView cosaComposeView;

    /**
     * This field is assigned from the cast root view, not found by lookup, so it is the same
     * object getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout cosaRelativeLayout;

    @NonNull
    public final WebView courseFeedbackWebview;

    @NonNull
    private final ConstraintLayout rootView;

    private FragmentCosaUpdatedBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeView cosaComposeView, @NonNull ConstraintLayout cosaRelativeLayout,
            @NonNull WebView courseFeedbackWebview) {
        this.rootView = rootView;
        this.cosaComposeView = cosaComposeView;
        this.cosaRelativeLayout = cosaRelativeLayout;
        this.courseFeedbackWebview = courseFeedbackWebview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCosaUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCosaUpdatedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed here only to supply layout params. The view is added to it below only
        // when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_cosa_updated, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCosaUpdatedBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id tracks the lookup in progress. For example, if the ComposeView exists but the WebView
        // does not, the break leaves id as R.id.courseFeedbackWebview and the message names that
        // id.
        missingId: {
            id = R.id.cosa_compose_view;
            ComposeView cosaComposeView = ViewBindings.findChildViewById(rootView, id);
            if (cosaComposeView == null) {
                break missingId;
            }

            // This cast runs before the WebView lookup. It throws ClassCastException if the
            // layout's root is not a ConstraintLayout.
            ConstraintLayout cosaRelativeLayout = (ConstraintLayout) rootView;

            id = R.id.courseFeedbackWebview;
            WebView courseFeedbackWebview = ViewBindings.findChildViewById(rootView, id);
            if (courseFeedbackWebview == null) {
                break missingId;
            }

            return new FragmentCosaUpdatedBinding((ConstraintLayout) rootView, cosaComposeView,
                    cosaRelativeLayout, courseFeedbackWebview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
