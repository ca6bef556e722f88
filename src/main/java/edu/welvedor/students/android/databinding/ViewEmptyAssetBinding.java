/*
 * Holds typed references to the views of the empty-asset layout, whose FrameLayout root also
 * serves as its layout field. inflate builds the layout and hands its root to bind. bind finds the
 * image and text children by id and throws a NullPointerException naming the first one that is
 * absent.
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

public final class ViewEmptyAssetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView viewEmptyAssetImage;

  /**
   * Same object as rootView; bind takes it from the root itself rather than by a lookup.
   */
  @NonNull
  public final FrameLayout viewEmptyAssetLayout;

  @NonNull
  public final TextView viewEmptyAssetText;

  private ViewEmptyAssetBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView viewEmptyAssetImage, @NonNull FrameLayout viewEmptyAssetLayout,
      @NonNull TextView viewEmptyAssetText) {
    this.rootView = rootView;
    this.viewEmptyAssetImage = viewEmptyAssetImage;
    this.viewEmptyAssetLayout = viewEmptyAssetLayout;
    this.viewEmptyAssetText = viewEmptyAssetText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts; attaching
    // happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_empty_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyAssetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.view_empty_asset_image;
      ImageView viewEmptyAssetImage = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyAssetImage == null) {
        break missingId;
      }

      // No id check here, because the root is this view, so this step can never break out; a root
      // that is not a FrameLayout throws ClassCastException.
      FrameLayout viewEmptyAssetLayout = (FrameLayout) rootView;

      id = R.id.view_empty_asset_text;
      TextView viewEmptyAssetText = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyAssetText == null) {
        break missingId;
      }

      return new ViewEmptyAssetBinding((FrameLayout) rootView, viewEmptyAssetImage,
          viewEmptyAssetLayout, viewEmptyAssetText);
    }
    // Reached only through a break; id then names whichever view was absent, the image or the
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
