/*
 * Shows one assessment inside ActivityCourse: a header with its icon, title, status, competencies
 * link and action buttons, and below it the list of attempts. The data comes from the local
 * assessment, attempt, history and UI-state DAOs. bindData is the central path. It loads those
 * entities, binds the inner HeaderViewHolder and installs or updates an AssessmentAttemptsAdapter
 * under that header. When no attempts are cached, it starts refreshAssessments, whose callback
 * calls bindData again, as does a successful approval request. The header's buttons start
 * asynchronous calls (approval request, Taskstream URL, vendor info, reschedule info, department
 * contact). Callbacks such as the approval and refresh ones check isAlive before touching views.
 * They all share the one progress dialog managed by showLoadingDialog and killLoadingDialog. The
 * assessment id and code are read from the arguments written by newInstance.
 */
package edu.welvedor.students.android.controllers.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.application.WGUMobileApplication;
import edu.welvedor.students.android.controllers.activities.ActivityCourse;
import edu.welvedor.students.android.controllers.activities.ActivityLiveAgentChat;
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity;
import edu.welvedor.students.android.controllers.adapters.assessment.AssessmentAttemptsAdapter;
import edu.welvedor.students.android.kotlin.entity.assessmentreport.HeaderElements;
import edu.welvedor.students.android.kotlin.entity.assessmentreport.HeaderElementsBL;
import edu.welvedor.students.android.legacy.util.SwipeRefreshManager;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.legacy.util.logging.Logger;
import edu.welvedor.students.android.model.dao.assessment.AssessmentAttemptsDao;
import edu.welvedor.students.android.model.dao.assessment.AssessmentHistoryDao;
import edu.welvedor.students.android.model.dao.assessment.AssessmentUiStateDao;
import edu.welvedor.students.android.model.dao.assessment.AssessmentsDAO;
import edu.welvedor.students.android.model.entity.CompetenceEntity;
import edu.welvedor.students.android.model.entity.StudentProfileEntity;
import edu.welvedor.students.android.model.entity.assessment.AssessmentAttemptEntity;
import edu.welvedor.students.android.model.entity.assessment.AssessmentEntity;
import edu.welvedor.students.android.model.entity.assessment.AssessmentResponseHolder;
import edu.welvedor.students.android.model.entity.assessment.AssessmentHistoryEntity;
import edu.welvedor.students.android.model.entity.assessment.AssessmentState;
import edu.welvedor.students.android.model.entity.assessment.UiState;
import edu.welvedor.students.android.model.entity.contactwgu.ContactWguEntity;
import edu.welvedor.students.android.model.entity.contactwgu.DepartmentEntity;
import edu.welvedor.students.android.model.entity.contactwgu.OfficeEntity;
import edu.welvedor.students.android.model.entity.schedulingassessment.RescheduleInfo;
import edu.welvedor.students.android.model.entity.schedulingassessment.StudentVendorInfo;
import edu.welvedor.students.android.model.facade.AcademicActivityFacade;
import edu.welvedor.students.android.model.facade.AssessmentsFacade;
import edu.welvedor.students.android.model.facade.AssessmentsFacadeV2;
import edu.welvedor.students.android.model.facade.CourseStudyPlanFacadeV2;
import edu.welvedor.students.android.model.facade.LiveAgentFacadeV2;
import edu.welvedor.students.android.model.facade.ProfileFacadeV2;
import edu.welvedor.students.android.model.facade.TaskstreamFacade;
import edu.welvedor.students.android.network.services.AcademicActivityService;
import edu.welvedor.students.android.utility.EventLogger;
import edu.welvedor.students.android.utility.WGUTimeUnit;
import edu.welvedor.students.android.utility.gson.GsonProvider;
import edu.welvedor.students.android.utility.session.SessionManager;
import edu.welvedor.students.android.utility.threading.Callback;
import edu.welvedor.students.android.view.customviews.ViewManagerTools;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

/**
 * Implementing OnRefreshListener lets the SwipeRefreshManager built in bindViews route the
 * pull-to-refresh gesture to onRefresh, which runs the same sync as the initial empty-cache path.
 */
public class FragmentAssessmentAttemptsV3 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener
{
    private static final String TAG = "FragAssessAttemptV3";
    /**
     * Preference key under which callAssessmentContact stores the matching DepartmentEntity as
     * JSON. The cancel and chat buttons of the reschedule bottom sheet read it back from there.
     */
    public static final String DEPARTMENT_ENTITY_JSON = "departmentEntityJson";
    private SwipeRefreshManager mSwipeRefreshManager;

    /**
     * Set by refreshAssessments before the sync starts. Once it is true, bindData shows the list
     * even when it is empty, instead of syncing again. Without it, an empty result would make each
     * refresh callback start another refresh.
     */
    private boolean mHasTriedToRefreshAtLeastOnce = false;

    /**
     * Copied from the loaded assessment in bindData and passed to each AssessmentAttemptsAdapter
     * this fragment creates.
     */
    private String mAssessmentSubTypeCode = "";

    enum ASSESSMENT_STATUS
    {
        PASSED,
        PENDING_MENTOR_APPROVAL,
        IN_PROGRESS,
        NOT_ATTEMPTED,
        NOT_PASSED;
    }

    /**
     * The single loading dialog shared by all requests in this screen. showLoadingDialog replaces
     * it, and killLoadingDialog dismisses it and sets it back to null.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Loaded by bindData. Null there ends binding with a toast and a back press, so code reached
     * after that point works with a non-null entity.
     */
    private AssessmentEntity mAssessmentEntity;
    /**
     * Attempts for the assessment code, loaded in bindData. The header and the adapter both
     * receive this same list.
     */
    private List<AssessmentAttemptEntity> mAttemptEntities;
    private AssessmentHistoryEntity mHistoryEntity;
    /**
     * UI state for the assessment id. setButtons switches on its mobile state for objective
     * assessments once the course has started.
     */
    private UiState mUiStateEntity;

    /**
     * Created once and reused by each bindData call, so the same header view stays attached to the
     * list across rebinds.
     */
    private HeaderViewHolder mHeaderViewHolder;

    private ListView listView;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Static, so its value is shared across instances. Each getRescheduleInfo callback sets it to
     * false before evaluating the new result.
     */
    private static boolean canReschedule = false;
    /**
     * Filled in by getRescheduleInfo from the scheduled timestamp, as a date string produced by
     * WGUTimeUnit.
     */
    private String scheduledDate;
    /**
     * Reschedule limit date and time, split from one timestamp by WGUTimeUnit. They are compared
     * against the current system date and time to decide canReschedule.
     */
    private String rescheduleDateLimit;
    private String rescheduleTimeLimit;
    /**
     * Static flag read by the vendor-info callback. It is set back to true at the start of each
     * callback before the new result is applied.
     */
    private static boolean hasValidStudentVendor = true;

    private static final String KEY_COURSE_TITLE = "KEY_COURSE_TITLE";
    private static final String KEY_COURSE_CODE = "KEY_COURSE_CODE";
    private static final String KEY_ASSESSMENT_CODE = "KEY_ASSESSMENT_CODE";
    private static final String KEY_ASSESSMENT_ID = "KEY_ASSESSMENT_ID";

