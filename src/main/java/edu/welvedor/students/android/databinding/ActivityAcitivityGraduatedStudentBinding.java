/*
 * Typed holder for the views of the activity_acitivity_graduated_student layout. inflate builds
 * the view tree and hands it to bind, which looks up twelve required child views by id and fails
 * fast if any is absent. The resulting object exposes each view as a final field and the root
 * through getRoot. Nothing here holds state beyond those references, so a binding stays tied to
 * the one view tree it was bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import edu.welvedor.students.android.R;

public final class ActivityAcitivityGraduatedStudentBinding implements ViewBinding {
  /**
   * The layout root itself; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline horizontalGuideLine;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LottieAnimationView lottieOwl;

  @NonNull
  public final ConstraintLayout screenShotArea;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvCongratsBanner;

  @NonNull
  public final TextView tvGraduatingClassOf;

  @NonNull
  public final TextView tvGraduatingDegree;

  @NonNull
  public final TextView tvSignout;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvVisitAlumniCenter;

  @NonNull
  public final ImageView tvWGUTitle;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private ActivityAcitivityGraduatedStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline horizontalGuideLine, @NonNull ImageView ivShare,
      @NonNull LottieAnimationView lottieOwl, @NonNull ConstraintLayout screenShotArea,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvCongratsBanner,
      @NonNull TextView tvGraduatingClassOf, @NonNull TextView tvGraduatingDegree,
      @NonNull TextView tvSignout, @NonNull TextView tvStudentName,
      @NonNull TextView tvVisitAlumniCenter, @NonNull ImageView tvWGUTitle) {
    this.rootView = rootView;
    this.horizontalGuideLine = horizontalGuideLine;
    this.ivShare = ivShare;
    this.lottieOwl = lottieOwl;
    this.screenShotArea = screenShotArea;
    this.toolbar = toolbar;
    this.tvCongratsBanner = tvCongratsBanner;
    this.tvGraduatingClassOf = tvGraduatingClassOf;
    this.tvGraduatingDegree = tvGraduatingDegree;
    this.tvSignout = tvSignout;
    this.tvStudentName = tvStudentName;
    this.tvVisitAlumniCenter = tvVisitAlumniCenter;
    this.tvWGUTitle = tvWGUTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root is neither attached nor given a parent's layout
   * params.
   */
  @NonNull
  public static ActivityAcitivityGraduatedStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcitivityGraduatedStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params; attaching is done by
    // hand below, so the returned root is the inflated view and not the parent.
    View root = inflater.inflate(R.layout.activity_acitivity_graduated_student, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree. rootView must be a ConstraintLayout, or the cast at the end
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityAcitivityGraduatedStudentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup below first stores its id, then breaks out of this block on a null result, so on
    // exit id names the first missing view in this order. For example, a tree missing both ivShare
    // and tvSignout reports ivShare.
    missingId: {
      id = R.id.horizontalGuideLine;
      // Searches the descendants of rootView, excluding rootView itself, and returns null rather
      // than throwing when nothing matches.
      Guideline horizontalGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideLine == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.lottieOwl;
      LottieAnimationView lottieOwl = ViewBindings.findChildViewById(rootView, id);
      if (lottieOwl == null) {
        break missingId;
      }

      id = R.id.screenShotArea;
      ConstraintLayout screenShotArea = ViewBindings.findChildViewById(rootView, id);
      if (screenShotArea == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCongratsBanner;
      TextView tvCongratsBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratsBanner == null) {
        break missingId;
      }

      id = R.id.tvGraduatingClassOf;
      TextView tvGraduatingClassOf = ViewBindings.findChildViewById(rootView, id);
      if (tvGraduatingClassOf == null) {
        break missingId;
      }

      id = R.id.tvGraduatingDegree;
      TextView tvGraduatingDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvGraduatingDegree == null) {
        break missingId;
      }

      id = R.id.tvSignout;
      TextView tvSignout = ViewBindings.findChildViewById(rootView, id);
      if (tvSignout == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tvVisitAlumniCenter;
      TextView tvVisitAlumniCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitAlumniCenter == null) {
        break missingId;
      }

      id = R.id.tvWGUTitle;
      ImageView tvWGUTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWGUTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new ActivityAcitivityGraduatedStudentBinding((ConstraintLayout) rootView,
          horizontalGuideLine, ivShare, lottieOwl, screenShotArea, toolbar, tvCongratsBanner,
          tvGraduatingClassOf, tvGraduatingDegree, tvSignout, tvStudentName, tvVisitAlumniCenter,
          tvWGUTitle);
    }
    // Turns the numeric id into its full resource name so the exception message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
