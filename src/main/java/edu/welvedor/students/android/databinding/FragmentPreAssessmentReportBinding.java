/*
 * Binds the fragment_pre_assessment_report layout: a CoordinatorLayout root that holds a
 * collapsing toolbar, a RecyclerView and two included headers. bind resolves each direct view by
 * ID. For the two headers it finds the included root and passes it to that header's own binding
 * class, so those fields expose nested bindings rather than plain views. A missing direct view
 * makes bind throw a NullPointerException naming its ID. mainContent and getRoot() return the same
 * CoordinatorLayout.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import edu.welvedor.students.android.R;

//noinspection ALL
public final class FragmentPreAssessmentReportBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Holds a binding object built from the included header view, not the view itself.
     */
    @NonNull
    public final HeaderPreAssessmentReportGeneralBinding llHeaderGeneral;

    @NonNull
    public final HeaderPreAssessmentReportChooseMultipleBinding llHeaderMS;

    @NonNull
    public final CoordinatorLayout mainContent;

    @NonNull
    public final RecyclerView rvPreAss;

    /**
     * Private, so every instance comes from bind with both nested bindings already built.
     */
    private FragmentPreAssessmentReportBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull HeaderPreAssessmentReportGeneralBinding llHeaderGeneral,
            @NonNull HeaderPreAssessmentReportChooseMultipleBinding llHeaderMS,
            @NonNull CoordinatorLayout mainContent, @NonNull RecyclerView rvPreAss) {
        this.rootView = rootView;
        this.collapsingToolbar = collapsingToolbar;
        this.llHeaderGeneral = llHeaderGeneral;
        this.llHeaderMS = llHeaderMS;
        this.mainContent = mainContent;
        this.rvPreAss = rvPreAss;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreAssessmentReportBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreAssessmentReportBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. addView below attaches the root, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_pre_assessment_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreAssessmentReportBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.llHeaderGeneral;
            // Looked up as a plain View because this method only checks that the included root is
            // present before handing it to the header's bind.
            View llHeaderGeneral = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderGeneral == null) {
                break missingId;
            }
            // Any exception thrown by the nested bind propagates straight out of this method
            // without going through the throw below.
            HeaderPreAssessmentReportGeneralBinding binding_llHeaderGeneral = HeaderPreAssessmentReportGeneralBinding.bind(llHeaderGeneral);

            id = R.id.llHeaderMS;
            View llHeaderMS = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderMS == null) {
                break missingId;
            }
            HeaderPreAssessmentReportChooseMultipleBinding binding_llHeaderMS = HeaderPreAssessmentReportChooseMultipleBinding.bind(llHeaderMS);

            // mainContent is the root itself, cast without a lookup, so it equals rootView.
            CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

            id = R.id.rvPreAss;
            RecyclerView rvPreAss = ViewBindings.findChildViewById(rootView, id);
            if (rvPreAss == null) {
                break missingId;
            }

            // Reached only when the toolbar, both headers and the list were found and both nested
            // bindings returned.
            return new FragmentPreAssessmentReportBinding((CoordinatorLayout) rootView, collapsingToolbar, binding_llHeaderGeneral, binding_llHeaderMS, mainContent, rvPreAss);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
