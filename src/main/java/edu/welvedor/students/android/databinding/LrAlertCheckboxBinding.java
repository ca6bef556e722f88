/*
 * Binds the lr_alert_checkbox layout: a LinearLayout root holding one CheckBox. bind looks up the
 * checkbox by id and reuses the root as idLinearLayout, so only one lookup can fail.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class LrAlertCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox idCheckbox;

  /**
   * Not a separate view: bind sets it to the root, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout idLinearLayout;

  private LrAlertCheckboxBinding(@NonNull LinearLayout rootView, @NonNull CheckBox idCheckbox,
      @NonNull LinearLayout idLinearLayout) {
    this.rootView = rootView;
    this.idCheckbox = idCheckbox;
    this.idLinearLayout = idLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LrAlertCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LrAlertCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand, so bind always gets the root; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.lr_alert_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LrAlertCheckboxBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.id_checkbox;
      CheckBox idCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (idCheckbox == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before any instance is
      // built.
      LinearLayout idLinearLayout = (LinearLayout) rootView;

      return new LrAlertCheckboxBinding((LinearLayout) rootView, idCheckbox, idLinearLayout);
    }
    // Reached only when the checkbox is missing, so id here is always id_checkbox's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
