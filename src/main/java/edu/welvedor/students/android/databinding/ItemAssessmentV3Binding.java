/*
 * Binds the item_assessment_v3 layout, a ConstraintLayout root with an assessment icon, a chevron
 * image and a title text view, to final fields. The inflate overloads create the view tree and
 * pass its root to bind. bind looks up the three children in order and either returns the binding
 * or throws NullPointerException with the first missing resource name.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class ItemAssessmentV3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAssessmentIcon;

  @NonNull
  public final ImageView ivChevronRight;

  @NonNull
  public final TextView tvAssessmentTitle;

  private ItemAssessmentV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAssessmentIcon, @NonNull ImageView ivChevronRight,
      @NonNull TextView tvAssessmentTitle) {
    this.rootView = rootView;
    this.ivAssessmentIcon = ivAssessmentIcon;
    this.ivChevronRight = ivChevronRight;
    this.tvAssessmentTitle = tvAssessmentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssessmentV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout parameters during inflation. Adding the root to it happens
   * separately when attachToParent is true, and needs a non-null parent.
   */
  @NonNull
  public static ItemAssessmentV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_assessment_v3, parent, false);
    if (attachToParent) {
    	parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssessmentV3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so the break that a null result triggers carries that view's ID
    // to the message built after the block.
    missingId: {
      id = R.id.ivAssessmentIcon;
      ImageView ivAssessmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAssessmentIcon == null) {
        break missingId;
      }

      id = R.id.ivChevronRight;
      ImageView ivChevronRight = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronRight == null) {
        break missingId;
      }

      id = R.id.tvAssessmentTitle;
      TextView tvAssessmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessmentTitle == null) {
        break missingId;
      }

      // Reached only when all three views are found. rootView must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ItemAssessmentV3Binding((ConstraintLayout) rootView, ivAssessmentIcon,
          ivChevronRight, tvAssessmentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
