/*
 * Binds the item_cohort_details layout to typed view references. inflate turns the layout into a
 * view tree and hands its root to bind. bind finds fifteen required child views by id and passes
 * them, with the root, to the private constructor. Every field is final and set once, so callers
 * read views straight from the public fields with no further lookups. If any id is absent, binding
 * ends with a NullPointerException that names that id, so a returned binding never has an unset
 * field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class ItemCohortDetailsBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot. bind casts the root to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flEnroll;

  @NonNull
  public final FrameLayout flUnenroll;

  @NonNull
  public final ImageView ivStartEnd;

  @NonNull
  public final LinearLayout llStartEnd;

  @NonNull
  public final LinearLayout llUnenroll;

  @NonNull
  public final TextView tvCallNumber;

  @NonNull
  public final TextView tvCallNumberTitle;

  @NonNull
  public final TextView tvEnroll;

  @NonNull
  public final TextView tvEnrolled;

  @NonNull
  public final TextView tvFull;

  @NonNull
  public final TextView tvHomepage;

  @NonNull
  public final TextView tvHomepageTitle;

  @NonNull
  public final TextView tvLiveEventDayTime;

  @NonNull
  public final TextView tvStartEnd;

  @NonNull
  public final TextView tvUnenroll;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The constructor stores the arguments without further checks.
   */
  private ItemCohortDetailsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flEnroll,
      @NonNull FrameLayout flUnenroll, @NonNull ImageView ivStartEnd,
      @NonNull LinearLayout llStartEnd, @NonNull LinearLayout llUnenroll,
      @NonNull TextView tvCallNumber, @NonNull TextView tvCallNumberTitle,
      @NonNull TextView tvEnroll, @NonNull TextView tvEnrolled, @NonNull TextView tvFull,
      @NonNull TextView tvHomepage, @NonNull TextView tvHomepageTitle,
      @NonNull TextView tvLiveEventDayTime, @NonNull TextView tvStartEnd,
      @NonNull TextView tvUnenroll) {
    this.rootView = rootView;
    this.flEnroll = flEnroll;
    this.flUnenroll = flUnenroll;
    this.ivStartEnd = ivStartEnd;
    this.llStartEnd = llStartEnd;
    this.llUnenroll = llUnenroll;
    this.tvCallNumber = tvCallNumber;
    this.tvCallNumberTitle = tvCallNumberTitle;
    this.tvEnroll = tvEnroll;
    this.tvEnrolled = tvEnrolled;
    this.tvFull = tvFull;
    this.tvHomepage = tvHomepage;
    this.tvHomepageTitle = tvHomepageTitle;
    this.tvLiveEventDayTime = tvLiveEventDayTime;
    this.tvStartEnd = tvStartEnd;
    this.tvUnenroll = tvUnenroll;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout so callers need no cast. It returns the
   * same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater builds no layout params for the root from its XML layout
   * attributes. The root also stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ItemCohortDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCohortDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here and is done by the explicit addView below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_cohort_details, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView's descendants by id and yields null when none matches. The
   * checks run in field order, so only the first absent id is reported even when several are
   * missing.
   */
  @NonNull
  public static ItemCohortDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.flEnroll;
      FrameLayout flEnroll = ViewBindings.findChildViewById(rootView, id);
      if (flEnroll == null) {
        break missingId;
      }

      id = R.id.flUnenroll;
      FrameLayout flUnenroll = ViewBindings.findChildViewById(rootView, id);
      if (flUnenroll == null) {
        break missingId;
      }

      id = R.id.ivStartEnd;
      ImageView ivStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivStartEnd == null) {
        break missingId;
      }

      id = R.id.llStartEnd;
      LinearLayout llStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (llStartEnd == null) {
        break missingId;
      }

      id = R.id.llUnenroll;
      LinearLayout llUnenroll = ViewBindings.findChildViewById(rootView, id);
      if (llUnenroll == null) {
        break missingId;
      }

      id = R.id.tvCallNumber;
      TextView tvCallNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCallNumber == null) {
        break missingId;
      }

      id = R.id.tvCallNumberTitle;
      TextView tvCallNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCallNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvEnroll;
      TextView tvEnroll = ViewBindings.findChildViewById(rootView, id);
      if (tvEnroll == null) {
        break missingId;
      }

      id = R.id.tvEnrolled;
      TextView tvEnrolled = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrolled == null) {
        break missingId;
      }

      id = R.id.tvFull;
      TextView tvFull = ViewBindings.findChildViewById(rootView, id);
      if (tvFull == null) {
        break missingId;
      }

      id = R.id.tvHomepage;
      TextView tvHomepage = ViewBindings.findChildViewById(rootView, id);
      if (tvHomepage == null) {
        break missingId;
      }

      id = R.id.tvHomepageTitle;
      TextView tvHomepageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomepageTitle == null) {
        break missingId;
      }

      id = R.id.tvLiveEventDayTime;
      TextView tvLiveEventDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveEventDayTime == null) {
        break missingId;
      }

      id = R.id.tvStartEnd;
      TextView tvStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEnd == null) {
        break missingId;
      }

      id = R.id.tvUnenroll;
      TextView tvUnenroll = ViewBindings.findChildViewById(rootView, id);
      if (tvUnenroll == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemCohortDetailsBinding((LinearLayout) rootView, flEnroll, flUnenroll, ivStartEnd,
          llStartEnd, llUnenroll, tvCallNumber, tvCallNumberTitle, tvEnroll, tvEnrolled, tvFull,
          tvHomepage, tvHomepageTitle, tvLiveEventDayTime, tvStartEnd, tvUnenroll);
    }
    // Example: the first eight lookups succeed and tvEnroll is absent. id still holds
    // R.id.tvEnroll, so the message ends with that id's full resource name, in the form
    // package:id/tvEnroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
