/*
 * Binds the disabled_item_dialog_body layout, a ScrollView around one check box, so callers read
 * or set that check box through a typed field. inflate creates the layout and delegates to bind.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class DisabledItemDialogBodyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox previewModeDontBugMeCheckBox;

  private DisabledItemDialogBodyBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox previewModeDontBugMeCheckBox) {
    this.rootView = rootView;
    this.previewModeDontBugMeCheckBox = previewModeDontBugMeCheckBox;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DisabledItemDialogBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisabledItemDialogBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflating, so bind receives the ScrollView root rather than
    // the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.disabled_item_dialog_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisabledItemDialogBodyBinding bind(@NonNull View rootView) {
    // With only one view to find, the check and the throw sit inline instead of inside a labeled
    // block. The message carries the check box ID's resource name.
    int id = R.id.previewModeDontBugMeCheckBox;
    CheckBox previewModeDontBugMeCheckBox = ViewBindings.findChildViewById(rootView, id);
    if (previewModeDontBugMeCheckBox == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Fails with ClassCastException if the layout root is not a ScrollView.
    return new DisabledItemDialogBodyBinding((ScrollView) rootView, previewModeDontBugMeCheckBox);
  }
}
