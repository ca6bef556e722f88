/*
 * Maps the dialog_mentor_scheduling_confirmation layout to typed fields. inflate builds the tree
 * and passes its root to bind. bind looks up five text views in order: confirmation, date, info,
 * length and time. It wraps them with the LinearLayout root only if every one is present. A
 * missing view ends binding with a NullPointerException naming it.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

/**
 * Binding for dialog_mentor_scheduling_confirmation: five required text views.
 */
public final class DialogMentorSchedulingConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirmation;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvTime;

  private DialogMentorSchedulingConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfirmation, @NonNull TextView tvDate, @NonNull TextView tvInfo,
      @NonNull TextView tvLength, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvConfirmation = tvConfirmation;
    this.tvDate = tvDate;
    this.tvInfo = tvInfo;
    this.tvLength = tvLength;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMentorSchedulingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMentorSchedulingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters to the inflated root without adopting it. The root is
    // added only when attachToParent is true, so a parent is then required.
    View root = inflater.inflate(R.layout.dialog_mentor_scheduling_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMentorSchedulingConfirmationBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first view that was not found.
    int id;
    missingId: {
      // These IDs are camelCase (tvDate, tvTime), unlike the tv_date and tv_time used by the
      // assessment dialog. Each binding resolves only its own layout's names. If several views are
      // missing, the earliest in this order is reported.
      id = R.id.tvConfirmation;
      TextView tvConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmation == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvLength;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type throws ClassCastException.
      return new DialogMentorSchedulingConfirmationBinding((LinearLayout) rootView, tvConfirmation,
          tvDate, tvInfo, tvLength, tvTime);
    }
    // Looks up the failed ID's resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
