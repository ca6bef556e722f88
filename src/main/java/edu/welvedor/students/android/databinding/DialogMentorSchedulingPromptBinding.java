/*
 * Binds the views of the dialog_mentor_scheduling_prompt layout to typed fields, so callers reach
 * its two edit fields and six text views without looking them up. Callers get an instance in one
 * of two ways. inflate builds the layout and passes its root to bind, or the caller calls bind
 * directly on a root it already holds. bind finds every child by ID before the private constructor
 * runs. A built instance therefore never holds a missing view, and a missing view ends in a
 * NullPointerException that names its resource ID.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class DialogMentorSchedulingPromptBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows the interface's View
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etHelpText;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView tvScheduleDate;

  @NonNull
  public final TextView tvScheduleHour;

  @NonNull
  public final TextView tvScheduleTime;

  @NonNull
  public final TextView tvScheduleWith;

  /**
   * Private, so instances come only from bind, after all eight views have been found.
   */
  private DialogMentorSchedulingPromptBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etHelpText, @NonNull EditText etPhoneNumber, @NonNull TextView textView39,
      @NonNull TextView textView40, @NonNull TextView tvScheduleDate,
      @NonNull TextView tvScheduleHour, @NonNull TextView tvScheduleTime,
      @NonNull TextView tvScheduleWith) {
    this.rootView = rootView;
    this.etHelpText = etHelpText;
    this.etPhoneNumber = etPhoneNumber;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.tvScheduleDate = tvScheduleDate;
    this.tvScheduleHour = tvScheduleHour;
    this.tvScheduleTime = tvScheduleTime;
    this.tvScheduleWith = tvScheduleWith;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMentorSchedulingPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach. The layout's root attributes get no parent to resolve
    // against, and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMentorSchedulingPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent supply layout params for the
    // root, while attaching is handled below. When attachToParent is true, parent must be non-null
    // or the addView call fails.
    View root = inflater.inflate(R.layout.dialog_mentor_scheduling_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMentorSchedulingPromptBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup. A break out of this labeled block therefore
    // leaves id holding the first view that was not found. With all eight found, the block returns
    // and the throw below never runs.
    missingId: {
      id = R.id.etHelpText;
      EditText etHelpText = ViewBindings.findChildViewById(rootView, id);
      if (etHelpText == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.tvScheduleDate;
      TextView tvScheduleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleDate == null) {
        break missingId;
      }

      id = R.id.tvScheduleHour;
      TextView tvScheduleHour = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleHour == null) {
        break missingId;
      }

      id = R.id.tvScheduleTime;
      TextView tvScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTime == null) {
        break missingId;
      }

      id = R.id.tvScheduleWith;
      TextView tvScheduleWith = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleWith == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, but only after every child was found.
      return new DialogMentorSchedulingPromptBinding((LinearLayout) rootView, etHelpText,
          etPhoneNumber, textView39, textView40, tvScheduleDate, tvScheduleHour, tvScheduleTime,
          tvScheduleWith);
    }
    // Converts the numeric ID into its resource name, in the package:type/entry form, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
