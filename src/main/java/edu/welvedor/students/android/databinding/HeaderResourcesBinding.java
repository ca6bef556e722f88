/*
 * Inflates header_resources and holds its four image views and the search container, so a header
 * can be wired without further lookups. inflate creates the view tree and hands it to bind, which
 * resolves the five ids below the root, casts the root to LinearLayout, and builds the holder
 * returned to the caller. getRoot returns that same LinearLayout.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class HeaderResourcesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivResourcesContactWGU;

  @NonNull
  public final ImageView ivResourcesStudentSupport;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivSearchIcon;

  /**
   * The only RelativeLayout child; it and ivSearchIcon are separate lookups over the whole tree,
   * so the search icon need not sit inside it for bind to succeed.
   */
  @NonNull
  public final RelativeLayout rlSearch;

  private HeaderResourcesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivResourcesContactWGU, @NonNull ImageView ivResourcesStudentSupport,
      @NonNull ImageView ivRightArrow, @NonNull ImageView ivSearchIcon,
      @NonNull RelativeLayout rlSearch) {
    this.rootView = rootView;
    this.ivResourcesContactWGU = ivResourcesContactWGU;
    this.ivResourcesStudentSupport = ivResourcesStudentSupport;
    this.ivRightArrow = ivRightArrow;
    this.ivSearchIcon = ivSearchIcon;
    this.rlSearch = rlSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the LinearLayout top view instead of parent; a
    // given parent still shapes its layout params.
    View root = inflater.inflate(R.layout.header_resources, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the view is added before bind runs, so a failed bind still
      // leaves it in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderResourcesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Checked in field order; if ivRightArrow and rlSearch were both absent, id would still hold
      // R.id.ivRightArrow at the break, so only that one is named.
      id = R.id.ivResourcesContactWGU;
      ImageView ivResourcesContactWGU = ViewBindings.findChildViewById(rootView, id);
      if (ivResourcesContactWGU == null) {
        break missingId;
      }

      id = R.id.ivResourcesStudentSupport;
      ImageView ivResourcesStudentSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivResourcesStudentSupport == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ivSearchIcon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      return new HeaderResourcesBinding((LinearLayout) rootView, ivResourcesContactWGU,
          ivResourcesStudentSupport, ivRightArrow, ivSearchIcon, rlSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
