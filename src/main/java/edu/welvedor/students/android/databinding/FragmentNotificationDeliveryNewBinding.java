/*
 * Binds the fragment_notification_delivery_new layout, whose root is a SwipeRefreshLayout holding
 * a RecyclerView and a TextView. inflate builds the tree and may attach it to a parent, then calls
 * bind. bind finds the two children by id, reuses the root for the refresh-layout field, and
 * builds the binding. A missing child id ends in an exception that names it.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class FragmentNotificationDeliveryNewBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvFragmentNotificationSettings;

  /**
   * Refers to the same object as rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final SwipeRefreshLayout slFragmentNotificationSettings;

  @NonNull
  public final TextView tvAppNotification;

  private FragmentNotificationDeliveryNewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rvFragmentNotificationSettings,
      @NonNull SwipeRefreshLayout slFragmentNotificationSettings,
      @NonNull TextView tvAppNotification) {
    this.rootView = rootView;
    this.rvFragmentNotificationSettings = rvFragmentNotificationSettings;
    this.slFragmentNotificationSettings = slFragmentNotificationSettings;
    this.tvAppNotification = tvAppNotification;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationDeliveryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationDeliveryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attachment happens below through
    // addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification_delivery_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationDeliveryNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first failed lookup, in this order, is the id reported in the error.
      id = R.id.rvFragmentNotificationSettings;
      RecyclerView rvFragmentNotificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentNotificationSettings == null) {
        break missingId;
      }

      // The root view itself is the swipe refresh layout
      SwipeRefreshLayout slFragmentNotificationSettings = (SwipeRefreshLayout) rootView;

      // The root is not looked up by id, so only rvFragmentNotificationSettings or
      // tvAppNotification can be named in the error. A root that is not a SwipeRefreshLayout fails
      // with a ClassCastException at the cast above, after the RecyclerView lookup and before this
      // one.
      id = R.id.tvAppNotification;
      TextView tvAppNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvAppNotification == null) {
        break missingId;
      }

      return new FragmentNotificationDeliveryNewBinding((SwipeRefreshLayout) rootView,
          rvFragmentNotificationSettings, slFragmentNotificationSettings, tvAppNotification);
    }
    // For example, a missing tvAppNotification yields a message ending in id/tvAppNotification.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
