/*
 * Binds the item_tip_announcement layout, whose ConstraintLayout root is also exposed as cardView,
 * together with the tvTipsAndAnnouncement TextView and a plain View named view. inflate delegates
 * to bind, which checks the two child ids in order and throws on the first one missing.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class ItemTipAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as the root; bind assigns it from rootView rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView tvTipsAndAnnouncement;

  /**
   * Typed as plain View, so bind accepts any view class that carries this id.
   */
  @NonNull
  public final View view;

  private ItemTipAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull TextView tvTipsAndAnnouncement,
      @NonNull View view) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvTipsAndAnnouncement = tvTipsAndAnnouncement;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root that bind expects; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_tip_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipAnnouncementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Runs before any id is set. A wrong root class throws ClassCastException here, and the
      // break below can happen only after id is assigned.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      id = R.id.tvTipsAndAnnouncement;
      TextView tvTipsAndAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsAndAnnouncement == null) {
        break missingId;
      }

      id = R.id.view;
      // Any view class with this id passes; only its absence breaks out.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemTipAnnouncementBinding((ConstraintLayout) rootView, cardView,
          tvTipsAndAnnouncement, view);
    }
    // id here is either R.id.tvTipsAndAnnouncement or R.id.view, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
