/*
 * Binds the LinearLayout root of R.layout.item_competency_v2 to five children: a CompetencyBar, a
 * FrameLayout, an ImageView and two TextViews. The inflate overloads inflate the layout and hand
 * the root to bind, which finds each child by ID below the root and returns a holder whose fields
 * are all non-null, or throws naming the first ID not found. Callers that inflate the layout
 * themselves can call bind directly on its root.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.view.views.CompetencyBar;

public final class ItemCompetencyV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CompetencyBar competencyBar;

  @NonNull
  public final FrameLayout flStrut;

  @NonNull
  public final ImageView ivExpandOrCollapse;

  @NonNull
  public final TextView tvPercentageOfAssessment;

  @NonNull
  public final TextView tvTitle;

  private ItemCompetencyV2Binding(@NonNull LinearLayout rootView,
      @NonNull CompetencyBar competencyBar, @NonNull FrameLayout flStrut,
      @NonNull ImageView ivExpandOrCollapse, @NonNull TextView tvPercentageOfAssessment,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.competencyBar = competencyBar;
    this.flStrut = flStrut;
    this.ivExpandOrCollapse = ivExpandOrCollapse;
    this.tvPercentageOfAssessment = tvPercentageOfAssessment;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompetencyV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompetencyV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root's layout attributes resolve against it, yet attachToRoot
    // stays false so inflate returns the item root; otherwise bind would receive the parent.
    View root = inflater.inflate(R.layout.item_competency_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompetencyV2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // id is reassigned before every lookup so the code after the block can report which one
    // failed; a missing flStrut leaves id equal to R.id.flStrut and skips the remaining three
    // lookups.
    missingId: {
      id = R.id.competencyBar;
      // Assigning the generic result to CompetencyBar casts it, so a view with this ID of another
      // class throws ClassCastException here.
      CompetencyBar competencyBar = ViewBindings.findChildViewById(rootView, id);
      if (competencyBar == null) {
        break missingId;
      }

      id = R.id.flStrut;
      FrameLayout flStrut = ViewBindings.findChildViewById(rootView, id);
      if (flStrut == null) {
        break missingId;
      }

      id = R.id.ivExpandOrCollapse;
      ImageView ivExpandOrCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandOrCollapse == null) {
        break missingId;
      }

      id = R.id.tvPercentageOfAssessment;
      TextView tvPercentageOfAssessment = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageOfAssessment == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCompetencyV2Binding((LinearLayout) rootView, competencyBar, flStrut,
          ivExpandOrCollapse, tvPercentageOfAssessment, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
