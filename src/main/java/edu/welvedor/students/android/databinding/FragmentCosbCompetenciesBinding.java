/*
 * Binds a layout with a ConstraintLayout root and one required RecyclerView, lvCompetencies.
 * inflate builds the tree and passes it to bind, which either returns a binding holding both views
 * or throws naming the missing id.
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

public final class FragmentCosbCompetenciesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView lvCompetencies;

    private FragmentCosbCompetenciesBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView lvCompetencies) {
        this.rootView = rootView;
        this.lvCompetencies = lvCompetencies;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCosbCompetenciesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCosbCompetenciesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false, so parent only supplies layout params.
        // Attaching is a separate step below, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_cosb_competencies, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCosbCompetenciesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // There is only one lookup, so a break here always reports R.id.lvCompetencies.
        missingId: {
            id = R.id.lvCompetencies;
            RecyclerView lvCompetencies = ViewBindings.findChildViewById(rootView, id);
            if (lvCompetencies == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout. That error does not go through the missing-id message.
            return new FragmentCosbCompetenciesBinding((ConstraintLayout) rootView,
                    lvCompetencies);
        }
        // getResourceName gives the id's package:type/name text. It throws
        // Resources.NotFoundException if no resource has that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
