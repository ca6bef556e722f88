/*
 * Binds the notification_details layout, a ScrollView root with a plain View and three TextViews.
 * bind resolves line4View, notificationAction, notificationDesc and notificationTitle by id in
 * that order and throws on the first one missing; inflate builds the tree and defers to bind.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class NotificationDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View line4View;

  @NonNull
  public final TextView notificationAction;

  @NonNull
  public final TextView notificationDesc;

  @NonNull
  public final TextView notificationTitle;

  private NotificationDetailsBinding(@NonNull ScrollView rootView, @NonNull View line4View,
      @NonNull TextView notificationAction, @NonNull TextView notificationDesc,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.line4View = line4View;
    this.notificationAction = notificationAction;
    this.notificationDesc = notificationDesc;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not the parent, goes to bind; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.notification_details, parent, false);
    // Requires a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.line4View;
      // Inferred as View, this lookup cannot fail on type; only its absence breaks out.
      View line4View = ViewBindings.findChildViewById(rootView, id);
      if (line4View == null) {
        break missingId;
      }

      id = R.id.notificationAction;
      // The TextView lookups below throw ClassCastException if a view with the id has another
      // class.
      TextView notificationAction = ViewBindings.findChildViewById(rootView, id);
      if (notificationAction == null) {
        break missingId;
      }

      id = R.id.notificationDesc;
      TextView notificationDesc = ViewBindings.findChildViewById(rootView, id);
      if (notificationDesc == null) {
        break missingId;
      }

      id = R.id.notificationTitle;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      return new NotificationDetailsBinding((ScrollView) rootView, line4View, notificationAction,
          notificationDesc, notificationTitle);
    }
    // id still holds the failing id from the last assignment before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
