/*
 * Shows the current course's cohorts in a pull-to-refresh list, with enrolled cohorts first and
 * then the rest. Data is fetched on resume, on a swipe and on every back stack change.
 * updateCohortsFromServer checks the network, shows the spinner and asks CourseStudyPlanFacadeV2
 * for the cohorts of the activity's current course version. It hands the result to updateAdapter,
 * which either orders and posts the items to the list or falls back to setNoCohortsHeader to
 * choose an empty, error or no-network view. The host must be an ActivityCourse, which also
 * receives the cohort id when a row is tapped.
 */
package edu.welvedor.students.android.controllers.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.activities.ActivityCourse;
import edu.welvedor.students.android.controllers.adapters.CohortsAdapter;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.model.entity.CohortEntity;
import edu.welvedor.students.android.model.entity.CohortResponseEntity;
import edu.welvedor.students.android.model.facade.CourseStudyPlanFacadeV2;
import edu.welvedor.students.android.utility.session.SessionManager;
import edu.welvedor.students.android.utility.threading.Callback;
import edu.welvedor.students.android.view.views.EmptyAssetView;

import java.util.LinkedList;
import java.util.List;

public class FragmentCohorts extends BaseFragment
        implements CohortsAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, FragmentManager.OnBackStackChangedListener {

    private static final String TAG = FragmentCohorts.class.getSimpleName();
    private RelativeLayout containerView;
    private SwipeRefreshLayout swipeToRefresh;
    private ListView lvCohorts;
    private EmptyAssetView emptyAssetView;

    /**
     * Set by the first refresh, whether from a swipe or automatic. Once true, an empty result no
     * longer triggers another automatic refresh, so an empty server answer cannot loop through
     * updateAdapter and onRefresh.
     */
    private boolean hasTriedToRefreshOnce = false;

    public static FragmentCohorts newInstance(Bundle args){
        FragmentCohorts fragment = new FragmentCohorts();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    void bindViews() {
        // Looks up the views in mRootView and registers this fragment for swipe refreshes, so
        // swipes reach onRefresh.
        lvCohorts = (ListView) mRootView.findViewById(R.id.lvCohorts);
        swipeToRefresh = (SwipeRefreshLayout) mRootView.findViewById(R.id.swipeLayout);
        swipeToRefresh.setOnRefreshListener(this);
        containerView = (RelativeLayout) mRootView.findViewById(R.id.containerView);
        emptyAssetView = (EmptyAssetView) mRootView.findViewById(R.id.emptyAssetView);
    }

    @Override
    public int getFragmentLayoutResourceId() {
        return R.layout.fragment_cohorts;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered once the activity exists so that any fragment being pushed or popped triggers
        // a refetch; onDestroy removes the same listener.
        getFragmentManager().addOnBackStackChangedListener(this);
        initToolBar();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume refetches, so the list reflects changes made while the fragment was not
        // visible.
        updateCohortsFromServer();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Any exception from removing the listener is only printed, so super.onDestroy still runs.
        try {
            // Remove onBackStackChangedListener
            getFragmentManager().removeOnBackStackChangedListener(this);
        }catch (Exception e){
            e.printStackTrace();

        }
        super.onDestroy();
    }

    private ActivityCourse getActivityCourse() {
        // Throws ClassCastException if the host is any other activity, and returns null once the
        // fragment is detached.
        return ((ActivityCourse)getActivity());
    }

    @Override
    public void onItemClick(CohortEntity cohortEntity) {
        // Taps reported by the adapter open the detail view for that cohort's id.
        getActivityCourse().showCohortDetailsFragment(cohortEntity.getId());
    }

    @Override
    public void onRefresh() {
        // Marks the one-time automatic retry as used, whether the refresh came from a swipe or
        // from updateAdapter.
        hasTriedToRefreshOnce = true;
        updateCohortsFromServer();
    }

    public void setRefreshing(final boolean refreshing) {
        if (swipeToRefresh != null) {
            // The change is posted to the view's queue so it runs on the UI thread, whatever
            // thread calls this. Turning refreshing on also enables the layout, so the spinner can
            // show even if the layout was disabled.
            swipeToRefresh.post(new Runnable() {
                @Override
                public void run() {
                    if (refreshing) {
                        swipeToRefresh.setEnabled(true);
                        swipeToRefresh.setRefreshing(true);
                    } else {
                        swipeToRefresh.setRefreshing(false);
                        swipeToRefresh.setRefreshing(false);
                    }
                }
            });
        } else {
            return;
        }
    }

    public void updateCohortsFromServer() {

        // Skips the whole fetch when isAlive reports false, since every step below touches views
        // or the host activity.
        if (!isAlive()) { return; }

        // When offline, shows the no-network view, stops the spinner and makes no request, so an
        // offline swipe ends at once.
        if (!WGUtils.isNetworkConnected()) {
            emptyAssetView.showNoNetwork();
            setRefreshing(false);
            return;
        } else {
            emptyAssetView.hide();
            setRefreshing(true);
        }

        String pidm = SessionManager.getSpoofedPidm();

        // The request uses the session's spoofed pidm and the course version held by
        // ActivityCourse. The callback below is the only place the list gets new data.
        CourseStudyPlanFacadeV2.syncCohortsFromServer(pidm,
                getActivityCourse().getCurrentCourseVersionId(), new Callback<CohortResponseEntity>() {

                    @Override
                    public void onCallback(CohortResponseEntity callbackData, Exception exception) {
                        // The spinner is stopped first, whatever the outcome; views are touched
                        // only after the alive check.
                        setRefreshing(false);

                        if (!isAlive()) return;

                        // A non-null response is passed on even when its cohort list is null or
                        // empty, because updateAdapter handles that case and may retry once.
                        if (callbackData != null) {
                            List<CohortEntity> cohorts = callbackData.getCohorts();
                            updateAdapter(cohorts, true);
                        } else {
                            setNoCohortsHeader(true, (exception != null));
                            emptyAssetView.showMainNoContent();
                        }
                    }
                });
    }

    /**
     * Chooses one of four states. Visible with network and an error shows the common error image
     * and text. Visible with network and no error shows the standard empty content. Visible
     * without network shows the no-network view. Not visible hides the overlay. Example:
     * visible=true, isAOopsError=true and network up give the error view.
     */
    public void setNoCohortsHeader(boolean visible, boolean isAOopsError) {
        Log.d(TAG, "setNoCohortsHeader() -> showHeader = " + visible);

        final boolean isNetworkAvailable = isNetworkAvailable();

        if (visible && isNetworkAvailable) {
            if (isAOopsError) {
                emptyAssetView.showCustom(R.drawable.empty_cohorts_page, R.string.common_error);
            } else {
                emptyAssetView.showMainNoContent();
            }
        } else if (visible && !isNetworkAvailable) {
            emptyAssetView.showNoNetwork();
        } else {
            emptyAssetView.hide();
        }
    }

    /**
     * isUserRequest only decides whether the offline toast appears when data is shown; the single
     * caller here always passes true.
     */
    public void updateAdapter(final List<CohortEntity> items, boolean isUserRequest) {
        if (items != null && !items.isEmpty()) {
            Log.d(TAG, "updateAdapter() -> cohorts are not null and not empty");
            // Notify the user when showing data without a network connection
            if (isUserRequest && !WGUtils.isNetworkAvailable()) {
                Toast.makeText(getActivity(), R.string.connectivity_error, Toast.LENGTH_SHORT).show();
            }

            // Data is present, so any empty or error overlay is hidden.
            setNoCohortsHeader(false, false);

            // Separation of Cohorts into Enrolled and Not Enrolled Groups
            boolean isFirstItemInEnrolledSectionSet = false;
            boolean isFirstItemInNotEnrolledSectionSet = false;

            List<CohortEntity> itemsInEnrolledSection = new LinkedList<>();
            List<CohortEntity> itemsInNotEnrolledSection = new LinkedList<>();

            // A cohort counts as enrolled when its enrolled session is non-null and not empty, and
            // the first cohort seen in each group is flagged as first in its section. Example:
            // input A (not enrolled), B (enrolled), C (enrolled), D (not enrolled) gives B, C, A,
            // D, with B and A flagged. Order within each group is kept.
            for (CohortEntity cohort : items) {
                if (cohort.getEnrolledSession() != null && !cohort.getEnrolledSession().equals("")) {
                    // Enrolled
                    if (!isFirstItemInEnrolledSectionSet) {
                        isFirstItemInEnrolledSectionSet = true;
                        cohort.setIsFirstInSection(true);
                    }
                    itemsInEnrolledSection.add(cohort);
                } else {
                    // Not Enrolled
                    if (!isFirstItemInNotEnrolledSectionSet) {
                        isFirstItemInNotEnrolledSectionSet = true;
                        cohort.setIsFirstInSection(true);
                    }
                    itemsInNotEnrolledSection.add(cohort);
                }
            }

            // combine the 2 lists into a final one
            final List<CohortEntity> allCohorts = new LinkedList<>();
            for (CohortEntity i : itemsInEnrolledSection) {
                allCohorts.add(i);
            }

            for (CohortEntity i : itemsInNotEnrolledSection) {
                allCohorts.add(i);
            }

            // Focus goes to the list; with the focus ids set in initToolBar, directional
            // navigation then stays on it.
            lvCohorts.requestFocus();
            // The adapter is created on the first load and reused afterwards with the new items.
            // The work runs on the list's UI queue, and any exception is printed rather than
            // thrown.
            lvCohorts.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (lvCohorts.getAdapter() == null) {
                            CohortsAdapter adapter = new CohortsAdapter(getContext(), allCohorts, LayoutInflater.from(getContext()), FragmentCohorts.this);
                            lvCohorts.setAdapter(adapter);
                        } else {
                            ((CohortsAdapter) lvCohorts.getAdapter()).setItems(allCohorts);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            // The listener is replaced on each load so that the tapped position indexes the latest
            // allCohorts, which has the same order the adapter shows.
            lvCohorts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CohortsAdapter adapter = new CohortsAdapter(getContext(), allCohorts, LayoutInflater.from(getContext()), FragmentCohorts.this);
                    CohortEntity cohort = adapter.getItem(position);

                    getActivityCourse().showCohortDetailsFragment(cohort.getId());
                }
            });
        } else {
            Log.d(TAG, "updateAdapter() -> cohorts are null or empty");
            // If the network is available, refresh the cohorts once
            if (WGUtils.isNetworkAvailable() && !hasTriedToRefreshOnce) {
                onRefresh();
            }
            // The empty state is shown at once, even while the one-time retry runs.
            setNoCohortsHeader(true, false);
        }
    }

    @Override
    public void onBackStackChanged() {
        // Refetches whenever fragments are added or popped, so returning to this list shows fresh
        // data.
        updateCohortsFromServer();
    }

    private void initToolBar() {

        // Needs the host layout to contain a toolbar with this id. Focus moving down or right from
        // the toolbar lands on the list, and the list's up and down focus point back at itself,
        // keeping key navigation on the list.
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        toolbar.setNextFocusDownId(R.id.lvCohorts);
        toolbar.setNextFocusRightId(R.id.lvCohorts);

        lvCohorts.setNextFocusUpId(R.id.lvCohorts);
        lvCohorts.setNextFocusDownId(R.id.lvCohorts);
    }
}
