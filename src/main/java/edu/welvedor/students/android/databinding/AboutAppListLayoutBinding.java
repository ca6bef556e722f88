/*
 * Holds typed references to the views of the about_app_list_layout layout, so callers need no
 * repeated findViewById calls. Both inflate overloads build the view tree and pass it to bind,
 * which looks up each required child by ID and creates the instance; bind can also wrap a view
 * inflated elsewhere. The root must be a RelativeLayout and every listed child must exist, or bind
 * fails before any object is made.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class AboutAppListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idAboutAppImage;

  @NonNull
  public final TextView idAboutVersion;

  @NonNull
  public final LinearLayout idLayoutAboutApp;

  @NonNull
  public final TextView txtAboutApp;

  private AboutAppListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idAboutAppImage, @NonNull TextView idAboutVersion,
      @NonNull LinearLayout idLayoutAboutApp, @NonNull TextView txtAboutApp) {
    this.rootView = rootView;
    this.idAboutAppImage = idAboutAppImage;
    this.idAboutVersion = idAboutVersion;
    this.idLayoutAboutApp = idLayoutAboutApp;
    this.txtAboutApp = txtAboutApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutAppListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutAppListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand below lets the parent supply layout params while
    // the add happens only on request; attachToParent true with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.about_app_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutAppListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_about_app_image;
      ImageView idAboutAppImage = ViewBindings.findChildViewById(rootView, id);
      if (idAboutAppImage == null) {
        break missingId;
      }

      id = R.id.id_about_version;
      TextView idAboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (idAboutVersion == null) {
        break missingId;
      }

      id = R.id.id_layout_about_app;
      LinearLayout idLayoutAboutApp = ViewBindings.findChildViewById(rootView, id);
      if (idLayoutAboutApp == null) {
        break missingId;
      }

      id = R.id.txt_about_app;
      TextView txtAboutApp = ViewBindings.findChildViewById(rootView, id);
      if (txtAboutApp == null) {
        break missingId;
      }

      return new AboutAppListLayoutBinding((RelativeLayout) rootView, idAboutAppImage,
          idAboutVersion, idLayoutAboutApp, txtAboutApp);
    }
    // id still holds the last ID looked up, which is the one for the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
