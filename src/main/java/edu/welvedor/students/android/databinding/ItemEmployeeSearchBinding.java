/*
 * Binds the item_employee_search layout, whose root is a RelativeLayout, to a CardView and
 * thirteen TextViews. inflate builds the tree from the layout and passes its root to bind. bind
 * looks up all fourteen children by id in field order and builds the binding only when every one
 * is present. Otherwise it throws a NullPointerException naming the first absent id. Every public
 * field is final and non-null once constructed, so callers can set text on any of them directly.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class ItemEmployeeSearchBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout. bind casts the root to that type, so the layout's
   * top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvItem;

  /**
   * Declared and looked up as a TextView. The layout element with this id must be a TextView or
   * subclass, whatever its name suggests.
   */
  @NonNull
  public final TextView ivIdTitle;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvCOS;

  @NonNull
  public final TextView tvCosID;

  @NonNull
  public final TextView tvCourseCodeEmployeeItem;

  @NonNull
  public final TextView tvIdEmployeeSearch;

  @NonNull
  public final TextView tvLaunchedCode;

  @NonNull
  public final TextView tvLaunchedTitle;

  @NonNull
  public final TextView tvNameOfCourse;

  @NonNull
  public final TextView tvPublishedCode;

  @NonNull
  public final TextView tvPublishedTitle;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind after all fourteen lookups have succeeded. The
   * arguments are stored as given.
   */
  private ItemEmployeeSearchBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvItem,
      @NonNull TextView ivIdTitle, @NonNull TextView textView3, @NonNull TextView tvCOS,
      @NonNull TextView tvCosID, @NonNull TextView tvCourseCodeEmployeeItem,
      @NonNull TextView tvIdEmployeeSearch, @NonNull TextView tvLaunchedCode,
      @NonNull TextView tvLaunchedTitle, @NonNull TextView tvNameOfCourse,
      @NonNull TextView tvPublishedCode, @NonNull TextView tvPublishedTitle,
      @NonNull TextView tvReview, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.ivIdTitle = ivIdTitle;
    this.textView3 = textView3;
    this.tvCOS = tvCOS;
    this.tvCosID = tvCosID;
    this.tvCourseCodeEmployeeItem = tvCourseCodeEmployeeItem;
    this.tvIdEmployeeSearch = tvIdEmployeeSearch;
    this.tvLaunchedCode = tvLaunchedCode;
    this.tvLaunchedTitle = tvLaunchedTitle;
    this.tvNameOfCourse = tvNameOfCourse;
    this.tvPublishedCode = tvPublishedCode;
    this.tvPublishedTitle = tvPublishedTitle;
    this.tvReview = tvReview;
    this.tvVersion = tvVersion;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast. It returns
   * the root that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching through the inflater would make it
    // return the parent, which bind could not cast to RelativeLayout.
    View root = inflater.inflate(R.layout.item_employee_search, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // The CardView is found as a descendant like the text views, not taken from the root. A
      // layout whose root is the card would fail both here and at the RelativeLayout cast.
      id = R.id.cvItem;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.ivIdTitle;
      TextView ivIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivIdTitle == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvCOS;
      TextView tvCOS = ViewBindings.findChildViewById(rootView, id);
      if (tvCOS == null) {
        break missingId;
      }

      id = R.id.tvCosID;
      TextView tvCosID = ViewBindings.findChildViewById(rootView, id);
      if (tvCosID == null) {
        break missingId;
      }

      id = R.id.tvCourseCodeEmployeeItem;
      TextView tvCourseCodeEmployeeItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCodeEmployeeItem == null) {
        break missingId;
      }

      id = R.id.tvIdEmployeeSearch;
      TextView tvIdEmployeeSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvIdEmployeeSearch == null) {
        break missingId;
      }

      id = R.id.tvLaunchedCode;
      TextView tvLaunchedCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLaunchedCode == null) {
        break missingId;
      }

      id = R.id.tvLaunchedTitle;
      TextView tvLaunchedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLaunchedTitle == null) {
        break missingId;
      }

      id = R.id.tvNameOfCourse;
      TextView tvNameOfCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOfCourse == null) {
        break missingId;
      }

      id = R.id.tvPublishedCode;
      TextView tvPublishedCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishedCode == null) {
        break missingId;
      }

      id = R.id.tvPublishedTitle;
      TextView tvPublishedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishedTitle == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all fourteen views exist somewhere under
      // rootView.
      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new ItemEmployeeSearchBinding((RelativeLayout) rootView, cvItem, ivIdTitle, textView3,
          tvCOS, tvCosID, tvCourseCodeEmployeeItem, tvIdEmployeeSearch, tvLaunchedCode,
          tvLaunchedTitle, tvNameOfCourse, tvPublishedCode, tvPublishedTitle, tvReview, tvVersion);
    }
    // Example: cvItem through tvLaunchedCode are found and tvLaunchedTitle is absent. id is
    // R.id.tvLaunchedTitle, and the message ends with package:id/tvLaunchedTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
