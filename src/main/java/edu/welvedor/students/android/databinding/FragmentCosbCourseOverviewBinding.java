/*
 * Binds a layout with a ConstraintLayout root holding a RecyclerView, a ScrollView, a TextView and
 * a WebView, each in a typed final field. inflate builds the tree and hands it to bind. bind looks
 * up the four children in a fixed order and throws naming the first one missing, so a returned
 * binding has all fields set.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class FragmentCosbCourseOverviewBinding implements ViewBinding {
    @NonNull
    public final RecyclerView lvCOSbOverviewVideos;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTitleVideos;

    @NonNull
    public final WebView webView;

    /**
     * The constructor is private, so instances come only from bind, after all four lookups have
     * succeeded.
     */
    private FragmentCosbCourseOverviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView lvCOSbOverviewVideos, @NonNull ScrollView scrollView,
            @NonNull TextView tvTitleVideos, @NonNull WebView webView) {
        this.rootView = rootView;
        this.lvCOSbOverviewVideos = lvCOSbOverviewVideos;
        this.scrollView = scrollView;
        this.tvTitleVideos = tvTitleVideos;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCosbCourseOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCosbCourseOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build matching layout params. The view is
        // added to parent below only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_cosb_course_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCosbCourseOverviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id holds the id of the lookup in progress. For example, if scrollView and webView are
        // both missing, the break comes at the scrollView check and the message names
        // R.id.scrollView; the webView lookup is never reached.
        missingId: {
            id = R.id.lvCOSbOverviewVideos;
            RecyclerView lvCOSbOverviewVideos = ViewBindings.findChildViewById(rootView, id);
            if (lvCOSbOverviewVideos == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvTitleVideos;
            TextView tvTitleVideos = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleVideos == null) {
                break missingId;
            }

            // This is the last lookup, so reaching it means the three views above were all found.
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the root is not a ConstraintLayout,
            // rather than taking the missing-id path.
            return new FragmentCosbCourseOverviewBinding((ConstraintLayout) rootView,
                    lvCOSbOverviewVideos, scrollView, tvTitleVideos, webView);
        }
        // getResourceName converts the id to package:type/name text for the message. It throws
        // Resources.NotFoundException if the id matches no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
