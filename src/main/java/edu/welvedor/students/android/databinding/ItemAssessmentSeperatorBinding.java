/*
 * Binds the item_assessment_seperator layout, a RelativeLayout root with an assessment-type and a
 * course-title text view, to final fields. Both inflate overloads end in bind, which requires both
 * children and throws NullPointerException naming the first missing ID.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class ItemAssessmentSeperatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAssessmentType;

  @NonNull
  public final TextView tvCourseTitle;

  private ItemAssessmentSeperatorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAssessmentType, @NonNull TextView tvCourseTitle) {
    this.rootView = rootView;
    this.tvAssessmentType = tvAssessmentType;
    this.tvCourseTitle = tvCourseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssessmentSeperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only after inflation, and only when attachToParent is true. With a
   * null parent, that case throws NullPointerException.
   */
  @NonNull
  public static ItemAssessmentSeperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_assessment_seperator, parent, false);
    if (attachToParent) {
    	parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssessmentSeperatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result breaks out of the block with id still set. For example, a missing
    // tvCourseTitle leaves id at R.id.tvCourseTitle for the message.
    missingId: {
      id = R.id.tvAssessmentType;
      TextView tvAssessmentType = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessmentType == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemAssessmentSeperatorBinding((RelativeLayout) rootView, tvAssessmentType,
          tvCourseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
