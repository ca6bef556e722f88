/*
 * Binds the views of the multiple-choice pre-assessment report header layout to typed fields. Both
 * inflate overloads create the layout and pass the new root to bind. bind looks up each required
 * child by id and is the only caller of the private constructor. So a binding either has every
 * field set to a non-null view or is never created. The root must be a LinearLayout, and
 * llHeaderMS holds that same root object.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class HeaderPreAssessmentReportChooseMultipleBinding implements ViewBinding {
    /**
     * Same object as llHeaderMS; getRoot returns it typed as LinearLayout.
     */
    private final LinearLayout rootView;
    
    public final ImageView ivAnswerIconMS;
    
    public final LinearLayout llHeaderMS;
    
    public final TextView tvQuestionMS;
    
    public final TextView tvQuestionNumberMS;
    
    public final TextView tvTitleMS;
    
    /**
     * Private, so every instance comes from bind, which has already checked each reference for
     * null.
     */
    private HeaderPreAssessmentReportChooseMultipleBinding(final LinearLayout rootView, 
            final ImageView ivAnswerIconMS, final LinearLayout llHeaderMS, final TextView tvQuestionMS,
                                                           final TextView tvQuestionNumberMS, final TextView tvTitleMS) {
        this.rootView = rootView;
        this.ivAnswerIconMS = ivAnswerIconMS;
        this.llHeaderMS = llHeaderMS;
        this.tvQuestionMS = tvQuestionMS;
        this.tvQuestionNumberMS = tvQuestionNumberMS;
        this.tvTitleMS = tvTitleMS;
    }
    
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    public static HeaderPreAssessmentReportChooseMultipleBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * The inflater gets the parent only so the root takes its layout params from it. It is told
     * not to attach, and attaching happens below instead. When attachToParent is true, parent must
     * be non-null, or addView throws.
     */
    public static HeaderPreAssessmentReportChooseMultipleBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.header_pre_assessment_report_choose_multiple, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static HeaderPreAssessmentReportChooseMultipleBinding bind(final View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ivAnswerIconMS;
            final ImageView ivAnswerIconMS = ViewBindings.findChildViewById(rootView, id);
            if(ivAnswerIconMS == null) {
                break missingId;
            }
            
            // The header is the root itself, so it is cast instead of looked up. If ivAnswerIconMS
            // is missing, the block exits before this cast runs. A root of another type throws
            // ClassCastException here.
            final LinearLayout llHeaderMS = (LinearLayout)rootView;
            
            id = R.id.tvQuestionMS;
            final TextView tvQuestionMS = ViewBindings.findChildViewById(rootView, id);
            if(tvQuestionMS == null) {
                break missingId;
            }
            
            id = R.id.tvQuestionNumberMS;
            final TextView tvQuestionNumberMS = ViewBindings.findChildViewById(rootView, id);
            if(tvQuestionNumberMS == null) {
                break missingId;
            }
            
            id = R.id.tvTitleMS;
            final TextView tvTitleMS = ViewBindings.findChildViewById(rootView, id);
            if(tvTitleMS == null) {
                break missingId;
            }
            
            return new HeaderPreAssessmentReportChooseMultipleBinding((LinearLayout)rootView, ivAnswerIconMS,
                                                                        llHeaderMS, tvQuestionMS, tvQuestionNumberMS,
                                                                        tvTitleMS);
        }
        // Example: if tvQuestionNumberMS is the first absent view, id still holds
        // R.id.tvQuestionNumberMS. The message then ends with its resource name in the form
        // package:id/tvQuestionNumberMS.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
