/*
 * Wraps the toggle image view layout: a LinearLayout root holding one ImageView and one TextView.
 * inflate builds the layout and passes its root to bind. bind finds the two children by id, the
 * image first, and throws naming the first missing one, so a returned binding always holds both
 * views.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class ViewToggleImageviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView viewToggleImageviewImage;

  @NonNull
  public final TextView viewToggleImageviewText;

  private ViewToggleImageviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView viewToggleImageviewImage, @NonNull TextView viewToggleImageviewText) {
    this.rootView = rootView;
    this.viewToggleImageviewImage = viewToggleImageviewImage;
    this.viewToggleImageviewText = viewToggleImageviewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToggleImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToggleImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned for bind to cast.
    View root = inflater.inflate(R.layout.view_toggle_imageview, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToggleImageviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.view_toggle_imageview_image;
      ImageView viewToggleImageviewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewToggleImageviewImage == null) {
        break missingId;
      }

      id = R.id.view_toggle_imageview_text;
      TextView viewToggleImageviewText = ViewBindings.findChildViewById(rootView, id);
      if (viewToggleImageviewText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException after
      // both lookups succeeded.
      return new ViewToggleImageviewBinding((LinearLayout) rootView, viewToggleImageviewImage,
          viewToggleImageviewText);
    }
    // id holds the lookup that failed; for example, a missing text view puts the resource name of
    // R.id.view_toggle_imageview_text in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
