/*
 * Binds the item_ema_task layout, whose root is a ConstraintLayout, to typed references for its
 * layout helpers, icon, two LinearLayoutCompat containers and text views. inflate builds the tree
 * and bind looks up thirteen children by id in field order. bind passes them to the private
 * constructor only when every one is present; otherwise it throws a NullPointerException naming
 * the first absent id. The Barrier and Guideline fields are ConstraintLayout helper views, yet
 * bind requires them just like visible views.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class ItemEmaTaskBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout. bind casts the root to that type, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final Guideline horizontal;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat trackerContainer;

  @NonNull
  public final LinearLayoutCompat trackerTimeContainer;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTaskAction;

  @NonNull
  public final TextView tvViewTask;

  @NonNull
  public final Guideline vertical;

  @NonNull
  public final Guideline vertical02;

  /**
   * Private, so instances come only from bind after all thirteen lookups have succeeded. No field
   * is ever null.
   */
  private ItemEmaTaskBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrier2, @NonNull Barrier barrier3, @NonNull Guideline horizontal,
      @NonNull ImageView ivIcon, @NonNull LinearLayoutCompat trackerContainer,
      @NonNull LinearLayoutCompat trackerTimeContainer, @NonNull TextView tvDescription,
      @NonNull TextView tvTask, @NonNull TextView tvTaskAction, @NonNull TextView tvViewTask,
      @NonNull Guideline vertical, @NonNull Guideline vertical02) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.horizontal = horizontal;
    this.ivIcon = ivIcon;
    this.trackerContainer = trackerContainer;
    this.trackerTimeContainer = trackerTimeContainer;
    this.tvDescription = tvDescription;
    this.tvTask = tvTask;
    this.tvTaskAction = tvTaskAction;
    this.tvViewTask = tvViewTask;
    this.vertical = vertical;
    this.vertical02 = vertical02;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmaTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmaTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attachment happens below via addView,
    // so bind gets the ConstraintLayout root and not the parent.
    View root = inflater.inflate(R.layout.item_ema_task, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmaTaskBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Barriers and guidelines are looked up like any other view. Removing one of these ids from
      // the layout makes bind throw, even though neither shows content.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.horizontal;
      Guideline horizontal = ViewBindings.findChildViewById(rootView, id);
      if (horizontal == null) {
        break missingId;
      }

      // Several ids here use snake_case, such as iv_icon, while their fields are camelCase.
      // Renaming an id changes which R.id constant this line needs; the field name does not
      // change.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.trackerContainer;
      LinearLayoutCompat trackerContainer = ViewBindings.findChildViewById(rootView, id);
      if (trackerContainer == null) {
        break missingId;
      }

      id = R.id.trackerTimeContainer;
      LinearLayoutCompat trackerTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (trackerTimeContainer == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_task_action;
      TextView tvTaskAction = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskAction == null) {
        break missingId;
      }

      id = R.id.tv_view_task;
      TextView tvViewTask = ViewBindings.findChildViewById(rootView, id);
      if (tvViewTask == null) {
        break missingId;
      }

      id = R.id.vertical;
      Guideline vertical = ViewBindings.findChildViewById(rootView, id);
      if (vertical == null) {
        break missingId;
      }

      // Last lookup. If only this one fails, the message names vertical02, even though the twelve
      // earlier views were found.
      id = R.id.vertical02;
      Guideline vertical02 = ViewBindings.findChildViewById(rootView, id);
      if (vertical02 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemEmaTaskBinding((ConstraintLayout) rootView, barrier, barrier2, barrier3,
          horizontal, ivIcon, trackerContainer, trackerTimeContainer, tvDescription, tvTask,
          tvTaskAction, tvViewTask, vertical, vertical02);
    }
    // Example: iv_icon is absent. id holds R.id.iv_icon, so the message ends with
    // package:id/iv_icon, not the field name ivIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
