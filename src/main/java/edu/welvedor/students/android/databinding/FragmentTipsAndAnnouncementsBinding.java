/*
 * Binds the fragment_tips_and_announcements layout, holding its ConstraintLayout root and six
 * child views: a divider FrameLayout, a ListView, a RecyclerView, two SwipeRefreshLayouts and an
 * EmptyAssetView. The inflate overloads inflate the layout and hand the root to bind. bind looks
 * up each child by ID in a fixed order and builds the instance only when all six are found;
 * otherwise it throws. The fields are final and set once, so a binding keeps pointing at the same
 * views for its whole lifetime.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.view.views.EmptyAssetView;

public final class FragmentTipsAndAnnouncementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDivider;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshRecycler;

  @NonNull
  public final EmptyAssetView vEmptyAsset;

  private FragmentTipsAndAnnouncementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDivider, @NonNull ListView listView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull SwipeRefreshLayout swipeToRefreshRecycler, @NonNull EmptyAssetView vEmptyAsset) {
    this.rootView = rootView;
    this.flDivider = flDivider;
    this.listView = listView;
    this.recyclerView = recyclerView;
    this.swipeToRefresh = swipeToRefresh;
    this.swipeToRefreshRecycler = swipeToRefreshRecycler;
    this.vEmptyAsset = vEmptyAsset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipsAndAnnouncementsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout parameters and stays detached, so
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipsAndAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tips_and_announcements, parent, false);
    // attachToParent may be true only with a non-null parent. The root is then added as the
    // parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipsAndAnnouncementsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if both listView and
      // recyclerView are absent, the exception names only listView.
      FrameLayout flDivider = ViewBindings.findChildViewById(rootView, R.id.flDivider);
      if (flDivider == null) {
        id = R.id.flDivider;
        break missingId;
      }

      ListView listView = ViewBindings.findChildViewById(rootView, R.id.listView);
      if (listView == null) {
        id = R.id.listView;
        break missingId;
      }

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, R.id.swipeToRefresh);
      if (swipeToRefresh == null) {
        id = R.id.swipeToRefresh;
        break missingId;
      }

      SwipeRefreshLayout swipeToRefreshRecycler = ViewBindings.findChildViewById(rootView, R.id.swipeToRefreshRecycler);
      if (swipeToRefreshRecycler == null) {
        id = R.id.swipeToRefreshRecycler;
        break missingId;
      }

      EmptyAssetView vEmptyAsset = ViewBindings.findChildViewById(rootView, R.id.vEmptyAsset);
      if (vEmptyAsset == null) {
        id = R.id.vEmptyAsset;
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException.
      return new FragmentTipsAndAnnouncementsBinding((ConstraintLayout) rootView, flDivider,
          listView, recyclerView, swipeToRefresh, swipeToRefreshRecycler, vEmptyAsset);
    }
    // The message ends with the full resource name of the first missing view, such as
    // package:id/vEmptyAsset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
