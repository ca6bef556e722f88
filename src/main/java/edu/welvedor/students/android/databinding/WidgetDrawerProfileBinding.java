/*
 * Wraps the drawer profile layout: a LinearLayout root with a RoundedImageView avatar and two
 * TextViews for the name and the program. inflate builds the layout and passes its root to bind.
 * bind looks up the avatar, the name and the program by id in that order and throws naming the
 * first missing one. The root is kept both as getRoot and as the main layout field, so the two are
 * the same object.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.view.customviews.RoundedImageView;

public final class WidgetDrawerProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView widgetDrawerProfileAvatarImage;

  @NonNull
  public final LinearLayout widgetDrawerProfileMainLayout;

  @NonNull
  public final TextView widgetDrawerProfileNameText;

  @NonNull
  public final TextView widgetDrawerProfileProgramText;

  private WidgetDrawerProfileBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView widgetDrawerProfileAvatarImage,
      @NonNull LinearLayout widgetDrawerProfileMainLayout,
      @NonNull TextView widgetDrawerProfileNameText,
      @NonNull TextView widgetDrawerProfileProgramText) {
    this.rootView = rootView;
    this.widgetDrawerProfileAvatarImage = widgetDrawerProfileAvatarImage;
    this.widgetDrawerProfileMainLayout = widgetDrawerProfileMainLayout;
    this.widgetDrawerProfileNameText = widgetDrawerProfileNameText;
    this.widgetDrawerProfileProgramText = widgetDrawerProfileProgramText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDrawerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDrawerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, reaches bind; attaching is done by
    // hand below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_drawer_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDrawerProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.widget_drawer_profile_avatarImage;
      // findChildViewById is generic, so the assignment fixes the type; a view with this id that
      // is not a RoundedImageView throws ClassCastException rather than yielding null.
      RoundedImageView widgetDrawerProfileAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (widgetDrawerProfileAvatarImage == null) {
        break missingId;
      }

      // Uses the root itself with no id check, so this step never breaks out; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout widgetDrawerProfileMainLayout = (LinearLayout) rootView;

      id = R.id.widget_drawer_profile_nameText;
      TextView widgetDrawerProfileNameText = ViewBindings.findChildViewById(rootView, id);
      if (widgetDrawerProfileNameText == null) {
        break missingId;
      }

      id = R.id.widget_drawer_profile_programText;
      TextView widgetDrawerProfileProgramText = ViewBindings.findChildViewById(rootView, id);
      if (widgetDrawerProfileProgramText == null) {
        break missingId;
      }

      return new WidgetDrawerProfileBinding((LinearLayout) rootView,
          widgetDrawerProfileAvatarImage, widgetDrawerProfileMainLayout,
          widgetDrawerProfileNameText, widgetDrawerProfileProgramText);
    }
    // Reached only through a break; for example, a missing program text puts the resource name of
    // R.id.widget_drawer_profile_programText in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
