/*
 * Binds the item_course layout, whose root is a CardView, to typed references for its image,
 * container and text views. inflate produces the view tree and bind looks up the children by id.
 * bind throws a NullPointerException naming the first id it cannot find. Unlike a child lookup,
 * the cardview field is taken from the root itself, so it can never be the view that is reported
 * missing.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class ItemCourseBinding implements ViewBinding {
  /**
   * Same object as the public cardview field, because bind passes the cast root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvCUCircle;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private ItemCourseBinding(@NonNull CardView rootView, @NonNull CardView cardview,
      @NonNull ImageView ivCalendar, @NonNull RelativeLayout rlContainer,
      @NonNull TextView tvCUCircle, @NonNull TextView tvEndDate, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.ivCalendar = ivCalendar;
    this.rlContainer = rlContainer;
    this.tvCUCircle = tvCUCircle;
    this.tvEndDate = tvEndDate;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that the returned view is the CardView root,
    // which bind needs to cast.
    View root = inflater.inflate(R.layout.item_course, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // The root is taken directly instead of being looked up. findChildViewById searches only
      // descendants, so it would not find the root. This cast throws ClassCastException for any
      // root that is not a CardView, before any id check runs.
      CardView cardview = (CardView) rootView;

      // From here each lookup that returns null sets the reported id. The first absent id in field
      // order stops the binding.
      id = R.id.ivCalendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tvCUCircle;
      TextView tvCUCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvCUCircle == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field. Both fields therefore refer to
      // the one CardView.
      return new ItemCourseBinding((CardView) rootView, cardview, ivCalendar, rlContainer,
          tvCUCircle, tvEndDate, tvStatus, tvTitle);
    }
    // Example: ivCalendar is found but rlContainer is absent. id is R.id.rlContainer, and the
    // message ends with package:id/rlContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
