/*
 * Binds the item_cohorts layout to one CardView and three TextViews under a LinearLayout root.
 * Either inflate overload inflates the layout and passes its root to bind, which looks up each
 * child by id and builds the binding only when all four are present. Otherwise bind throws a
 * NullPointerException naming the first id it could not find.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class ItemCohortsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView assessmentCardView;

  @NonNull
  public final TextView tvCohortInfo;

  @NonNull
  public final TextView tvCohortName;

  @NonNull
  public final TextView tvCohortsSection;

  private ItemCohortsBinding(@NonNull LinearLayout rootView, @NonNull CardView assessmentCardView,
      @NonNull TextView tvCohortInfo, @NonNull TextView tvCohortName,
      @NonNull TextView tvCohortsSection) {
    this.rootView = rootView;
    this.assessmentCardView = assessmentCardView;
    this.tvCohortInfo = tvCohortInfo;
    this.tvCohortName = tvCohortName;
    this.tvCohortsSection = tvCohortsSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCohortsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCohortsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately below, so the inflater
    // returns the layout root and not the parent that bind would otherwise receive.
    View root = inflater.inflate(R.layout.item_cohorts, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCohortsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.assessmentCardView;
      // The lookup searches only rootView's descendants and returns null on no match. That null
      // sends control past the return to the throw below.
      CardView assessmentCardView = ViewBindings.findChildViewById(rootView, id);
      if (assessmentCardView == null) {
        break missingId;
      }

      id = R.id.tvCohortInfo;
      TextView tvCohortInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCohortInfo == null) {
        break missingId;
      }

      id = R.id.tvCohortName;
      TextView tvCohortName = ViewBindings.findChildViewById(rootView, id);
      if (tvCohortName == null) {
        break missingId;
      }

      id = R.id.tvCohortsSection;
      TextView tvCohortsSection = ViewBindings.findChildViewById(rootView, id);
      if (tvCohortsSection == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view given to bind has a root other than a
      // LinearLayout.
      return new ItemCohortsBinding((LinearLayout) rootView, assessmentCardView, tvCohortInfo,
          tvCohortName, tvCohortsSection);
    }
    // Example: if tvCohortName is absent, id holds R.id.tvCohortName when the block is left, and
    // the message ends with package:id/tvCohortName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
