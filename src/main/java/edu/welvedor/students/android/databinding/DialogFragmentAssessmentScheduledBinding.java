/*
 * Gives typed access to the dialog_fragment_assessment_scheduled layout. inflate creates the tree
 * and passes the root to bind. bind finds six views in turn: the ComposeView, the header row, and
 * the date, length, name and time text views. It returns a binding only when all six exist. The
 * first one not found ends binding with a NullPointerException that carries its resource name.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

/**
 * Binding for dialog_fragment_assessment_scheduled: the appointment header with its four
 * text views, and the ComposeView. All are required.
 */
public final class DialogFragmentAssessmentScheduledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * Holds the four text views below, judging by the field order of the layout's header; bind looks
   * each one up separately from the root, not from this row.
   */
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private DialogFragmentAssessmentScheduledBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView, @NonNull LinearLayout llHeader, @NonNull TextView tvDate,
      @NonNull TextView tvLength, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.llHeader = llHeader;
    this.tvDate = tvDate;
    this.tvLength = tvLength;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAssessmentScheduledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAssessmentScheduledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The root is added below only when
    // attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_fragment_assessment_scheduled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAssessmentScheduledBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first view that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first failure wins. If tv_date and tv_time are both
      // missing, tv_date is reported and tv_time is never searched.
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all six
      // lookups have passed.
      return new DialogFragmentAssessmentScheduledBinding((LinearLayout) rootView, composeView,
          llHeader, tvDate, tvLength, tvName, tvTime);
    }
    // Reports the name of the failed ID, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
