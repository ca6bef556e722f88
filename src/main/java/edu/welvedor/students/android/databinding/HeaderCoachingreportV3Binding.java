/*
 * Wraps the header_coachingreport_v3 layout, exposing its six child views, including an
 * app-defined CompetencyBar, as typed final fields. The inflate methods inflate the layout and
 * pass the root to bind. bind checks each id in turn and builds an instance only when every view
 * is present, which is why the fields can be marked non-null.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.view.views.CompetencyBar;

public final class HeaderCoachingreportV3Binding implements ViewBinding {
  /**
   * The LinearLayout that bind cast from its argument; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * CompetencyBar is an app view class. The view with this id must be one, or the assignment in
   * bind fails on the cast.
   */
  @NonNull
  public final CompetencyBar competencyBar;

  @NonNull
  public final LinearLayout llInfoContainer;

  @NonNull
  public final TextView tvAssessmentTitle;

  @NonNull
  public final TextView tvAttemptDate;

  @NonNull
  public final TextView tvAttemptNumber;

  @NonNull
  public final TextView tvCompetenceStatus;

  /**
   * Private, so only bind constructs instances, after every lookup has passed.
   */
  private HeaderCoachingreportV3Binding(@NonNull LinearLayout rootView,
      @NonNull CompetencyBar competencyBar, @NonNull LinearLayout llInfoContainer,
      @NonNull TextView tvAssessmentTitle, @NonNull TextView tvAttemptDate,
      @NonNull TextView tvAttemptNumber, @NonNull TextView tvCompetenceStatus) {
    this.rootView = rootView;
    this.competencyBar = competencyBar;
    this.llInfoContainer = llInfoContainer;
    this.tvAssessmentTitle = tvAssessmentTitle;
    this.tvAttemptDate = tvAttemptDate;
    this.tvAttemptNumber = tvAttemptNumber;
    this.tvCompetenceStatus = tvCompetenceStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCoachingreportV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCoachingreportV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done by addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.header_coachingreport_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCoachingreportV3Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. When a lookup breaks out, id is left at the first missing
    // view, which the code after the block reports.
    missingId: {
      id = R.id.competencyBar;
      CompetencyBar competencyBar = ViewBindings.findChildViewById(rootView, id);
      if (competencyBar == null) {
        break missingId;
      }

      id = R.id.llInfoContainer;
      LinearLayout llInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInfoContainer == null) {
        break missingId;
      }

      id = R.id.tvAssessmentTitle;
      TextView tvAssessmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessmentTitle == null) {
        break missingId;
      }

      id = R.id.tvAttemptDate;
      TextView tvAttemptDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAttemptDate == null) {
        break missingId;
      }

      id = R.id.tvAttemptNumber;
      TextView tvAttemptNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAttemptNumber == null) {
        break missingId;
      }

      id = R.id.tvCompetenceStatus;
      TextView tvCompetenceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetenceStatus == null) {
        break missingId;
      }

      // Reached only after all six lookups found a view. The root must be a LinearLayout for the
      // cast to succeed.
      return new HeaderCoachingreportV3Binding((LinearLayout) rootView, competencyBar,
          llInfoContainer, tvAssessmentTitle, tvAttemptDate, tvAttemptNumber, tvCompetenceStatus);
    }
    // Example: if only tvCompetenceStatus is absent, the five lookups before it succeed, and the
    // message names that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
