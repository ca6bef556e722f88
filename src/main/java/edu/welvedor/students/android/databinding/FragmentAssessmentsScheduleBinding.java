/*
 * Binds the fragment_assessments_schedule layout to typed fields. inflate builds the tree and
 * passes its root to bind. bind finds the calendar grid, the horizontal time scroller, the time
 * loader, the open-days list and the two text views. The ScrollView root is taken directly as
 * svParentView. Any looked-up view that is absent ends binding with a NullPointerException naming
 * it. The root and svParentView are one and the same view.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.view.views.StaticGridView;

/**
 * Binding for fragment_assessments_schedule. svParentView is the root ScrollView itself; the
 * calendar, the open days, the time loader and the time views are required.
 */
public final class FragmentAssessmentsScheduleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final StaticGridView gvCalendar;

  @NonNull
  public final HorizontalScrollView hsvAvailableTimes;

  @NonNull
  public final ProgressBar pbTimeLoader;

  @NonNull
  public final RecyclerView rvOpenDays;

  /**
   * Always the same object as rootView, because bind fills both from the one root.
   */
  @NonNull
  public final ScrollView svParentView;

  @NonNull
  public final TextView tvAppointmentTimePrompt;

  @NonNull
  public final TextView tvTimeZone;

  private FragmentAssessmentsScheduleBinding(@NonNull ScrollView rootView,
      @NonNull StaticGridView gvCalendar, @NonNull HorizontalScrollView hsvAvailableTimes,
      @NonNull ProgressBar pbTimeLoader, @NonNull RecyclerView rvOpenDays,
      @NonNull ScrollView svParentView, @NonNull TextView tvAppointmentTimePrompt,
      @NonNull TextView tvTimeZone) {
    this.rootView = rootView;
    this.gvCalendar = gvCalendar;
    this.hsvAvailableTimes = hsvAvailableTimes;
    this.pbTimeLoader = pbTimeLoader;
    this.rvOpenDays = rvOpenDays;
    this.svParentView = svParentView;
    this.tvAppointmentTimePrompt = tvAppointmentTimePrompt;
    this.tvTimeZone = tvTimeZone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssessmentsScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssessmentsScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The root is added below when attachToParent is
    // true, in which case a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_assessments_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssessmentsScheduleBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first view that was not found.
    int id;
    missingId: {
      // The lookup order decides the reported ID. If rv_openDays and tv_timeZone are both missing,
      // rv_openDays is named, because the block is left there and tv_timeZone is never searched.
      id = R.id.gv_calendar;
      StaticGridView gvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (gvCalendar == null) {
        break missingId;
      }

      id = R.id.hsv_availableTimes;
      HorizontalScrollView hsvAvailableTimes = ViewBindings.findChildViewById(rootView, id);
      if (hsvAvailableTimes == null) {
        break missingId;
      }

      id = R.id.pb_timeLoader;
      ProgressBar pbTimeLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbTimeLoader == null) {
        break missingId;
      }

      id = R.id.rv_openDays;
      RecyclerView rvOpenDays = ViewBindings.findChildViewById(rootView, id);
      if (rvOpenDays == null) {
        break missingId;
      }

      // The root is not one of its own children, so it is cast directly instead of looked up. It
      // therefore has no missing-ID case. If the root is not a ScrollView, this throws
      // ClassCastException before the two text views are checked.
      ScrollView svParentView = (ScrollView) rootView;

      id = R.id.tv_appointmentTimePrompt;
      TextView tvAppointmentTimePrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentTimePrompt == null) {
        break missingId;
      }

      id = R.id.tv_timeZone;
      TextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZone == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView for getRoot and once as svParentView.
      return new FragmentAssessmentsScheduleBinding((ScrollView) rootView, gvCalendar,
          hsvAvailableTimes, pbTimeLoader, rvOpenDays, svParentView, tvAppointmentTimePrompt,
          tvTimeZone);
    }
    // Resolves the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
