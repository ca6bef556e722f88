/*
 * Binds the ema_tracker_dates layout, a LinearLayout with a single text view, to the field
 * tvDateInfo1. inflate builds the layout, and bind either finds that view or throws.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class EmaTrackerDatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDateInfo1;

  private EmaTrackerDatesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDateInfo1) {
    this.rootView = rootView;
    this.tvDateInfo1 = tvDateInfo1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmaTrackerDatesBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root without a parent; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmaTrackerDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflating, so bind gets the LinearLayout root. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ema_tracker_dates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmaTrackerDatesBinding bind(@NonNull View rootView) {
    // A missing tvDateInfo1 is the only failure reported by name. The message is the fixed prefix
    // followed by the ID's resource name.
    int id = R.id.tvDateInfo1;
    TextView tvDateInfo1 = ViewBindings.findChildViewById(rootView, id);
    if (tvDateInfo1 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException for any root that is not a LinearLayout.
    return new EmaTrackerDatesBinding((LinearLayout) rootView, tvDateInfo1);
  }
}
