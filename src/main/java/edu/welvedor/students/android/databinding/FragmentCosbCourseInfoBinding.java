/*
 * Binds a layout with a ConstraintLayout root and a single required RecyclerView, held in lvList.
 * Either inflate overload builds the tree and passes it to bind, which returns the binding or
 * throws naming the missing id.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class FragmentCosbCourseInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView lvList;

    private FragmentCosbCourseInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView lvList) {
        this.rootView = rootView;
        this.lvList = lvList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCosbCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCosbCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent here supplies layout params only. The add below runs only when attachToParent is
        // true, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_cosb_course_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCosbCourseInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // There is one lookup, so any break means R.id.lvList was not found under the root, and
        // that is the id the message reports.
        missingId: {
            id = R.id.lvList;
            RecyclerView lvList = ViewBindings.findChildViewById(rootView, id);
            if (lvList == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, which is
            // separate from the missing-id path.
            return new FragmentCosbCourseInfoBinding((ConstraintLayout) rootView, lvList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
