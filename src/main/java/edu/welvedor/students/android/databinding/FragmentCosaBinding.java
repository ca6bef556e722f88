/*
 * Holds typed references to the views of a layout rooted in a RelativeLayout, among them a
 * feedback button, a ListView, a WebView and a MentorCardView. inflate builds the tree and passes
 * it to bind. bind checks nine child ids in a fixed order and throws on the first one that is
 * absent, so any binding it returns has every field set. The root is stored twice: as rootView,
 * which getRoot() returns, and as the public cosaRelativeLayout.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.view.views.MentorCardView;

public final class FragmentCosaBinding implements ViewBinding {
    @NonNull
    public final Button bFeedbackFooter;

    @NonNull
    public final LinearLayout browseModeContainer;

    /**
     * This field is not found by id. bind assigns the cast root view to it, so it is the same
     * RelativeLayout that getRoot() returns.
     */
    @NonNull
    public final RelativeLayout cosaRelativeLayout;

    @NonNull
    public final WebView courseFeedbackWebview;

    @NonNull
    public final ImageView helpIcon;

    @NonNull
    public final ListView lvList;

    @NonNull
    public final MentorCardView mentorCard;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvBrowseMode;

    @NonNull
    public final TextView tvCosaActivatedTitle;

    @NonNull
    public final TextView tvHeader;

    /**
     * The constructor is private, so bind is the only way to get an instance. bind calls it only
     * after every lookup has succeeded.
     */
    private FragmentCosaBinding(@NonNull RelativeLayout rootView, @NonNull Button bFeedbackFooter,
            @NonNull LinearLayout browseModeContainer, @NonNull RelativeLayout cosaRelativeLayout,
            @NonNull WebView courseFeedbackWebview, @NonNull ImageView helpIcon,
            @NonNull ListView lvList, @NonNull MentorCardView mentorCard,
            @NonNull TextView tvBrowseMode, @NonNull TextView tvCosaActivatedTitle,
            @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.bFeedbackFooter = bFeedbackFooter;
        this.browseModeContainer = browseModeContainer;
        this.cosaRelativeLayout = cosaRelativeLayout;
        this.courseFeedbackWebview = courseFeedbackWebview;
        this.helpIcon = helpIcon;
        this.lvList = lvList;
        this.mentorCard = mentorCard;
        this.tvBrowseMode = tvBrowseMode;
        this.tvCosaActivatedTitle = tvCosaActivatedTitle;
        this.tvHeader = tvHeader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCosaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCosaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so it can supply layout params. The view is
        // added to parent below only when attachToParent is true, and that case needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_cosa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCosaBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its id in id before searching. Breaking out of this block therefore
        // leaves id naming the view that was not found, and the throw below reports that id.
        missingId: {
            id = R.id.bFeedbackFooter;
            // findChildViewById is generic, so the cast to Button happens at this assignment. A
            // view of another type under this id throws ClassCastException rather than breaking
            // out.
            Button bFeedbackFooter = ViewBindings.findChildViewById(rootView, id);
            if (bFeedbackFooter == null) {
                break missingId;
            }

            id = R.id.browseModeContainer;
            LinearLayout browseModeContainer = ViewBindings.findChildViewById(rootView, id);
            if (browseModeContainer == null) {
                break missingId;
            }

            // This step sits between lookups but needs no id. The cast throws ClassCastException
            // if the layout's root is not a RelativeLayout.
            RelativeLayout cosaRelativeLayout = (RelativeLayout) rootView;

            id = R.id.courseFeedbackWebview;
            WebView courseFeedbackWebview = ViewBindings.findChildViewById(rootView, id);
            if (courseFeedbackWebview == null) {
                break missingId;
            }

            id = R.id.helpIcon;
            ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
            if (helpIcon == null) {
                break missingId;
            }

            id = R.id.lvList;
            ListView lvList = ViewBindings.findChildViewById(rootView, id);
            if (lvList == null) {
                break missingId;
            }

            id = R.id.mentorCard;
            // The same generic cast happens at this assignment, here to MentorCardView.
            MentorCardView mentorCard = ViewBindings.findChildViewById(rootView, id);
            if (mentorCard == null) {
                break missingId;
            }

            id = R.id.tvBrowseMode;
            TextView tvBrowseMode = ViewBindings.findChildViewById(rootView, id);
            if (tvBrowseMode == null) {
                break missingId;
            }

            id = R.id.tvCosaActivatedTitle;
            TextView tvCosaActivatedTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCosaActivatedTitle == null) {
                break missingId;
            }

            // This is the last lookup in the order. If both tvHeader and an earlier view such as
            // helpIcon are missing, the message names helpIcon, because that is the first failure
            // reached.
            id = R.id.tvHeader;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            return new FragmentCosaBinding((RelativeLayout) rootView, bFeedbackFooter,
                    browseModeContainer, cosaRelativeLayout, courseFeedbackWebview, helpIcon,
                    lvList, mentorCard, tvBrowseMode, tvCosaActivatedTitle, tvHeader);
        }
        // getResourceName turns the numeric id into package:type/name text for the message. It
        // throws Resources.NotFoundException instead if the id matches no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
