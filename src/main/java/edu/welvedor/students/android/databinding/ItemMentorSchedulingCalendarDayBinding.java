/*
 * Inflates or binds one calendar day cell for mentor scheduling, holding its FrameLayout root, the
 * two stacked images and the date and month texts. Both inflate paths end in bind, which looks up
 * the four views in order and builds the binding only when every one is found. Otherwise it throws
 * NullPointerException naming the first missing ID.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

/**
 * Binding for item_mentor_scheduling_calendar_day: the day's background and foreground images and
 * its date and month text, all required.
 */
public final class ItemMentorSchedulingCalendarDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivForeground;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMonth;

  private ItemMentorSchedulingCalendarDayBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivForeground, @NonNull TextView tvDate,
      @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivForeground = ivForeground;
    this.tvDate = tvDate;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMentorSchedulingCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached cell with no parent to resolve its root layout attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMentorSchedulingCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params here and addView below does the attaching, so a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_mentor_scheduling_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMentorSchedulingCalendarDayBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first view that was not found.
    int id;
    missingId: {
      // The order of these checks decides which ID is named. With both tvDate and tvMonth missing,
      // the message names tvDate.
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivForeground;
      ImageView ivForeground = ViewBindings.findChildViewById(rootView, id);
      if (ivForeground == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all lookups, so a missing view is reported before a wrong
      // root type raises ClassCastException.
      return new ItemMentorSchedulingCalendarDayBinding((FrameLayout) rootView, ivBackground,
          ivForeground, tvDate, tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
