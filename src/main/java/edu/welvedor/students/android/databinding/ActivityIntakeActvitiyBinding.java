/*
 * Typed holder for the activity_intake_actvitiy layout, which exposes no child views; the binding
 * keeps only the ConstraintLayout root and returns it from getRoot.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import edu.welvedor.students.android.R;

public final class ActivityIntakeActvitiyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityIntakeActvitiyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntakeActvitiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntakeActvitiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the inflated root, not the parent; it is attached by
    // hand when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_intake_actvitiy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntakeActvitiyBinding bind(@NonNull View rootView) {
    // No child lookups exist here, so this explicit check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ActivityIntakeActvitiyBinding((ConstraintLayout) rootView);
  }
}
