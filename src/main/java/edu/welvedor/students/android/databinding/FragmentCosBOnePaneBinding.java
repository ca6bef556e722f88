/*
 * Wraps a layout whose ConstraintLayout root holds a ComposeView and a WebView, and exposes each
 * as a typed final field. Both inflate overloads build the view tree and hand it to bind. bind
 * looks up the two children by id and either returns a full binding or throws, naming the first id
 * it could not find. The root can be reached two ways, through getRoot() and through
 * rlBackgroundCourse, and both hold the same object.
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

public final class FragmentCosBOnePaneBinding implements ViewBinding {
    @NonNull
    public final ComposeView cosbComposeView;

    @NonNull
    public final WebView courseFeedbackWebview;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field is not found by id lookup. bind fills it from the cast root view, so it is the
     * same object that getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout rlBackgroundCourse;

    private FragmentCosBOnePaneBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeView cosbComposeView, @NonNull WebView courseFeedbackWebview,
            @NonNull ConstraintLayout rlBackgroundCourse) {
        this.rootView = rootView;
        this.cosbComposeView = cosbComposeView;
        this.courseFeedbackWebview = courseFeedbackWebview;
        this.rlBackgroundCourse = rlBackgroundCourse;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCosBOnePaneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCosBOnePaneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater give the root layout params
        // suited to parent without adding it. The view is added below only when asked, and in that
        // case parent must not be null.
        View root = inflater.inflate(R.layout.fragment_cos_b_one_pane, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCosBOnePaneBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so after a break it still holds the id that was missing.
        // For example, if the layout lacks only the WebView, id ends as R.id.courseFeedbackWebview
        // and the message names it.
        missingId: {
            id = R.id.cosb_compose_view;
            ComposeView cosbComposeView = ViewBindings.findChildViewById(rootView, id);
            if (cosbComposeView == null) {
                break missingId;
            }

            id = R.id.courseFeedbackWebview;
            WebView courseFeedbackWebview = ViewBindings.findChildViewById(rootView, id);
            if (courseFeedbackWebview == null) {
                break missingId;
            }

            ConstraintLayout rlBackgroundCourse = (ConstraintLayout) rootView;

            return new FragmentCosBOnePaneBinding((ConstraintLayout) rootView, cosbComposeView,
                    courseFeedbackWebview, rlBackgroundCourse);
        }
        // getResourceName turns the numeric id into its package:type/name text for the message. If
        // no resource has that id, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
