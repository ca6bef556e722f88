/*
 * Shows the details of one cohort, chosen by the id in the fragment arguments, out of the cohort
 * list synced for the host activity's current course version, and lets the user enroll in, switch
 * or drop a session. onResume starts a server sync. Its callback hands the list to updateAdapter,
 * which fills a list header with the name, HTML description and related courses, then posts a
 * CohortDetailsAdapter of sessions onto the ListView. Row actions come back through onItemClick as
 * a verb; each calls a facade method whose callback syncs again, so the list shows the new
 * enrollment. cohortDetails is set by updateAdapter and read by the enrollment calls, so those
 * depend on an earlier sync, and the host activity must be an ActivityCourse.
 */
package edu.welvedor.students.android.controllers.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.activities.ActivityCourse;
import edu.welvedor.students.android.controllers.adapters.CohortDetailsAdapter;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.model.entity.CohortEntity;
import edu.welvedor.students.android.model.entity.CohortResponseEntity;
import edu.welvedor.students.android.model.entity.SessionEntity;
import edu.welvedor.students.android.model.entity.contactwgu.DepartmentEntity;
import edu.welvedor.students.android.model.entity.course.StudentEngagementEntity;
import edu.welvedor.students.android.model.entity.course.cohorts.CohortAttendances;
import edu.welvedor.students.android.model.event.ActionRequestEvent;
import edu.welvedor.students.android.model.facade.CourseStudyPlanFacadeV2;
import edu.welvedor.students.android.model.facade.StudentEngagementFacadeV2;
import edu.welvedor.students.android.utility.EventLogger;
import edu.welvedor.students.android.utility.session.SessionManager;
import edu.welvedor.students.android.utility.threading.Callback;
import edu.welvedor.students.android.view.customviews.ViewManagerTools;
import edu.welvedor.students.android.view.views.RefreshLayoutManager;
import edu.welvedor.students.android.view.webview.WebViewComponent;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FragmentCohortDetails extends BaseFragment implements View.OnTouchListener, View.OnClickListener, CohortDetailsAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "FragmentCohortDetails";
    /**
     * Argument key for the cohort id that updateAdapter compares with each synced cohort's getId.
     */
    public static final String KEY_COHORT_ID = "KEY_COHORT_ID";
    private static final String KEY_DEPARTMENT = "KEY_DEPARTMENT_";
    private SwipeRefreshLayout swipeToRefresh;
    private ListView lvCohortDetails;
    private TextView tvRelatedCourses, tvCohortName, tvDescriptionTitle, tvCohortNameTitle, tvRelatedCoursesTitle;
    private WebView wvDescription;
    /**
     * Description HTML after the facade strips iframe tags; handed to the full-screen description
     * screen, and null until a sync yields a cohort with a description.
     */
    private String mHtmlData;
    private ImageView ivRightArrow;
    private RelativeLayout containerView;
    private RefreshLayoutManager mRefreshLayoutManager;
    /**
     * The cohort on screen, replaced on every updateAdapter with data; postCohort, putCohort and
     * deleteCohort read its id and enrollment id.
     */
    private CohortEntity cohortDetails;
    private StudentEngagementEntity mStudentEngagementEntity;
    private Boolean toggleFeature;
    /**
     * Caps the automatic retry in updateAdapter: an empty result starts at most one extra sync on
     * its own, since onRefresh, including a pull-to-refresh, sets this first.
     */
    private boolean hasTriedToRefreshOnce = false;
    private View mCohortDetailsHeaderView;
    private String enrolledCohortSessionID = "";
    private WebViewComponent mWebViewComponent;
    private DepartmentEntity mDepartment;
    /**
     * Both stay -1 until onResume reads them from the host activity.
     */
    private int currentTerm = -1;
    private int selectedTerm = -1;


    /**
     * Packs the cohort id and department into the arguments; onViewCreated and updateAdapter read
     * them back, so the fragment is expected to be built through this method.
     */
    public static FragmentCohortDetails newInstance(String cohortId, DepartmentEntity departmentEntity) {
        Bundle args = new Bundle();
        args.putString(KEY_COHORT_ID, cohortId);
        args.putSerializable(KEY_DEPARTMENT, departmentEntity);
        FragmentCohortDetails fragment = new FragmentCohortDetails();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDepartment = (DepartmentEntity) getArguments().getSerializable(KEY_DEPARTMENT);
    }

    @Override
    public int getFragmentLayoutResourceId() {
        return R.layout.fragment_cohort_details_legacy;
    }

    @Override
    void bindViews() {
        lvCohortDetails = mRootView.findViewById(R.id.lvCohortDetails);

        swipeToRefresh = mRootView.findViewById(R.id.reload);
        containerView = mRootView.findViewById(R.id.containerView);
        // Passing this as listener makes pull gestures on the swipe layout call onRefresh.
        mRefreshLayoutManager = new RefreshLayoutManager(swipeToRefresh, containerView, this);
        mRefreshLayoutManager.setRefreshWhileInListViewLogic(lvCohortDetails);
        // The header is inflated without a parent and added here, before updateAdapter ever sets
        // an adapter; on older Android releases adding a header after setAdapter throws.
        mCohortDetailsHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_cohort_details, null, false);
        tvCohortName = mCohortDetailsHeaderView.findViewById(R.id.tvCohortName);
        tvDescriptionTitle = mCohortDetailsHeaderView.findViewById(R.id.tvDescriptionTitle);
        wvDescription = mCohortDetailsHeaderView.findViewById(R.id.wvDescription);
        tvRelatedCourses = mCohortDetailsHeaderView.findViewById(R.id.tvRelatedCourses);
        lvCohortDetails.addHeaderView(mCohortDetailsHeaderView);
        tvRelatedCoursesTitle = mCohortDetailsHeaderView.findViewById(R.id.tvRelatedCoursesTitle);
        tvCohortNameTitle = mCohortDetailsHeaderView.findViewById(R.id.tvCohortNameTitle);
        ivRightArrow = mCohortDetailsHeaderView.findViewById(R.id.ivRightArrow);

        // The arrow and the description title both land in onClick, which does not check which
        // view was clicked.
        ivRightArrow.setOnClickListener(this);
        tvDescriptionTitle.setOnClickListener(this);
        wvDescription.setOnTouchListener(this);

        ViewManagerTools.initKeyBoardSelectable(tvDescriptionTitle);
        ViewManagerTools.initKeyBoardSelectable(tvRelatedCourses);
        ViewManagerTools.initKeyBoardSelectable(tvRelatedCoursesTitle);
        ViewManagerTools.initKeyBoardSelectable(tvCohortName);
        ViewManagerTools.initKeyBoardSelectable(tvCohortNameTitle);
        initToolBar();

    }

    @Override
    public void onClick(View v) {
        // Sends the current name text and mHtmlData, which is still null if no sync has filled the
        // header yet.
        getWGUCourseDetailsActivity().showCohortDescriptionFragment(tvCohortName.getText().toString(), mHtmlData);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Opens the description only when the finger lifts on the WebView; returning false leaves
        // the event unconsumed so the WebView still handles it, for example for scrolling.
        if (v.getId() == R.id.wvDescription && event.getAction() == MotionEvent.ACTION_UP) {
            getWGUCourseDetailsActivity().showCohortDescriptionFragment(tvCohortName.getText().toString(), mHtmlData);
        }
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A sync runs on every resume, so coming back from another screen reloads the sessions;
        // the engagement lookup is skipped for employee sessions.
        updateCohortsFromServer();
        if (!SessionManager.isEmployee())
            initializeStudentEngagement();


        // The sync above is asynchronous, so these reads finish before its callback can run.
        currentTerm = getActivityCourse().getStudentCurrentTerm();
        selectedTerm = getActivityCourse().getCourseCurrentTerm();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mRefreshLayoutManager != null)
            mRefreshLayoutManager.reset();
    }

    @Override
    public void onStop() {
        if (mRefreshLayoutManager != null)
            mRefreshLayoutManager.reset();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    private ActivityCourse getWGUCourseDetailsActivity() {
        return (ActivityCourse) getActivity();
    }

    private void initializeStudentEngagement() {
        // Reads the cached engagement first; only when that is null does it fetch from the server,
        // setting toggleFeature in the callback. If the fetch also returns null, toggleFeature
        // stays null.
        mStudentEngagementEntity = StudentEngagementFacadeV2.INSTANCE.getStudentEngagementForCourse(getActivityCourse().getCurrentCourseVersionId(), SessionManager.getPidm());
        if (mStudentEngagementEntity == null) {
            StudentEngagementFacadeV2.INSTANCE.updateAndFetchStudentEngagement(getActivityCourse().getCurrentCourseVersionId(), SessionManager.getPidm(), new Callback<StudentEngagementEntity>() {
                @Override
                public void onCallback(StudentEngagementEntity studentEngagementEntity, Exception e) {
                    if (studentEngagementEntity != null) {
                        mStudentEngagementEntity = studentEngagementEntity;
                        toggleFeature = mStudentEngagementEntity.isToggleFeatureOn();
                    }
                }
            });
        } else {
            toggleFeature = mStudentEngagementEntity.isToggleFeatureOn();
        }

    }



    @Override
    public void onItemClick(SessionEntity sessionEntity, String CohortVerb) {
        // "POST" enrolls in a session, "PUT" moves the existing enrollment to another session, and
        // "DELETE" drops it without a session id; any other verb does nothing and shows no
        // spinner. The spinner turned on here is turned off by the callback of the follow-up sync.
        switch (CohortVerb) {
            case "POST":
                // show progress
                mRefreshLayoutManager.setRefreshing(true);
                postCohort(sessionEntity.getId());
                break;
            case "PUT":
                // show progress
                mRefreshLayoutManager.setRefreshing(true);
                putCohort(sessionEntity.getId());
                break;
            case "DELETE":
                mRefreshLayoutManager.setRefreshing(true);
                deleteCohort();
                break;
        }
    }

    @Override
    public void callCohortsAttendance(SessionEntity sessionEntity) {
        // Posts attendance for the session; the callback does nothing with the result or the
        // exception.
        CourseStudyPlanFacadeV2.INSTANCE.postAttendanceCohort(sessionEntity.getId(), new Callback<CohortAttendances>() {
            @Override
            public void onCallback(CohortAttendances cohortAttendances, Exception exception) {
            }
        });
    }

    @Override
    public void onRefresh() {
        // Setting the flag before syncing means an empty result from this sync shows the empty
        // state without looping into another refresh.
        hasTriedToRefreshOnce = true;
        updateCohortsFromServer();
    }

    public void updateCohortsFromServer() {
        // Syncs with the spoofed pidm. isAlive is checked first because the response can arrive
        // after the fragment is gone. A null response leaves the current content as it is, but the
        // spinner is still stopped.
        mRefreshLayoutManager.setRefreshing(true);
        CourseStudyPlanFacadeV2.INSTANCE.syncCohortsFromServer(SessionManager.getSpoofedPidm(), getWGUCourseDetailsActivity().getCurrentCourseVersionId(), new Callback<CohortResponseEntity>() {
            @Override
            public void onCallback(CohortResponseEntity cohortResponseEntities, Exception exception) {
                if (!isAlive()) return;
                if (cohortResponseEntities != null) {
                    List<CohortEntity> cohortEntities = cohortResponseEntities.getCohorts();
                    updateAdapter(cohortEntities, true);
                }
                mRefreshLayoutManager.setRefreshing(false);
            }
        });
    }

    public void updateAdapter(final List<CohortEntity> cohorts, boolean isRefreshing) {
        // Check to see if Cohort are present
        if (cohorts == null || cohorts.isEmpty()) {
            if (WGUtils.isNetworkAvailable()) {
                mRefreshLayoutManager.setState(RefreshLayoutManager.ContentState.NO_DATA, getString(R.string.no_cohort_data_available));
                if (!hasTriedToRefreshOnce) {
                    onRefresh();
                }
            } else {
                mRefreshLayoutManager.setState(RefreshLayoutManager.ContentState.NO_DATA_AND_NO_INTERNET, getString(R.string.connectivity_error));
            }
            return;
        }

        // Cohort data arrived but the network has since dropped: the data is still shown, with a
        // short toast warning.
        if (isRefreshing && !WGUtils.isNetworkAvailable()) {
            Toast.makeText(getActivity(), R.string.connectivity_error, Toast.LENGTH_SHORT).show();
        }

        mRefreshLayoutManager.setState(RefreshLayoutManager.ContentState.DATA, "");
        // Starts from an empty entity, so an id that matches no cohort shows blank fields. With
        // duplicate ids, the last match wins because the loop does not break.
        cohortDetails = new CohortEntity();
        for (CohortEntity cohortEntity : cohorts) {
            if (cohortEntity.getId().equals(getArguments().getString(KEY_COHORT_ID))) {
                cohortDetails = cohortEntity;
            }
        }
        tvCohortName.setText(cohortDetails.getCohortName());
        mHtmlData = cohortDetails.getDescription();
        if (mHtmlData != null) {
            // Iframes are stripped before loading. The asset base URL makes relative references in
            // the HTML resolve to the app's assets, and the cache is cleared so the old
            // description is not reused.
            mHtmlData = CourseStudyPlanFacadeV2.INSTANCE.removeHtmlIFrameTag(mHtmlData);
            wvDescription.clearCache(true);
            wvDescription.destroyDrawingCache();
            wvDescription.loadDataWithBaseURL("file:///android_asset/", mHtmlData, "text/html", "UTF-8", null);

            // A new WebViewComponent is built on each load; its supplier returns the department
            // from the arguments and fixed values for the activity name, course code and version
            // id.
            mWebViewComponent = new WebViewComponent(getActivity(), wvDescription, new WebViewComponent.DataSupplier() {
                @Override
                public DepartmentEntity getDepartmentEntity() {
                    return mDepartment;
                }

                @Override
                public String getActivityName() {
                    return "";
                }

                @Override
                public String getCourseCode() {
                    return "";
                }

                @Override
                public String getCourseVersionId() {
                    return "NA";
                }
            });

        }

        tvRelatedCourses.setText(cohortDetails.getRelatedCourses());

        // Captured as finals so the posted Runnable below can pass them to the adapter.
        final String callNumber = cohortDetails.getPhoneNumberAndCode();
        final String homepage = cohortDetails.getEventUrl();

        //filling enrolled Cohort session Id
        enrolledCohortSessionID = (cohortDetails.getEnrolledSession() != null) ? cohortDetails.getEnrolledSession() : "";

        // Copies the sessions into a new list, which is what the adapter receives.
        final List<SessionEntity> cohortSessions = new LinkedList<>();
        for (SessionEntity session : cohortDetails.getSessions()) {
            cohortSessions.add(session);
        }

        // The adapter is set through post, so it runs on the ListView's message queue after the
        // current work; an exception is printed and leaves the previous adapter in place.
        lvCohortDetails.post(new Runnable() {
            @Override
            public void run() {
                try {
                    CohortDetailsAdapter cohortDetailsAdapter = new CohortDetailsAdapter(cohortSessions, callNumber, homepage, enrolledCohortSessionID, LayoutInflater.from(getContext()), FragmentCohortDetails.this);
                    lvCohortDetails.setAdapter(cohortDetailsAdapter);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Puts keyboard focus at the top of the header after each update, where the focus chain
        // from initToolBar starts.
        tvCohortNameTitle.requestFocus();
    }

    /**
     * Enrolls in session offeringid of the shown cohort; the callback syncs again whether or not
     * the call failed, which also clears the spinner.
     */
    public void postCohort(String offeringid) {
        EventLogger.enrollingInCohort();
        CourseStudyPlanFacadeV2.INSTANCE.postCohort(
                getWGUCourseDetailsActivity().getCurrentCourseVersionId(), cohortDetails.getId(), offeringid,
                new Callback<String>() {
                    @Override
                    public void onCallback(String s, Exception e) {
                        if (!isAlive()) return;
                        updateCohortsFromServer();
                    }
                }
        );
    }

    /**
     * Moves the current enrollment, identified by cohortDetails.getEnrollmentId, to session
     * offeringid; both the unenroll and the enroll events are logged.
     */
    public void putCohort(String offeringid) {
        EventLogger.unenrollingCohort();
        EventLogger.enrollingInCohort();
        CourseStudyPlanFacadeV2.INSTANCE.putCohort(getWGUCourseDetailsActivity().getCurrentCourseVersionId(), cohortDetails.getId(), offeringid, cohortDetails.getEnrollmentId(), new Callback<String>() {
            @Override
            public void onCallback(String s, Exception e) {
                if (!isAlive()) return;
                updateCohortsFromServer();
            }
        });
    }

    /**
     * Drops the enrollment using only the course version and enrollment id, then syncs again as
     * the other two do.
     */
    public void deleteCohort() {
        EventLogger.unenrollingCohort();
        CourseStudyPlanFacadeV2.INSTANCE.deleteCohort(
                getWGUCourseDetailsActivity().getCurrentCourseVersionId(), cohortDetails.getEnrollmentId(),
                new Callback<String>() {
                    @Override
                    public void onCallback(String response, Exception e) {
                        if (!isAlive()) return;
                        updateCohortsFromServer();
                    }
                }
        );
    }

    private ActivityCourse getActivityCourse() {
        return (ActivityCourse) getActivity();
    }

    /**
     * Called by EventBus when an ActionRequestEvent is posted while this subscriber is registered;
     * only events flagged as updates trigger a sync.
     */
    @Subscribe
    public void actionRequiredAfterRateCompetencies(ActionRequestEvent actionRequestEvent) {
        if (actionRequestEvent.isUpdate()) {
            updateCohortsFromServer();
        }
    }

    /**
     * Builds the keyboard focus chain. From the activity's toolbar, down or right leads to the
     * name title. The description title leads down to the related-courses title, and related
     * courses lead down to ivStartEnd and up to the description title. setItemsCanFocus lets focus
     * reach views inside the rows. The activity layout must contain R.id.toolbar.
     */
    private void initToolBar() {
        Toolbar mToolBar = getActivity().findViewById(R.id.toolbar);
        mToolBar.setNextFocusDownId(R.id.tvCohortNameTitle);
        mToolBar.setNextFocusRightId(R.id.tvCohortNameTitle);

        tvDescriptionTitle.setNextFocusDownId(R.id.tvRelatedCoursesTitle);

        tvRelatedCourses.setNextFocusDownId(R.id.ivStartEnd);
        tvRelatedCourses.setNextFocusUpId(R.id.tvDescriptionTitle);
        lvCohortDetails.setItemsCanFocus(true);
    }

}
