/*
 * Holds typed references to a checkbox, a RelativeLayout and two text views inside one
 * item_notification_delivery layout whose root is a CardView. inflate creates the tree and passes
 * its root to bind. bind looks up the four children by id in a fixed order and builds the binding
 * only if all of them exist; otherwise it throws, naming the first missing one.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class ItemNotificationDeliveryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbNotificationsEnabled;

  @NonNull
  public final RelativeLayout notificationComponent;

  @NonNull
  public final TextView tvNotificationChannelDesc;

  @NonNull
  public final TextView tvNotificationChannelTitle;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, and every field is
   * non-null once it returns.
   */
  private ItemNotificationDeliveryBinding(@NonNull CardView rootView,
      @NonNull CheckBox cbNotificationsEnabled, @NonNull RelativeLayout notificationComponent,
      @NonNull TextView tvNotificationChannelDesc, @NonNull TextView tvNotificationChannelTitle) {
    this.rootView = rootView;
    this.cbNotificationsEnabled = cbNotificationsEnabled;
    this.notificationComponent = notificationComponent;
    this.tvNotificationChannelDesc = tvNotificationChannelDesc;
    this.tvNotificationChannelTitle = tvNotificationChannelTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the item root for bind, and addView attaches it when asked, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_notification_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationDeliveryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.cbNotificationsEnabled;
      // findChildViewById returns null when no view under rootView has the id, and the null check
      // turns that into a break. A view of another class under the id throws ClassCastException on
      // assignment instead.
      CheckBox cbNotificationsEnabled = ViewBindings.findChildViewById(rootView, id);
      if (cbNotificationsEnabled == null) {
        break missingId;
      }

      // This id is written with underscores, unlike the others, so the lookup depends on that
      // exact spelling in the layout.
      id = R.id.notification_component;
      RelativeLayout notificationComponent = ViewBindings.findChildViewById(rootView, id);
      if (notificationComponent == null) {
        break missingId;
      }

      id = R.id.tvNotificationChannelDesc;
      TextView tvNotificationChannelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationChannelDesc == null) {
        break missingId;
      }

      id = R.id.tvNotificationChannelTitle;
      TextView tvNotificationChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationChannelTitle == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameters. The two TextViews share a
      // type, so swapping them still compiles but gives each field the other's view.
      return new ItemNotificationDeliveryBinding((CardView) rootView, cbNotificationsEnabled,
          notificationComponent, tvNotificationChannelDesc, tvNotificationChannelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
