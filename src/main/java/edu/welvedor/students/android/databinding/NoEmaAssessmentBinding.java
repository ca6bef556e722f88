/*
 * Binds the views of the no_ema_assessment layout, whose root is a ConstraintLayout holding a
 * button, two guidelines, two images and two texts. bind finds each required descendant by id in
 * field order and uses the root itself for clNoEmaAssessment. It either returns a complete
 * instance or throws a NullPointerException naming the first id it could not find. The inflate
 * overloads only create and optionally attach the tree before calling bind.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class NoEmaAssessmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTryAgain;

  /**
   * Same object as the private root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clNoEmaAssessment;

  /**
   * Guidelines are looked up like any other view, so a layout lacking one fails binding just as a
   * missing visible view would.
   */
  @NonNull
  public final Guideline glBottomOfCloudImage;

  @NonNull
  public final Guideline glTopOfCloudImage;

  @NonNull
  public final ImageView ivCloudImage;

  @NonNull
  public final ImageView ivWGUlogo;

  @NonNull
  public final TextView tvErrorDescription;

  @NonNull
  public final TextView tvErrorType;

  private NoEmaAssessmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTryAgain,
      @NonNull ConstraintLayout clNoEmaAssessment, @NonNull Guideline glBottomOfCloudImage,
      @NonNull Guideline glTopOfCloudImage, @NonNull ImageView ivCloudImage,
      @NonNull ImageView ivWGUlogo, @NonNull TextView tvErrorDescription,
      @NonNull TextView tvErrorType) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.clNoEmaAssessment = clNoEmaAssessment;
    this.glBottomOfCloudImage = glBottomOfCloudImage;
    this.glTopOfCloudImage = glTopOfCloudImage;
    this.ivCloudImage = ivCloudImage;
    this.ivWGUlogo = ivWGUlogo;
    this.tvErrorDescription = tvErrorDescription;
    this.tvErrorType = tvErrorType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoEmaAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoEmaAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the root itself, which bind requires; the
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.no_ema_assessment, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoEmaAssessmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // For example, if only glTopOfCloudImage is missing, btnTryAgain and glBottomOfCloudImage are
    // found, id is then set to glTopOfCloudImage, the lookup returns null and the break carries
    // that id to the message.
    missingId: {
      id = R.id.btnTryAgain;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      // The descendant search cannot match the root, so this field comes from a cast; a root that
      // is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout clNoEmaAssessment = (ConstraintLayout) rootView;

      id = R.id.glBottomOfCloudImage;
      Guideline glBottomOfCloudImage = ViewBindings.findChildViewById(rootView, id);
      if (glBottomOfCloudImage == null) {
        break missingId;
      }

      id = R.id.glTopOfCloudImage;
      Guideline glTopOfCloudImage = ViewBindings.findChildViewById(rootView, id);
      if (glTopOfCloudImage == null) {
        break missingId;
      }

      id = R.id.ivCloudImage;
      ImageView ivCloudImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudImage == null) {
        break missingId;
      }

      id = R.id.ivWGUlogo;
      ImageView ivWGUlogo = ViewBindings.findChildViewById(rootView, id);
      if (ivWGUlogo == null) {
        break missingId;
      }

      id = R.id.tvErrorDescription;
      TextView tvErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDescription == null) {
        break missingId;
      }

      id = R.id.tvErrorType;
      TextView tvErrorType = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorType == null) {
        break missingId;
      }

      return new NoEmaAssessmentBinding((ConstraintLayout) rootView, btnTryAgain, clNoEmaAssessment,
          glBottomOfCloudImage, glTopOfCloudImage, ivCloudImage, ivWGUlogo, tvErrorDescription,
          tvErrorType);
    }
    // Converts the failing numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
