/*
 * Binds a layout with a ConstraintLayout root holding a ComposeView and a WebView. inflate builds
 * the tree and passes it to bind, which looks the two views up in that order and throws naming the
 * first one missing.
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

public final class FragmentCptBinding implements ViewBinding {
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final WebView cptWebView;

    @NonNull
    private final ConstraintLayout rootView;

    private FragmentCptBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeView composeView, @NonNull WebView cptWebView) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.cptWebView = cptWebView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The add below runs only when attachToParent is
        // true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_cpt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCptBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup. For example, if only the WebView is missing, the break
        // leaves id as R.id.cptWebView and the message names it.
        missingId: {
            id = R.id.compose_view;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.cptWebView;
            WebView cptWebView = ViewBindings.findChildViewById(rootView, id);
            if (cptWebView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout. That is
            // outside the missing-id path, so no resource name is reported.
            return new FragmentCptBinding((ConstraintLayout) rootView, composeView, cptWebView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
