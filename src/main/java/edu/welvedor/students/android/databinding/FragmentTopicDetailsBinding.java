/*
 * Binds the fragment_topic_details layout, whose root is itself a SwipeRefreshLayout containing a
 * ListView named lvActivitiesList. Either inflate overload inflates the layout and passes its root
 * to bind. bind resolves the list and reuses the root for the swipeToRefresh field, so getRoot and
 * swipeToRefresh return the same object.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class FragmentTopicDetailsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ListView lvActivitiesList;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FragmentTopicDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ListView lvActivitiesList, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.lvActivitiesList = lvActivitiesList;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_topic_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // Only the list is looked up, so lvActivitiesList is the one ID this method can report as
      // missing.
      ListView lvActivitiesList = ViewBindings.findChildViewById(rootView, R.id.lvActivitiesList);
      if (lvActivitiesList == null) {
        id = R.id.lvActivitiesList;
        break missingId;
      }

      // The root view itself is the swipe-to-refresh layout.
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) rootView;

      // Both arguments are the same instance. If the root is not a SwipeRefreshLayout, the cast
      // just above throws ClassCastException before this line is reached.
      return new FragmentTopicDetailsBinding((SwipeRefreshLayout) rootView, lvActivitiesList,
          swipeToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
