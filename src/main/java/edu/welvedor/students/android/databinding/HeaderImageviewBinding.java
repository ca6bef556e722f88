/*
 * Wraps the header_imageview layout, exposing its LinearLayout root and one ImageView child. The
 * inflate methods inflate the layout and call bind, and bind returns an instance only when
 * ivImageView is found.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class HeaderImageviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImageView;

  private HeaderImageviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImageView) {
    this.rootView = rootView;
    this.ivImageView = ivImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no container-based layout params, and the
    // caller attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params but is not attached to here. The addView call
    // below requires it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.header_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderImageviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If no view with this id exists, the lookup returns null and the code after the block
      // throws with its resource name. A view that is not an ImageView fails on the cast instead.
      id = R.id.ivImageView;
      ImageView ivImageView = ViewBindings.findChildViewById(rootView, id);
      if (ivImageView == null) {
        break missingId;
      }

      // Succeeds only when the view given to bind is a LinearLayout.
      return new HeaderImageviewBinding((LinearLayout) rootView, ivImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
