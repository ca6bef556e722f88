/*
 * Binds the activity item layout, a CardView root with eleven required children, to typed fields.
 * inflate creates the layout and hands the root to bind. bind checks each child in a fixed order
 * and throws naming the first missing id. The private constructor is reached only when every child
 * is found. activityCardView is not looked up but is the root itself. This makes it the same
 * object that getRoot returns.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class ItemActivityBinding implements ViewBinding {
    /**
     * Same object as activityCardView.
     */
    private final CardView rootView;
    
    /**
     * Found by id under the root. It is the first lookup, so its absence is reported ahead of any
     * other missing view.
     */
    public final RelativeLayout HeaderExpandCollapse;
    
    public final CardView activityCardView;
    
    /**
     * Several ids here, such as bMarkAsCompleted, llInnerButtonsHolder and tvMarkedAs, share names
     * with the topic header binding. Each bind searches only under the root it receives, so the
     * two bindings do not see each other's views.
     */
    public final AppCompatButton bMarkAsCompleted;
    
    public final AppCompatButton bMarkAsSkipped;
    
    public final AppCompatImageView ivCheckByTitleItemActivity;
    
    public final AppCompatImageView ivExpandCollapse;
    
    public final LinearLayoutCompat llCardViewLayout;
    
    public final LinearLayoutCompat llInnerButtonsHolder;
    
    public final LinearLayoutCompat llOuterButtonsHolder;
    
    public final AppCompatTextView tvActivityTitle;
    
    public final AppCompatTextView tvMarkedAs;
    
    public final WebView wvContent;
    
    /**
     * Private; bind calls it only after all eleven lookups have returned non-null views.
     */
    private ItemActivityBinding(final CardView rootView, final RelativeLayout HeaderExpandCollapse,
            final CardView activityCardView, final AppCompatButton bMarkAsCompleted,
            final AppCompatButton bMarkAsSkipped, final AppCompatImageView ivCheckByTitleItemActivity,
                                final AppCompatImageView ivExpandCollapse, final LinearLayoutCompat llCardViewLayout,
                                final LinearLayoutCompat llInnerButtonsHolder,
                                final LinearLayoutCompat llOuterButtonsHolder,
                                final AppCompatTextView tvActivityTitle, final AppCompatTextView tvMarkedAs,
                                final WebView wvContent) {
        this.rootView = rootView;
        this.HeaderExpandCollapse = HeaderExpandCollapse;
        this.activityCardView = activityCardView;
        this.bMarkAsCompleted = bMarkAsCompleted;
        this.bMarkAsSkipped = bMarkAsSkipped;
        this.ivCheckByTitleItemActivity = ivCheckByTitleItemActivity;
        this.ivExpandCollapse = ivExpandCollapse;
        this.llCardViewLayout = llCardViewLayout;
        this.llInnerButtonsHolder = llInnerButtonsHolder;
        this.llOuterButtonsHolder = llOuterButtonsHolder;
        this.tvActivityTitle = tvActivityTitle;
        this.tvMarkedAs = tvMarkedAs;
        this.wvContent = wvContent;
    }
    
    @Override
    public CardView getRoot() {
        return rootView;
    }
    
    /**
     * No parent is given, so the root's layout params are not built from any container and the
     * root stays unattached.
     */
    public static ItemActivityBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * parent only shapes the root's layout params, and attaching is done by addView afterwards.
     * With attachToParent true, parent must be non-null.
     */
    public static ItemActivityBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.item_activity, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static ItemActivityBinding bind(final View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.HeaderExpandCollapse;
            final RelativeLayout HeaderExpandCollapse = ViewBindings.findChildViewById(rootView, id);
            if(HeaderExpandCollapse == null) {
                break missingId;
            }
            
            // The root is cast rather than found, since it is the card itself. A root that is not
            // a CardView throws ClassCastException here, after HeaderExpandCollapse was found.
            final CardView activityCardView = (CardView)rootView;
            
            id = R.id.bMarkAsCompleted;
            // The result is assigned to an AppCompat type. A view under this id of an unrelated
            // class throws ClassCastException on assignment instead of being reported as missing.
            final AppCompatButton bMarkAsCompleted = ViewBindings.findChildViewById(rootView, id);
            if(bMarkAsCompleted == null) {
                break missingId;
            }
            
            id = R.id.bMarkAsSkipped;
            final AppCompatButton bMarkAsSkipped = ViewBindings.findChildViewById(rootView, id);
            if(bMarkAsSkipped == null) {
                break missingId;
            }
            
            id = R.id.ivCheckByTitleItemActivity;
            final AppCompatImageView ivCheckByTitleItemActivity = ViewBindings.findChildViewById(rootView, id);
            if(ivCheckByTitleItemActivity == null) {
                break missingId;
            }
            
            id = R.id.ivExpandCollapse;
            final AppCompatImageView ivExpandCollapse = ViewBindings.findChildViewById(rootView, id);
            if(ivExpandCollapse == null) {
                break missingId;
            }
            
            // The card's inner layout and both button holders are all required. Removing any of
            // them from the layout makes every bind call throw.
            id = R.id.llCardViewLayout;
            final LinearLayoutCompat llCardViewLayout = ViewBindings.findChildViewById(rootView, id);
            if(llCardViewLayout == null) {
                break missingId;
            }
            
            id = R.id.llInnerButtonsHolder;
            final LinearLayoutCompat llInnerButtonsHolder = ViewBindings.findChildViewById(rootView, id);
            if(llInnerButtonsHolder == null) {
                break missingId;
            }
            
            id = R.id.llOuterButtonsHolder;
            final LinearLayoutCompat llOuterButtonsHolder = ViewBindings.findChildViewById(rootView, id);
            if(llOuterButtonsHolder == null) {
                break missingId;
            }
            
            id = R.id.tvActivityTitle;
            final AppCompatTextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
            if(tvActivityTitle == null) {
                break missingId;
            }
            
            id = R.id.tvMarkedAs;
            final AppCompatTextView tvMarkedAs = ViewBindings.findChildViewById(rootView, id);
            if(tvMarkedAs == null) {
                break missingId;
            }
            
            // Last lookup; a binding is built only once this WebView is found as well.
            id = R.id.wvContent;
            final WebView wvContent = ViewBindings.findChildViewById(rootView, id);
            if(wvContent == null) {
                break missingId;
            }
            
            // The root appears twice in the arguments: as rootView and as activityCardView.
            return new ItemActivityBinding((CardView)rootView, HeaderExpandCollapse, activityCardView,
                                            bMarkAsCompleted, bMarkAsSkipped, ivCheckByTitleItemActivity,
                                            ivExpandCollapse, llCardViewLayout, llInnerButtonsHolder,
                                            llOuterButtonsHolder, tvActivityTitle, tvMarkedAs, wvContent);
        }
        // Example: if llOuterButtonsHolder is the first absent view, id holds
        // R.id.llOuterButtonsHolder and the message ends with package:id/llOuterButtonsHolder.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
