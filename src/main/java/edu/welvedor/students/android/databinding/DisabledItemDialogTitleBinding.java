/*
 * Wraps the disabled_item_dialog_title layout, whose LinearLayout root has no child views bound,
 * so getRoot is the only view the class exposes.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import edu.welvedor.students.android.R;

public final class DisabledItemDialogTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DisabledItemDialogTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisabledItemDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisabledItemDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.disabled_item_dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisabledItemDialogTitleBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this test a null argument would be stored as the
    // root. Instead it fails at once with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new DisabledItemDialogTitleBinding((LinearLayout) rootView);
  }
}
