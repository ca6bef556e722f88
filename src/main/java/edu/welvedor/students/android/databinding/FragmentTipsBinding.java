/*
 * Ties the fragment_tips layout to a binding object that exposes its ConstraintLayout root plus a
 * divider FrameLayout, the rvTips RecyclerView, a SwipeRefreshLayout and an EmptyAssetView.
 * Inflating through either inflate overload always ends in bind. bind resolves the four children
 * by ID and throws if any is absent, so a returned binding never carries a null view.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.view.views.EmptyAssetView;

public final class FragmentTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDivider;

  @NonNull
  public final RecyclerView rvTips;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final EmptyAssetView vEmptyAsset;

  private FragmentTipsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flDivider,
      @NonNull RecyclerView rvTips, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull EmptyAssetView vEmptyAsset) {
    this.rootView = rootView;
    this.flDivider = flDivider;
    this.rvTips = rvTips;
    this.swipeToRefresh = swipeToRefresh;
    this.vEmptyAsset = vEmptyAsset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given. The parent only shapes its
    // layout parameters, and attaching happens below when asked for.
    View root = inflater.inflate(R.layout.fragment_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // The four lookups run in order, and a miss records that ID and jumps past the return. For
      // example, a layout lacking both swipeToRefresh and vEmptyAsset makes the exception name
      // swipeToRefresh, the first missing one, and vEmptyAsset is never checked.
      FrameLayout flDivider = ViewBindings.findChildViewById(rootView, R.id.flDivider);
      if (flDivider == null) {
        id = R.id.flDivider;
        break missingId;
      }

      RecyclerView rvTips = ViewBindings.findChildViewById(rootView, R.id.rvTips);
      if (rvTips == null) {
        id = R.id.rvTips;
        break missingId;
      }

      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, R.id.swipeToRefresh);
      if (swipeToRefresh == null) {
        id = R.id.swipeToRefresh;
        break missingId;
      }

      EmptyAssetView vEmptyAsset = ViewBindings.findChildViewById(rootView, R.id.vEmptyAsset);
      if (vEmptyAsset == null) {
        id = R.id.vEmptyAsset;
        break missingId;
      }

      // Reached only when all four lookups succeeded. The constructor takes the views in the same
      // order as the fields.
      return new FragmentTipsBinding((ConstraintLayout) rootView, flDivider, rvTips, swipeToRefresh,
          vEmptyAsset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
