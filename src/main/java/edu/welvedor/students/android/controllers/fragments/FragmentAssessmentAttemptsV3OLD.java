/*
 * Shows one assessment's header (icon, title, status, time allotted, remaining attempts, item
 * count and action buttons) above a list of its attempts, inside a course activity. bindData reads
 * the assessment, its attempts and its history from the DAOs, builds or rebinds the
 * HeaderViewHolder, and then either fills the list or starts a server sync whose callback calls
 * bindData again. The header's setButtons chooses the actions from the assessment type, the
 * pre-assessment flag, the history state and whether the course is in the current term. Each
 * action publishes an academic event before it opens a web view, requests approval, fetches an
 * external URL or starts scheduling. The scheduling callbacks share the static flags canReschedule
 * and hasValidStudentVendor and one fragment-owned progress dialog.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import edu.welvedor.students.android.legacy.util.SwipeRefreshManager;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.legacy.util.logging.Logger;
import edu.welvedor.students.android.model.dao.assessment.AssessmentAttemptsDao;
import edu.welvedor.students.android.model.dao.assessment.AssessmentHistoryDao;
import edu.welvedor.students.android.model.dao.assessment.AssessmentsDAO;
import edu.welvedor.students.android.model.entity.CompetenceEntity;
import edu.welvedor.students.android.model.entity.StudentProfileEntity;
import edu.welvedor.students.android.model.entity.assessment.AssessmentAttemptEntity;
import edu.welvedor.students.android.model.entity.assessment.AssessmentEntity;
import edu.welvedor.students.android.model.entity.assessment.AssessmentHistoryEntity;
import edu.welvedor.students.android.model.entity.assessment.AssessmentState;
import edu.welvedor.students.android.model.entity.contactwgu.ContactWguEntity;
import edu.welvedor.students.android.model.entity.contactwgu.DepartmentEntity;
import edu.welvedor.students.android.model.entity.contactwgu.OfficeEntity;
import edu.welvedor.students.android.model.entity.schedulingassessment.RescheduleInfo;
import edu.welvedor.students.android.model.entity.schedulingassessment.StudentVendorInfo;
import edu.welvedor.students.android.model.facade.AcademicActivityFacade;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

/**
 * Swipe-to-refresh reaches onRefresh through the SwipeRefreshManager created in bindViews, and
 * both manual and automatic reloads go through refreshAssessments. The host must be an
 * ActivityCourse, because getActivityCourse casts getActivity() to that type.
 */
