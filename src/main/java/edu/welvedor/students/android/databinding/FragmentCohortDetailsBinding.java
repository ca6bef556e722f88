/*
 * Binds the fragment_cohort_details layout, whose root is a SwipeRefreshLayout, to typed fields
 * for a container, two LinearLayouts, a ListView and a TextView. inflate creates the view tree and
 * hands its root to bind. bind resolves each child id in turn, reuses the root for swipeToRefresh,
 * and returns the binding only when every lookup has succeeded.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class FragmentCohortDetailsBinding implements ViewBinding {
  /**
   * rootView and swipeToRefresh refer to the same SwipeRefreshLayout, since bind fills both from
   * the root.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llCohortDetails;

  @NonNull
  public final ListView lvCohortDetails;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView tvCohortDetails;

  private FragmentCohortDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RelativeLayout containerView, @NonNull LinearLayout ll,
      @NonNull LinearLayout llCohortDetails, @NonNull ListView lvCohortDetails,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView tvCohortDetails) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.ll = ll;
    this.llCohortDetails = llCohortDetails;
    this.lvCohortDetails = lvCohortDetails;
    this.swipeToRefresh = swipeToRefresh;
    this.tvCohortDetails = tvCohortDetails;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCohortDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCohortDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cohort_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCohortDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here containerView is a descendant found by id, unlike the description binding, where the
      // root itself fills that field.
      id = R.id.containerView;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llCohortDetails;
      LinearLayout llCohortDetails = ViewBindings.findChildViewById(rootView, id);
      if (llCohortDetails == null) {
        break missingId;
      }

      id = R.id.lvCohortDetails;
      ListView lvCohortDetails = ViewBindings.findChildViewById(rootView, id);
      if (lvCohortDetails == null) {
        break missingId;
      }

      // This step needs no id lookup because the root is cast directly, so it cannot break out of
      // the block. A root of another type throws ClassCastException here, after the four lookups
      // above have already passed.
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvCohortDetails;
      TextView tvCohortDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCohortDetails == null) {
        break missingId;
      }

      return new FragmentCohortDetailsBinding((SwipeRefreshLayout) rootView, containerView, ll,
          llCohortDetails, lvCohortDetails, swipeToRefresh, tvCohortDetails);
    }
    // Reached only through a break, with id holding the failed lookup. For example, it is
    // R.id.lvCohortDetails if the first three views were found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
