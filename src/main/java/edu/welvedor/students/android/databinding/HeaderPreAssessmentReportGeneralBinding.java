/*
 * Binds the views of the general pre-assessment report header layout to typed fields. inflate
 * creates the layout and always passes the result to bind. bind finds five required children under
 * a LinearLayout root and builds the binding only when all of them exist. Otherwise it throws
 * naming the first missing id. llHeaderGeneral is not a separate child but the root itself.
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

public final class HeaderPreAssessmentReportGeneralBinding implements ViewBinding {
    /**
     * Same object as llHeaderGeneral; getRoot returns it.
     */
    private final LinearLayout rootView;
    
    public final ImageView iv;
    
    public final ImageView ivAnswerIcon;
    
    public final LinearLayout llHeaderGeneral;
    
    public final TextView tvQuestion;
    
    public final TextView tvQuestionNumber;
    
    public final TextView tvTitle;
    
    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private HeaderPreAssessmentReportGeneralBinding(final LinearLayout rootView, final ImageView iv,
                                                    final ImageView ivAnswerIcon, final LinearLayout llHeaderGeneral,
                                                    final TextView tvQuestion, final TextView tvQuestionNumber,
                                                    final TextView tvTitle) {
        this.rootView = rootView;
        this.iv = iv;
        this.ivAnswerIcon = ivAnswerIcon;
        this.llHeaderGeneral = llHeaderGeneral;
        this.tvQuestion = tvQuestion;
        this.tvQuestionNumber = tvQuestionNumber;
        this.tvTitle = tvTitle;
    }
    
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    public static HeaderPreAssessmentReportGeneralBinding inflate(final LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params in the layout file get no container
        // to be resolved against.
        return inflate(inflater, null, false);
    }
    
    /**
     * parent supplies layout params only; attaching is done by addView, so attachToParent true
     * needs a non-null parent.
     */
    public static HeaderPreAssessmentReportGeneralBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.header_pre_assessment_report_general, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static HeaderPreAssessmentReportGeneralBinding bind(final View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The lookups run in a fixed order: iv, ivAnswerIcon, tvQuestion, tvQuestionNumber,
            // tvTitle. When several views are absent, only the first one in this order is
            // reported.
            id = R.id.iv;
            final ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if(iv == null) {
                break missingId;
            }
            
            id = R.id.ivAnswerIcon;
            final ImageView ivAnswerIcon = ViewBindings.findChildViewById(rootView, id);
            if(ivAnswerIcon == null) {
                break missingId;
            }
            
            // The root is cast, not searched for. The cast runs only after iv and ivAnswerIcon
            // were found, so a missing image is reported before a wrong root type.
            final LinearLayout llHeaderGeneral = (LinearLayout)rootView;
            
            id = R.id.tvQuestion;
            final TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
            if(tvQuestion == null) {
                break missingId;
            }
            
            id = R.id.tvQuestionNumber;
            final TextView tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
            if(tvQuestionNumber == null) {
                break missingId;
            }
            
            id = R.id.tvTitle;
            final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if(tvTitle == null) {
                break missingId;
            }
            
            // The first argument and llHeaderGeneral are the same root view passed twice.
            return new HeaderPreAssessmentReportGeneralBinding((LinearLayout)rootView, iv, ivAnswerIcon, llHeaderGeneral,
                                                               tvQuestion, tvQuestionNumber, tvTitle);
        }
        // Example: with tvTitle absent and the rest present, id holds R.id.tvTitle. The message
        // names it as package:id/tvTitle.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
