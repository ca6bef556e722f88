/*
 * Binds the study plan activity layout: a LinearLayout root with three FrameLayout panes, a
 * RelativeLayout and an included toolbar. bind resolves the four direct views by ID, then finds
 * the toolbar's root view and wraps it with ToolbarBinding.bind, storing that nested binding
 * rather than the raw view. Any missing ID ends in a NullPointerException that names it, so a
 * returned binding has every field set.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class ActivityWguStudyPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLeftPane;

  @NonNull
  public final FrameLayout flOverlay;

  @NonNull
  public final FrameLayout flRightPane;

  @NonNull
  public final RelativeLayout rlBackgroundCourse;

  /**
   * Nested binding for the included toolbar layout; its own views are reached through it, not
   * through this class.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityWguStudyPlanBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLeftPane, @NonNull FrameLayout flOverlay,
      @NonNull FrameLayout flRightPane, @NonNull RelativeLayout rlBackgroundCourse,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.flLeftPane = flLeftPane;
    this.flOverlay = flOverlay;
    this.flRightPane = flRightPane;
    this.rlBackgroundCourse = rlBackgroundCourse;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWguStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWguStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching; attachToParent then triggers addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wgu_study_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWguStudyPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flLeftPane;
      FrameLayout flLeftPane = ViewBindings.findChildViewById(rootView, id);
      if (flLeftPane == null) {
        break missingId;
      }

      id = R.id.flOverlay;
      FrameLayout flOverlay = ViewBindings.findChildViewById(rootView, id);
      if (flOverlay == null) {
        break missingId;
      }

      id = R.id.flRightPane;
      FrameLayout flRightPane = ViewBindings.findChildViewById(rootView, id);
      if (flRightPane == null) {
        break missingId;
      }

      id = R.id.rlBackgroundCourse;
      RelativeLayout rlBackgroundCourse = ViewBindings.findChildViewById(rootView, id);
      if (rlBackgroundCourse == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // come from ToolbarBinding.bind below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found; any exception thrown inside ToolbarBinding.bind
      // passes straight out of this method.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityWguStudyPlanBinding((LinearLayout) rootView, flLeftPane, flOverlay,
          flRightPane, rlBackgroundCourse, binding_toolbar);
    }
    // For example, if flOverlay is absent, id still equals R.id.flOverlay and the message ends
    // with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
