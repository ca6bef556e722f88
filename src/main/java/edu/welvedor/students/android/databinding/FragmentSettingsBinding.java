/*
 * Binds the fragment_settings layout, whose LinearLayout root holds an AnimatedExpandableListView
 * and a SwipeRefreshLayout. inflate builds the tree and may attach it to a parent, then calls
 * bind. bind finds both views by id and throws, naming the first one missing. The refresh layout
 * here sits beneath the root and is found by id, unlike the notification binding, where it is the
 * root.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.view.customviews.AnimatedExpandableListView;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnimatedExpandableListView lvSettings;

  /**
   * Found by id beneath the root, so it is a separate view from rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AnimatedExpandableListView lvSettings,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.lvSettings = lvSettings;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent adds the root afterwards and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up first, so if both views are absent, lvSettings is the id reported.
      id = R.id.lvSettings;
      AnimatedExpandableListView lvSettings = ViewBindings.findChildViewById(rootView, id);
      if (lvSettings == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // This cast requires the layout's top view to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new FragmentSettingsBinding((LinearLayout) rootView, lvSettings, swipeRefreshLayout);
    }
    // For example, a missing swipeRefreshLayout yields a message ending in id/swipeRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
