/*
 * Inflates item_assessment_ema_01, a ConstraintLayout row with an assessment type icon, a right
 * icon, name and status texts, plus the barriers and guidelines that position them. bind finds the
 * ten child ids in order, reuses the root itself as clEma01, and passes eleven views along with
 * the root to the private constructor. inflate builds the tree, optionally attaches it, then
 * relies on bind, so a row is usable only once every id resolves.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class ItemAssessmentEma01Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers and guidelines are ConstraintLayout helper views; they are exposed and required like
   * any other child, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier5;

  @NonNull
  public final Barrier barrier6;

  /**
   * Same object as rootView: bind assigns it from the root cast, not from an id lookup, so it and
   * getRoot always refer to one view.
   */
  @NonNull
  public final ConstraintLayout clEma01;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView ivAssessmentTypeIcon;

  @NonNull
  public final ImageView ivRigthIcon;

  @NonNull
  public final TextView tvAssessmentName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusState;

  private ItemAssessmentEma01Binding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier5, @NonNull Barrier barrier6, @NonNull ConstraintLayout clEma01,
      @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull Guideline guideline7,
      @NonNull ImageView ivAssessmentTypeIcon, @NonNull ImageView ivRigthIcon,
      @NonNull TextView tvAssessmentName, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusState) {
    this.rootView = rootView;
    this.barrier5 = barrier5;
    this.barrier6 = barrier6;
    this.clEma01 = clEma01;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline7 = guideline7;
    this.ivAssessmentTypeIcon = ivAssessmentTypeIcon;
    this.ivRigthIcon = ivRigthIcon;
    this.tvAssessmentName = tvAssessmentName;
    this.tvStatus = tvStatus;
    this.tvStatusState = tvStatusState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssessmentEma01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssessmentEma01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view this row's ConstraintLayout rather than parent,
    // while a given parent still provides layout params.
    View root = inflater.inflate(R.layout.item_assessment_ema_01, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any lookup
      // in bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssessmentEma01Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.barrier5;
      Barrier barrier5 = ViewBindings.findChildViewById(rootView, id);
      if (barrier5 == null) {
        break missingId;
      }

      id = R.id.barrier6;
      Barrier barrier6 = ViewBindings.findChildViewById(rootView, id);
      if (barrier6 == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup, so it cannot cause a break; a root that is
      // not a ConstraintLayout throws ClassCastException here, before the guideline checks.
      ConstraintLayout clEma01 = (ConstraintLayout) rootView;

      // id was last set for barrier6 and is reassigned here, so a break from any later check still
      // reports the view that failed; guideline2 and tv_status missing together would report
      // guideline2.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.iv_assessment_type_icon;
      ImageView ivAssessmentTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAssessmentTypeIcon == null) {
        break missingId;
      }

      id = R.id.iv_rigth_icon;
      ImageView ivRigthIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRigthIcon == null) {
        break missingId;
      }

      id = R.id.tv_assessment_name;
      TextView tvAssessmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessmentName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_state;
      TextView tvStatusState = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusState == null) {
        break missingId;
      }

      return new ItemAssessmentEma01Binding((ConstraintLayout) rootView, barrier5, barrier6,
          clEma01, guideline, guideline2, guideline7, ivAssessmentTypeIcon, ivRigthIcon,
          tvAssessmentName, tvStatus, tvStatusState);
    }
    // getResourceName turns the failed id into its package:id/entry name, for example ending in
    // id/tv_status_state when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
