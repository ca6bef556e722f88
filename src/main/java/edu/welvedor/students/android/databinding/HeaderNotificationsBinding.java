/*
 * Wraps the header_notifications layout, exposing its two TextViews as final fields on top of the
 * LinearLayout root. inflate passes the inflated root to bind, which looks up tvMarkAllAsRead and
 * then tvUnreadCount. bind builds an instance only if both are found.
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

public final class HeaderNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMarkAllAsRead;

  @NonNull
  public final TextView tvUnreadCount;

  /**
   * Private, so an instance only ever comes from bind after both lookups have succeeded.
   */
  private HeaderNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMarkAllAsRead, @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.tvMarkAllAsRead = tvMarkAllAsRead;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. addView below attaches it and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the first missing id.
    missingId: {
      id = R.id.tvMarkAllAsRead;
      TextView tvMarkAllAsRead = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkAllAsRead == null) {
        break missingId;
      }

      id = R.id.tvUnreadCount;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new HeaderNotificationsBinding((LinearLayout) rootView, tvMarkAllAsRead,
          tvUnreadCount);
    }
    // Example: if both views are missing, the first lookup already breaks out, so the message
    // names tvMarkAllAsRead and never tvUnreadCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