public class FragmentAssessmentAttemptsV3OLD extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
  private static final String TAG = "FragAssessAttemptV3";
  /**
   * Shared-preferences key under which callAssessmentContact stores the matching department as
   * JSON. The cancel-appointment and chat buttons in the reschedule sheet read it back from the
   * same key.
   */
  public static final String DEPARTMENT_ENTITY_JSON = "departmentEntityJson";
  /**
   * Argument keys written by newInstance. The course code and title are only used in published
   * events and external-URL requests. The assessment code and id drive the DAO lookups and the
   * server calls.
   */
  private static final String KEY_COURSE_CODE = "KEY_COURSE_CODE";
  private static final String KEY_ASSESSMENT_CODE = "KEY_ASSESSMENT_CODE";
  private static final String KEY_ASSESSMENT_ID = "KEY_ASSESSMENT_ID";
  private static final String KEY_COURSE_TITLE = "KEY_COURSE_TITLE";
  private SwipeRefreshManager mSwipeRefreshManager;
  /**
   * Set as soon as a sync starts and never cleared. Once it is true, bindData shows the list even
   * when no attempts exist. Without it, an empty result would make every sync callback start
   * another sync.
   */
  private boolean mHasTriedToRefreshAtLeastOnce = false;
  private ListView listView;
  /**
   * Created on the first bindData and reused afterwards, so its root view is added to the list as
   * a header only once.
   */
  private HeaderViewHolder mHeaderViewHolder;
  private AssessmentHistoryEntity mHistoryEntity;
  private AssessmentEntity mAssessmentEntity;
  /**
   * Attempts for the current assessment code, replaced on every bindData. The header also reads
   * this field directly when it counts remaining attempts.
   */
  private List<AssessmentAttemptEntity> mAttemptEntities;
  private SwipeRefreshLayout swipeRefreshLayout;
  enum ASSESSMENT_STATUS{
    PASSED, PENDING_MENTOR_APPROVAL, IN_PROGRESS, NOT_ATTEMPTED, NOT_PASSED
  }

  /**
   * Stores all four strings in the fragment arguments. If the assessment code or id is empty, the
   * getters that read them later press back.
   */
  public static FragmentAssessmentAttemptsV3OLD newInstance(String courseCode, String assessmentCode, String assessmentId, String courseTitle) {
    Bundle args = new Bundle();
    args.putString(KEY_COURSE_CODE, courseCode);
    args.putString(KEY_ASSESSMENT_CODE, assessmentCode);
    args.putString(KEY_ASSESSMENT_ID, assessmentId);
    args.putString(KEY_COURSE_TITLE, courseTitle);
    FragmentAssessmentAttemptsV3OLD fragment = new FragmentAssessmentAttemptsV3OLD();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Data is bound only while the list has no adapter. After an adapter is set, fresh data
    // arrives through refreshAssessments, which is triggered by swipe, by onResume or by the
    // empty-cache case in bindData.
    if(listView.getAdapter() == null){
      bindData();
    }
  }

  @Override
  void bindViews() {
    // listView must be assigned here, because bindData, the header constructor and
    // initAdapterToListview all use it.
    swipeRefreshLayout = mRootView.findViewById(R.id.swipeRefreshLayout);
    listView = mRootView.findViewById(R.id.lvAssessments);
    // The manager drives both the refresh spinner and the DATA, NO_DATA and
    // NO_DATA_AND_NO_INTERNET content states used by bindData and setStatus.
    mSwipeRefreshManager = new SwipeRefreshManager(swipeRefreshLayout, listView, this);
  }

  @Override
  public void onPause(){
    super.onPause();
    // Null check in case the views were never bound before the fragment pauses. The same guard is
    // used in onStop and onDestroy.
    if (mSwipeRefreshManager != null) {
      mSwipeRefreshManager.onPause();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (mSwipeRefreshManager != null) {
      mSwipeRefreshManager.onStop();
    }
    // Dismisses any loading dialog so that it does not outlive the visible screen.
    // killLoadingDialog clears its field, so calling it again from onDestroy does nothing.
    killLoadingDialog();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (mSwipeRefreshManager != null) {
      mSwipeRefreshManager.onDestroy();
    }
    killLoadingDialog();
  }

  @Override
  public void onResume() {
    super.onResume();
    // refresh when the activity has flagged it
    if (getActivityCourse().refreshAssesmentAttemptFragment) {
      // The activity sets refreshAssesmentAttemptFragment, and the flag is cleared right after the
      // sync starts. As a result, each time the flag is set causes exactly one refresh on the next
      // resume.
      refreshAssessments();
      getActivityCourse().refreshAssesmentAttemptFragment = false;
    }
  }

    @Override
    public int getFragmentLayoutResourceId() {
        return R.layout.fragment_assessment_attempts;
    }

    private ActivityCourse getActivityCourse() {
        // A plain cast: it returns null once the fragment is detached and throws if the host is
        // any other activity.
        return (ActivityCourse) getActivity();
    }

    /**
     * Loads the assessment, its attempts and history from the database and binds them.
     * If there are no attempts yet and no refresh was tried, it checks for an internet
     * connection and calls the server.
     */
    private void bindData() {
        // If the assessment row is missing, the fragment toasts and goes back, and it returns
        // before any header or list work, since the header needs a non-null entity.
        mAssessmentEntity = AssessmentsDAO.instance().getById(getAssessmentId());
        if (mAssessmentEntity == null) {
            Toast.makeText(getContext(), getString(R.string.toast_could_not_load_assessment), Toast.LENGTH_LONG).show();
            getActivity().onBackPressed();
            return;
        }
        // Attempts are looked up by assessment code, while the history is looked up by assessment
        // id. Both lookups are scoped to the pidm returned by SessionManager.
        mAttemptEntities = AssessmentAttemptsDao.instance().getForAssessmentCode(SessionManager.getSpoofedPidm(), getAssessmentCode());
        mHistoryEntity = AssessmentHistoryDao.instance().getForAssessmentId(SessionManager.getSpoofedPidm(), getAssessmentId());
        // isV3 depends on the course's current version and is handed to every new
        // AssessmentAttemptsAdapter.
        boolean isV3 = CourseStudyPlanFacadeV2.INSTANCE.isCourseUsingV3AssessmentsAndCoachingReport(SessionManager.getSpoofedPidm(), getActivityCourse().getCurrentCourseVersionId());
            if(mHeaderViewHolder == null)
                mHeaderViewHolder = new HeaderViewHolder();
            if(mHeaderViewHolder != null)
                mHeaderViewHolder.bind(mAssessmentEntity,mAttemptEntities, mHistoryEntity, isV3);
            // Example: on the first open with an empty cache the flag is false, so the else branch
            // runs. When online, it syncs, and the callback calls bindData again with the flag set
            // to true. That second pass lands here and shows the list, even if it is still empty.
            if ((mAttemptEntities != null && !mAttemptEntities.isEmpty()) || mHasTriedToRefreshAtLeastOnce) {
                // show the list view
                mSwipeRefreshManager.setState(SwipeRefreshManager.ContentState.DATA, -1, "");
                // The list reports a non-empty adapter only when the wrapped attempts adapter has
                // items, because the header wrapper's isEmpty follows the wrapped adapter. If the
                // earlier adapter was empty, a new adapter is built in the else branch instead of
                // updating it.
                if (listView.getAdapter() != null && !listView.getAdapter().isEmpty()) {
                    // The cast holds because initAdapterToListview always adds a header before
                    // setAdapter, so the ListView wraps whatever adapter it is given.
                    HeaderViewListAdapter wrappedAdapter = (HeaderViewListAdapter) listView.getAdapter();
                    if (wrappedAdapter.getWrappedAdapter() instanceof AssessmentAttemptsAdapter) {
                        ((AssessmentAttemptsAdapter) wrappedAdapter.getWrappedAdapter()).setItems(mAttemptEntities);
                    } else {
                        // The old adapter is cleared before a fresh attempts adapter with the same
                        // header and listener is set.
                        listView.setAdapter(null);
                        AssessmentAttemptsAdapter adapter = new AssessmentAttemptsAdapter(getContext(), mAttemptEntities, isV3, LayoutInflater.from(getContext()), mOnItemClickListener);
                        initAdapterToListview(adapter);
                    }
                } else {
                    AssessmentAttemptsAdapter adapter = new AssessmentAttemptsAdapter(getContext(), mAttemptEntities, isV3, LayoutInflater.from(getContext()), mOnItemClickListener);
                    initAdapterToListview(adapter);
                }
            } else {
                // Only the empty-cache, never-refreshed case reaches here. Offline, the manager
                // shows its no-data-and-no-internet state and makes no sync call.
                if (WGUtils.isNetworkAvailable()) {
                    refreshAssessments();
                } else {
                    mSwipeRefreshManager.setState(
                            SwipeRefreshManager.ContentState.NO_DATA_AND_NO_INTERNET, -1, "");
                }
            }
    }

    private void initAdapterToListview(AssessmentAttemptsAdapter adapter) {
        // A header is added only when the current adapter is not already a header wrapper.
        // Repeated calls, for example replacing an empty adapter, therefore do not stack a second
        // header.
        if (!(listView.getAdapter() instanceof HeaderViewListAdapter)) {
            listView.addHeaderView(mHeaderViewHolder.getRootView(), null, false);
        }
        listView.setAdapter(adapter);
        listView.requestFocus();
        // Lets focusable views inside attempt rows take focus, instead of only whole rows, after
        // the list itself has requested focus.
        listView.setItemsCanFocus(true);
        listView.setOnItemClickListener(((parent, view, position, id) -> {
            // The header occupies position 0. Tapping the first attempt row gives position 1,
            // which becomes index 0 in the wrapped adapter.
            position -= 1; // account for the header;
            // dont do anything if there is no data.
            if (listView.getAdapter() == null || listView.getAdapter().isEmpty()) return;
            HeaderViewListAdapter wrappedAdapter = (HeaderViewListAdapter) listView.getAdapter();
            AssessmentAttemptsAdapter wgAdapter = (AssessmentAttemptsAdapter) wrappedAdapter.getWrappedAdapter();
            if (wgAdapter == null) return;
            // don't do anything if they click on an empty assessment item
            if (wgAdapter.getItem(position) == null) return;
            AssessmentAttemptEntity attemptEntity = (AssessmentAttemptEntity) wgAdapter.getItem(position);
            // Only attempts with a non-empty coaching report URL react to a tap. They are routed
            // to the same onCoachingReportClick used by the adapter's listener.
            if (attemptEntity.getCoachingReportURL() != null && !attemptEntity.getCoachingReportURL().isEmpty() && attemptEntity.getCoachingReportURL().length() > 0)
                mOnItemClickListener.onCoachingReportClick(attemptEntity);
        }));
    }

    private void refreshAssessments() {
        // The flag is set before the call, so a bindData that runs in the callback shows the list
        // rather than starting another sync.
        mHasTriedToRefreshAtLeastOnce = true;
        mSwipeRefreshManager.setRefreshing(true);
        AssessmentsFacadeV2.INSTANCE.syncAssessmentsHistoriesAndAttempts(SessionManager.getSpoofedPidm(), getActivityCourse().getCurrentCourseVersionId(), new Callback<Void>() {
            @Override
            public void onCallback(Void data, Exception e) {
                // The callback's exception is not examined. Whether the sync succeeded or failed,
                // the spinner stops and bindData rebinds from whatever the DAOs now hold, as long
                // as the fragment is still alive.
                if (FragmentAssessmentAttemptsV3OLD.this.isAlive()) {
                    mSwipeRefreshManager.setRefreshing(false);
                    bindData();
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        refreshAssessments();
    }

    private String getAssessmentCode() {
        Bundle args = getArguments();
        String assessmentCode = args.getString(KEY_ASSESSMENT_CODE);
        // On an empty code the fragment presses back but still returns the empty or null value, so
        // callers carry on with it during that call.
        if (StringUtils.isEmpty(assessmentCode)) {
            getActivity().onBackPressed();
        }
        return assessmentCode;
    }

    private String getAssessmentId() {
        Bundle args = getArguments();
        String assessmentId = args.getString(KEY_ASSESSMENT_ID);
        if (StringUtils.isEmpty(assessmentId)) {
            getActivity().onBackPressed();
        }
        return assessmentId;
    }
    /**
     * Click listener for the attempt rows
     */
    private AssessmentAttemptsAdapter.OnItemClickListener mOnItemClickListener = new AssessmentAttemptsAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(AssessmentAttemptEntity item) {
        }

        @Override
        public void onCoachingReportClick(AssessmentAttemptEntity item) {
            // Returns quietly after the fragment is detached, because every step below goes
            // through the activity.
            if (getActivityCourse() == null) return;
            String planId;
            // For a COSB course, the plan id is the PAMS course version number turned into a
            // string. For other courses, it is the study plan id of the current course entity.
            if (getActivityCourse().isCOSB()) {
                planId = String.valueOf(getActivityCourse().getCosBCourseEntity().getPamsCourseVersion());
            } else {
                planId = getActivityCourse().getCurrentCourseEntity().getStudyPlanid();
            }
            // The result date is turned into a string by appending an empty string. The
            // pre-assessment flag comes from the tapped attempt, not from the assessment.
            getActivityCourse().showCoachingReportFragmentV3(planId, mAssessmentEntity.getAssessmentId(), item.getResultDate()+"", getAssessmentCode(), item.isPreAssessment());
        }

    };

    /**
     * Header View
     */
    class HeaderViewHolder implements View.OnClickListener {
        View rootView;
        ImageView ivAssessmentIcon;
        TextView tvAssessmentTitle;
        TextView tvViewCompetencies;
        TextView tvStatus;
        TextView tvTimeAllotted;
        TextView tvRemainingAttempts;
        TextView tvNumberOfItems, tvCantScheduleOnMobile;
        Button bAssessmentButton1;
        Button bAssessmentButton2;
        Button btnAssessmentScheduleNow, btnScheduleChange;
        private ProgressBar pbBtnLoader;
        LinearLayout rlTaskstream;
        ImageView ivTaskstreamInfo;
        /**
         * These three fields are copied from the assessment in bind, before setButtons runs. A
         * null time allotted blocks online scheduling. mAssessmentName is filled from the course
         * code and is passed as the name to the calendar.
         */
        private String mTestTimeAllowedInMinutes; // used in schedule mode.
        private String mAssessmentCode;
        private String mAssessmentName;
        /**
         * Assigned once in the constructor. setButtons shows it only for a non-pre objective
         * assessment in the TAKE state.
         */
        private final TextView txtvMentorBanner;


        public View getRootView() {
            return rootView;
        }

        public HeaderViewHolder() {
            // Inflated with the list as the parent for layout params but not attached, because the
            // list adds it itself through addHeaderView. listView and the context must already
            // exist.
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.header_assessment_attempts, listView, false);
            ivAssessmentIcon = (ImageView) rootView.findViewById(R.id.ivAssessmentIcon);
            tvAssessmentTitle = (TextView) rootView.findViewById(R.id.tvAssessmentTitle);
            tvViewCompetencies = (TextView) rootView.findViewById(R.id.tvViewCompetencies);
            ViewManagerTools.initKeyBoardSelectable(tvViewCompetencies);
            tvStatus = (TextView) rootView.findViewById(R.id.tvStatus);
            tvTimeAllotted = (TextView) rootView.findViewById(R.id.tvTimeAllotted);
            tvRemainingAttempts = (TextView) rootView.findViewById(R.id.tvRemainingAttempts);
            tvNumberOfItems = (TextView) rootView.findViewById(R.id.tvNumberOfItems);
            bAssessmentButton1 = rootView.findViewById(R.id.bAssessmentButton1);
            bAssessmentButton2 = rootView.findViewById(R.id.bAssessmentButton2);

            // scheduling
            btnAssessmentScheduleNow = rootView.findViewById(R.id.btnAssessmentScheduleNow);
            btnScheduleChange = rootView.findViewById(R.id.btnScheduleChange);
            tvCantScheduleOnMobile = rootView.findViewById(R.id.tvCantScheduleOnMobile);

            rlTaskstream = rootView.findViewById(R.id.rlTaskstream);

            ivTaskstreamInfo = rootView.findViewById(R.id.ivTaskstreamInfo);
            pbBtnLoader = rootView.findViewById(R.id.pb_btnLoader);
            txtvMentorBanner = rootView.findViewById(R.id.txtv_mentorBanner);
            tvRemainingAttempts.setVisibility(View.VISIBLE);
        }

        public void bind(AssessmentEntity assessmentEntity, List<AssessmentAttemptEntity> assessmentAttempts, AssessmentHistoryEntity assessmentHistoryEntity, boolean isV3) {
            // Order matters: the icon and status are set from the same attempts list, and the
            // scheduling fields are filled before setButtons reads mTestTimeAllowedInMinutes.
            ivAssessmentIcon.setImageResource(getAssessmentIconResourceId(assessmentEntity, assessmentAttempts));
            tvAssessmentTitle.setText(String.format("%s %s", assessmentEntity.getAssessmentCode(), assessmentEntity.getAssessmentTitle()));
            setStatus(assessmentEntity, assessmentAttempts);
            List<CompetenceEntity> competenceEntitieslist = CourseStudyPlanFacadeV2.INSTANCE.getCompetenciesByAssessmentId(mAssessmentEntity.getAssessmentId());
            // The link is visible in both branches. With competencies it is azure and opens the
            // competencies screen; without them it is silver and its click listener is removed.
            if (competenceEntitieslist != null && !competenceEntitieslist.isEmpty()) {
                tvViewCompetencies.setVisibility(View.VISIBLE);
                tvViewCompetencies.setTextColor(getResources().getColor(R.color.wgu_accent_azure));
                tvViewCompetencies.setOnClickListener(this);
            } else {
                tvViewCompetencies.setVisibility(View.VISIBLE);
                tvViewCompetencies.setTextColor(getResources().getColor(R.color.wgu_text_silver));
                tvViewCompetencies.setOnClickListener(null);
            }
            if (!StringUtils.isEmpty(assessmentEntity.getTimeAllotedInMinutes())) {
                // The label resources are joined into the format pattern, so a percent sign inside
                // them would be read as a format specifier. With a time of 90, the text is the
                // label followed by 90, a space and the minutes suffix.
                tvTimeAllotted.setText(String.format(getString(R.string.coaching_report_time_alotted) + "%s " + getString(R.string.global_min_lower), assessmentEntity.getTimeAllotedInMinutes()));
            } else {
                //No time allotted for this assessment
                tvTimeAllotted.setVisibility(View.GONE);
            }
            // Example: with three attempts of which two have a score, the result is 3 - 2 = 1.
            // With four scored attempts it becomes -1.
            int remainingAttempts = getRemainingAttempts(mAttemptEntities);
            tvRemainingAttempts.setText(String.format(getString(R.string.assessment_remaining_attempts)+"%d", remainingAttempts));
            if (!StringUtils.isEmpty(assessmentEntity.getNumberOfItems())) {
                tvNumberOfItems.setText(String.format(getString(R.string.assessment_number_of_items) + "%s", assessmentEntity.getNumberOfItems()));
            } else {
                tvNumberOfItems.setVisibility(View.GONE);
            }
            // Stored for the scheduling and rescheduling flows, which pass these fields to
            // initCalendar.
            mAssessmentName = assessmentEntity.getCourseCode();
            mAssessmentCode = assessmentEntity.getAssessmentCode();
            mTestTimeAllowedInMinutes = assessmentEntity.getTimeAllotedInMinutes();

            setButtons(assessmentEntity, assessmentHistoryEntity);
        }

        private void setStatus(AssessmentEntity assessmentEntity, List<AssessmentAttemptEntity> assessmentAttempts) {
            // Objective assessments never show a status line. All other type codes derive it from
            // the attempts.
            if (assessmentEntity.getAssessmentTypeCode().equalsIgnoreCase("OBJECTIVE")) {
                tvStatus.setVisibility(View.GONE);
            } else {
                tvStatus.setVisibility(View.VISIBLE);
                if (!assessmentAttempts.isEmpty()) {
                    // When attempts exist, this also switches the list manager to its DATA state,
                    // and the else branch switches it to NO_DATA.
                    mSwipeRefreshManager.setState(SwipeRefreshManager.ContentState.DATA, -1, "");
                    // Only the first attempt in the DAO's order decides the status. The priority
                    // is: a non-empty status string, then pending approval, then a referred date
                    // (in progress), then not attempted.
                    AssessmentAttemptEntity attempt = assessmentAttempts.get(0);
                    tvStatus.setTextColor(getResources().getColor(R.color.palette_mantis));

                    if ((attempt != null) && (attempt.getStatus() != null) && (!attempt.getStatus().isEmpty())) {
                        tvStatus.setText(attempt.getStatus());
                        // A status of "pass" in any letter case is replaced by the passed string
                        // and drawn in the second color. Any other non-empty status is shown as it
                        // is, in the default color.
                        if (attempt.getStatus().equalsIgnoreCase("pass")) {
                            tvStatus.setText(R.string.global_passed);
                            tvStatus.setTextColor(getResources().getColor(R.color.palette_bondi));
                        }
                    } else if ((attempt != null) && (attempt.isPendingApproval())) {
                        tvStatus.setText(R.string.assessment_pending_mentor_approval);
                    } else if ((attempt != null) && (attempt.getReferredDateStr() != null) && (!attempt.getReferredDateStr().isEmpty())) {
                        tvStatus.setText(R.string.global_in_progress);
                    } else {
                        tvStatus.setText(R.string.global_not_attempted);
                    }
                } else {
                    mSwipeRefreshManager.setState(SwipeRefreshManager.ContentState.NO_DATA, -1, "");
                    tvStatus.setVisibility(View.GONE);
                }
            }

        }

        public int getRemainingAttempts(List<AssessmentAttemptEntity> assessmentAttemptEntities){
            // Counting starts at 3, and each attempt with a non-empty score removes one. An
            // unscored or empty list keeps all 3, and null also returns 3.
            int remainingAttempts = 3;

            if(assessmentAttemptEntities != null){
                if(!assessmentAttemptEntities.isEmpty()){
                    for (AssessmentAttemptEntity attemptEntity : assessmentAttemptEntities){
                        if (!StringUtils.isEmpty(attemptEntity.getScore()))
                            remainingAttempts -= 1;
                    }
                }
            }

            return remainingAttempts;
        }

        public int getAssessmentIconResourceId(AssessmentEntity assessmentEntity, List<AssessmentAttemptEntity> assessmentAttemptsEntities) {
            // Green icons mean at least one attempt passed, grey means none did. The type is
            // upper-cased first, so "Performance" matches PERFORMANCE.
            if (hasBeenPassedInAnyAttempt(assessmentAttemptsEntities))
                switch (assessmentEntity.getAssessmentType().toUpperCase()) {
                    case "OBJECTIVE":
                        return R.drawable.ic_green_o;
                    case "PERFORMANCE":
                        return R.drawable.ic_green_p;
                }
            else
                switch (assessmentEntity.getAssessmentType().toUpperCase()) {
                    case "OBJECTIVE":
                        return R.drawable.ic_grey_o;
                    case "PERFORMANCE":
                        return R.drawable.ic_grey_p;
                }
            // Reached for any type that is neither OBJECTIVE nor PERFORMANCE, in either the green
            // or the grey switch.
            return -1;
        }

        private Boolean hasBeenPassedInAnyAttempt(List<AssessmentAttemptEntity> assessmentAttemptsEntities) {
            Boolean result = false;

            // The loop checks every attempt without stopping early. An empty list returns false
            // and gives the grey icons.
            for (AssessmentAttemptEntity assessmentAttempt : assessmentAttemptsEntities) {
                if (assessmentAttempt.isPassed())
                    result = true;
            }

            return result;
        }

        /**
         * Set the button labels based on its purpose
         *
         * @param assessmentEntity
         * @param historyEntity
         */
       void setButtons(final AssessmentEntity assessmentEntity, final AssessmentHistoryEntity historyEntity ) {
            //first initialize the button click listeners to null if they are bound elsewhere,
            // then, set the buttons to active as appropriate

            bAssessmentButton1.setOnClickListener(null);
            // Every button and the info row are reset first, because bind runs again after each
            // refresh and each approval. Without the reset, a button wired for an earlier state
            // would keep its label and its action.
            bAssessmentButton1.setVisibility(View.GONE);
            bAssessmentButton2.setOnClickListener(null);
            bAssessmentButton2.setVisibility(View.GONE);
            btnAssessmentScheduleNow.setVisibility(View.GONE);
           rlTaskstream.setVisibility(View.GONE);
           rlTaskstream.setOnClickListener(null);
           pbBtnLoader.setVisibility(View.GONE);

            // Performance assessments get the clickable info row before the spoofing and state
            // checks. It therefore stays visible even when those checks skip every action button.
            if (assessmentEntity.getAssessmentType().equalsIgnoreCase("PERFORMANCE")) {
                rlTaskstream.setVisibility(View.VISIBLE);
                rlTaskstream.setOnClickListener(this);
            }

            // While SessionManager reports spoofing, the method stops here and no action buttons
            // or scheduling calls appear.
            if (SessionManager.instance().isSpoofing()) {
                return;
            }

            // The history's state string is mapped to the enum. An unknown string gives null, and
            // then no action buttons are shown.
            AssessmentState state = AssessmentState.getAssessmentStateEnumValue(historyEntity.getState());
            if (state == null) {
                return;
            }

            // Most actions below also require the course to be in the current term, for example
            // requesting approval, scheduling, and beginning a performance assessment.
            boolean isCurrentTermCourse = CourseStudyPlanFacadeV2.INSTANCE.courseIsInCurrentTerm(SessionManager.getSpoofedPidm(), getActivityCourse().getCurrentCourseCode());
        switch (assessmentEntity.getAssessmentType().toUpperCase()) {
            case "OBJECTIVE": {
                // Pre-assessments are not gated on the current term. TAKE shows "take now", which
                // publishes an event and opens the pre-assessment URL in a web view, and REQUEST
                // shows the approval request.
                if (assessmentEntity.isPreAssessment()) {
                    if (state == AssessmentState.TAKE) {
                        bAssessmentButton1.setVisibility(View.VISIBLE);
                        bAssessmentButton1.setText(R.string.global_take_now);
                        bAssessmentButton1.setOnClickListener(new View.OnClickListener(){

                            @Override
                            public void onClick(View v) {
                                String pidm = SessionManager.getSpoofedPidm();
                                String courseCode = getArgumentString(KEY_COURSE_CODE, false);
                                String termCode = getActivityCourse().getTermCode();
                                String courseName = getArgumentString(KEY_COURSE_TITLE, false);
                                String eventType = AcademicActivityService.TOPIC.MENTOR_ASSESSMENT_TAKE;
                                String eventTimestamp = getAssessmentTimeStamp();
                                String assessmentCode = getAssessmentCode();
                                // Event fields that do not apply to this action are sent as "NA".
                                // Every button in this method follows the same pattern.
                                String objectiveCode = "NA";
                                String objectiveText = "NA";
                                String objectiveType = "NA";
                                String assessmentState = "NA";
                                String assessmentScore = "NA";
                                AcademicActivityFacade.publishAcademicEvent(pidm, courseCode, termCode, courseName, eventType, eventTimestamp, assessmentCode, objectiveCode, objectiveText, objectiveType, assessmentState, assessmentScore, null);
                                WebViewComponentActivity.startForUrl(getActivity(), assessmentEntity.getPreAssessmentUrl());
                                EventLogger.preassessmentTakeNow();
                            }

                        });
                    }
                    if (state == AssessmentState.REQUEST) {
                        bAssessmentButton1.setVisibility(View.VISIBLE);
                        bAssessmentButton1.setText(R.string.global_request_approval);
                        bAssessmentButton1.setOnClickListener(new View.OnClickListener(){

                            @Override
                            public void onClick(View v) {
                                handleRequestApprovalClick();
                            }

                        });
                    }
                } else {
                    // Non-pre objective assessments use an else-if chain. REQUEST, SCHEDULE and
                    // SCHEDULED also need the current term, while TAKE only shows the mentor
                    // banner, whatever the term.
                    if (state == AssessmentState.REQUEST && isCurrentTermCourse) {
                        bAssessmentButton1.setVisibility(View.VISIBLE);
                        bAssessmentButton1.setText(R.string.global_request_approval);
                        bAssessmentButton1.setOnClickListener(new View.OnClickListener(){

                            @Override
                            public void onClick(View v) {
                                handleRequestApprovalClick();
                            }

                        });
                    }  else if (state == AssessmentState.SCHEDULE && isCurrentTermCourse) {
                        // The loader stays visible until the vendor check's callback either shows
                        // the schedule button or the can't-schedule text.
                        pbBtnLoader.setVisibility(View.VISIBLE);
                        // Check for valid assessment schedule user information
                        if (mTestTimeAllowedInMinutes != null) {
                            tvCantScheduleOnMobile.setVisibility(View.GONE);
                            // Example: with a time allotted of 60 the vendor lookup runs. With a
                            // null value, scheduling on mobile is refused at once.
                            checkValidStudentVendor();
                        } else {
                            pbBtnLoader.setVisibility(View.GONE);
                            tvCantScheduleOnMobile.setVisibility(View.VISIBLE);
                        }
                    } else if (state == AssessmentState.SCHEDULED && isCurrentTermCourse) {
                        tvCantScheduleOnMobile.setVisibility(View.GONE);
                        // An assessment that is already scheduled fetches its reschedule window,
                        // which decides whether the change-schedule button appears.
                        getRescheduleInfo();
                    }
                    else if (state == AssessmentState.TAKE) {
                        txtvMentorBanner.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            case "PERFORMANCE": {

                // These blocks are separate ifs, but each tests a different single state, so at
                // most one of them sets button 1. The EMA check is independent of the state.
                if (isCurrentTermCourse && state == AssessmentState.REQUEST) {
                    bAssessmentButton1.setVisibility(View.VISIBLE);
                    bAssessmentButton1.setText(R.string.global_request_approval);
                    bAssessmentButton1.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            handleRequestApprovalClick();
                        }

                    });
                    // Subtype "4" adds a preview as the second button. It publishes a preview
                    // event and then fetches and opens the external URL.
                    if (assessmentEntity.getAssessmentSubTypeCode().equals("4")) {
                        bAssessmentButton2.setVisibility(View.VISIBLE);
                        bAssessmentButton2.setText(R.string.global_preview);
                        bAssessmentButton2.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                String pidm = SessionManager.getSpoofedPidm();
                                String courseCode = getArgumentString(KEY_COURSE_CODE, false);
                                String termCode = getActivityCourse().getTermCode();
                                String courseName = getArgumentString(KEY_COURSE_TITLE, false);
                                String eventType = AcademicActivityService.TOPIC.MENTOR_ASSESSMENT_PREVIEW;
                                String eventTimestamp = getAssessmentTimeStamp();
                                String assessmentCode = getAssessmentCode();
                                String objectiveCode = "NA";
                                String objectiveText = "NA";
                                String objectiveType = "NA";
                                String assessmentState = "NA";
                                String assessmentScore = "NA";
                                AcademicActivityFacade.publishAcademicEvent(pidm, courseCode, termCode, courseName, eventType, eventTimestamp, assessmentCode, objectiveCode, objectiveText, objectiveType, assessmentState, assessmentScore, null);

                                handleTaskStreamClick(assessmentEntity);
                            }

                        });


                        rlTaskstream.setVisibility(View.VISIBLE);
                        rlTaskstream.setOnClickListener(this);

                    }
                }

                // Subtypes "21" and "EMA" make the activity show its EMA view on every bind that
                // reaches this point, in any state. The current-term flag is passed along.
                if (assessmentEntity.getAssessmentSubTypeCode().equals("21") || assessmentEntity.getAssessmentSubTypeCode().equals("EMA")) {
                    getActivityCourse().showAssessmentEMA(mAssessmentEntity, isCurrentTermCourse);
                }

                // A preview in the PENDING or PREVIEW state is offered whatever the term, but only
                // for subtype "4".
                if ((state == AssessmentState.PENDING || state == AssessmentState.PREVIEW) && assessmentEntity.getAssessmentSubTypeCode().equals("4")) {

                    bAssessmentButton1.setVisibility(View.VISIBLE);
                    bAssessmentButton1.setText(R.string.global_preview);
                    bAssessmentButton1.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            String pidm = SessionManager.getSpoofedPidm();
                            String courseCode = getArgumentString(KEY_COURSE_CODE, false);
                            String termCode = getActivityCourse().getTermCode();
                            String courseName = getArgumentString(KEY_COURSE_TITLE, false);
                            String eventType = AcademicActivityService.TOPIC.MENTOR_ASSESSMENT_PREVIEW;
                            String eventTimestamp = getAssessmentTimeStamp();
                            String assessmentCode = getAssessmentCode();
                            String objectiveCode = "NA";
                            String objectiveText = "NA";
                            String objectiveType = "NA";
                            String assessmentState = "NA";
                            String assessmentScore = "NA";
                            AcademicActivityFacade.publishAcademicEvent(pidm, courseCode, termCode, courseName, eventType, eventTimestamp, assessmentCode, objectiveCode, objectiveText, objectiveType, assessmentState, assessmentScore, null);
                            handleTaskStreamClick(assessmentEntity);
                        }

                    });
                    rlTaskstream.setVisibility(View.VISIBLE);
                    rlTaskstream.setOnClickListener(this);

                }

                // "Begin now" opens the history's test URL in a web view rather than the external
                // URL, so the history must carry that URL in the TAKE state.
                if (isCurrentTermCourse && state == AssessmentState.TAKE) {

                    bAssessmentButton1.setVisibility(View.VISIBLE);
                    bAssessmentButton1.setText(R.string.global_begin_now);
                    bAssessmentButton1.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            String pidm = SessionManager.getSpoofedPidm();
                            String courseCode = getArgumentString(KEY_COURSE_CODE, false);
                            String termCode = getActivityCourse().getTermCode();
                            String courseName = getArgumentString(KEY_COURSE_TITLE, false);
                            String eventType = AcademicActivityService.TOPIC.MENTOR_ASSESSMENT_PREVIEW;
                            String eventTimestamp = getAssessmentTimeStamp();
                            String assessmentCode = getAssessmentCode();
                            String objectiveCode = "NA";
                            String objectiveText = "NA";
                            String objectiveType = "NA";
                            String assessmentState = "NA";
                            String assessmentScore = "NA";
                            AcademicActivityFacade.publishAcademicEvent(pidm, courseCode, termCode, courseName, eventType, eventTimestamp, assessmentCode, objectiveCode, objectiveText, objectiveType, assessmentState, assessmentScore, null);
                            WebViewComponentActivity.startForUrl(getActivity(), historyEntity.getTestAssessmentUrl());

                        }

                    });

                    if (assessmentEntity.getAssessmentSubTypeCode().equals("4")) {
                        bAssessmentButton2.setVisibility(View.VISIBLE);
                        bAssessmentButton2.setText(R.string.global_preview);
                        bAssessmentButton2.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                String pidm = SessionManager.getSpoofedPidm();
                                String courseCode = getArgumentString(KEY_COURSE_CODE, false);
                                String termCode = getActivityCourse().getTermCode();
                                String courseName = getArgumentString(KEY_COURSE_TITLE, false);
                                String eventType = AcademicActivityService.TOPIC.MENTOR_ASSESSMENT_PREVIEW;
                                String eventTimestamp = getAssessmentTimeStamp();
                                String assessmentCode = getAssessmentCode();
                                String objectiveCode = "NA";
                                String objectiveText = "NA";
                                String objectiveType = "NA";
                                String assessmentState = "NA";
                                String assessmentScore = "NA";
                                AcademicActivityFacade.publishAcademicEvent(pidm, courseCode, termCode, courseName, eventType, eventTimestamp, assessmentCode, objectiveCode, objectiveText, objectiveType, assessmentState, assessmentScore, null);
                                handleTaskStreamClick(assessmentEntity);
                            }

                        });


                        rlTaskstream.setVisibility(View.VISIBLE);
                        rlTaskstream.setOnClickListener(this);

                    }
                }
                // The evaluation button covers the VENDOR_ENROLLED, PASS and FAILED states for
                // subtype "4". Unlike the other buttons, its event sends the state name, which the
                // listener can capture because state is never reassigned.
                if (((state == AssessmentState.VENDOR_ENROLLED) || (state == AssessmentState.PASS) || (state == AssessmentState.FAILED)) && assessmentEntity.getAssessmentSubTypeCode().equals("4")) {

                    bAssessmentButton1.setVisibility(View.VISIBLE);
                    bAssessmentButton1.setText(R.string.global_evaluation);
                    bAssessmentButton1.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            String pidm = SessionManager.getSpoofedPidm();
                            String courseCode = getArgumentString(KEY_COURSE_CODE, false);
                            String termCode = getActivityCourse().getTermCode();
                            String courseName = getArgumentString(KEY_COURSE_TITLE, false);
                            String eventType = AcademicActivityService.TOPIC.MENTOR_ASSESSMENT_EVALUATION;
                            String eventTimestamp = getAssessmentTimeStamp();
                            String assessmentCode = getAssessmentCode();
                            String objectiveCode = "NA";
                            String objectiveText = "NA";
                            String objectiveType = "NA";
                            String assessmentState = state.toString();
                            String assessmentScore = "NA";
                            AcademicActivityFacade.publishAcademicEvent(pidm, courseCode, termCode, courseName, eventType, eventTimestamp, assessmentCode, objectiveCode, objectiveText, objectiveType, assessmentState, assessmentScore, null);


                            handleTaskStreamClick(assessmentEntity);
                        }

                    });
                    rlTaskstream.setVisibility(View.VISIBLE);
                    rlTaskstream.setOnClickListener(HeaderViewHolder.this);

                }
                break;
            }
        }

            // handle keyboard/screen reader accessibility for the taskstream link
            if (rlTaskstream.getVisibility() == View.VISIBLE) {
                // The info row is made reachable by keyboard and screen reader only when one of
                // the branches above left it visible.
                ViewManagerTools.initKeyBoardSelectable(rlTaskstream);
            }
        }

        /**
         * Shows the schedule now button once the student vendor check passed
         */
        private void enableScheduleNow() {
            // Called from the vendor check's callback once a vendor exists. It swaps the loader
            // for the schedule button.
            pbBtnLoader.setVisibility(View.GONE);
            btnAssessmentScheduleNow.setVisibility(View.VISIBLE);
            btnAssessmentScheduleNow.setOnClickListener(v -> {
                Map<String, Object> properties = new HashMap<>();
                // The scheduling event is logged when the button is tapped, before the webcam
                // question. It is logged even if the student then answers No.
                properties.put("pidm", SessionManager.getPidm());
                properties.put("username", SessionManager.getUsername());
                EventLogger.logEventDynamic("Assessment Scheduled", properties);
                initDialogOnline("schedule");
            });
        }

        public void handleRequestApprovalClick() {
            // Non-cancelable, so the student cannot dismiss it while the request is running.
            // showLoadingDialog closes any earlier dialog first.
            showLoadingDialog(getContext().getString(R.string.assessment_submit_approval_request), false);
            String pidm = SessionManager.getSpoofedPidm();
            String courseCode = getArgumentString(KEY_COURSE_CODE, false);
            String termCode = getActivityCourse().getTermCode();
            String courseName = getArgumentString(KEY_COURSE_TITLE, false);
            String eventType = AcademicActivityService.TOPIC.MENTOR_ASSESSMENT_REQUEST;
            String eventTimestamp = getAssessmentTimeStamp();
            String assessmentCode = getAssessmentCode();
            String objectiveCode = "NA";
            String objectiveText = "NA";
            String objectiveType = "NA";
            String assessmentState = "NA";
            String assessmentScore = "NA";
            AcademicActivityFacade.publishAcademicEvent(pidm, courseCode, termCode, courseName, eventType, eventTimestamp, assessmentCode, objectiveCode, objectiveText, objectiveType, assessmentState, assessmentScore, null);
            // The event is published before the request, so it is sent whether or not approval
            // succeeds. On error the dialog closes, a toast is shown and a log entry is written. On success,
            // bindData rebuilds the header and buttons from the DAOs.
            AssessmentsFacadeV2.INSTANCE.requestApprovalForAssessment(SessionManager.getSpoofedPidm(), getActivityCourse().getCurrentCourseVersionId(), mAssessmentEntity.getAssessmentId(), new Callback<Void>() {

                @Override
                public void onCallback(Void data, Exception e) {
                    if (isAlive()) {
                        killLoadingDialog();
                        if (e != null) {
                            Logger.e(TAG, "Error submitting assessment request approval request", e);
                            Toast.makeText(getActivity(), R.string.common_error_server, Toast.LENGTH_SHORT).show();
                        } else {
                            bindData();

                        }

                    }
                }
            });

        }

        public void handleTaskStreamClick(final AssessmentEntity assessmentEntity) {
            // The loading dialog stays up until the URL callback runs. The event published here
            // uses the request topic, not the preview or evaluation topic of the button that was
            // tapped.
            showLoadingDialog(getString(R.string.global_loading_taskstream), false);
            EventLogger.directedToTaskstreamFromAssessments();
            String pidm = SessionManager.getSpoofedPidm();
            String courseCode = getArgumentString(KEY_COURSE_CODE, false);
            String termCode = getActivityCourse().getTermCode();
            String courseName = getArgumentString(KEY_COURSE_TITLE, false);
            String eventType = AcademicActivityService.TOPIC.MENTOR_ASSESSMENT_REQUEST;
            String eventTimestamp = getAssessmentTimeStamp();
            String assessmentCode = getAssessmentCode();
            String objectiveCode = "NA";
            String objectiveText = "NA";
            String objectiveType = "NA";
            String assessmentState = "NA";
            String assessmentScore = "NA";
            AcademicActivityFacade.publishAcademicEvent(pidm, courseCode, termCode, courseName, eventType, eventTimestamp, assessmentCode, objectiveCode, objectiveText, objectiveType, assessmentState, assessmentScore, null);

            // The request uses the assessment's own course code and the argument's course title.
            // On success the returned URL is opened with an ACTION_VIEW intent, so the system
            // picks the browser.
            TaskstreamFacade.getTaskstreamUrlAsync(SessionManager.getSpoofedPidm(), assessmentEntity.getCourseCode(), getActivityCourse().getTermCode(),
                    getArgumentString(KEY_COURSE_TITLE, false), getAssessmentCode(),
                    new Callback<String>() {

                        @Override
                        public void onCallback(String urlString, Exception e) {
                            // After detach the callback returns before killLoadingDialog. onStop
                            // and onDestroy also dismiss the dialog.
                            if (getActivity() == null) return;
                            if (e == null) {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
                                startActivity(browserIntent);
                            } else {
                                Toast.makeText(getActivity(), R.string.common_error_server, Toast.LENGTH_SHORT).show();
                            }
                            killLoadingDialog();
                        }
                    });
        }

        @Override
        public void onClick(View view) {
            //view competencies click
            if (view == tvViewCompetencies) {
                getActivityCourse().showCompetenciesFragment(mAssessmentEntity);
            } else if (view == rlTaskstream) {
                // Only the info row shows this dialog. It is a static message with an OK button
                // that only closes it.
                if (!isAlive()) return;
                String message = getString(R.string.assessment);
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                dialog.setTitle(R.string.assessment_powered_by_taskstream);
                dialog.setMessage(message);
                dialog.setPositiveButton(R.string.global_ok, null);
                AlertDialog alertDialog = dialog.create();
                alertDialog.show();
            }

        }

        private void getRescheduleInfo () {
            // Blocks the screen while the reschedule window loads. The callback always closes the
            // dialog, whether or not the call succeeded.
            showLoadingDialog("Loading your assessment data", false);
            AssessmentsFacadeV2.INSTANCE.getRescheduleInfo(SessionManager.getSpoofedPidm(), getAssessmentCode(), new Callback<RescheduleInfo>() {
                @Override
                public void onCallback(RescheduleInfo data, Exception e) {
                    // canReschedule starts false, so a failed call or missing data hides the
                    // change-schedule button.
                    canReschedule = false;
                    if ((data != null) && (e == null)) {
                        // Dates and times are compared as separate strings produced by the same
                        // time helper, first against the scheduled slot and then against the
                        // reschedule limit.
                        String todayFormattedDate = WGUTimeUnit.getSystemDate();
                        scheduledDate = WGUTimeUnit.getDatefromTimeStamp(data.getScheduledDate());
                        rescheduleDateLimit = WGUTimeUnit.getDatefromTimeStamp(data.getRescheduleLimit());
                        String todayFormattedTime = WGUTimeUnit.getSystemTime();
                        String scheduledTime = WGUTimeUnit.getTimefromTimeStamp(data.getScheduledDate());
                        rescheduleTimeLimit = WGUTimeUnit.getTimefromTimeStamp(data.getRescheduleLimit());
                        // check current time with scheduled time
                        if (WGUTimeUnit.compareDates(todayFormattedDate, scheduledDate) == 0) { //current date and scheduled date match

                            if (WGUTimeUnit.compareTime(todayFormattedTime, scheduledTime) > 0) {
                                canReschedule = true;
                            }
                        }
                        // check current time with reschedule limit time
                        if (WGUTimeUnit.compareDates(todayFormattedDate, rescheduleDateLimit) == 0) { //current date and reschedule date match
                            if (WGUTimeUnit.compareTime(todayFormattedTime, rescheduleTimeLimit) > 0) {
                                canReschedule = false;
                            } else if (WGUTimeUnit.compareTime(todayFormattedTime, rescheduleTimeLimit) <= 0) {
                                canReschedule = true;
                            }
                        } else if (WGUTimeUnit.compareDates(todayFormattedDate, rescheduleDateLimit) > 0) { //current date greater than reschedule limit date, can't reschedule
                            canReschedule = false;
                        } else if (WGUTimeUnit.compareDates(todayFormattedDate, rescheduleDateLimit) < 0) { //current date less than reschedule limit date, can reschedule
                            canReschedule = true;
                        }
                    }
                    killLoadingDialog();
                    // Closing the dialog comes before the button update. loadScheduleChangeButton
                    // also checks isAlive before it wires the button.
                    loadScheduleChangeButton(canReschedule);
                }
            });

        }

        /**
         * If rescheduling is allowed and the fragment is alive, the contact info is fetched and
         * the change button opens a bottom sheet with reschedule, cancel, chat and print options.
         * Otherwise both scheduling buttons are hidden.
         */
        private void loadScheduleChangeButton(boolean canReschedule) {
            if (canReschedule && isAlive()) {
                // The department JSON is fetched ahead of time, because the cancel and chat
                // buttons read it from preferences when they are tapped. If the fetch has not
                // finished or found nothing, those buttons show a toast instead.
                callAssessmentContact();
                btnScheduleChange.setVisibility(View.VISIBLE);
                btnScheduleChange.setOnClickListener((View v) -> {
                    Map<String, Object> properties = new HashMap<>();
                    properties.put("pidm", SessionManager.getPidm());
                    properties.put("username", SessionManager.getUsername());
                    EventLogger.logEventDynamic("Assessment Rescheduled", properties);

                    BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
                    View bottomSheet = getActivity().getLayoutInflater().inflate(R.layout.fragment_reschedule_bottom_sheet, null);
                    dialog.setContentView(bottomSheet);
                    dialog.show();

                    // On tablets the sheet is given a fixed width from the dimension resource. On
                    // phones it keeps its default width.
                    if (WGUtils.isTablet(getActivity())) {
                        dialog.getWindow().setLayout(getContext().getResources().getDimensionPixelSize(R.dimen.bottom_sheet_tab_width), ViewGroup.LayoutParams.WRAP_CONTENT);
                    }

                    bottomSheet.findViewById(R.id.btnReschedule).setOnClickListener((View view) -> {
                        dialog.dismiss();
                        // Rescheduling skips the webcam question and opens the calendar straight
                        // away in "reschedule" mode.
                        initCalendar(mAssessmentName, mAssessmentCode, mTestTimeAllowedInMinutes, "reschedule");
                    });


                    bottomSheet.findViewById(R.id.btnCancelAppointment).setOnClickListener((View view) -> {
                        dialog.dismiss();
                        String departmentEntityJson = WGUMobileApplication.Companion.getInstance().getSharePreferenceUtils().getString(DEPARTMENT_ENTITY_JSON);
                        Gson mGson = GsonProvider.obtain();
                        // If the stored JSON yields no department, a toast is shown instead of
                        // dialing. Otherwise a tel: URI with the formatted number opens the dialer
                        // through ACTION_VIEW.
                        DepartmentEntity department = mGson.fromJson(departmentEntityJson, DepartmentEntity.class);
                        if (department == null) {
                            Toast.makeText(view.getContext(), R.string.unable_to_load_phone, Toast.LENGTH_LONG).show();
                        } else {
                            String phoneNumber = WGUtils.getFormattedPhoneNumberForDialing(department.getPhone());
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("tel:" + phoneNumber));
                            startActivity(intent);
                        }
                    });

                    bottomSheet.findViewById(R.id.btnChatWithAssessment).setOnClickListener((View view) -> {
                        dialog.dismiss();
                        String departmentEntityJson = WGUMobileApplication.Companion.getInstance().getSharePreferenceUtils().getString(DEPARTMENT_ENTITY_JSON);
                        Gson mGson = GsonProvider.obtain();
                        DepartmentEntity department = mGson.fromJson(departmentEntityJson, DepartmentEntity.class);
                        if (department == null) {
                            Toast.makeText(view.getContext(), R.string.unable_to_load_chat, Toast.LENGTH_LONG).show();
                        } else {
                            // The chat screen needs both the department and its chat info, which
                            // come from the same stored JSON as the phone number.
                            ActivityLiveAgentChat.Companion.start(getActivity(), department, department.getChatInfo());
                        }
                    });

                    bottomSheet.findViewById(R.id.btnPrintPage).setOnClickListener((View view) -> {
                        dialog.dismiss();
                        try {
                            //Save the page as png image to external storage
                            DateTime date = new DateTime();
                            // The timestamp makes each screenshot file name distinct, down to the
                            // second.
                            String dateTime = date.toString("yyyy-MM-dd-hh-mm-ss");

                            String mPath = Environment.getExternalStorageDirectory().toString() + "/Pictures/";
                            File imageDirectory = new File(mPath);
                            if (!imageDirectory.exists()) {
                                imageDirectory.mkdirs();
                            }

                            Bitmap bitmap;

                            View v1 = getActivity().getWindow().getDecorView().getRootView();

                            // The decor view's drawing cache is enabled only long enough to copy
                            // it into a bitmap, then switched off again.
                            v1.setDrawingCacheEnabled(true);

                            bitmap = Bitmap.createBitmap(v1.getDrawingCache());
                            v1.setDrawingCacheEnabled(false);

                            String bitmapName = "WGU_Screenshot_" + dateTime + ".png";
                            File imageFile = new File(imageDirectory, bitmapName);
                            FileOutputStream outputStream = new FileOutputStream(imageFile);
                            int quality = 100;
                            // The finally block closes the stream even when compress or flush
                            // throws. The outer catch turns any failure, including creating the
                            // directory or the file, into the failure toast.
                            try {
                                bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
                                outputStream.flush();
                            } finally {
                                outputStream.close();
                            }

                            Toast.makeText(view.getContext(), "Screenshot taken successfully. Please check your gallery", Toast.LENGTH_LONG).show();

                        } catch (Throwable e) {
                            e.printStackTrace();
                            Toast.makeText(view.getContext(), "Screenshot could not be saved", Toast.LENGTH_LONG).show();
                        }

                    });

                });
            } else {
                btnAssessmentScheduleNow.setVisibility(View.GONE);
                btnScheduleChange.setVisibility(View.GONE);
            }
        }

        private boolean checkValidStudentVendor() {
            showLoadingDialog("Loading your assessment data", false);
            AssessmentsFacadeV2.INSTANCE.getVendorInformation(SessionManager.getSpoofedPidm(), getAssessmentCode(), new Callback<StudentVendorInfo>() {
                @Override
                public void onCallback(StudentVendorInfo data, Exception e) {
                    // The flag changes only when the fragment is alive and the call returned data
                    // without an error. Otherwise it keeps its last value, and the branch below
                    // follows that value.
                    if (isAlive() && (data != null) && (e == null)) {
                        if (data.getStudentVendors().isEmpty() || (data.getStudentVendors().size() == 0)) {
                            // Static field, shared by all instances and kept for the life of the
                            // process. This callback sets it from the vendor list.
                            hasValidStudentVendor = false;
                        } else {
                            hasValidStudentVendor = true;
                        }
                    }
                    killLoadingDialog();
                    // A vendor shows the schedule button. With an empty vendor list, the
                    // can't-schedule text replaces the loader.
                    if (hasValidStudentVendor)
                        enableScheduleNow();
                    else {
                        tvCantScheduleOnMobile.setVisibility(View.VISIBLE);
                        pbBtnLoader.setVisibility(View.GONE);
                    }
                }
            });
            return hasValidStudentVendor;
        }

        /**
         * Yes opens the calendar in the given mode ("schedule" from enableScheduleNow). No opens
         * the webcam-support dialog and closes this one.
         */
        private void initDialogOnline(String controllerString){
            String dialogTitle = "Do you currently have a WGU issued Webcam?";
            String dialogMessage = "You'll need one to schedule your online proctored assessment.";

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext())
                    .setTitle(dialogTitle)
                    .setMessage(dialogMessage)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            initCalendar(mAssessmentName, mAssessmentCode, mTestTimeAllowedInMinutes, controllerString);
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            notifySchedulerAboutWebCam();

                            dialog.dismiss();
                        }
                    });
            alertDialog.show();
        }

        public void callAssessmentContact() {
            // Looks up the contact directory for assessment scheduling and stores the department
            // named exactly "Assessment Services". Because String.matches needs a whole-string
            // match, names that only contain those words are skipped.
            LiveAgentFacadeV2.INSTANCE.getContactWguAssessmentSchedule(SessionManager.getSpoofedPidm(), new Callback<ContactWguEntity>() {
                @Override
                public void onCallback(ContactWguEntity data, Exception e) {
                    if (isAlive() && data != null) {
                        for (OfficeEntity office : data.getOffices()) {
                            for (DepartmentEntity department : office.getDepartments()) {
                                // Each matching department overwrites the stored JSON, so if there
                                // are several matches the last one wins.
                                if (department.getName().matches("Assessment Services")) {
                                    Gson mGson = GsonProvider.obtain();
                                    String department_json = mGson.toJson(department);
                                    WGUMobileApplication.Companion.getInstance().getSharePreferenceUtils().setValue(department_json, DEPARTMENT_ENTITY_JSON);
                                }
                            }
                        }
                    } else if (isAlive()) {
                        pbBtnLoader.setVisibility(View.GONE);
                    }
                }
            });
        }

        private void notifySchedulerAboutWebCam() {
            // The profile is read from the local DAO by user id. Its preferred name, last name and
            // email are placed into the body of the draft email.
            StudentProfileEntity studentProfile = ProfileFacadeV2.INSTANCE.getStudentProfileDao().getByStudentId(SessionManager.getUserId());
            String studentFirstName = studentProfile.getPreferredName();
            String studentLastName = studentProfile.getLastName();
            String studentEmail = studentProfile.getWguEmail();

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext())
                    .setTitle("Webcam needed to Schedule Assessment")
                    .setMessage("We'll help you draft an email to request webcam support. Assessment services will notify you within 24 hours of receiving your request.")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String emailSubject = "I need webcam support";
                            String emailMessage = "I need a webcam so I can schedule my online proctored assessment. \n\n"+
                                    studentFirstName + " " + studentLastName + "\n\n" +
                                    SessionManager.getSpoofedUserId() + "\n\n" + studentEmail;
                            // ACTION_SENDTO with a mailto URI limits the chooser to email apps.
                            // The subject and body are filled in, but the student still has to
                            // send the message.
                            Intent emailIntent = new Intent(
                                    Intent.ACTION_SENDTO, Uri.fromParts(
                                    "mailto", "assessment-desk@school.example", null));
                            emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
                            emailIntent.putExtra(Intent.EXTRA_TEXT, emailMessage);

                            startActivity(Intent.createChooser(emailIntent, "Send email"));
                        }
                    });

            alertDialog.show();
        }

        /**
         * dispatch launch calendar
         */
        private void initCalendar(String assessmentName, String assessmentcode, String testTimeAllowedInMinutes, String controllerString) {
            // getActivityCourse has already cast the activity, so this check only fails when it
            // returned null after detach.
            if (getActivityCourse() instanceof ActivityCourse) {
                String pidm = SessionManager.getSpoofedPidm();
                // The current UTC time string from the time helper is passed in the termCode slot
                // of showCalendar.
                String termCode = WGUTimeUnit.getUtcTime();
                ((ActivityCourse) getActivityCourse()).showCalendar(assessmentName, pidm, termCode, assessmentcode, testTimeAllowedInMinutes, controllerString);
            }
        }
    }

    /**
     * Loading Dialog
     */
    private ProgressDialog mProgressDialog;


    /**
     * Only one progress dialog exists at a time, because any earlier one is dismissed first. If
     * creating or showing it throws, the exception is printed and mProgressDialog may still hold
     * the dialog, which the next kill call clears.
     */
    public void showLoadingDialog(String message, boolean cancelable) {
        killLoadingDialog();
        try {

            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.setCancelable(cancelable);
            mProgressDialog.setMessage(message);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The field is cleared in finally, even when dismiss throws, so repeated calls from callbacks
     * and lifecycle methods are harmless.
     */
    public void killLoadingDialog() {
        if (mProgressDialog != null) {
            try {
                mProgressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mProgressDialog = null;
            }
        }
    }

    private String getAssessmentTimeStamp() {
        // Every published academic event is stamped with the current UTC time from the time
        // helper.
        return WGUTimeUnit.getUtcTime();
    }

    //scheduling elements
    private static boolean hasValidStudentVendor = true;
    /**
     * Static, so all instances share it. It is written only by the getRescheduleInfo callback,
     * which resets it to false before it evaluates the window.
     */
    private static boolean canReschedule = false;
    /**
     * Set by the getRescheduleInfo callback from the server's scheduled date and reschedule limit,
     * as formatted date and time strings.
     */
    private String scheduledDate;
    private String rescheduleTimeLimit;
    private String rescheduleDateLimit;
}
