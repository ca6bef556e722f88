/*
 * Binds the tip layout: a RelativeLayout root, also exposed as rlOutsideBackground, holding an
 * image, a content LinearLayout and an inner RelativeLayout found by id. bind looks them up in
 * field order, reusing the root between the second and third lookups, and throws naming the first
 * missing id.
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

public final class TipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Not looked up: bind sets it to the root, so it is the same view getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlOutsideBackground;

  @NonNull
  public final RelativeLayout rlParentForAnimate;

  private TipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTriangle,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlOutsideBackground,
      @NonNull RelativeLayout rlParentForAnimate) {
    this.rootView = rootView;
    this.ivTriangle = ivTriangle;
    this.llContent = llContent;
    this.rlOutsideBackground = rlOutsideBackground;
    this.rlParentForAnimate = rlParentForAnimate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind gets the root; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivTriangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Comes from a cast because the descendant search never matches the root; a root of another
      // type throws ClassCastException.
      RelativeLayout rlOutsideBackground = (RelativeLayout) rootView;

      id = R.id.rlParentForAnimate;
      // Must be a RelativeLayout among the root's descendants; a view with this id of another
      // class throws ClassCastException.
      RelativeLayout rlParentForAnimate = ViewBindings.findChildViewById(rootView, id);
      if (rlParentForAnimate == null) {
        break missingId;
      }

      return new TipBinding((RelativeLayout) rootView, ivTriangle, llContent, rlOutsideBackground,
          rlParentForAnimate);
    }
    // For example, if llContent is missing, ivTriangle is found, id becomes llContent's, and the
    // message names it without checking rlParentForAnimate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
