/*
 * Wraps the header_assessment_attempts layout so callers reach its nineteen child views through
 * typed final fields instead of repeated lookups. Callers get an instance from an inflate method,
 * which inflates the layout and hands its root to bind, or they call bind directly on a view that
 * is already inflated. bind resolves every child id in a fixed order before it calls the private
 * constructor. As a result, an instance exists only when all nineteen views were found, alongside
 * the LinearLayout root that getRoot returns.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class HeaderAssessmentAttemptsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor. bind rejects any missing id before
   * that point, so none of these fields is null on a built instance.
   */
  @NonNull
  public final Button bAssessmentButton1;

  @NonNull
  public final Button bAssessmentButton2;

  @NonNull
  public final Button btnAssessmentScheduleNow;

  @NonNull
  public final Button btnScheduleChange;

  @NonNull
  public final ImageButton ibBlueInfo;

  @NonNull
  public final ImageView ivTaskstreamInfo;

  /**
   * Declared as ConstraintLayout, while linearLayout6 and linearLayout7 are LinearLayout. The
   * lookup result in bind is cast to this declared type, so the layout's view with this id must be
   * a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  /**
   * Looked up under the resource id pb_btnLoader, so a missing-view error names that id rather
   * than this field.
   */
  @NonNull
  public final ProgressBar pbBtnLoader;

  @NonNull
  public final LinearLayout rlTaskstream;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView tvAssessmentMessage;

  @NonNull
  public final TextView tvCantScheduleOnMobile;

  @NonNull
  public final TextView tvNumberOfItems;

  @NonNull
  public final TextView tvRemainingAttempts;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimeAllotted;

  /**
   * Looked up under the resource id txtv_mentorBanner, which is the name a missing-view error
   * reports.
   */
  @NonNull
  public final TextView txtvMentorBanner;

  /**
   * Private, so bind is the only way to build an instance, and that is what keeps the non-null
   * guarantee on the fields. The arguments are stored as given, without further checks.
   */
  private HeaderAssessmentAttemptsBinding(@NonNull LinearLayout rootView,
      @NonNull Button bAssessmentButton1, @NonNull Button bAssessmentButton2,
      @NonNull Button btnAssessmentScheduleNow, @NonNull Button btnScheduleChange,
      @NonNull ImageButton ibBlueInfo, @NonNull ImageView ivTaskstreamInfo,
      @NonNull ConstraintLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout7, @NonNull ProgressBar pbBtnLoader,
      @NonNull LinearLayout rlTaskstream, @NonNull TextView textView20,
      @NonNull TextView tvAssessmentMessage, @NonNull TextView tvCantScheduleOnMobile,
      @NonNull TextView tvNumberOfItems, @NonNull TextView tvRemainingAttempts,
      @NonNull TextView tvStatus, @NonNull TextView tvTimeAllotted,
      @NonNull TextView txtvMentorBanner) {
    this.rootView = rootView;
    this.bAssessmentButton1 = bAssessmentButton1;
    this.bAssessmentButton2 = bAssessmentButton2;
    this.btnAssessmentScheduleNow = btnAssessmentScheduleNow;
    this.btnScheduleChange = btnScheduleChange;
    this.ibBlueInfo = ibBlueInfo;
    this.ivTaskstreamInfo = ivTaskstreamInfo;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.pbBtnLoader = pbBtnLoader;
    this.rlTaskstream = rlTaskstream;
    this.textView20 = textView20;
    this.tvAssessmentMessage = tvAssessmentMessage;
    this.tvCantScheduleOnMobile = tvCantScheduleOnMobile;
    this.tvNumberOfItems = tvNumberOfItems;
    this.tvRemainingAttempts = tvRemainingAttempts;
    this.tvStatus = tvStatus;
    this.tvTimeAllotted = tvTimeAllotted;
    this.txtvMentorBanner = txtvMentorBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout attributes are not resolved against any
   * container. This suits callers that add the view to a parent themselves.
   */
  @NonNull
  public static HeaderAssessmentAttemptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAssessmentAttemptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the root's layout params are built for it, and attaching
    // happens separately below. Calling with attachToParent true and a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.header_assessment_attempts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAssessmentAttemptsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being checked. When a lookup fails and control leaves the
    // labeled block, id therefore names the first missing view in the order below.
    missingId: {
      // A lookup that finds no view with this id returns null and breaks out. A view of the wrong
      // type instead fails on the implicit cast at the assignment.
      id = R.id.bAssessmentButton1;
      Button bAssessmentButton1 = ViewBindings.findChildViewById(rootView, id);
      if (bAssessmentButton1 == null) {
        break missingId;
      }

      id = R.id.bAssessmentButton2;
      Button bAssessmentButton2 = ViewBindings.findChildViewById(rootView, id);
      if (bAssessmentButton2 == null) {
        break missingId;
      }

      id = R.id.btnAssessmentScheduleNow;
      Button btnAssessmentScheduleNow = ViewBindings.findChildViewById(rootView, id);
      if (btnAssessmentScheduleNow == null) {
        break missingId;
      }

      id = R.id.btnScheduleChange;
      Button btnScheduleChange = ViewBindings.findChildViewById(rootView, id);
      if (btnScheduleChange == null) {
        break missingId;
      }

      id = R.id.ibBlueInfo;
      ImageButton ibBlueInfo = ViewBindings.findChildViewById(rootView, id);
      if (ibBlueInfo == null) {
        break missingId;
      }

      id = R.id.ivTaskstreamInfo;
      ImageView ivTaskstreamInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskstreamInfo == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      ConstraintLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.pb_btnLoader;
      ProgressBar pbBtnLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbBtnLoader == null) {
        break missingId;
      }

      id = R.id.rlTaskstream;
      LinearLayout rlTaskstream = ViewBindings.findChildViewById(rootView, id);
      if (rlTaskstream == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.tvAssessmentMessage;
      TextView tvAssessmentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessmentMessage == null) {
        break missingId;
      }

      id = R.id.tvCantScheduleOnMobile;
      TextView tvCantScheduleOnMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvCantScheduleOnMobile == null) {
        break missingId;
      }

      id = R.id.tvNumberOfItems;
      TextView tvNumberOfItems = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfItems == null) {
        break missingId;
      }

      id = R.id.tvRemainingAttempts;
      TextView tvRemainingAttempts = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingAttempts == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTimeAllotted;
      TextView tvTimeAllotted = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAllotted == null) {
        break missingId;
      }

      id = R.id.txtv_mentorBanner;
      TextView txtvMentorBanner = ViewBindings.findChildViewById(rootView, id);
      if (txtvMentorBanner == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast requires the view passed to
      // bind to be a LinearLayout, otherwise a ClassCastException is thrown here.
      return new HeaderAssessmentAttemptsBinding((LinearLayout) rootView, bAssessmentButton1,
          bAssessmentButton2, btnAssessmentScheduleNow, btnScheduleChange, ibBlueInfo,
          ivTaskstreamInfo, linearLayout5, linearLayout6, linearLayout7, pbBtnLoader, rlTaskstream,
          textView20, tvAssessmentMessage, tvCantScheduleOnMobile, tvNumberOfItems,
          tvRemainingAttempts, tvStatus, tvTimeAllotted, txtvMentorBanner);
    }
    // Example: if the layout lacks tvStatus, the sixteen lookups before it succeed and id stays at
    // R.id.tvStatus. The message then ends with that id's full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
