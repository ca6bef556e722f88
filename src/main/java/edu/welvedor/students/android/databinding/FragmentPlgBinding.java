/*
 * Collects the button, the two TextViews and the WebView of the fragment_plg layout under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind, and bind can also be
 * called directly on a tree inflated elsewhere. Lookups run in field order, and the first absent
 * ID ends the search with a NullPointerException carrying its resource name. The private
 * constructor therefore only ever receives views that were found.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

//noinspection ALL
public final class FragmentPlgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnLaunch;

    @NonNull
    public final TextView tvCourseTitlePlg;

    @NonNull
    public final TextView tvPlgBody;

    /**
     * Required like the other views: bind has no fallback when the WebView is absent from the
     * layout.
     */
    @NonNull
    public final WebView wvPlg;

    /**
     * Private, so bind is the only way to create an instance, and it has already checked each
     * argument against null.
     */
    private FragmentPlgBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLaunch,
            @NonNull TextView tvCourseTitlePlg, @NonNull TextView tvPlgBody,
            @NonNull WebView wvPlg) {
        this.rootView = rootView;
        this.btnLaunch = btnLaunch;
        this.tvCourseTitlePlg = tvCourseTitlePlg;
        this.tvPlgBody = tvPlgBody;
        this.wvPlg = wvPlg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters at this point. Attaching is left to
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_plg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlgBinding bind(@NonNull View rootView) {
        int id;
        // Order matters only for the error. If btnLaunch and wvPlg are both missing, id is
        // R.id.btnLaunch at the break, so only btnLaunch is reported.
        missingId: {
            id = R.id.btnLaunch;
            Button btnLaunch = ViewBindings.findChildViewById(rootView, id);
            if (btnLaunch == null) {
                break missingId;
            }

            id = R.id.tvCourseTitlePlg;
            TextView tvCourseTitlePlg = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseTitlePlg == null) {
                break missingId;
            }

            id = R.id.tvPlgBody;
            TextView tvPlgBody = ViewBindings.findChildViewById(rootView, id);
            if (tvPlgBody == null) {
                break missingId;
            }

            id = R.id.wvPlg;
            WebView wvPlg = ViewBindings.findChildViewById(rootView, id);
            if (wvPlg == null) {
                break missingId;
            }

            // The cast applies to the root passed in. A root of another type fails here with a
            // ClassCastException after all four lookups have passed.
            return new FragmentPlgBinding((ConstraintLayout) rootView, btnLaunch, tvCourseTitlePlg,
                    tvPlgBody, wvPlg);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
