/*
 * Binds a layout whose root is a ConstraintLayout to three required children: a ListView, a
 * SwipeRefreshLayout and a RelativeLayout. Both inflate overloads build the view tree and pass it
 * to bind. bind finds the three children by ID in that order and hands them to the private
 * constructor, or throws naming the first one it could not find.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

public final class FragmentMentorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView idMentorList;

  @NonNull
  public final SwipeRefreshLayout idSwipeRefresh;

  @NonNull
  public final RelativeLayout mentorLayout;

  /**
   * Private, so a binding exists only after bind has found all three views.
   */
  private FragmentMentorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView idMentorList, @NonNull SwipeRefreshLayout idSwipeRefresh,
      @NonNull RelativeLayout mentorLayout) {
    this.rootView = rootView;
    this.idMentorList = idMentorList;
    this.idSwipeRefresh = idSwipeRefresh;
    this.mentorLayout = mentorLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMentorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result stays detached and the root takes no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMentorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent only shapes the root's layout parameters, and the view
    // is added below only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mentor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMentorBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first view that was not found.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a break leaves id naming the view that was not
      // found.
      id = R.id.id_mentor_list;
      ListView idMentorList = ViewBindings.findChildViewById(rootView, id);
      if (idMentorList == null) {
        break missingId;
      }

      id = R.id.id_swipe_refresh;
      SwipeRefreshLayout idSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (idSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.mentor_layout;
      RelativeLayout mentorLayout = ViewBindings.findChildViewById(rootView, id);
      if (mentorLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentMentorBinding((ConstraintLayout) rootView, idMentorList, idSwipeRefresh,
          mentorLayout);
    }
    // For example, if mentor_layout is absent, the list and swipe-refresh lookups succeed, the
    // third breaks with id set to R.id.mentor_layout, and the message ends with the app package
    // followed by :id/mentor_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
