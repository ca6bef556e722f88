/*
 * Binds the item_setting_group layout to final fields: a LinearLayout root holding
 * ivExpandOrCollapse, tvDescription and tvTitle. inflate creates the view tree and delegates to
 * bind, and bind can also be applied directly to a root inflated elsewhere. Either path throws if
 * any of the three ids is absent under the root.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class ItemSettingGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpandOrCollapse;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ItemSettingGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExpandOrCollapse, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivExpandOrCollapse = ivExpandOrCollapse;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment. The returned root carries no layout
    // parameters from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_group, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, since it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in declaration order, so with several views absent, the exception names the
      // earliest one in this sequence.
      id = R.id.ivExpandOrCollapse;
      ImageView ivExpandOrCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandOrCollapse == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root class
      // throws ClassCastException here, but only after all three lookups have succeeded.
      return new ItemSettingGroupBinding((LinearLayout) rootView, ivExpandOrCollapse, tvDescription,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
