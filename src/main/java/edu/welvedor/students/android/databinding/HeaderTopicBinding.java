/*
 * Binds the topic header layout, a RelativeLayout root with thirteen required children, to typed
 * fields. inflate creates the layout and always finishes in bind. bind looks up the children one
 * by one, in a fixed order, and leaves at the first null with that id kept. It then throws naming
 * that id. Only when every lookup succeeds is the private constructor called, with rlTopicHeader
 * set to the root itself. Callers therefore get either a fully populated binding or an exception,
 * never a binding with null fields.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class HeaderTopicBinding implements ViewBinding {
    /**
     * Same object as rlTopicHeader; getRoot returns it as a RelativeLayout.
     */
    private final RelativeLayout rootView;
    
    public final Button bMarkAsCompleted;
    
    public final Button bMarkAsSkipped;
    
    /**
     * Required like the rest, so a layout variant without this divider makes bind throw.
     */
    public final FrameLayout flDivider;
    
    public final FrameLayout flDividerUnderButtons;
    
    public final ImageView ivCheckHeaderTopic;
    
    public final ImageView ivHeaderExpandCollapse;
    
    /**
     * Holders for the two buttons. bind requires both holders and both buttons to be present.
     */
    public final LinearLayout llInnerButtonsHolder;
    
    public final LinearLayout llOuterButtonsHolder;
    
    /**
     * The root view itself, not a child found by id.
     */
    public final RelativeLayout rlTopicHeader;
    
    public final TextView tvActivityCompletionCount;
    
    public final TextView tvMarkedAs;
    
    /**
     * Both this TextView and the WebView wvTopicDescription must exist in the layout, since bind
     * checks each of them.
     */
    public final TextView tvTopicDescription;
    
    public final TextView tvTopicTitle;
    
    public final WebView wvTopicDescription;
    
    /**
     * Private, so instances exist only through bind, after all thirteen lookups have returned
     * non-null.
     */
    private HeaderTopicBinding(final RelativeLayout rootView, final Button bMarkAsCompleted,
            final Button bMarkAsSkipped, final FrameLayout flDivider, final FrameLayout flDividerUnderButtons,
                               final ImageView ivCheckHeaderTopic, final ImageView ivHeaderExpandCollapse,
                               final LinearLayout llInnerButtonsHolder, final LinearLayout llOuterButtonsHolder,
                               final RelativeLayout rlTopicHeader, final TextView tvActivityCompletionCount,
                               final TextView tvMarkedAs, final TextView tvTopicDescription,
                               final TextView tvTopicTitle, final WebView wvTopicDescription) {
        this.rootView = rootView;
        this.bMarkAsCompleted = bMarkAsCompleted;
        this.bMarkAsSkipped = bMarkAsSkipped;
        this.flDivider = flDivider;
        this.flDividerUnderButtons = flDividerUnderButtons;
        this.ivCheckHeaderTopic = ivCheckHeaderTopic;
        this.ivHeaderExpandCollapse = ivHeaderExpandCollapse;
        this.llInnerButtonsHolder = llInnerButtonsHolder;
        this.llOuterButtonsHolder = llOuterButtonsHolder;
        this.rlTopicHeader = rlTopicHeader;
        this.tvActivityCompletionCount = tvActivityCompletionCount;
        this.tvMarkedAs = tvMarkedAs;
        this.tvTopicDescription = tvTopicDescription;
        this.tvTopicTitle = tvTopicTitle;
        this.wvTopicDescription = wvTopicDescription;
    }
    
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    /**
     * Inflates with no parent and no attach; the caller must add getRoot to a container itself.
     */
    public static HeaderTopicBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * The parent is given to the inflater only to build the root's layout params, and attaching
     * happens explicitly afterwards. attachToParent true with a null parent fails in addView.
     */
    public static HeaderTopicBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.header_topic, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static HeaderTopicBinding bind(final View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in the order of the fields: buttons, dividers, images, holders, then
            // text views and the WebView. This order decides which id is reported when more than
            // one view is absent.
            id = R.id.bMarkAsCompleted;
            final Button bMarkAsCompleted = ViewBindings.findChildViewById(rootView, id);
            if(bMarkAsCompleted == null) {
                break missingId;
            }
            
            id = R.id.bMarkAsSkipped;
            final Button bMarkAsSkipped = ViewBindings.findChildViewById(rootView, id);
            if(bMarkAsSkipped == null) {
                break missingId;
            }
            
            // findChildViewById returns a view typed by the variable it is assigned to. If the id
            // belongs to a view of another type, this assignment throws ClassCastException rather
            // than breaking out.
            id = R.id.flDivider;
            final FrameLayout flDivider = ViewBindings.findChildViewById(rootView, id);
            if(flDivider == null) {
                break missingId;
            }
            
            id = R.id.flDividerUnderButtons;
            final FrameLayout flDividerUnderButtons = ViewBindings.findChildViewById(rootView, id);
            if(flDividerUnderButtons == null) {
                break missingId;
            }
            
            id = R.id.ivCheckHeaderTopic;
            final ImageView ivCheckHeaderTopic = ViewBindings.findChildViewById(rootView, id);
            if(ivCheckHeaderTopic == null) {
                break missingId;
            }
            
            id = R.id.ivHeaderExpandCollapse;
            final ImageView ivHeaderExpandCollapse = ViewBindings.findChildViewById(rootView, id);
            if(ivHeaderExpandCollapse == null) {
                break missingId;
            }
            
            id = R.id.llInnerButtonsHolder;
            final LinearLayout llInnerButtonsHolder = ViewBindings.findChildViewById(rootView, id);
            if(llInnerButtonsHolder == null) {
                break missingId;
            }
            
            id = R.id.llOuterButtonsHolder;
            final LinearLayout llOuterButtonsHolder = ViewBindings.findChildViewById(rootView, id);
            if(llOuterButtonsHolder == null) {
                break missingId;
            }
            
            // Cast instead of lookup because this field is the root. It runs only once the eight
            // preceding lookups have succeeded, so a wrong root type is detected only then.
            final RelativeLayout rlTopicHeader = (RelativeLayout)rootView;
            
            id = R.id.tvActivityCompletionCount;
            final TextView tvActivityCompletionCount = ViewBindings.findChildViewById(rootView, id);
            if(tvActivityCompletionCount == null) {
                break missingId;
            }
            
            id = R.id.tvMarkedAs;
            final TextView tvMarkedAs = ViewBindings.findChildViewById(rootView, id);
            if(tvMarkedAs == null) {
                break missingId;
            }
            
            id = R.id.tvTopicDescription;
            final TextView tvTopicDescription = ViewBindings.findChildViewById(rootView, id);
            if(tvTopicDescription == null) {
                break missingId;
            }
            
            id = R.id.tvTopicTitle;
            final TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
            if(tvTopicTitle == null) {
                break missingId;
            }
            
            // Final lookup. If only the WebView is missing, the exception names wvTopicDescription
            // after all twelve earlier lookups passed.
            id = R.id.wvTopicDescription;
            final WebView wvTopicDescription = ViewBindings.findChildViewById(rootView, id);
            if(wvTopicDescription == null) {
                break missingId;
            }
            
            // The root is passed twice: as the getRoot value and as rlTopicHeader.
            return new HeaderTopicBinding((RelativeLayout)rootView, bMarkAsCompleted, bMarkAsSkipped, flDivider,
                                            flDividerUnderButtons, ivCheckHeaderTopic, ivHeaderExpandCollapse,
                                            llInnerButtonsHolder, llOuterButtonsHolder, rlTopicHeader,
                                            tvActivityCompletionCount, tvMarkedAs, tvTopicDescription, tvTopicTitle,
                                            wvTopicDescription);
        }
        // Example: with tvMarkedAs absent, id holds R.id.tvMarkedAs and the message reads "Missing
        // required view with ID: " followed by package:id/tvMarkedAs.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
