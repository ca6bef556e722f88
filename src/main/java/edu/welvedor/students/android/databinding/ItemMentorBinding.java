/*
 * Inflates the mentor card layout into a caller's parent and binds its card, picture, name and
 * title texts, contact icons and shimmer layout. The layout merges into the parent, so the parent
 * itself becomes the binding's root, which is why the root is typed View and no cast is made. bind
 * checks nine IDs in a fixed order and throws NullPointerException naming the first one missing.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;

import edu.welvedor.students.android.R;

/**
 * Binding for item_mentor, a merge layout: inflate adds its views to the given parent, which
 * becomes the root. Every view is required.
 */
public final class ItemMentorBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, not a view of this layout, so it may also contain views
   * that were there before.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView idCardviewRow;

  @NonNull
  public final ImageView idIvMentorPic;

  @NonNull
  public final TextView idTvCourseInstructorTitle;

  @NonNull
  public final TextView idTvMentorName;

  @NonNull
  public final TextView idTvMentorTitle;

  @NonNull
  public final ImageView ivIconEmailItemCard;

  @NonNull
  public final ImageView ivIconPhoneItemCard;

  @NonNull
  public final ImageView ivIconScheduleAppointmentItemCard;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private ItemMentorBinding(@NonNull View rootView, @NonNull CardView idCardviewRow,
      @NonNull ImageView idIvMentorPic, @NonNull TextView idTvCourseInstructorTitle,
      @NonNull TextView idTvMentorName, @NonNull TextView idTvMentorTitle,
      @NonNull ImageView ivIconEmailItemCard, @NonNull ImageView ivIconPhoneItemCard,
      @NonNull ImageView ivIconScheduleAppointmentItemCard,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.idCardviewRow = idCardviewRow;
    this.idIvMentorPic = idIvMentorPic;
    this.idTvCourseInstructorTitle = idTvCourseInstructorTitle;
    this.idTvMentorName = idTvMentorName;
    this.idTvMentorTitle = idTvMentorTitle;
    this.ivIconEmailItemCard = ivIconEmailItemCard;
    this.ivIconPhoneItemCard = ivIconPhoneItemCard;
    this.ivIconScheduleAppointmentItemCard = ivIconScheduleAppointmentItemCard;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload, because a merge layout can only be inflated into an existing
   * parent. LayoutInflater enforces this by throwing InflateException otherwise.
   */
  @NonNull
  public static ItemMentorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here with the
    // message "parent" before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so the merged views become the
    // parent's children and the returned parent is not needed.
    inflater.inflate(R.layout.item_mentor, parent);
    // Binding the parent means the lookups search everything in it. If the parent already holds
    // views with these IDs, such as from an earlier inflate, those can be matched instead of the
    // new ones.
    return bind(parent);
  }

  @NonNull
  public static ItemMentorBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first view that was not found.
    int id;
    missingId: {
      // The card is checked first, so if the whole layout is absent the message names
      // id_cardview_row.
      id = R.id.id_cardview_row;
      CardView idCardviewRow = ViewBindings.findChildViewById(rootView, id);
      if (idCardviewRow == null) {
        break missingId;
      }

      id = R.id.id_ivMentorPic;
      ImageView idIvMentorPic = ViewBindings.findChildViewById(rootView, id);
      if (idIvMentorPic == null) {
        break missingId;
      }

      id = R.id.id_tvCourseInstructorTitle;
      TextView idTvCourseInstructorTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvCourseInstructorTitle == null) {
        break missingId;
      }

      id = R.id.id_tvMentorName;
      TextView idTvMentorName = ViewBindings.findChildViewById(rootView, id);
      if (idTvMentorName == null) {
        break missingId;
      }

      id = R.id.id_tvMentorTitle;
      TextView idTvMentorTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvMentorTitle == null) {
        break missingId;
      }

      id = R.id.ivIconEmailItemCard;
      ImageView ivIconEmailItemCard = ViewBindings.findChildViewById(rootView, id);
      if (ivIconEmailItemCard == null) {
        break missingId;
      }

      id = R.id.ivIconPhoneItemCard;
      ImageView ivIconPhoneItemCard = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPhoneItemCard == null) {
        break missingId;
      }

      id = R.id.ivIconScheduleAppointmentItemCard;
      ImageView ivIconScheduleAppointmentItemCard = ViewBindings.findChildViewById(rootView, id);
      if (ivIconScheduleAppointmentItemCard == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // No cast is made, so bind accepts any parent type.
      return new ItemMentorBinding(rootView, idCardviewRow, idIvMentorPic,
          idTvCourseInstructorTitle, idTvMentorName, idTvMentorTitle, ivIconEmailItemCard,
          ivIconPhoneItemCard, ivIconScheduleAppointmentItemCard, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
