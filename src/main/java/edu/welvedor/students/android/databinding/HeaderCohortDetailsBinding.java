/*
 * Wraps the header_cohort_details layout and gives typed access to its eight child views, among
 * them a WebView and a RelativeLayout. inflate produces the root view and delegates to bind. bind
 * looks up every id in a fixed order and throws on the first one it cannot find, so a returned
 * instance always has all eight fields set. getRoot returns the LinearLayout that bind cast from
 * its argument.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class HeaderCohortDetailsBinding implements ViewBinding {
  /**
   * Set from the view given to bind, which must be a LinearLayout for the cast there to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * Declared as RelativeLayout, so the view carrying this id must be of that type, or bind fails
   * on the implicit cast.
   */
  @NonNull
  public final RelativeLayout rlDescription;

  @NonNull
  public final TextView tvCohortName;

  @NonNull
  public final TextView tvCohortNameTitle;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvRelatedCourses;

  @NonNull
  public final TextView tvRelatedCoursesTitle;

  /**
   * Declared as WebView, so the layout's view with this id must be a WebView for bind's assignment
   * to succeed.
   */
  @NonNull
  public final WebView wvDescription;

  /**
   * Private, so bind's full set of checks runs before any instance exists.
   */
  private HeaderCohortDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRightArrow, @NonNull RelativeLayout rlDescription,
      @NonNull TextView tvCohortName, @NonNull TextView tvCohortNameTitle,
      @NonNull TextView tvDescriptionTitle, @NonNull TextView tvRelatedCourses,
      @NonNull TextView tvRelatedCoursesTitle, @NonNull WebView wvDescription) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.rlDescription = rlDescription;
    this.tvCohortName = tvCohortName;
    this.tvCohortNameTitle = tvCohortNameTitle;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvRelatedCourses = tvRelatedCourses;
    this.tvRelatedCoursesTitle = tvRelatedCoursesTitle;
    this.wvDescription = wvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCohortDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no container shapes the root's layout params, and the
    // caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCohortDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent lets the root take layout params suited to it, while false defers
    // attaching to the addView call. That call needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.header_cohort_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCohortDetailsBinding bind(@NonNull View rootView) {
    // id always holds the id just looked up, so after a failed lookup breaks the block, it
    // identifies the first missing view.
    int id;
    missingId: {
      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.rlDescription;
      RelativeLayout rlDescription = ViewBindings.findChildViewById(rootView, id);
      if (rlDescription == null) {
        break missingId;
      }

      id = R.id.tvCohortName;
      TextView tvCohortName = ViewBindings.findChildViewById(rootView, id);
      if (tvCohortName == null) {
        break missingId;
      }

      id = R.id.tvCohortNameTitle;
      TextView tvCohortNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCohortNameTitle == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTitle;
      TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tvRelatedCourses;
      TextView tvRelatedCourses = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedCourses == null) {
        break missingId;
      }

      id = R.id.tvRelatedCoursesTitle;
      TextView tvRelatedCoursesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedCoursesTitle == null) {
        break missingId;
      }

      id = R.id.wvDescription;
      WebView wvDescription = ViewBindings.findChildViewById(rootView, id);
      if (wvDescription == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new HeaderCohortDetailsBinding((LinearLayout) rootView, ivRightArrow, rlDescription,
          tvCohortName, tvCohortNameTitle, tvDescriptionTitle, tvRelatedCourses,
          tvRelatedCoursesTitle, wvDescription);
    }
    // Example: if wvDescription is missing, the seven lookups before it succeed, id remains
    // R.id.wvDescription, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
