/*
 * Typed holder for the activity_home layout. bind requires the FragmentContainerView and the
 * BottomNavigationView. The ComposeView and the included toolbar are optional and left null when
 * the layout lacks them, so callers must null-check composeView and toolbar. The root doubles as
 * activityHomeMainLayout.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import edu.welvedor.students.android.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityHomeMainLayout;

  /**
   * Null when the inflated tree has no compose_view.
   */
  @Nullable
  public final ComposeView composeView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final BottomNavigationView navView;

  @Nullable
  public final ToolbarBinding toolbar;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityHomeMainLayout, @Nullable ComposeView composeView,
      @NonNull FragmentContainerView navHostFragment, @NonNull BottomNavigationView navView,
      @Nullable ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.activityHomeMainLayout = activityHomeMainLayout;
    this.composeView = composeView;
    this.navHostFragment = navHostFragment;
    this.navView = navView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned root is the inflated view; it is attached by hand below
    // when requested.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root view is itself activityHomeMainLayout, so no lookup is made for it and it cannot
      // be missing.
      ConstraintLayout activityHomeMainLayout = (ConstraintLayout) rootView;

      // Looked up without touching id or breaking, since this view may be absent.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, R.id.compose_view);

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // id is updated here, but because the toolbar is optional the block never breaks on it.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      ToolbarBinding binding_toolbar;
      // Without a toolbar view there is no tree to bind, so the nested binding is null too.
      if (toolbar == null) {
        binding_toolbar = null;
      } else {
        binding_toolbar = ToolbarBinding.bind(toolbar);
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, activityHomeMainLayout,
          composeView, navHostFragment, navView, binding_toolbar);
    }
    // Only nav_host_fragment or nav_view can bring control here, since just those two lookups
    // break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
