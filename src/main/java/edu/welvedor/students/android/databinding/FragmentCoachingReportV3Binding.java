/*
 * Inflates or binds the coaching-report layout and exposes its progress container, report list,
 * swipe-to-refresh container and error text. Both inflate paths hand the inflated root to bind,
 * which looks up the four views in a fixed order and builds the binding only when all are present.
 * The first ID not found is reported through NullPointerException, and the root must be a
 * FrameLayout.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.view.customviews.AnimatedExpandableListView;

/**
 * Binding for fragment_coaching_report_v3: the report list in its swipe-to-refresh container,
 * the progress container and the error text, all required.
 */
public final class FragmentCoachingReportV3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerProgress;

  @NonNull
  public final AnimatedExpandableListView lvCoachingReports;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textErrorMessage;

  private FragmentCoachingReportV3Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerProgress, @NonNull AnimatedExpandableListView lvCoachingReports,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textErrorMessage) {
    this.rootView = rootView;
    this.containerProgress = containerProgress;
    this.lvCoachingReports = lvCoachingReports;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textErrorMessage = textErrorMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachingReportV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachingReportV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params and attaching is done separately below, so bind
    // receives the inflated view, not the parent. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_coaching_report_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachingReportV3Binding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first view that was not found.
    int id;
    missingId: {
      // The lookup order decides the message. If both the list and the error text are missing, id
      // still holds lvCoachingReports when the block is left, so that name is reported.
      id = R.id.container_progress;
      FrameLayout containerProgress = ViewBindings.findChildViewById(rootView, id);
      if (containerProgress == null) {
        break missingId;
      }

      id = R.id.lvCoachingReports;
      AnimatedExpandableListView lvCoachingReports = ViewBindings.findChildViewById(rootView, id);
      if (lvCoachingReports == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_error_message;
      TextView textErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (textErrorMessage == null) {
        break missingId;
      }

      return new FragmentCoachingReportV3Binding((FrameLayout) rootView, containerProgress,
          lvCoachingReports, swipeRefreshLayout, textErrorMessage);
    }
    // getResourceName gives a name of the form package:id/entry. An ID unknown to the resources
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
