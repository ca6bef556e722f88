/*
 * Binds the degree_plan_tab_strip layout, a RelativeLayout holding an ImageView and a TextView, to
 * typed fields. inflate creates the view tree, and bind finds both children by ID, idCurrentTerm
 * first and idDegreePlanTerms second. The first one missing stops the lookup and raises a
 * NullPointerException with its resource name.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class DegreePlanTabStripBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idCurrentTerm;

  @NonNull
  public final TextView idDegreePlanTerms;

  private DegreePlanTabStripBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idCurrentTerm, @NonNull TextView idDegreePlanTerms) {
    this.rootView = rootView;
    this.idCurrentTerm = idCurrentTerm;
    this.idDegreePlanTerms = idDegreePlanTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DegreePlanTabStripBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less inflate; the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DegreePlanTabStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.degree_plan_tab_strip, parent, false);
    // Attachment happens here rather than in the inflater and dereferences parent, so a null
    // parent with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DegreePlanTabStripBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_current_term;
      ImageView idCurrentTerm = ViewBindings.findChildViewById(rootView, id);
      if (idCurrentTerm == null) {
        break missingId;
      }

      id = R.id.id_degree_plan_terms;
      TextView idDegreePlanTerms = ViewBindings.findChildViewById(rootView, id);
      if (idDegreePlanTerms == null) {
        break missingId;
      }

      // Reached only if both lookups succeeded; the cast requires the root to be a RelativeLayout.
      return new DegreePlanTabStripBinding((RelativeLayout) rootView, idCurrentTerm,
          idDegreePlanTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
