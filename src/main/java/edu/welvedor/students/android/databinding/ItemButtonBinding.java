/*
 * Wraps a LinearLayout item inflated from R.layout.item_button and exposes its Button child as a
 * typed field. Both inflate overloads end in bind, which finds the button below the root and
 * returns the holder; bind also works on a root inflated elsewhere.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class ItemButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button itemButton;

  private ItemButtonBinding(@NonNull LinearLayout rootView, @NonNull Button itemButton) {
    this.rootView = rootView;
    this.itemButton = itemButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent applies its layout params to the root, while false makes inflate return the
    // inflated root rather than the parent; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.item_button, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonBinding bind(@NonNull View rootView) {
    Button itemButton = ViewBindings.findChildViewById(rootView, R.id.item_button);
    if (itemButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.item_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemButtonBinding((LinearLayout) rootView, itemButton);
  }
}
