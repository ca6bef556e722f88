/*
 * Binds the item_assessment_attempt_objective layout to one final field per view: a
 * ConstraintLayout root with a barrier, three guidelines, an icon, text views, a TableLayout and
 * four ConstraintLayout rows. inflate(inflater) passes a null parent to the three-argument
 * inflate, which inflates the layout and hands the result to bind. bind fetches the children in a
 * fixed order and builds the binding only if all are found. The first missing one ends the search
 * and becomes a NullPointerException carrying its resource name. The fields never change after
 * construction.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class ItemAssessmentAttemptObjectiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The barrier and guideline helpers are required too: bind fails if the layout drops any of
   * their IDs.
   */
  @NonNull
  public final Barrier barrier7;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView ivAssessmentIcon;

  /**
   * This is the same object as rootView, because bind takes it from the root rather than searching
   * the children.
   */
  @NonNull
  public final ConstraintLayout relativeLayout5;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView5;

  /**
   * tlExtraInfo, the four tr rows and their tv texts are each looked up separately by ID. bind
   * does not check how they nest.
   */
  @NonNull
  public final TableLayout tlExtraInfo;

  @NonNull
  public final ConstraintLayout trReferralDate;

  @NonNull
  public final ConstraintLayout trResultDate;

  @NonNull
  public final ConstraintLayout trScheduledDate;

  @NonNull
  public final ConstraintLayout trScheduledTime;

  @NonNull
  public final TextView tvAttempt;

  @NonNull
  public final TextView tvCoachingReport;

  @NonNull
  public final TextView tvReferralDate;

  @NonNull
  public final TextView tvResultDate;

  @NonNull
  public final TextView tvScheduledDate;

  @NonNull
  public final TextView tvScheduledTime;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so no argument is null.
   */
  private ItemAssessmentAttemptObjectiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier7, @NonNull Guideline guideline11, @NonNull Guideline guideline6,
      @NonNull Guideline guideline9, @NonNull ImageView ivAssessmentIcon,
      @NonNull ConstraintLayout relativeLayout5, @NonNull TextView textView23,
      @NonNull TextView textView25, @NonNull TextView textView5, @NonNull TableLayout tlExtraInfo,
      @NonNull ConstraintLayout trReferralDate, @NonNull ConstraintLayout trResultDate,
      @NonNull ConstraintLayout trScheduledDate, @NonNull ConstraintLayout trScheduledTime,
      @NonNull TextView tvAttempt, @NonNull TextView tvCoachingReport,
      @NonNull TextView tvReferralDate, @NonNull TextView tvResultDate,
      @NonNull TextView tvScheduledDate, @NonNull TextView tvScheduledTime,
      @NonNull TextView tvScore, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.barrier7 = barrier7;
    this.guideline11 = guideline11;
    this.guideline6 = guideline6;
    this.guideline9 = guideline9;
    this.ivAssessmentIcon = ivAssessmentIcon;
    this.relativeLayout5 = relativeLayout5;
    this.textView23 = textView23;
    this.textView25 = textView25;
    this.textView5 = textView5;
    this.tlExtraInfo = tlExtraInfo;
    this.trReferralDate = trReferralDate;
    this.trResultDate = trResultDate;
    this.trScheduledDate = trScheduledDate;
    this.trScheduledTime = trScheduledTime;
    this.tvAttempt = tvAttempt;
    this.tvCoachingReport = tvCoachingReport;
    this.tvReferralDate = tvReferralDate;
    this.tvResultDate = tvResultDate;
    this.tvScheduledDate = tvScheduledDate;
    this.tvScheduledTime = tvScheduledTime;
    this.tvScore = tvScore;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the same ConstraintLayout that relativeLayout5 holds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's own layout parameters are not resolved against a
   * container and nothing is attached.
   */
  @NonNull
  public static ItemAssessmentAttemptObjectiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent given here is passed to the inflater only to build layout parameters, and attach is
   * always false there. The view is added afterwards only when attachToParent is true. That case
   * needs a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static ItemAssessmentAttemptObjectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_assessment_attempt_objective, parent, false);
    if (attachToParent) {
    	parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. rootView must be a ConstraintLayout, or
   * the casts throw ClassCastException.
   */
  @NonNull
  public static ItemAssessmentAttemptObjectiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single failure exit. Every lookup that returns null breaks out
    // to the code after the block, and only a complete set reaches the return.
    missingId: {
      // id is assigned before each search so that, after a break, it still names the view that was
      // not found.
      id = R.id.barrier7;
      // findChildViewById searches the root's children, not the root itself, and its generic
      // return type is inferred as Barrier here.
      Barrier barrier7 = ViewBindings.findChildViewById(rootView, id);
      if (barrier7 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.ivAssessmentIcon;
      ImageView ivAssessmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAssessmentIcon == null) {
        break missingId;
      }

      // The root carries this ID itself and a child search would not find it. So it is cast from
      // rootView, with no null check, and id is left unchanged.
      ConstraintLayout relativeLayout5 = (ConstraintLayout) rootView;

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tlExtraInfo;
      TableLayout tlExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (tlExtraInfo == null) {
        break missingId;
      }

      // Order matters only for error reporting: when several views are missing, the exception
      // names whichever comes first in this sequence.
      id = R.id.trReferralDate;
      ConstraintLayout trReferralDate = ViewBindings.findChildViewById(rootView, id);
      if (trReferralDate == null) {
        break missingId;
      }

      id = R.id.trResultDate;
      ConstraintLayout trResultDate = ViewBindings.findChildViewById(rootView, id);
      if (trResultDate == null) {
        break missingId;
      }

      id = R.id.trScheduledDate;
      ConstraintLayout trScheduledDate = ViewBindings.findChildViewById(rootView, id);
      if (trScheduledDate == null) {
        break missingId;
      }

      id = R.id.trScheduledTime;
      ConstraintLayout trScheduledTime = ViewBindings.findChildViewById(rootView, id);
      if (trScheduledTime == null) {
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

      id = R.id.tvReferralDate;
      TextView tvReferralDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralDate == null) {
        break missingId;
      }

      id = R.id.tvResultDate;
      TextView tvResultDate = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDate == null) {
        break missingId;
      }

      id = R.id.tvScheduledDate;
      TextView tvScheduledDate = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduledDate == null) {
        break missingId;
      }

      id = R.id.tvScheduledTime;
      TextView tvScheduledTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduledTime == null) {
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

      // All twenty-one lookups succeeded. rootView is cast again for the root field, so rootView
      // and relativeLayout5 refer to one object.
      return new ItemAssessmentAttemptObjectiveBinding((ConstraintLayout) rootView, barrier7,
          guideline11, guideline6, guideline9, ivAssessmentIcon, relativeLayout5, textView23,
          textView25, textView5, tlExtraInfo, trReferralDate, trResultDate, trScheduledDate,
          trScheduledTime, tvAttempt, tvCoachingReport, tvReferralDate, tvResultDate,
          tvScheduledDate, tvScheduledTime, tvScore, tvStatus);
    }
    // Reached only after a break. getResourceName turns the int into package:type/entry form, so a
    // missing tvScore gives a message ending in id/tvScore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
