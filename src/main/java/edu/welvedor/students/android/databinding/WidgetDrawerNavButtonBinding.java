/*
 * Wraps the drawer navigation button layout: a LinearLayout root with an icon ImageView and a
 * title TextView. The inflate overloads build the layout and end in bind. bind finds the icon and
 * then the title by id and throws naming the first absent one. The root is exposed twice, through
 * getRoot and as the main layout field, and both refer to the same object.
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

public final class WidgetDrawerNavButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView componentDrawerNavButtonIconImage;

  @NonNull
  public final TextView componentDrawerNavButtonTitleText;

  /**
   * Taken from the root in bind, not looked up by id, so it is always the same view as rootView.
   */
  @NonNull
  public final LinearLayout viewgroupNavBarButtonMainLayout;

  private WidgetDrawerNavButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView componentDrawerNavButtonIconImage,
      @NonNull TextView componentDrawerNavButtonTitleText,
      @NonNull LinearLayout viewgroupNavBarButtonMainLayout) {
    this.rootView = rootView;
    this.componentDrawerNavButtonIconImage = componentDrawerNavButtonIconImage;
    this.componentDrawerNavButtonTitleText = componentDrawerNavButtonTitleText;
    this.viewgroupNavBarButtonMainLayout = viewgroupNavBarButtonMainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDrawerNavButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDrawerNavButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind casts; a null parent with
    // attachToParent true throws on addView below.
    View root = inflater.inflate(R.layout.widget_drawer_nav_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDrawerNavButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.component_drawer_nav_button_iconImage;
      ImageView componentDrawerNavButtonIconImage = ViewBindings.findChildViewById(rootView, id);
      if (componentDrawerNavButtonIconImage == null) {
        break missingId;
      }

      id = R.id.component_drawer_nav_button_titleText;
      TextView componentDrawerNavButtonTitleText = ViewBindings.findChildViewById(rootView, id);
      if (componentDrawerNavButtonTitleText == null) {
        break missingId;
      }

      // The root is cast without any id check, so nothing can break out from here on; a root that
      // is not a LinearLayout throws ClassCastException instead.
      LinearLayout viewgroupNavBarButtonMainLayout = (LinearLayout) rootView;

      return new WidgetDrawerNavButtonBinding((LinearLayout) rootView,
          componentDrawerNavButtonIconImage, componentDrawerNavButtonTitleText,
          viewgroupNavBarButtonMainLayout);
    }
    // Reached only through a break; if the title is absent, id is
    // R.id.component_drawer_nav_button_titleText and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
