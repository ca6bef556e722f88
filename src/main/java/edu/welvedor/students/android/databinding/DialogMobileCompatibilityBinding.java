/*
 * Gives typed access to the five image views and five text views of the
 * dialog_mobile_compatibility layout, whose root is a FrameLayout. inflate builds the layout and
 * passes its root to bind. bind looks up all ten children in a fixed order and stops at the first
 * one that is absent; otherwise it hands them to the private constructor. Construction happens
 * only after every lookup succeeds, so each public field holds a real view for the life of the
 * instance.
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

public final class DialogMobileCompatibilityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDesktopRequired;

  @NonNull
  public final ImageView ivMobileFriendly;

  @NonNull
  public final ImageView ivNotMobileFriendly;

  @NonNull
  public final ImageView ivNotOptimized;

  @NonNull
  public final ImageView ivUnknown;

  @NonNull
  public final TextView tvDesktopRequired;

  @NonNull
  public final TextView tvMobileFriendly;

  @NonNull
  public final TextView tvNotMobileFriendly;

  @NonNull
  public final TextView tvNotOptimized;

  @NonNull
  public final TextView tvUnknown;

  /**
   * Only bind calls this, so the parameter order must match the order in which bind passes the
   * found views: all image views first, then all text views.
   */
  private DialogMobileCompatibilityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDesktopRequired, @NonNull ImageView ivMobileFriendly,
      @NonNull ImageView ivNotMobileFriendly, @NonNull ImageView ivNotOptimized,
      @NonNull ImageView ivUnknown, @NonNull TextView tvDesktopRequired,
      @NonNull TextView tvMobileFriendly, @NonNull TextView tvNotMobileFriendly,
      @NonNull TextView tvNotOptimized, @NonNull TextView tvUnknown) {
    this.rootView = rootView;
    this.ivDesktopRequired = ivDesktopRequired;
    this.ivMobileFriendly = ivMobileFriendly;
    this.ivNotMobileFriendly = ivNotMobileFriendly;
    this.ivNotOptimized = ivNotOptimized;
    this.ivUnknown = ivUnknown;
    this.tvDesktopRequired = tvDesktopRequired;
    this.tvMobileFriendly = tvMobileFriendly;
    this.tvNotMobileFriendly = tvNotMobileFriendly;
    this.tvNotOptimized = tvNotOptimized;
    this.tvUnknown = tvUnknown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMobileCompatibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The result stays detached until the caller adds
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMobileCompatibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater. This is because an attaching
    // inflate call returns the parent instead of the new root, and bind needs the layout's own
    // root to find its children and to cast it to FrameLayout.
    View root = inflater.inflate(R.layout.dialog_mobile_compatibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMobileCompatibilityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and end at the first miss. For example, if ivUnknown and
    // tvUnknown are both absent, the break at ivUnknown fires first. The exception then names
    // ivUnknown, and tvUnknown is never searched.
    missingId: {
      id = R.id.ivDesktopRequired;
      ImageView ivDesktopRequired = ViewBindings.findChildViewById(rootView, id);
      if (ivDesktopRequired == null) {
        break missingId;
      }

      id = R.id.ivMobileFriendly;
      ImageView ivMobileFriendly = ViewBindings.findChildViewById(rootView, id);
      if (ivMobileFriendly == null) {
        break missingId;
      }

      id = R.id.ivNotMobileFriendly;
      ImageView ivNotMobileFriendly = ViewBindings.findChildViewById(rootView, id);
      if (ivNotMobileFriendly == null) {
        break missingId;
      }

      id = R.id.ivNotOptimized;
      ImageView ivNotOptimized = ViewBindings.findChildViewById(rootView, id);
      if (ivNotOptimized == null) {
        break missingId;
      }

      id = R.id.ivUnknown;
      ImageView ivUnknown = ViewBindings.findChildViewById(rootView, id);
      if (ivUnknown == null) {
        break missingId;
      }

      id = R.id.tvDesktopRequired;
      TextView tvDesktopRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvDesktopRequired == null) {
        break missingId;
      }

      id = R.id.tvMobileFriendly;
      TextView tvMobileFriendly = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileFriendly == null) {
        break missingId;
      }

      id = R.id.tvNotMobileFriendly;
      TextView tvNotMobileFriendly = ViewBindings.findChildViewById(rootView, id);
      if (tvNotMobileFriendly == null) {
        break missingId;
      }

      id = R.id.tvNotOptimized;
      TextView tvNotOptimized = ViewBindings.findChildViewById(rootView, id);
      if (tvNotOptimized == null) {
        break missingId;
      }

      id = R.id.tvUnknown;
      TextView tvUnknown = ViewBindings.findChildViewById(rootView, id);
      if (tvUnknown == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException after all ten
      // children were found.
      return new DialogMobileCompatibilityBinding((FrameLayout) rootView, ivDesktopRequired,
          ivMobileFriendly, ivNotMobileFriendly, ivNotOptimized, ivUnknown, tvDesktopRequired,
          tvMobileFriendly, tvNotMobileFriendly, tvNotOptimized, tvUnknown);
    }
    // This is reached only through a break, so id here is always an ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
