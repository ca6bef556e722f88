/*
 * Binds the item_subject_header layout to final fields: a RelativeLayout root with an ImageView, a
 * TableLayout and two TextViews. inflate inflates the layout and delegates to bind, which resolves
 * the four children in order and throws on the first missing id. bind also accepts a root inflated
 * elsewhere, as long as it is a RelativeLayout containing all four ids.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class ItemSubjectHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Declared as TableLayout, so the view with id rlSubjectBackground must be a TableLayout or a
   * subclass; any other class fails the cast in bind.
   */
  @NonNull
  public final TableLayout rlSubjectBackground;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvText;

  private ItemSubjectHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TableLayout rlSubjectBackground, @NonNull TextView tvBadge,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlSubjectBackground = rlSubjectBackground;
    this.tvBadge = tvBadge;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so callers that need container layout parameters on the root must use the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the item root; attaching, when asked for, is
    // done by addView below.
    View root = inflater.inflate(R.layout.item_subject_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rlSubjectBackground;
      // The generic lookup takes its type from this declaration, so a view of the wrong class
      // raises ClassCastException instead of the missing-view exception.
      TableLayout rlSubjectBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlSubjectBackground == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemSubjectHeaderBinding((RelativeLayout) rootView, ivIcon, rlSubjectBackground,
          tvBadge, tvText);
    }
    // Example: a layout lacking only tvText lets three lookups pass, leaves id as R.id.tvText, and
    // throws with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
