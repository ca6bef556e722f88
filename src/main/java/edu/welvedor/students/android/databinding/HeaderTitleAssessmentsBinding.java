/*
 * Binds the assessments title header layout to typed fields under a ConstraintLayout root. inflate
 * creates the layout and passes it to bind. bind must find three guidelines, the icon and two text
 * views, or it throws naming the first missing id. The binding is built only when all six lookups
 * succeed. linearLayout3 is not a child but the root itself, so getRoot and linearLayout3 return
 * the same object.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class HeaderTitleAssessmentsBinding implements ViewBinding {
    /**
     * Shared with linearLayout3; getRoot returns it as a ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    
    /**
     * Guideline views are part of the layout's constraints, yet bind still treats all three as
     * required, so removing any of them from the layout makes bind throw.
     */
    public final Guideline guideline3;
    
    public final Guideline guideline4;
    
    public final Guideline guideline8;
    
    public final ImageView ivAssessmentIcon;
    
    /**
     * Despite its name this is a ConstraintLayout, the root view itself.
     */
    public final ConstraintLayout linearLayout3;
    
    public final TextView tvAssessmentTitle;
    
    public final TextView tvViewCompetencies;
    
    /**
     * Private; bind is the only caller, after it has checked every looked-up view for null.
     */
    private HeaderTitleAssessmentsBinding(final ConstraintLayout rootView, final Guideline guideline3,
            final Guideline guideline4, final Guideline guideline8, final ImageView ivAssessmentIcon,
                                          final ConstraintLayout linearLayout3, final TextView tvAssessmentTitle,
                                          final TextView tvViewCompetencies) {
        this.rootView = rootView;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline8 = guideline8;
        this.ivAssessmentIcon = ivAssessmentIcon;
        this.linearLayout3 = linearLayout3;
        this.tvAssessmentTitle = tvAssessmentTitle;
        this.tvViewCompetencies = tvViewCompetencies;
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    public static HeaderTitleAssessmentsBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * The parent gives the root its layout params, but the inflater never attaches. Attaching is
     * done by addView only when attachToParent is true, which then needs a non-null parent.
     */
    public static HeaderTitleAssessmentsBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.header_title_assessments, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static HeaderTitleAssessmentsBinding bind(final View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The three guidelines are checked first. If guideline3 is missing, the error names
            // guideline3 even when others are missing too.
            id = R.id.guideline3;
            final Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
            if(guideline3 == null) {
                break missingId;
            }
            
            id = R.id.guideline4;
            final Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
            if(guideline4 == null) {
                break missingId;
            }
            
            id = R.id.guideline8;
            final Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
            if(guideline8 == null) {
                break missingId;
            }
            
            id = R.id.ivAssessmentIcon;
            final ImageView ivAssessmentIcon = ViewBindings.findChildViewById(rootView, id);
            if(ivAssessmentIcon == null) {
                break missingId;
            }
            
            // The root is cast, not looked up. This runs only after the four preceding lookups
            // succeeded, so a non-ConstraintLayout root throws ClassCastException only then.
            final ConstraintLayout linearLayout3 = (ConstraintLayout)rootView;
            
            id = R.id.tvAssessmentTitle;
            final TextView tvAssessmentTitle = ViewBindings.findChildViewById(rootView, id);
            if(tvAssessmentTitle == null) {
                break missingId;
            }
            
            // Last lookup; reaching the return below means all six children were found.
            id = R.id.tvViewCompetencies;
            final TextView tvViewCompetencies = ViewBindings.findChildViewById(rootView, id);
            if(tvViewCompetencies == null) {
                break missingId;
            }
            
            return new HeaderTitleAssessmentsBinding((ConstraintLayout)rootView, guideline3, guideline4, guideline8,
                                                        ivAssessmentIcon, linearLayout3, tvAssessmentTitle,
                                                        tvViewCompetencies);
        }
        // Example: if guideline8 is the first missing view, id still holds R.id.guideline8 and the
        // message ends with package:id/guideline8.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