    /**
     * Packs the four strings into the fragment arguments. getAssessmentCode and getAssessmentId
     * read the code and id back, and the analytics calls read the course code and title through
     * getArgumentString.
     */
    public static FragmentAssessmentAttemptsV3 newInstance(String courseCode, String assessmentCode, String assessmentId, String courseTitle)
    {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_COURSE_CODE, courseCode);
        bundle.putString(KEY_ASSESSMENT_CODE, assessmentCode);
        bundle.putString(KEY_ASSESSMENT_ID, assessmentId);
        bundle.putString(KEY_COURSE_TITLE, courseTitle);
        final FragmentAssessmentAttemptsV3 fragment = new FragmentAssessmentAttemptsV3();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * bindData runs only when the list has no adapter yet. When an adapter is already set, the
     * existing rows and header are kept as they are.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if ( this.listView.getAdapter() == null ) {
            bindData();
        }
    }

    @Override
    void bindViews()
    {
        swipeRefreshLayout = mRootView.findViewById(R.id.swipeRefreshLayout);
        listView = mRootView.findViewById(R.id.fragment_assessment_attempt_listview);

        mSwipeRefreshManager = new SwipeRefreshManager(swipeRefreshLayout, listView, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if ( mSwipeRefreshManager != null ) mSwipeRefreshManager.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if ( mSwipeRefreshManager != null ) mSwipeRefreshManager.onStop();

        // Dismissing the loading dialog on stop keeps it from staying on screen while the fragment
        // is no longer visible.
        killLoadingDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if ( mSwipeRefreshManager != null ) mSwipeRefreshManager.onDestroy();

        killLoadingDialog();
    }

    @Override
    public void onResume(){
        super.onResume();
        if(getActivityCourse().refreshAssesmentAttemptFragment){
            refreshAssessments();
            getActivityCourse().refreshAssesmentAttemptFragment = false;
        }
    }
    /**
     * Casts the host activity. A host of another type throws ClassCastException, and a detached
     * fragment yields null.
     */
    private ActivityCourse getActivityCourse()
    {
        return (ActivityCourse) getActivity();
    }

    @Override
    public int getFragmentLayoutResourceId()
    {
        return R.layout.fragment_assessment_attempts;
    }
    /**
     * Rebuilds the whole screen from local storage. It loads the assessment, its attempts, history
     * and UI state, binds the header, and then either shows the list or starts a sync. It is
     * called from onViewCreated, after each refresh and after a successful approval request, so it
     * must tolerate an adapter that is already installed.
     */
    private void bindData()
    {
        // If the assessment is null, then we cannot proceed
        mAssessmentEntity = AssessmentsDAO.instance().getById(getAssessmentId());
        // Without the assessment there is nothing to show. The user is told, and the fragment
        // backs out before any other entity is read.
        if (mAssessmentEntity == null) {
            Toast.makeText(getContext(), this.getString(R.string.toast_could_not_load_assessment), Toast.LENGTH_LONG).show();
            if ( getActivity() != null ) getActivity().onBackPressed();
            return;
        }
        mAssessmentSubTypeCode =  mAssessmentEntity.getAssessmentSubTypeCode();

        // All three lookups use the same SessionManager.getSpoofedPidm() value. Attempts are keyed
        // by assessment code, while history and UI state are keyed by assessment id.
        mAttemptEntities = AssessmentAttemptsDao.instance().getForAssessmentCode(SessionManager.getSpoofedPidm(), getAssessmentCode());
        mHistoryEntity = AssessmentHistoryDao.instance().getForAssessmentId(SessionManager.getSpoofedPidm(), getAssessmentId());
        mUiStateEntity = AssessmentUiStateDao.instance().getForAssessmentId(SessionManager.getSpoofedPidm(), getAssessmentId());
        // The result decides whether the course uses the V3 assessment and coaching report. It is
        // passed to the header and to every adapter built below.
        boolean isV3 = CourseStudyPlanFacadeV2.INSTANCE.isCourseUsingV3AssessmentsAndCoachingReport(SessionManager.getSpoofedPidm(), getActivityCourse().getCurrentCourseVersionId());

        // Create the header view if it hasn't been created yet
        if (mHeaderViewHolder == null) {
            mHeaderViewHolder = new HeaderViewHolder();
        }

        // The header is bound before the list branch. Its setStatus call sets the swipe manager
        // state, which the branch below may then overwrite.
        if(mHeaderViewHolder != null) {
            mHeaderViewHolder.bind(mAssessmentEntity, mAttemptEntities, mHistoryEntity, isV3);
        }

        // With cached attempts the list is shown. With none and no refresh tried yet, a sync
        // starts if the network is up. With none after a refresh, an empty DATA list is shown. For
        // example, a first open with an empty cache and a network syncs once, and when the sync
        // again returns no attempts the second bindData call takes this branch because the flag is
        // now true.
        if (!(mAttemptEntities == null || mAttemptEntities.isEmpty()) || mHasTriedToRefreshAtLeastOnce)
        {
            mSwipeRefreshManager.setState(SwipeRefreshManager.ContentState.DATA, -1, "");

            // A missing or empty adapter gets a new one. Otherwise the current adapter is a
            // HeaderViewListAdapter, because a header has been added, and its wrapped adapter is
            // updated in place.
            if (listView.getAdapter() == null || listView.getAdapter().isEmpty()) {
                AssessmentAttemptsAdapter adapter = new AssessmentAttemptsAdapter(getContext(), mAttemptEntities, mAssessmentSubTypeCode, isV3, LayoutInflater.from(getContext()), mOnItemClickListener);
                initAdapterToListview(adapter);
            }
            else {

                HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) listView.getAdapter();

                // If the wrapped adapter is not an AssessmentAttemptsAdapter, the list adapter is
                // cleared and a fresh one is installed, keeping the header.
                if( headerViewListAdapter.getWrappedAdapter() instanceof AssessmentAttemptsAdapter) {
                    AssessmentAttemptsAdapter adapter = (AssessmentAttemptsAdapter) headerViewListAdapter.getWrappedAdapter();
                    adapter.setItems(mAttemptEntities);
                } else {
                    listView.setAdapter(null);
                    AssessmentAttemptsAdapter adapter = new AssessmentAttemptsAdapter(getContext(), mAttemptEntities, mAssessmentSubTypeCode, isV3, LayoutInflater.from(getContext()), mOnItemClickListener);
                    initAdapterToListview(adapter);
                }
            }
        }
        else
        {
            // Without a network the empty-and-offline state is shown, and no refresh is marked as
            // tried, so the next bindData may still sync.
            if (WGUtils.isNetworkAvailable()) {
                refreshAssessments();
            } else {
                mSwipeRefreshManager.setState(SwipeRefreshManager.ContentState.NO_DATA_AND_NO_INTERNET, -1, "");
            }
        }
    }

    /**
     * Installs the adapter under the header and wires row clicks. The header is added only when
     * the current adapter is not already a HeaderViewListAdapter, so it is never added twice. It
     * is added with isSelectable false, so tapping it does not reach the item listener.
     */
    private void initAdapterToListview(AssessmentAttemptsAdapter adapter){
        //Insert header view into listview (if header is not added to listview already)
        final ListAdapter listAdapter = listView.getAdapter();
        if (!(listAdapter instanceof HeaderViewListAdapter)) {
            listView.addHeaderView(mHeaderViewHolder.getRootView(), null, false);
        }

        listView.setAdapter(adapter);
        listView.requestFocus();
        listView.setItemsCanFocus(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // skip the header row
                position--;
                if (listView.getAdapter() == null || listView.getAdapter().isEmpty())
                {
                    return;
                }

                HeaderViewListAdapter listAdapter = (HeaderViewListAdapter) listView.getAdapter();
                final AssessmentAttemptsAdapter wrappedAdapter = (AssessmentAttemptsAdapter) listAdapter.getWrappedAdapter();
                // A missing wrapped adapter or item at the shifted index ends the click without
                // any navigation.
                if ( wrappedAdapter == null || wrappedAdapter.getItem(position) == null ) {
                    return;
                }

                AssessmentAttemptEntity attemptEntity = wrappedAdapter.getItem(position);

                // Attempts with subtype code "24" open the assessment report, but only when an
                // assessment id, a course version id and a positive result date are all present.
                // Every other attempt opens the coaching report only when it has a non-empty
                // coaching report URL.
                if (attemptEntity.getAssessmentSubTypeCode().equals("24")){
                    if(getAssessmentId() != null && getActivityCourse().getCurrentCourseVersionId() != null && attemptEntity.getResultDate() > 0){
                         // The header elements for the report are built from the assessment and
                         // the full attempt list, not only from the tapped attempt.
                         final HeaderElements headerElements = new HeaderElementsBL(mAssessmentEntity, mAttemptEntities).getHeaderElements();
                          getActivityCourse().showAssessmentReportFragment(getAssessmentId(), getActivityCourse().getCurrentCourseVersionId(),
                            String.valueOf(attemptEntity.getResultDate()),headerElements);
                    }
                }

                else {
                    if (attemptEntity.getCoachingReportURL() == null
                            || attemptEntity.getCoachingReportURL().isEmpty() ||
                            attemptEntity.getCoachingReportURL().length() <= 0) {
                        return;
                    }
                    mOnItemClickListener.onCoachingReportClick(attemptEntity);
                }
            }
        });

    }


    /**
     * Pull-to-refresh runs the same sync used when the cache is empty. Its callback rebinds the
     * screen.
     */
    @Override
    public void onRefresh()
    {
        refreshAssessments();
    }

    /**
     * Holds and binds the header views and owns every header action: status text, competencies
     * link, begin, take, request, evaluation, schedule and reschedule buttons, and the Taskstream
     * row. The same instance is rebound on every bindData call, which is why setButtons first
     * resets every control. The instance also serves as the click listener for the competencies
     * link and the Taskstream row.
     */
    class HeaderViewHolder implements View.OnClickListener
    {
        ImageView ivAssessmentIcon;
        TextView tvAssessmentTitle;
        TextView tvViewCompetencies;
        TextView tvStatus;
        ImageButton ibBlueInfo;
        TextView tvTimeAllotted;
        TextView tvRemainingAttempts;
        TextView tvNumberOfItems;
        Button bAssessmentButton1;
        Button bAssessmentButton2;

        TextView txtvAssessmentMessage;
        Button btnAssessmentScheduleNow;
        Button btnScheduleChange;
        TextView tvCantScheduleOnMobile;

        LinearLayout rlTaskstream;
        ImageView ivTaskstreamInfo;
        private ProgressBar pbBtnLoader;
        private final TextView txtvMentorBanner;

        /**
         * Captured in bind for the schedule and reschedule calendar. mAssessmentName holds the
         * course code and is passed to initCalendar as its course title argument.
         */
        private String mAssessmentName;
        private String mAssessmentCode;
        private String mTestTimeAllowedInMinutes;

        View rootView;
        public View getRootView()
        {
            return rootView;
        }
        /**
         * Inflated with listView as parent but without attaching, so the view gets list layout
         * params and is added later through addHeaderView in initAdapterToListview.
         */
        public HeaderViewHolder()
        {
            this.rootView = LayoutInflater.from(getContext()).inflate(R.layout.header_assessment_attempts, listView, false);

            ivAssessmentIcon = rootView.findViewById(R.id.ivAssessmentIcon);
            tvAssessmentTitle = rootView.findViewById(R.id.tvAssessmentTitle);
            tvViewCompetencies = rootView.findViewById(R.id.tvViewCompetencies);
            tvStatus = rootView.findViewById(R.id.tvStatus);
            ibBlueInfo = rootView.findViewById(R.id.ibBlueInfo);
            tvTimeAllotted = rootView.findViewById(R.id.tvTimeAllotted);
            tvRemainingAttempts = rootView.findViewById(R.id.tvRemainingAttempts);
            tvNumberOfItems = rootView.findViewById(R.id.tvNumberOfItems);
            bAssessmentButton1 = rootView.findViewById(R.id.bAssessmentButton1);
            bAssessmentButton2 = rootView.findViewById(R.id.bAssessmentButton2);
            txtvAssessmentMessage = rootView.findViewById(R.id.tvAssessmentMessage);
            btnAssessmentScheduleNow = rootView.findViewById(R.id.btnAssessmentScheduleNow);
            rlTaskstream = rootView.findViewById(R.id.rlTaskstream);


            ivTaskstreamInfo = rootView.findViewById(R.id.ivTaskstreamInfo);
            pbBtnLoader = rootView.findViewById(R.id.pb_btnLoader);
            btnScheduleChange = rootView.findViewById(R.id.btnScheduleChange);
            tvCantScheduleOnMobile = rootView.findViewById(R.id.tvCantScheduleOnMobile);
            txtvMentorBanner = rootView.findViewById(R.id.txtv_mentorBanner);

            tvRemainingAttempts.setVisibility(View.INVISIBLE);

            ViewManagerTools.initKeyBoardSelectable(tvViewCompetencies);
        }

        /**
         * Binds in a fixed order: icon, title, the info button for subtype code "24", status,
         * competencies link, time allotted, item count, the captured calendar fields and finally
         * the buttons. The history entity is only consumed by setButtons.
         */
        public void bind(AssessmentEntity assessmentEntity, List<AssessmentAttemptEntity> attemptEntities, AssessmentHistoryEntity historyEntity, boolean isV3Assessment) {

            // set icon
            ivAssessmentIcon.setImageResource(getAssessmentIconResourceId(assessmentEntity, attemptEntities));

            // Title
            tvAssessmentTitle.setText(String.format("%s %s", assessmentEntity.getAssessmentCode(), assessmentEntity.getAssessmentTitle()));

            if ( assessmentEntity.getAssessmentSubTypeCode().equals("24")) {
                ibBlueInfo.setVisibility(View.VISIBLE);

                // The dialog text is fixed. Its close button has an empty handler, so it only
                // dismisses the dialog.
                ibBlueInfo.setOnClickListener((event) -> {
                    AlertDialog built = new AlertDialog.Builder(getContext()).
                            setTitle("Diagnostic Assessment").
                            setMessage( "This assessment is designed to help estimate the level of effort required for you to complete this course based on your confidence, experience, and knowledge of what is required."
                                        + "\n\n" + "Based on this information, faculty will work with you to determine how to best plan and schedule your term to accomplish your goals.").
                            setNegativeButton("CLOSE", (dialog, which) -> {
                            }).
                            show();
                });
            }

            setStatus(assessmentEntity, attemptEntities);

            //check if assessment has any associated competencies
            List<CompetenceEntity> competencyEntities =
                    CourseStudyPlanFacadeV2.INSTANCE.getCompetenciesByAssessmentId(mAssessmentEntity.getAssessmentId());
            // The competencies link is visible in both branches. With competencies it is azure and
            // clicks go to onClick, which opens the competencies fragment. Without them it is
            // silver and its listener is cleared, so a stale listener from an earlier bind cannot
            // fire.
            if (competencyEntities != null && !competencyEntities.isEmpty())
            {
                tvViewCompetencies.setVisibility(View.VISIBLE);
                tvViewCompetencies.setTextColor(getResources().getColor(R.color.wgu_accent_azure));
                tvViewCompetencies.setOnClickListener(HeaderViewHolder.this);
            }
            else {

                tvViewCompetencies.setVisibility(View.VISIBLE);
                tvViewCompetencies.setTextColor(getResources().getColor(R.color.wgu_text_silver));
                tvViewCompetencies.setOnClickListener(null);

            }

            // Time Allotted
            if (!StringUtils.isEmpty(assessmentEntity.getTimeAllotedInMinutes()))
            {
                // The label resource, the value and the minute resource are concatenated into the
                // format string. For a value of "120" the text reads as the label, then 120, a
                // space and the minute word.
                tvTimeAllotted.setText(String.format(getString(R.string.coaching_report_time_alotted) + "%s " + getString(R.string.global_min_lower), assessmentEntity.getTimeAllotedInMinutes()));
            }
            else
            {
                // An empty time allotted hides the row. Nothing in bind makes it visible again on
                // a later bind.
                tvTimeAllotted.setVisibility(View.GONE);
            }

            // Number of Questions
            if (!StringUtils.isEmpty(assessmentEntity.getNumberOfItems()))
            {
                tvNumberOfItems.setText(String.format(getString(R.string.assessment_number_of_items)+ "%s", assessmentEntity.getNumberOfItems()));
            }
            else
            {
                tvNumberOfItems.setVisibility(View.GONE);
            }

            mAssessmentName = assessmentEntity.getCourseCode();
            mAssessmentCode = assessmentEntity.getAssessmentCode();
            mTestTimeAllowedInMinutes = assessmentEntity.getTimeAllotedInMinutes();

            // Buttons are set last. They depend on the history state, the UI state and the course
            // timing rather than on the views bound above.
            setButtons(assessmentEntity, historyEntity);
        }

        /**
         * Chooses the status text and color from the first attempt in the list. It also pushes the
         * swipe manager to DATA when attempts exist, and to NO_DATA when there are none and the
         * subtype code is not "5".
         */
        private void setStatus(AssessmentEntity assessmentEntity, List<AssessmentAttemptEntity> attemptEntities) {
            tvStatus.setVisibility(View.VISIBLE);
            if (!attemptEntities.isEmpty()) {

                mSwipeRefreshManager.setState(SwipeRefreshManager.ContentState.DATA, -1, "");
                AssessmentAttemptEntity attemptEntity = attemptEntities.get(0);
                tvStatus.setTextColor(getResources().getColor(R.color.palette_mantis));

                // The precedence is a non-empty attempt status first, then pending approval, then
                // a referred date meaning in progress, and otherwise not attempted. For subtype
                // code "24" with a state string, the assessment's own state string replaces the
                // attempt status.
                if (attemptEntity != null && attemptEntity.getStatus() != null && !attemptEntity.getStatus().isEmpty()) {
                    if ( assessmentEntity != null && assessmentEntity.getAssessmentStateStr() != null && assessmentEntity.getAssessmentSubTypeCode().equals("24")) {
                        tvStatus.setText(assessmentEntity.getAssessmentStateStr());
                    } else {
                        tvStatus.setText(attemptEntity.getStatus());
                        // A status of "pass" in any letter case is shown as the passed string in a
                        // different color. Any other status text is shown as it comes.
                        if (attemptEntity.getStatus().equalsIgnoreCase("pass")) {
                            tvStatus.setText(R.string.global_passed);
                            tvStatus.setTextColor(getResources().getColor(R.color.palette_bondi));
                        }
                    }
                }
                else if (attemptEntity != null && attemptEntity.isPendingApproval())
                {
                    tvStatus.setText(R.string.assessment_pending_mentor_approval);
                }
                else if (attemptEntity != null && attemptEntity.getReferredDateStr() != null && !attemptEntity.getReferredDateStr().isEmpty())
                {
                    tvStatus.setText(R.string.global_in_progress);
                }
                else
                {
                    tvStatus.setText(R.string.global_not_attempted);
                }
            } else {
                // Without attempts, subtype code "5" still shows not attempted. Every other
                // subtype hides the status row entirely.
                if (assessmentEntity.getAssessmentSubTypeCode().equals("5")) {
                    tvStatus.setText(R.string.global_not_attempted);
                    tvStatus.setTextColor(getResources().getColor(R.color.wgu_jet));
                } else {
                    mSwipeRefreshManager.setState(SwipeRefreshManager.ContentState.NO_DATA, -1, "");
                    tvStatus.setVisibility(View.GONE);
                }

            }
        }

        /**
         * Picks green when any attempt passed and grey otherwise, with P for performance and O for
         * objective. The type is uppercased first, so "objective" with one passed attempt returns
         * ic_green_o. A type matching neither case returns -1.
         */
        public int getAssessmentIconResourceId(AssessmentEntity assessmentEntity, List<AssessmentAttemptEntity> attemptEntities)
        {
            Boolean passed = hasBeenPassedInAnyAttempt(attemptEntities);

            if(passed)
            {
                switch(assessmentEntity.getAssessmentType().toUpperCase())
                {
                    case "PERFORMANCE":
                        return R.drawable.ic_green_p;
                    case "OBJECTIVE":
                        return R.drawable.ic_green_o;
                }
            }
            else
            {
                switch(assessmentEntity.getAssessmentType().toUpperCase())
                {
                    case "PERFORMANCE":
                        return R.drawable.ic_grey_p;
                    case "OBJECTIVE":
                        return R.drawable.ic_grey_o;
                }
            }

            return -1;
        }

        private boolean hasBeenPassedInAnyAttempt(List<AssessmentAttemptEntity> attemptEntities) {
            for(AssessmentAttemptEntity entity:attemptEntities) {
                if(entity.isPassed())
                    return true;
            }
            return false;
        }

        /**
         * Looks at every attempt of the course version, not only this assessment. It is true when
         * any non-pre-assessment attempt has passed, and that result hides the take-now button on
         * pre-assessment and subtype "24" assessments.
         */
        private boolean hasPassedHighStakesOA(){

            List<AssessmentAttemptEntity> assessmentAttemptEntities = getAllAssessmentsAttempts();

            for (AssessmentAttemptEntity assessmentAttemptEntity: assessmentAttemptEntities) {
                if(!assessmentAttemptEntity.isPreassessment() && assessmentAttemptEntity.isPassed()){
                        return true;
                }
            }
            return false;
        }

        /**
         * With course attempts, returns true when any attempt is a pre-assessment, or else when no
         * course assessment has a pre-assessment. With no attempts, returns true only when some
         * course assessment has one.
         */
        private boolean canShowHighStakesApprovalButton(){
            Log.d(TAG, " canShowHighStakesApprovalButton()");
            if(getAllAssessmentsAttempts() != null && !getAllAssessmentsAttempts().isEmpty()) {
                //if course has attempts
                Log.d(TAG, " canShowHighStakesApprovalButton() - getAllAssessmentsAttempts not null");

                for(AssessmentAttemptEntity assessmentAttemptEntity : getAllAssessmentsAttempts()){
                    if(assessmentAttemptEntity.isPreAssessment()){
                        return true;
                    }
                }
                Log.d(TAG, " canShowHighStakesApprovalButton() - assessment has attempts");
                if(!assessmentHasPreassessment()){
                    return true;
                } else {
                    return false;
                }

            } else {
                Log.d(TAG, " all assessment attempts is null()");
                Log.d(TAG, " all assessments size= "+  getAllAssessments().size());

                return assessmentHasPreassessment();

            }

        }

        /**
         * Scans every assessment of the current course version and stops at the first one
         * reporting a pre-assessment.
         */
        private boolean assessmentHasPreassessment(){
            Log.d(TAG, " assessmentHasPreassessment()");
            //Go through all assessments of the current course version
            Log.d(TAG, " getall assessments=() ");
            for (AssessmentEntity assessmentEntity: getAllAssessments()){
                if(assessmentEntity.hasPreAssessment()){
                    Log.d(TAG, " canShowHighStakesApprovalButton() - assessment has a preassessment returning true");
                    return true;
                }
            }
            return false;
        }

        private List<AssessmentAttemptEntity> getAllAssessmentsAttempts(){
            return AssessmentsFacadeV2.INSTANCE.getAllAssessmentAttemptsForCourse(SessionManager.getSpoofedPidm(), getActivityCourse().getCurrentCourseVersionId());
        }

        /**
         * Runs the facade query twice, once to log the list as JSON and once to return it.
         */
        private List<AssessmentEntity> getAllAssessments(){
            Log.d(TAG, " getAllAssessments() = " + new Gson().toJson(AssessmentsFacade.getAllAssessment(getActivityCourse().getCurrentCourseVersionId())));
            return  AssessmentsFacade.getAllAssessment(getActivityCourse().getCurrentCourseVersionId());
        }

        /**
         * Decides which action controls the header shows. It first resets both buttons, the
         * schedule button, the Taskstream row, the loader and the mentor banner, because the
         * holder is reused and a previous state's buttons and listeners would otherwise stay
         * active.
         */
        void setButtons(final AssessmentEntity assessmentEntity, final AssessmentHistoryEntity historyEntity)
        {

            bAssessmentButton1.setOnClickListener(null);
            bAssessmentButton1.setVisibility(View.GONE);

            bAssessmentButton2.setOnClickListener(null);
            bAssessmentButton2.setVisibility(View.GONE);

            btnAssessmentScheduleNow.setVisibility(View.GONE);
            rlTaskstream.setVisibility(View.GONE);
            rlTaskstream.setOnClickListener(null);
            pbBtnLoader.setVisibility(View.GONE);
            txtvMentorBanner.setVisibility(View.GONE);

            // While spoofing, the method stops right after the reset, so no action control is
            // shown.
            if (SessionManager.instance().isSpoofing())
                return;

            // The history state string is mapped to an AssessmentState enum. courseIsInCurrentTerm
            // gates the begin and request buttons of subtype code "4".
            AssessmentState assessmentState = AssessmentState.getAssessmentStateEnumValue(historyEntity.getState());
            boolean viewButton = CourseStudyPlanFacadeV2.INSTANCE.courseIsInCurrentTerm(SessionManager.getSpoofedPidm(), getActivityCourse().getCurrentCourseCode());
            switch (assessmentEntity.getAssessmentType().toUpperCase())
            {
                case "PERFORMANCE":
                    switch(assessmentEntity.getAssessmentSubTypeCode())
                    {
                        // Once the course has started, enrolled, passed and failed states show the
                        // evaluation button and the Taskstream row. TAKE shows begin-now and
                        // REQUEST shows request-approval, both only in the current term. Before
                        // the course starts, only the message appears.
                        case "4": // PA
                            if (getActivityCourse().isCourseStarted()) {
                                if ((assessmentState == AssessmentState.VENDOR_ENROLLED || assessmentState == AssessmentState.PASS || assessmentState == AssessmentState.FAILED ) && assessmentEntity.getAssessmentSubTypeCode().equals("4")) {
                                    bAssessmentButton1.setVisibility(View.VISIBLE);
                                    bAssessmentButton1.setText(R.string.global_evaluation);
                                    bAssessmentButton1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The evaluation click publishes the current
                                            // assessment state with the event before opening
                                            // Taskstream.
                                            AcademicActivityFacade.publishAcademicEvent(SessionManager.getSpoofedPidm(), getArgumentString(KEY_COURSE_CODE, false), getActivityCourse().getTermCode(), getArgumentString(KEY_COURSE_TITLE, false), AcademicActivityService.TOPIC.MENTOR_ASSESSMENT_EVALUATION, getAssessmentTimeStamp(), getAssessmentCode(), "NA", "NA", "NA", assessmentState.toString(), "NA", null);
                                            handleTaskStreamClick(assessmentEntity);
                                        }
                                    });
                                    rlTaskstream.setVisibility(View.VISIBLE);
                                    rlTaskstream.setOnClickListener(HeaderViewHolder.this);
                                }

                                else if (viewButton && assessmentState == AssessmentState.TAKE) {
                                    bAssessmentButton1.setVisibility(View.VISIBLE);
                                    bAssessmentButton1.setText(R.string.global_begin_now);
                                    bAssessmentButton1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            AcademicActivityFacade.publishAcademicEvent(SessionManager.getSpoofedPidm(), getArgumentString(KEY_COURSE_CODE, false), getActivityCourse().getTermCode(), getArgumentString(KEY_COURSE_TITLE, false), AcademicActivityService.TOPIC.MENTOR_ASSESSMENT_PREVIEW, getAssessmentTimeStamp(), getAssessmentCode(), "NA", "NA", "NA", "NA", "NA", null);
                                            WebViewComponentActivity.startForUrl(getActivity(), historyEntity.getTestAssessmentUrl());
                                        }
                                    });
                                }
                                else if(viewButton && assessmentState == AssessmentState.REQUEST)
                                {
                                    bAssessmentButton1.setVisibility(View.VISIBLE);
                                    bAssessmentButton1.setText(R.string.global_request_approval);
                                    bAssessmentButton1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            handleRequestApprovalClick();
                                        }
                                    });
                                }
                            }
                            else {
                                bAssessmentButton2.setVisibility(View.GONE);
                                activationFalseMessage(txtvAssessmentMessage, R.string.activate_false_p_taskstream);
                            }
                            break;

                        // These subtypes draw no buttons here. The host activity is asked to show
                        // its EMA view, passing whether the course is in the current term.
                        case "21":
                        case "EMA":
                            getActivityCourse().showAssessmentEMA(mAssessmentEntity, viewButton);
                            break;
                    }
                    break;
                case "OBJECTIVE":

                    // Objective branches are tried in order: pre-assessment, subtype code "24",
                    // course started with a mobile state, and otherwise the not-started message. A
                    // pre-assessment therefore never reaches the mobile-state switch.
                    if(assessmentEntity.isPreAssessment()){
                        Log.d(TAG, " OBJECTIVE and is Preassessment");
                        //incase it has a preassessment scores attached, it should not allow user to re-take the preassessment
                        if(!hasPassedHighStakesOA()){
                            Log.d(TAG, " has not passed high stakes oa");
                            bAssessmentButton1.setVisibility(View.VISIBLE);
                            bAssessmentButton1.setText(R.string.global_take_now);
                            bAssessmentButton1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    EventLogger.preassessmentTakeNow();
                                    AcademicActivityFacade.publishAcademicEvent(SessionManager.getSpoofedPidm(), getArgumentString(KEY_COURSE_CODE, false), getActivityCourse().getTermCode(), getArgumentString(KEY_COURSE_TITLE, false), AcademicActivityService.TOPIC.MENTOR_ASSESSMENT_TAKE, getAssessmentTimeStamp(), getAssessmentCode(), "NA", "NA", "NA", "NA", "NA", null);
                                    //launch preview view
                                    WebViewComponentActivity.startForUrl(getActivity(), assessmentEntity.getPreAssessmentUrl());
                                }
                            });
                        } else {
                            //if this assessment has been passed should keep everything blank
                            Log.d(TAG, " OBJECTIVE else has passed and should keep everything blank");
                        }
                    }
                    else if (assessmentEntity.getAssessmentSubTypeCode().equals("24")) {
                        // Like the pre-assessment branch, subtype code "24" offers take-now until
                        // some high-stakes attempt in the course has passed, and it opens the
                        // pre-assessment URL.
                        if(!hasPassedHighStakesOA()) {
                            Log.d(TAG, " has not passed high stakes oa");
                                bAssessmentButton1.setVisibility(View.VISIBLE);
                                bAssessmentButton1.setText(R.string.global_take_now);
                                bAssessmentButton1.setOnClickListener((event) -> {
                                    EventLogger.preassessmentTakeNow();
                                    AcademicActivityFacade.publishAcademicEvent(SessionManager.getSpoofedPidm(), getArgumentString(KEY_COURSE_CODE, false), getActivityCourse().getTermCode(), getArgumentString(KEY_COURSE_TITLE, false), AcademicActivityService.TOPIC.MENTOR_ASSESSMENT_TAKE, getAssessmentTimeStamp(), getAssessmentCode(), "NA", "NA", "NA", "NA", "NA", null);
                                    WebViewComponentActivity.startForUrl(getActivity(), assessmentEntity.getPreAssessmentUrl());
                                });
                        } else {
                            if(getAllAssessmentsAttempts().isEmpty()){
                            }

                        }
                    }
                    else if (getActivityCourse().isCourseStarted()) {
                        // The server's mobile state is lowercased before matching, so
                        // "ButtonSchedule" and "buttonschedule" both take the schedule case. A
                        // state matching no case leaves every control hidden after the reset.
                        switch(mUiStateEntity.getMobileState().toLowerCase())
                        {
                            case "buttonrequest" :
                                bAssessmentButton1.setVisibility(View.VISIBLE);
                                bAssessmentButton1.setText(R.string.global_request_approval);
                                bAssessmentButton1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        sendAnalyticsEvent("Clicking Request Approval for High-Stakes Assessment");
                                        handleRequestApprovalClick();
                                    }
                                });
                                break;
                            case "messagetakepre" :
                                activationFalseMessage(txtvAssessmentMessage, R.string.activate_false_o_preassessment_must_be_attempted_before_highstake);
                                break;
                            case "buttonschedule" :
                                // The schedule button is not shown here. It appears only after the
                                // vendor lookup answers, through enableScheduleNow.
                                checkValidStudentVendor();
                                break;
                            case "buttonreschedule" :
                                // The change button is decided asynchronously by getRescheduleInfo
                                // and loadScheduleChangeButton.
                                tvCantScheduleOnMobile.setVisibility(View.GONE);
                                getRescheduleInfo();
                                break;
                            case "messagetakenow" :
                                // The mentor banner shows only for non-pre-assessments. The other
                                // controls stay hidden from the reset.
                                if(!assessmentEntity.isPreAssessment()) {
                                    txtvMentorBanner.setVisibility(View.VISIBLE);
                                }
                                break;
                            case "buttontakenow" :
                                bAssessmentButton1.setVisibility(View.VISIBLE);
                                bAssessmentButton1.setText(R.string.global_take_now);
                                bAssessmentButton1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        EventLogger.preassessmentTakeNow();
                                        AcademicActivityFacade.publishAcademicEvent(SessionManager.getSpoofedPidm(), getArgumentString(KEY_COURSE_CODE, false), getActivityCourse().getTermCode(), getArgumentString(KEY_COURSE_TITLE, false), AcademicActivityService.TOPIC.MENTOR_ASSESSMENT_TAKE, getAssessmentTimeStamp(), getAssessmentCode(), "NA", "NA", "NA", "NA", "NA", null);
                                        WebViewComponentActivity.startForUrl(getActivity(), assessmentEntity.getPreAssessmentUrl());
                                    }
                                });
                                break;
                            case "messagePassed" :
                                break;

                        }
                    }
                    else {
                        bAssessmentButton1.setVisibility(View.GONE);
                        activationFalseMessage(txtvAssessmentMessage, R.string.activate_false_o_highstake);
                    }
                    break;
            }

            // Keyboard selection is set up only when a branch above made the Taskstream row
            // visible.
            if (rlTaskstream.getVisibility() == View.VISIBLE) {
                ViewManagerTools.initKeyBoardSelectable(rlTaskstream);
            }
        }

        /**
         * Shows a boxed message in the given view with the string resource, keeping its letter
         * case as written.
         */
        private void activationFalseMessage(TextView messageTextView, int messageId)
        {
            messageTextView.setVisibility(View.VISIBLE);
            messageTextView.setText(messageId);
            messageTextView.setBackgroundResource(R.drawable.message_box_background);
            messageTextView.setAllCaps(false);
        }

        /**
         * Called after a positive vendor check. It hides the loader and shows the schedule-now
         * button, which opens the calendar in "schedule" mode with the fields captured in bind.
         */
        private void enableScheduleNow(){
            pbBtnLoader.setVisibility(View.GONE);
            btnAssessmentScheduleNow.setVisibility(View.VISIBLE);
            btnAssessmentScheduleNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendAnalyticsEvent("Assessment Scheduled");
                    initCalendar(mAssessmentName, mAssessmentCode, mTestTimeAllowedInMinutes, "schedule");
                }
            });
        }

        /**
         * Publishes the request event, then asks the facade for approval while the dialog blocks
         * input. The callback returns early if the fragment is gone, so no dialog or view work
         * happens after detach.
         */
        public void handleRequestApprovalClick()
        {
            showLoadingDialog(getContext().getString(R.string.assessment_submit_approval_request), false);
            AcademicActivityFacade.publishAcademicEvent(SessionManager.getSpoofedPidm(), getArgumentString(KEY_COURSE_CODE, false), getActivityCourse().getTermCode(), getArgumentString(KEY_COURSE_TITLE, false), AcademicActivityService.TOPIC.MENTOR_ASSESSMENT_REQUEST, getAssessmentTimeStamp(), getAssessmentCode(), "NA", "NA", "NA", "NA", "NA", null);
            AssessmentsFacadeV2.INSTANCE.requestApprovalForAssessment(SessionManager.getSpoofedPidm(), getActivityCourse().getCurrentCourseVersionId(), mAssessmentEntity.getAssessmentId(),
            new Callback<AssessmentResponseHolder>()
            {
                @Override
                public void onCallback(AssessmentResponseHolder event, Exception e)
                {
                    if (!isAlive())
                    {
                        return;
                    }

                    killLoadingDialog();
                    if (e != null)
                    {
                        Logger.e(TAG, "Error submitting assessment request approval request", e);
                        Toast.makeText(getContext(), R.string.common_error_server, Toast.LENGTH_LONG).show();
                    }
                    else {
                        // After a successful request, the screen is rebuilt from local data so the
                        // header reflects the new state. A failure is logged and shown to the user.
                        bindData();
                    }
                }
            });
        }

        /**
         * Shows the loading dialog, logs the redirect and publishes an event, then fetches the
         * Taskstream URL asynchronously. On success the URL is opened with an ACTION_VIEW intent,
         * and on failure a server error toast appears. The dialog is dismissed after either
         * outcome.
         */
        public void handleTaskStreamClick(final AssessmentEntity assessmentEntity)
        {
            showLoadingDialog(getString(R.string.global_loading_taskstream), false);

            EventLogger.directedToTaskstreamFromAssessments();
            AcademicActivityFacade.publishAcademicEvent(SessionManager.getSpoofedPidm(), getArgumentString(KEY_COURSE_CODE, false), getActivityCourse().getTermCode(), getArgumentString(KEY_COURSE_TITLE, false), AcademicActivityService.TOPIC.MENTOR_ASSESSMENT_REQUEST, getAssessmentTimeStamp(), getAssessmentCode(), "NA", "NA", "NA", "NA", "NA", null);
            TaskstreamFacade.getTaskstreamUrlAsync(SessionManager.getSpoofedPidm(), assessmentEntity.getCourseCode(), getActivityCourse().getTermCode(), getArgumentString(KEY_COURSE_TITLE, false), getAssessmentCode(), new Callback<String>() {
                @Override
                public void onCallback(String event, Exception e) {
                    // The callback returns before dismissing the dialog or starting an activity
                    // when the fragment has no activity.
                    if ( getActivity() == null ) return;

                    if (e == null) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(event));
                        startActivity(i);
                    } else {
                        Toast.makeText(getActivity(), R.string.common_error_server, Toast.LENGTH_SHORT).show();
                    }
                    killLoadingDialog();
                }
            });
        }

        /**
         * Shared listener for the two views registered with this holder. The competencies link
         * opens the competencies fragment, and the Taskstream row shows an informational dialog.
         */
        @Override
        public void onClick(View v) {

            if (v == tvViewCompetencies) {
                getActivityCourse().showCompetenciesFragment(mAssessmentEntity);
            } else if (v == rlTaskstream) {
                if (!isAlive()) return;
                String message = getString(R.string.assessment);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.assessment_powered_by_taskstream);
                builder.setMessage(message);
                builder.setPositiveButton(R.string.global_ok, null);
                builder.create().show();
            }
        }

        /**
         * Fetches the scheduled date and the reschedule limit, then decides canReschedule by
         * comparing the current system date and time with them. The limit comparisons run last and
         * set the flag in every branch. Before the limit date, or on that date at or before the
         * limit time, allows rescheduling, while any later moment does not. A failed call or null
         * result leaves the flag false.
         */
        private void getRescheduleInfo() {
            showLoadingDialog("Loading your assessment data", false);
            AssessmentsFacadeV2.INSTANCE.getRescheduleInfo(SessionManager.getSpoofedPidm(), getAssessmentCode(), new Callback<RescheduleInfo>() {
                @Override
                public void onCallback(RescheduleInfo event, Exception e) {
                    //compare current date to scheduled date and reschedule limit
                    canReschedule = false;
                    if ( event != null && e == null) {

                        String currentDate = WGUTimeUnit.getSystemDate();
                        scheduledDate = WGUTimeUnit.getDatefromTimeStamp(event.getScheduledDate());
                        rescheduleDateLimit = WGUTimeUnit.getDatefromTimeStamp(event.getRescheduleLimit());

                        String currentTime = WGUTimeUnit.getSystemTime();
                        String scheduledTime = WGUTimeUnit.getTimefromTimeStamp(event.getScheduledDate());
                        rescheduleTimeLimit = WGUTimeUnit.getTimefromTimeStamp(event.getRescheduleLimit());

                        if(WGUTimeUnit.compareDates(currentDate, scheduledDate) == 0) {
                            if(WGUTimeUnit.compareTime(currentTime, scheduledTime) > 0)
                                canReschedule = true;
                        }
                        // For example, with a limit on the current day and the current time past
                        // the limit time, compareTime returns a positive value and rescheduling is
                        // refused. A limit on a later day gives a negative date comparison and
                        // allows it.
                        if(WGUTimeUnit.compareDates(currentDate, rescheduleDateLimit) == 0) {
                            if(WGUTimeUnit.compareTime(currentTime, rescheduleTimeLimit) > 0)
                                canReschedule = false;
                            else if(WGUTimeUnit.compareTime(currentTime, rescheduleTimeLimit) <= 0) {
                                canReschedule = true;
                            }
                        }
                        else if(WGUTimeUnit.compareDates(currentDate, rescheduleDateLimit) > 0) {
                            canReschedule = false;
                        }
                        else if(WGUTimeUnit.compareDates(currentDate, rescheduleDateLimit) < 0){
                            canReschedule = true;
                        }
                    }
                    killLoadingDialog();
                    // The button is decided from the freshly computed static flag after the dialog
                    // is dismissed.
                    loadScheduleChangeButton(canReschedule);
                }
            });
        }

        /**
         * When rescheduling is allowed and the fragment is alive, it stores the department contact
         * and shows the change button. That button opens a bottom sheet with reschedule, cancel by
         * phone, chat and screenshot actions. Otherwise both the schedule and change buttons are
         * hidden.
         */
        private void loadScheduleChangeButton( boolean canReschedule) {
            if (canReschedule && isAlive()) {
                callAssessmentContact();

                btnScheduleChange.setVisibility(View.VISIBLE);
                btnScheduleChange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendAnalyticsEvent("Assessment Rescheduled");
                        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity());
                        View sheetView = getActivity().getLayoutInflater().inflate(R.layout.fragment_reschedule_bottom_sheet, null);
                        mBottomSheetDialog.setContentView(sheetView);
                        mBottomSheetDialog.show();

                        if (WGUtils.isTablet(getActivity())) {
                            // On tablets the sheet is given a fixed width from resources instead
                            // of the default width.
                            mBottomSheetDialog.getWindow().setLayout(getContext().getResources().getDimensionPixelSize(R.dimen.bottom_sheet_tab_width), WindowManager.LayoutParams.WRAP_CONTENT);
                        }

                        sheetView.findViewById(R.id.btnReschedule).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mBottomSheetDialog.dismiss();
                                initCalendar(mAssessmentName, mAssessmentCode, mTestTimeAllowedInMinutes, "reschedule");

                            }
                        });

                        sheetView.findViewById(R.id.btnCancelAppointment).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mBottomSheetDialog.dismiss();

                                // The department JSON is the one stored by callAssessmentContact.
                                // When nothing was stored the parse yields null, and a toast
                                // replaces the call.
                                String departmentEntityJson = WGUMobileApplication.Companion.getInstance().getSharePreferenceUtils().getString(DEPARTMENT_ENTITY_JSON);
                                final Gson gson = GsonProvider.obtain();
                                DepartmentEntity entity = gson.fromJson(departmentEntityJson, DepartmentEntity.class);

                                if (entity == null) {
                                    Toast.makeText(v.getContext(), R.string.unable_to_load_phone, Toast.LENGTH_LONG).show();
                                } else {
                                    String phone = entity.getPhone();
                                    // The stored phone is formatted for dialing, then opened as a
                                    // tel: URI, which lets the user place the call.
                                    phone = WGUtils.getFormattedPhoneNumberForDialing(phone);
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse("tel:" + phone));
                                        startActivity(i);
                                }

                            }
                        });
                        sheetView.findViewById(R.id.btnChatWithAssessment).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mBottomSheetDialog.dismiss();


                                String departmentEntityJson = WGUMobileApplication.Companion.getInstance().getSharePreferenceUtils().getString(DEPARTMENT_ENTITY_JSON);
                                final Gson gson = GsonProvider.obtain();
                                DepartmentEntity departmentEntity = gson.fromJson(departmentEntityJson, DepartmentEntity.class);

                                if (departmentEntity == null) {
                                    Toast.makeText(v.getContext(), R.string.unable_to_load_chat, Toast.LENGTH_LONG).show();
                                } else {
                                    // The stored department and its chat info are passed to the
                                    // live agent chat screen.
                                    ActivityLiveAgentChat.Companion.start(getActivity(), departmentEntity, departmentEntity.getChatInfo());
                                }
                            }
                        });
                        sheetView.findViewById(R.id.btnPrintPage).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mBottomSheetDialog.dismiss();

                                // Saves a PNG of the whole activity window into a Pictures folder
                                // under external storage, creating the folder if needed. The file
                                // name ends with a joda timestamp in yyyy-MM-dd-hh-mm-ss form,
                                // where hh is the 12-hour clock. Any Throwable, including storage
                                // errors, is printed and reported with a failure toast.
                                try {
                                    DateTime now = new DateTime();
                                    String stringDate = now.toString("yyyy-MM-dd-hh-mm-ss");

                                    String path = Environment.getExternalStorageDirectory().toString() + "/Pictures/";
                                    File file = new File(path);
                                    if (!file.exists()) {
                                        file.mkdirs();
                                    }
                                    View decorView = getActivity().getWindow().getDecorView();
                                    View rootView = decorView.getRootView();
                                    rootView.setDrawingCacheEnabled(true);
                                    // The bitmap copy is taken while the drawing cache is enabled.
                                    // The cache is turned off right after the copy.
                                    Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
                                    rootView.setDrawingCacheEnabled(false);
                                    File imageFile = new File(file, "WGU_Screenshot_" + stringDate + ".png");
                                    FileOutputStream fos = new FileOutputStream(imageFile);
                                    // The stream is closed in finally, so a compress or flush
                                    // failure still closes the file before the outer catch reports
                                    // it.
                                    try {
                                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                        fos.flush();
                                    } finally {
                                        fos.close();
                                    }

                                    Toast.makeText(v.getContext(), "Screenshot taken successfully. Please check your gallery", Toast.LENGTH_LONG).show();
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                    Toast.makeText(v.getContext(), "Screenshot could not be saved", Toast.LENGTH_LONG).show();

                                }

                            }
                        });
                    }
                });
            }
            else {
                btnAssessmentScheduleNow.setVisibility(View.GONE);
                btnScheduleChange.setVisibility(View.GONE);
            }
        }

        /**
         * Starts the vendor lookup and returns at once, with the real outcome applied in the
         * callback. A successful reply with an empty vendor list shows the
         * cannot-schedule-on-mobile message. A failure, a null result, a detached fragment or a
         * non-empty list shows the schedule-now button.
         */
        private boolean checkValidStudentVendor()
        {
            showLoadingDialog("Loading your assessment data", false);
            AssessmentsFacadeV2.INSTANCE.getVendorInformation(SessionManager.getSpoofedPidm(), getAssessmentCode(), new Callback<StudentVendorInfo>() {
                @Override
                public void onCallback(StudentVendorInfo event, Exception e) {
                    // The flag is cleared only when the call succeeds and returns an empty vendor
                    // list. It is static, so it is set back to true before each result is read.
                    hasValidStudentVendor = true;
                    if (isAlive() && event != null && e == null) {
                        if (event.getStudentVendors().isEmpty() || event.getStudentVendors().size() == 0) {
                            hasValidStudentVendor = false;
                        }
                    }
                    killLoadingDialog();
                    if (hasValidStudentVendor) {
                        enableScheduleNow();
                    } else {
                        tvCantScheduleOnMobile.setVisibility(View.VISIBLE);
                        pbBtnLoader.setVisibility(View.GONE);
                    }
                }
            });
            return hasValidStudentVendor;
        }

        /**
         * Fetches the contact directory and walks every office and department. Each department
         * whose name matches "Assessment Services" as a whole string is saved as JSON under
         * DEPARTMENT_ENTITY_JSON. When several match, the last one written stays. A null result
         * while alive hides the button loader.
         */
        public void callAssessmentContact() {
            LiveAgentFacadeV2.INSTANCE.getContactWguAssessmentSchedule(SessionManager.getSpoofedPidm(), new Callback<ContactWguEntity>() {
                @Override
                public void onCallback(ContactWguEntity event, Exception e) {
                    if (isAlive() && event != null) {
                        for (OfficeEntity officeEntity : event.getOffices()) {
                            for (DepartmentEntity departmentEntity : officeEntity.getDepartments()) {
                                if (departmentEntity.getName().matches("Assessment Services")) {
                                    final Gson gson = GsonProvider.obtain();
                                    String entityToString = gson.toJson(departmentEntity);
                                    WGUMobileApplication.Companion.getInstance().getSharePreferenceUtils().setValue(entityToString, DEPARTMENT_ENTITY_JSON);
                                }
                            }
                        }
                    } else if(isAlive()) {
                        pbBtnLoader.setVisibility(View.GONE);
                    }
                }
            });
        }

        /**
         * Reads the student profile and, on OK, opens an email chooser with a mailto intent. The
         * message carries a fixed subject and a body listing the preferred name, last name, user
         * id and email, each separated by blank lines.
         */
        private void notifySchedulerAboutWebCam()
        {
            final StudentProfileEntity studentProfileEntity = ProfileFacadeV2.INSTANCE.getStudentProfileDao().getByStudentId(SessionManager.getUserId());
            final String firstname = studentProfileEntity.getPreferredName();
            final String lastname = studentProfileEntity.getLastName();
            final String email = studentProfileEntity.getWguEmail();
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext()).
                    setTitle("Webcam needed to Schedule Assessment").
                    setMessage("We'll help you draft an email to request webcam support. Assessment services will notify you within 24 hours of receiving your request.").
                    setPositiveButton("OK", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            final String newLine = "\n\n";
                            String subject = "I need webcam support";
                            String body = "I need a webcam so I can schedule my online proctored assessment. "
                                    + newLine
                                    + firstname + " " + lastname
                                    + newLine
                                    + SessionManager.getSpoofedUserId()
                                    + newLine
                                    + email;
                            String to = "exam-support@college.example";
                            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", to, null));
                            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                            emailIntent.putExtra(Intent.EXTRA_TEXT, body);
                            startActivity(Intent.createChooser(emailIntent, "Send email"));


                        }
                    });

            alertDialog.show();

        }

        /**
         * getActivityCourse already casts the host, so this instanceof test fails only when the
         * fragment has no activity, and then the calendar is not opened. The state argument is
         * "schedule" or "reschedule", and the timestamp is the current UTC time.
         */
        private void initCalendar(String courseTitle, String assessmentCode, String timeAllot, String state) {
            if (getActivityCourse() instanceof ActivityCourse) {
                String spoofedpidm = SessionManager.getSpoofedPidm();
                final String timestamp = WGUTimeUnit.getUtcTime();
                getActivityCourse().showCalendar(courseTitle, spoofedpidm, timestamp, assessmentCode, timeAllot, state);
            }
        }
    }
    /**
     * Marks that a refresh was tried, shows the spinner and syncs histories and attempts for the
     * course version. The callback ignores the exception and rebinds from whatever local data
     * exists, so a failed sync shows the cached or empty content.
     */
    private void refreshAssessments()
    {
        mHasTriedToRefreshAtLeastOnce = true;
        mSwipeRefreshManager.setRefreshing(true);
               AssessmentsFacadeV2.INSTANCE.syncAssessmentsHistoriesAndAttempts(SessionManager.getSpoofedPidm(), getActivityCourse().getCurrentCourseVersionId(),
                new Callback<AssessmentResponseHolder>()
                {
                    @Override
                    public void onCallback(AssessmentResponseHolder event, Exception e)
                    {
                        // After detach the callback returns before touching the swipe manager or
                        // rebinding.
                        if (!isAlive()) return;

                        mSwipeRefreshManager.setRefreshing(false);
                        bindData();
                    }
                });

    }

    /**
     * The row click does nothing. The coaching report click resolves a course id and opens the V3
     * coaching report for the tapped attempt.
     */
    private AssessmentAttemptsAdapter.OnItemClickListener mOnItemClickListener = new AssessmentAttemptsAdapter.OnItemClickListener()
    {
        @Override
        public void onItemClick(AssessmentAttemptEntity attemptEntity)
        {
            return;
        }

        @Override
        public void onCoachingReportClick(AssessmentAttemptEntity attemptEntity)
        {
            if (getActivityCourse() == null )
                return;

            String courseid = "";

            // A non-COSB course uses the study plan id. A COSB course uses its pams course version
            // converted to a string.
            if(!getActivityCourse().isCOSB())
            {
                courseid = getActivityCourse().getCurrentCourseEntity().getStudyPlanid();
            }
            else
            {
                courseid = String.valueOf(getActivityCourse().getCosBCourseEntity().getPamsCourseVersion());
            }

            Log.d(TAG, "showCoachingReportFragmentV3 is pre assessment=="+attemptEntity.isPreAssessment());
            // The result date is passed as a string built by concatenation, along with the
            // assessment id, code and the attempt's pre-assessment flag.
            getActivityCourse().showCoachingReportFragmentV3(courseid, mAssessmentEntity.getAssessmentId(), attemptEntity.getResultDate()+"", getAssessmentCode(), attemptEntity.isPreAssessment() );
        }
    };

    /**
     * A null or empty argument triggers a back press, but the value is still returned, so the
     * caller continues with it.
     */
    private String getAssessmentCode()
    {
        final String assessmentCode = getArguments().getString(KEY_ASSESSMENT_CODE);
        if ( StringUtils.isEmpty(assessmentCode)) {
            getActivity().onBackPressed();
        }
        return assessmentCode;
    }

    private String getAssessmentId()
    {
        final String assessmentId = getArguments().getString(KEY_ASSESSMENT_ID);
        if ( StringUtils.isEmpty(assessmentId)) {
            getActivity().onBackPressed();
        }
        return assessmentId;
    }

    /**
     * Any previous dialog is dismissed first, so at most one loading dialog exists. Exceptions
     * from creating or showing it are printed, not thrown.
     */
    public void showLoadingDialog(String message, boolean cancelable)
    {
        killLoadingDialog();

        try {
            mProgressDialog = new ProgressDialog(this.getContext());
            mProgressDialog.setCancelable(cancelable);
            mProgressDialog.setMessage(message);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.show();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Dismissal errors are printed, and the reference is cleared in finally, so a failed dismiss
     * still lets the next showLoadingDialog start clean.
     */
    public void killLoadingDialog()
    {
        if(mProgressDialog != null)
        {
            try
            {
                mProgressDialog.dismiss();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                mProgressDialog = null;
            }
        }
    }

    /**
     * Every analytics message from this screen goes through EventLogger.preassessmentMessage,
     * including the schedule and reschedule ones.
     */
    private void sendAnalyticsEvent(String event) {
        EventLogger.preassessmentMessage(event);
    }

    /**
     * Each published academic event is stamped with the current UTC time at the moment of the
     * click.
     */
    private String getAssessmentTimeStamp() {
        return WGUTimeUnit.getUtcTime();
    }

}
