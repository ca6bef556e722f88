/*
 * Binds the fragment_cohorts_list layout to typed fields: a ConstraintLayout root holding an
 * EmptyAssetView, a RecyclerView and a SwipeRefreshLayout. Both inflate overloads funnel into
 * bind, which requires all three children and throws naming the first one it cannot find.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.view.views.EmptyAssetView;

public final class FragmentCohortsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyAssetView emptyAssetView;

  @NonNull
  public final RecyclerView rcCohorts;

  /**
   * Here the SwipeRefreshLayout is a child found by id rather than the root, so getRoot and
   * swipeToRefreshCohorts return different views.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefreshCohorts;

  private FragmentCohortsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyAssetView emptyAssetView, @NonNull RecyclerView rcCohorts,
      @NonNull SwipeRefreshLayout swipeToRefreshCohorts) {
    this.rootView = rootView;
    this.emptyAssetView = emptyAssetView;
    this.rcCohorts = rcCohorts;
    this.swipeToRefreshCohorts = swipeToRefreshCohorts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCohortsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCohortsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below so that bind receives the
    // inflated root rather than parent.
    View root = inflater.inflate(R.layout.fragment_cohorts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCohortsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyAssetView;
      // The assignment casts the found view to EmptyAssetView, so a view of another class carrying
      // this id throws ClassCastException rather than breaking out.
      EmptyAssetView emptyAssetView = ViewBindings.findChildViewById(rootView, id);
      if (emptyAssetView == null) {
        break missingId;
      }

      id = R.id.rcCohorts;
      RecyclerView rcCohorts = ViewBindings.findChildViewById(rootView, id);
      if (rcCohorts == null) {
        break missingId;
      }

      id = R.id.swipeToRefreshCohorts;
      SwipeRefreshLayout swipeToRefreshCohorts = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshCohorts == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups pass, so a wrong root
      // type shows up as ClassCastException rather than as the missing-id error.
      return new FragmentCohortsListBinding((ConstraintLayout) rootView, emptyAssetView, rcCohorts,
          swipeToRefreshCohorts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
