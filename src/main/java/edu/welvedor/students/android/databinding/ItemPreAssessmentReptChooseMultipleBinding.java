/*
 * Gives typed access to the three child views of the item_pre_assessment_rept_choose_multiple
 * layout, whose root must be a LinearLayout. The inflate overloads inflate the layout and hand the
 * root to bind. bind looks up ivCorrectAnswer, ivYourAnswer and tvAnswer in that order. It either
 * returns a binding holding all three or throws a NullPointerException naming the first one not
 * found.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class ItemPreAssessmentReptChooseMultipleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCorrectAnswer;

  @NonNull
  public final ImageView ivYourAnswer;

  @NonNull
  public final TextView tvAnswer;

  private ItemPreAssessmentReptChooseMultipleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCorrectAnswer, @NonNull ImageView ivYourAnswer,
      @NonNull TextView tvAnswer) {
    this.rootView = rootView;
    this.ivCorrectAnswer = ivCorrectAnswer;
    this.ivYourAnswer = ivYourAnswer;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreAssessmentReptChooseMultipleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreAssessmentReptChooseMultipleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted. With true, the inflater would
    // return the parent rather than the new item view, and bind must receive the item view.
    View root = inflater.inflate(R.layout.item_pre_assessment_rept_choose_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreAssessmentReptChooseMultipleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ivCorrectAnswer;
      // The generic lookup takes its type from this declaration. A view that exists but is not an
      // ImageView therefore fails with ClassCastException on assignment, rather than taking the
      // missing-id path.
      ImageView ivCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.ivYourAnswer;
      ImageView ivYourAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivYourAnswer == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      return new ItemPreAssessmentReptChooseMultipleBinding((LinearLayout) rootView, ivCorrectAnswer,
          ivYourAnswer, tvAnswer);
    }
    // Reached only through a break, when id holds the lookup that returned null. For example, if
    // only the last lookup failed, the message names the resource of R.id.tvAnswer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
