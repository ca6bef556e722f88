/*
 * Binds the item_assessment_attempt_preassessment layout, a RelativeLayout root with an icon and
 * five text views including score and coaching report, to final fields. The one-argument inflate
 * forwards a null parent and no attach. The three-argument one inflates, optionally adds the root
 * to parent, and calls bind. bind finds each child by ID in a fixed order and either returns a
 * complete binding or throws NullPointerException for the first ID it misses.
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

public final class ItemAssessmentAttemptPreassessmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAssessmentIcon;

  @NonNull
  public final TextView tvAttempt;

  @NonNull
  public final TextView tvCoachingReport;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStatus;

  /**
   * Reached only from bind, once all six children are found.
   */
  private ItemAssessmentAttemptPreassessmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAssessmentIcon, @NonNull TextView tvAttempt,
      @NonNull TextView tvCoachingReport, @NonNull TextView tvDate, @NonNull TextView tvScore,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivAssessmentIcon = ivAssessmentIcon;
    this.tvAttempt = tvAttempt;
    this.tvCoachingReport = tvCoachingReport;
    this.tvDate = tvDate;
    this.tvScore = tvScore;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): layout parameters are not resolved and nothing
   * is attached.
   */
  @NonNull
  public static ItemAssessmentAttemptPreassessmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssessmentAttemptPreassessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means the view handed to bind is always
    // the inflated layout root itself. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_assessment_attempt_preassessment, parent, false);
    if (attachToParent) {
    	parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssessmentAttemptPreassessmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block. Falling through to the return happens only when
    // all six are present.
    missingId: {
      id = R.id.ivAssessmentIcon;
      ImageView ivAssessmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAssessmentIcon == null) {
        break missingId;
      }

      id = R.id.tvAttempt;
      TextView tvAttempt = ViewBindings.findChildViewById(rootView, id);
      if (tvAttempt == null) {
        break missingId;
      }

      id = R.id.tvCoachingReport;
      TextView tvCoachingReport = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachingReport == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemAssessmentAttemptPreassessmentBinding((RelativeLayout) rootView,
          ivAssessmentIcon, tvAttempt, tvCoachingReport, tvDate, tvScore, tvStatus);
    }
    // id is still set to the failed lookup, for example R.id.tvScore, so the message ends in that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
