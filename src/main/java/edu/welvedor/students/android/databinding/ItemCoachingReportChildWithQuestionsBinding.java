/*
 * Binds the LinearLayout root of R.layout.item_coaching_report_child_with_questions and eight
 * child views: a ConstraintLayout, a FrameLayout, a LinearLayout, two ImageViews and three
 * TextViews. The inflate overloads create the root and delegate to bind, which finds each child
 * below the root in field order, then either constructs the holder or throws NullPointerException
 * carrying the first missing ID's resource name. getRoot returns the same root bind received.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class ItemCoachingReportChildWithQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final FrameLayout flDividerTop;

  @NonNull
  public final LinearLayout flRight;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvSuggestedStudy;

  @NonNull
  public final TextView tvTopicTitle;

  private ItemCoachingReportChildWithQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull FrameLayout flDividerTop,
      @NonNull LinearLayout flRight, @NonNull ImageView ivChevron, @NonNull ImageView ivIcon,
      @NonNull TextView tvReview, @NonNull TextView tvSuggestedStudy,
      @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.flDividerTop = flDividerTop;
    this.flRight = flRight;
    this.ivChevron = ivChevron;
    this.ivIcon = ivIcon;
    this.tvReview = tvReview;
    this.tvSuggestedStudy = tvSuggestedStudy;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoachingReportChildWithQuestionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoachingReportChildWithQuestionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false applies its layout params to the root and keeps the
    // returned view the root; adding to the parent happens next, only on request.
    View root = inflater.inflate(R.layout.item_coaching_report_child_with_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoachingReportChildWithQuestionsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // A break from any check below jumps straight to building the error message with id set to the
    // lookup that failed; for example, no ivChevron means ivIcon and the three text views are
    // never searched.
    missingId: {
      id = R.id.clItem;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.flDividerTop;
      FrameLayout flDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (flDividerTop == null) {
        break missingId;
      }

      id = R.id.flRight;
      // The generic result is cast to LinearLayout at this assignment, so a view with this ID of
      // another type throws ClassCastException rather than yielding null.
      LinearLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.ivChevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvSuggestedStudy;
      TextView tvSuggestedStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedStudy == null) {
        break missingId;
      }

      id = R.id.tvTopicTitle;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // Reached only with all eight children found; casting the root to LinearLayout throws if the
      // layout's top view is another type.
      return new ItemCoachingReportChildWithQuestionsBinding((LinearLayout) rootView, clItem,
          flDividerTop, flRight, ivChevron, ivIcon, tvReview, tvSuggestedStudy, tvTopicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
