/*
 * Binds the required-task header layout, whose single required child is textView4 under a
 * LinearLayout root. inflate creates the layout, and bind checks the child before building the
 * binding.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class HeaderRequiredTaskBinding implements ViewBinding {
    private final LinearLayout rootView;
    
    public final TextView textView4;
    
    private HeaderRequiredTaskBinding(final LinearLayout rootView, final TextView textView4) {
        this.rootView = rootView;
        this.textView4 = textView4;
    }
    
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    public static HeaderRequiredTaskBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * parent is used only for layout params, and attaching is done explicitly, so attachToParent
     * true requires a non-null parent.
     */
    public static HeaderRequiredTaskBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
                                                    final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.header_required_task, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static HeaderRequiredTaskBinding bind(final View rootView) {
        // With one required view the id never changes, so no labeled block is needed to record
        // which lookup failed.
        final int id = R.id.textView4;
        final TextView textView4 = ViewBindings.findChildViewById(rootView, id);
        if(textView4 == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast follows the null check, so a missing textView4 throws NullPointerException
        // before a wrong root type could throw ClassCastException.
        return new HeaderRequiredTaskBinding((LinearLayout)rootView, textView4);
    }
}
