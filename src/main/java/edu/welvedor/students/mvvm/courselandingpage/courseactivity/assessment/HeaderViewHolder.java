/*
 * Builds and fills the header view at the top of an assessment attempts list. The constructor
 * inflates the layout and finds its views, and bind() then sets the icon, title, status line,
 * competencies link and time and item counts before calling setButtons. setButtons works out which
 * action buttons to show from the assessment type and sub-type code, whether the course has
 * started, the UiState mobile state and the state in the history entity. Some branches make
 * asynchronous facade calls for vendor, reschedule and contact data, and their callbacks later
 * show the schedule or reschedule controls. Scheduling and EMA requests are passed to
 * HeaderViewHolderListener, using name, code and time values that bind() stores in fields, so
 * bind() must run before any of those buttons can be used.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.application.WGUMobileApplication;
import edu.welvedor.students.android.controllers.activities.ActivityLiveAgentChat;
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity;
import edu.welvedor.students.android.legacy.util.SwipeRefreshManager;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.model.entity.assessment.AssessmentAttemptEntity;
import edu.welvedor.students.android.model.entity.assessment.AssessmentEntity;
import edu.welvedor.students.android.model.entity.assessment.AssessmentHistoryEntity;
import edu.welvedor.students.android.model.entity.assessment.AssessmentState;
import edu.welvedor.students.android.model.entity.assessment.UiState;
import edu.welvedor.students.android.model.entity.contactwgu.DepartmentEntity;
import edu.welvedor.students.android.model.entity.contactwgu.OfficeEntity;
import edu.welvedor.students.android.model.facade.AcademicActivityFacade;
import edu.welvedor.students.android.model.facade.AssessmentsFacadeV2;
import edu.welvedor.students.android.model.facade.CourseStudyPlanFacadeV2;
import edu.welvedor.students.android.model.facade.LiveAgentFacadeV2;
import edu.welvedor.students.android.model.facade.TaskstreamFacade;
import edu.welvedor.students.android.network.services.AcademicActivityService;
import edu.welvedor.students.android.utility.EventLogger;
import edu.welvedor.students.android.utility.Globals;
import edu.welvedor.students.android.utility.WGUTimeUnit;
import edu.welvedor.students.android.utility.gson.GsonProvider;
import edu.welvedor.students.android.utility.session.SessionManager;
import edu.welvedor.students.android.view.customviews.ViewManagerTools;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

import timber.log.Timber;

/**
 * Header view built from
 * R.layout.header_assessment_attempts
 */
class HeaderViewHolder implements View.OnClickListener {

    /**
     * Passed as the first argument to the Timber.d calls in setButtons.
     */
    private final String screenTag = "HeaderViewHolder";
    /**
     * Set only by bind(); handleRequestApprovalClick reads its assessment id, so approval requests
     * depend on bind() having run first.
     */
    private AssessmentEntity assessmentEntity;
    /**
     * Its mobile state string, lowercased, selects the button branch for high-stakes objective
     * assessments; when this is null, setButtons uses "empty", which falls into the default
     * branch.
     */
    UiState uiState;
    /**
     * Both contexts are held weakly, so get() can return null once the activity is gone; only the
     * callback in handleTaskStreamClick checks for that before using them.
     */
    WeakReference<Context> ctx;
    WeakReference<CourseActivity> courseActivity;
    /**
     * Identifiers supplied by the caller and sent with every publishAcademicEvent call and with
     * the vendor, reschedule and URL lookups.
     */
    String currentCourseVersionId, currentCourseCode, courseTitle, assessmentCode, termCode;
    /**
     * setStatus switches this to DATA when attempts exist and to NO_DATA when the list is empty
     * and the sub-type code is not "5".
     */
    SwipeRefreshManager swipeRefreshManager;
    /**
     * Gates the Begin Now and Request Approval buttons for sub-type "4" performance assessments,
     * and is passed on to onAssessmentEMA.
     */
    boolean isEnrolled;
    View rootView;
    ImageView ivAssessmentIcon;
    TextView tvAssessmentTitle, tvViewCompetencies, tvStatus;
    ImageButton ibBlueInfo;
    TextView tvTimeAllotted, tvRemainingAttempts, tvNumberOfItems;
    Button bAssessmentButton1, bAssessmentButton2;
    TextView txtvAssessmentMessage;
    /**
     * These three are captured in bind() and later passed to initCalendar by the schedule and
     * reschedule buttons; mAssessmentName holds the entity's course code, not its title.
     */
    private String mAssessmentCode;
    private String mAssessmentName;
    private String mTestTimeAllowedInMinutes;
    Button btnAssessmentScheduleNow;
    LinearLayout rlTaskstream;
    ImageView ivTaskstreamInfo;
    /**
     * Hidden at the start of setButtons and again by the vendor and contact callbacks when they
     * finish without showing a schedule button.
     */
    private final ProgressBar pbBtnLoader;
    Button btnScheduleChange;
    TextView tvCantScheduleOnMobile;
    /**
     * Shown only for the "messagetakenow" mobile state; setButtons hides it first on every call.
     */
    private final TextView txtvMentorBanner;
    /**
     * Written by the getRescheduleInfo callback and then passed to loadScheduleChangeButton; if
     * the callback gets no data, the previous value (false at first) is used.
     */
    private boolean canReschedule = false;
    /**
     * Starts true, and checkValidStudentVendor sets it to false when the vendor list is empty; no
     * shown code sets it back to true, so once false it stays false for this holder.
     */
    private boolean hasValidStudentVendor = true;
    /**
     * Empty until a successful getRescheduleInfo reply fills them with the date and time strings
     * derived from the reply's timestamps.
     */
    private String  scheduledDate = "",
                    rescheduleDateLimit = "",
                    rescheduleTimeLimit = "";
    /**
     * Receives the EMA hand-off from setButtons and the schedule or reschedule request from
     * initCalendar.
     */
    HeaderViewHolderListener viewHolderListener;

    /**
     * Constructor to init UI and capture the events
     * HeaderViewHolderListener
     */
    public HeaderViewHolder(
            WeakReference<Context> ctx,
            WeakReference<CourseActivity> courseActivity,
            ListView lvAssessmentAttempts,
            SwipeRefreshManager swipeRefreshManager,
            UiState uiState,
            String currentCourseVersionId,
            String currentCourseCode,
            String courseTitle,
            String assessmentCode,
            String termCode,
            HeaderViewHolderListener headerViewHolderListener,
            boolean isEnrolled) {
        // Stores the caller's context, identifiers and state first, so bind() and the click
        // handlers can use them later.
        this.uiState = uiState;
        this.ctx = ctx;
        this.courseActivity = courseActivity;
        this.currentCourseVersionId = currentCourseVersionId;
        this.currentCourseCode = currentCourseCode;
        this.swipeRefreshManager = swipeRefreshManager;
        this.courseTitle = courseTitle;
        this.assessmentCode = assessmentCode;
        this.termCode = termCode;
        this.isEnrolled = isEnrolled;
        // Inflates against the list view so layout parameters are resolved for it, but with
        // attachToRoot false; the caller must add getRootView() to the list itself.
        this.rootView = LayoutInflater.from(Globals.getContext())
                .inflate(
                        R.layout.header_assessment_attempts,
                        lvAssessmentAttempts,
                        false);
        ivAssessmentIcon = (ImageView) this.rootView.findViewById(R.id.ivAssessmentIcon);
        tvAssessmentTitle = (TextView) this.rootView.findViewById(R.id.tvAssessmentTitle);

        tvViewCompetencies = (TextView) this.rootView.findViewById(R.id.tvViewCompetencies);
        tvStatus = (TextView) this.rootView.findViewById(R.id.tvStatus);
        ibBlueInfo = (ImageButton) this.rootView.findViewById(R.id.ibBlueInfo);

        tvTimeAllotted = (TextView) this.rootView.findViewById(R.id.tvTimeAllotted);
        tvRemainingAttempts = (TextView) this.rootView.findViewById(R.id.tvRemainingAttempts);
        tvNumberOfItems = (TextView) this.rootView.findViewById(R.id.tvNumberOfItems);
        bAssessmentButton1 = (Button) this.rootView.findViewById(R.id.bAssessmentButton1);
        bAssessmentButton2 = (Button) this.rootView.findViewById(R.id.bAssessmentButton2);
        txtvAssessmentMessage = (TextView) this.rootView.findViewById(R.id.tvAssessmentMessage);
        btnAssessmentScheduleNow = (Button) this.rootView.findViewById(R.id.btnAssessmentScheduleNow);
        rlTaskstream = (LinearLayout) this.rootView.findViewById(R.id.rlTaskstream);
        ivTaskstreamInfo = (ImageView) this.rootView.findViewById(R.id.ivTaskstreamInfo);
        pbBtnLoader = this.rootView.findViewById(R.id.pb_btnLoader);
        // Lets the competencies link take keyboard focus and selection; rlTaskstream gets the same
        // treatment in setButtons only when it is visible.
        ViewManagerTools.initKeyBoardSelectable(tvViewCompetencies);
        btnScheduleChange = this.rootView.findViewById(R.id.btnScheduleChange);
        tvCantScheduleOnMobile = this.rootView.findViewById(R.id.tvCantScheduleOnMobile);
        txtvMentorBanner = this.rootView.findViewById(R.id.txtv_mentorBanner);

        // INVISIBLE keeps the space of the remaining-attempts text in the layout; nothing in this
        // class makes it visible again.
        this.tvRemainingAttempts.setVisibility(View.INVISIBLE);
        this.viewHolderListener = headerViewHolderListener;
    }

    /**
     * Get root view of Header
     *
     * @return root view typically inflated Header as layout
     */
    public View getRootView() {
        // Returns the same inflated view each time; bind() changes its children in place.
        return this.rootView;
    }

    /**
     * Fills the header from one assessment, its attempts and its history record. Setting the icon
     * first and the status next lets setStatus also switch the list's swipe-refresh state.
     * setButtons runs last because it relies on the name, code and time fields captured just
     * before it. assessmentEntity, the attempts list and the history entity must be non-null, and
     * the sub-type code must be non-null, since equals is called on it directly.
     */
    public void bind(
            AssessmentEntity assessmentEntity,
            List<AssessmentAttemptEntity> assessmentAttappts,
            AssessmentHistoryEntity assessmentHistoryEntity,
            boolean isCourseStarted) {
        this.assessmentEntity = assessmentEntity;

        // getAssessmentIconResourceId returns -1 when the type is neither OBJECTIVE nor
        // PERFORMANCE, and that value is passed straight to setImageResource.
        this.ivAssessmentIcon.setImageResource(
                getAssessmentIconResourceId(
                        assessmentEntity,
                        assessmentAttappts));

        //set title text
        this.tvAssessmentTitle.setText(
                String.format(
                        "%s %s",
                        assessmentEntity.getAssessmentCode(),
                        assessmentEntity.getAssessmentTitle()));

        //set diagnostic assessment UI and click listener
        if (assessmentEntity.getAssessmentSubTypeCode().equals("24")) {

            //make info icon visible
            ibBlueInfo.setVisibility(View.VISIBLE);

            //hook up the click listener to show info about assessment type
            ibBlueInfo.setOnClickListener(v -> {
                new AlertDialog.Builder(Globals.getContext())
                        .setTitle("Diagnostic Assessment")
                        .setMessage("This assessment is designed to help estimate the level of effort required for you to complete this course based on your confidence, experience, and knowledge of what is required.\n\n" +
                                "Based on this information, faculty will work with you to determine how to best plan and schedule your term to accomplish your goals.")
                        .setNegativeButton("CLOSE", null)
                        .show();
            });

        }

        // The following logic determines what State to show
        AssessmentEntity assessment = assessmentEntity;
        // Runs before the competency lookup, so the list's DATA or NO_DATA state is set from the
        // attempts alone.
        setStatus(assessmentEntity, assessmentAttappts);

        // Only whether this list is empty is used; its elements are never read here.
        List<?> assessmentCompetencies = CourseStudyPlanFacadeV2.getCompetenciesByAssessmentId(assessmentEntity.getAssessmentId());

        // The link stays visible in both cases: with no competencies it is silver with no
        // listener, otherwise azure with this holder as listener, and onClick then takes no action
        // for it.
        if (assessmentCompetencies.isEmpty()) {
            //show the view competencies link greyed out and not clickable
            this.tvViewCompetencies.setVisibility(View.VISIBLE);
            this.tvViewCompetencies.setTextColor(ContextCompat.getColor(this.ctx.get(), R.color.wgu_text_silver));
            this.tvViewCompetencies.setOnClickListener(null);
        } else {
            this.tvViewCompetencies.setVisibility(View.VISIBLE);
            this.tvViewCompetencies.setTextColor(ContextCompat.getColor(this.ctx.get(), R.color.wgu_accent_azure));
            this.tvViewCompetencies.setOnClickListener(this);
        }

        // StringUtils.isEmpty treats null and "" alike, so either hides the row; the non-empty
        // branch sets the text but does not make the view visible again if an earlier bind hid it.
        if (!StringUtils.isEmpty(assessment.getTimeAllotedInMinutes())) {
            this.tvTimeAllotted.setText(
                    this.ctx.get().getString(
                            R.string.coaching_report_time_alotted_min,
                            assessment.getTimeAllotedInMinutes()));
        } else {
            this.tvTimeAllotted.setVisibility(View.GONE);
        }

        // Works the same way as the time row: the count is put into a string resource or the row
        // is hidden.
        if (!StringUtils.isEmpty(assessment.getNumberOfItems())) {
            this.tvNumberOfItems.setText(
                    this.ctx.get().getString(
                            R.string.assessment_number_of_items_w_value, assessment.getNumberOfItems()));
        } else {
            this.tvNumberOfItems.setVisibility(View.GONE);
        }

        this.mAssessmentName = assessmentEntity.getCourseCode();
        this.mAssessmentCode = assessmentEntity.getAssessmentCode();
        this.mTestTimeAllowedInMinutes = assessmentEntity.getTimeAllotedInMinutes();

        // Chooses and wires the action buttons; this must follow the field assignments above,
        // because the schedule handlers read them.
        setButtons(assessmentEntity, assessmentHistoryEntity, isCourseStarted);
    }

    /**
     * Only the first attempt in the list decides the text. A non-empty attempt status is shown as
     * is, except that "pass" in any case becomes the localized Passed in bondi, and sub-type "24"
     * shows the entity's state string instead. Otherwise the order is pending approval, then in
     * progress when a referred date exists, then not attempted. Example: status "PASS" matches
     * equalsIgnoreCase and shows global_passed in bondi; status "" with isPendingApproval true
     * shows pending mentor approval.
     */
    private void setStatus(AssessmentEntity assessmentEntity, List<AssessmentAttemptEntity> assessmentAttappts) {
        tvStatus.setVisibility(View.VISIBLE);
        if (!assessmentAttappts.isEmpty()) {
            // Any non-empty attempts list marks the list as having data, even when the first
            // element is null.
            swipeRefreshManager.setState(SwipeRefreshManager.ContentState.DATA, -1, "");
            AssessmentAttemptEntity assessmentAttemptEntity = assessmentAttappts.get(0);
            // Mantis is the default color for every non-empty case; only the pass branch changes
            // it.
            tvStatus.setTextColor(ContextCompat.getColor(this.ctx.get(), R.color.palette_mantis));

            if (assessmentAttemptEntity != null && assessmentAttemptEntity.getStatus() != null && !assessmentAttemptEntity.getStatus().isEmpty()) {
                if (assessmentEntity != null && assessmentEntity.getAssessmentStateStr() != null
                        && assessmentEntity.getAssessmentSubTypeCode().equals("24")) {
                    tvStatus.setText(assessmentEntity.getAssessmentStateStr());


                }else{
                    tvStatus.setText(assessmentAttemptEntity.getStatus());
                    // make pass green to match the correct icon
                    if (assessmentAttemptEntity.getStatus().equalsIgnoreCase("pass")) {
                        tvStatus.setText(R.string.global_passed);
                        tvStatus.setTextColor(ContextCompat.getColor(this.ctx.get(), R.color.palette_bondi));
                    }
                }
            } else if (assessmentAttemptEntity != null && assessmentAttemptEntity.isPendingApproval()) {
                tvStatus.setText(R.string.assessment_pending_mentor_approval);
            } else if (assessmentAttemptEntity != null && assessmentAttemptEntity.getReferredDateStr() != null && !assessmentAttemptEntity.getReferredDateStr().isEmpty()) {
                tvStatus.setText(R.string.global_in_progress);
            } else {
                tvStatus.setText(R.string.global_not_attempted);
            }

        } else {
            // With no attempts, sub-type "5" still shows Not Attempted in jet; every other code
            // hides the status and marks the list empty.
            if (assessmentEntity.getAssessmentSubTypeCode().equals("5")) {
                tvStatus.setText(R.string.global_not_attempted);
                tvStatus.setTextColor(ContextCompat.getColor(this.ctx.get(), R.color.wgu_jet));
            } else {
                swipeRefreshManager.setState(SwipeRefreshManager.ContentState.NO_DATA, -1, "");
                tvStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks green icons when any attempt has passed and grey ones otherwise, keyed on the
     * uppercased type. Example: type "performance" with one passed attempt becomes "PERFORMANCE"
     * and returns ic_green_p. Any other type returns -1, and a null type throws on toUpperCase.
     */
    public int getAssessmentIconResourceId(
            AssessmentEntity assessment,
            List<AssessmentAttemptEntity> assessmentAttempts) {
        int icResourceId = -1;

        String assessmentType = "";

        if (hasBeenPassedInAnyAttempt(assessmentAttempts)) {
            assessmentType = assessment.getAssessmentType().toUpperCase();

            switch (assessmentType) {
                case "OBJECTIVE":
                    icResourceId = R.drawable.ic_green_o;
                    break;

                case "PERFORMANCE":
                    icResourceId = R.drawable.ic_green_p;
                    break;
            }
        } else {
            assessmentType = assessment.getAssessmentType().toUpperCase();

            switch (assessmentType) {
                case "OBJECTIVE":
                    icResourceId = R.drawable.ic_grey_o;
                    break;

                case "PERFORMANCE":
                    icResourceId = R.drawable.ic_grey_p;
                    break;
            }
        }

        return icResourceId;
    }

    /**
     * Stops at the first passed attempt; an empty list returns false.
     */
    private boolean hasBeenPassedInAnyAttempt(
            List<AssessmentAttemptEntity> assessmentAttempts) {
        boolean hasBeenPassednAnyAttempt = false;

        for (AssessmentAttemptEntity aae : assessmentAttempts) {
            if (aae.isPassed()) {
                hasBeenPassednAnyAttempt = true;
                break;
            }
        }

        return hasBeenPassednAnyAttempt;
    }

    /**
     * Unlike the list given to bind(), this queries every attempt for the current course version
     * through the facade on each call. It skips pre-assessment attempts, so a passed
     * pre-assessment alone does not count.
     */
    private boolean hasPassedHighStakesOA() {
        boolean hasPassedHighStakesOA = false;

        List<AssessmentAttemptEntity> assessmentsAttempts = getAllAssessmentsAttempts();

        for (AssessmentAttemptEntity aae : assessmentsAttempts) {
            if (!aae.isPreassessment()) {
                if (aae.isPassed()) {
                    hasPassedHighStakesOA = true;
                    break;
                }
            }
        }
        return hasPassedHighStakesOA;
    }

    /**
     * Looks up attempts by the session pidm and currentCourseVersionId, not by assessment id.
     */
    private List<AssessmentAttemptEntity> getAllAssessmentsAttempts() {
        return AssessmentsFacadeV2.INSTANCE.getAllAssessmentAttemptsForCourse(
                SessionManager.getSpoofedPidm(), this.currentCourseVersionId);
    }

    /**
     * Every call starts by hiding both buttons, the schedule button, the rlTaskstream row, the
     * loader and the mentor banner, and by clearing their listeners, so nothing from an earlier
     * bind stays active. Each branch below then reveals only what applies. assessmentHistoryEntity
     * must be non-null, because its state is read before the type is checked.
     */
    void setButtons(final AssessmentEntity assessmentEntity,
                    final AssessmentHistoryEntity assessmentHistoryEntity,
                    boolean isCourseStarted) {

        this.bAssessmentButton1.setOnClickListener(null);
        this.bAssessmentButton1.setVisibility(View.GONE);
        this.bAssessmentButton2.setOnClickListener(null);
        this.bAssessmentButton2.setVisibility(View.GONE);
        this.btnAssessmentScheduleNow.setVisibility(View.GONE);
        this.rlTaskstream.setVisibility(View.GONE);
        this.rlTaskstream.setOnClickListener(null);
        this.pbBtnLoader.setVisibility(View.GONE);
        this.txtvMentorBanner.setVisibility(View.GONE);


        // The history state is mapped once here and captured by the evaluation click handler,
        // which sends it as a string in the academic event.
        AssessmentState aStateEnum = AssessmentState.getAssessmentStateEnumValue(assessmentHistoryEntity.getState());
        // Only OBJECTIVE and PERFORMANCE have branches; any other type leaves everything hidden
        // after the reset above.
        final String assessmentType = assessmentEntity.getAssessmentType().toUpperCase();
        switch (assessmentType) {
            case "OBJECTIVE":
                if (!assessmentEntity.isPreAssessment()) {
                    if (assessmentEntity.getAssessmentSubTypeCode().equals("24")) {
                        // For sub-type "24", Take Now opens the entity's pre-assessment URL until
                        // any non-pre-assessment attempt in the course has passed.
                        if (!hasPassedHighStakesOA()) {
                            Timber.d(screenTag, " has not passed high stakes oa");

                            this.bAssessmentButton1.setVisibility(View.VISIBLE);
                            this.bAssessmentButton1.setText(R.string.global_take_now);
                            this.bAssessmentButton1.setOnClickListener(v -> {
                                EventLogger.logEvent("Pre-Assessment Take Now", new HashMap<>());
                                AcademicActivityFacade.publishAcademicEvent(SessionManager.getSpoofedPidm(), currentCourseCode, termCode, courseTitle, AcademicActivityService.TOPIC.MENTOR_ASSESSMENT_TAKE, assessmentCode, "NA", "NA", "NA", "NA", "NA");
                                WebViewComponentActivity.startForUrl(HeaderViewHolder.this.ctx.get(), assessmentEntity.getPreAssessmentUrl());
                            });

                        } else {
                            List<AssessmentAttemptEntity> listAssessmentAttempts = getAllAssessmentsAttempts();
                        }
                    } else {
                        if (isCourseStarted) {
                            // The mobile state is lowercased before matching, so "ButtonSchedule"
                            // becomes "buttonschedule"; a null uiState gives "empty" and lands in
                            // the default case.
                            String uiStateBtnTxt = this.uiState != null ? this.uiState.getMobileState().toLowerCase()
                                    : "empty";

                            switch (uiStateBtnTxt) {
                                case "buttonschedule":
                                    // Nothing is shown yet; the vendor callback later reveals
                                    // either the schedule button or the cannot-schedule text.
                                    checkValidStudentVendor();
                                    break;

                                case "buttonreschedule":
                                    // Hides the cannot-schedule text before the asynchronous
                                    // reschedule lookup, whose callback decides whether the change
                                    // button appears.
                                    this.tvCantScheduleOnMobile.setVisibility(View.GONE);
                                    getRescheduleInfo();
                                    break;

                                case "buttontakenow":
                                    this.bAssessmentButton1.setVisibility(View.VISIBLE);
                                    this.bAssessmentButton1.setText(R.string.global_take_now);
                                    this.bAssessmentButton1.setOnClickListener(v -> {
                                        EventLogger.logEvent("Pre-Assessment Take Now", new HashMap<>());
                                        AcademicActivityFacade.publishAcademicEvent(SessionManager.getSpoofedPidm(), currentCourseCode, termCode, courseTitle, AcademicActivityService.TOPIC.MENTOR_ASSESSMENT_TAKE, assessmentCode, "NA", "NA", "NA", "NA", "NA");
                                        WebViewComponentActivity.startForUrl(HeaderViewHolder.this.ctx.get(), assessmentEntity.getPreAssessmentUrl());
                                    });
                                    break;

                                case "buttonrequest":
                                    this.bAssessmentButton1.setVisibility(View.VISIBLE);
                                    this.bAssessmentButton1.setText(R.string.global_request_approval);
                                    this.bAssessmentButton1.setOnClickListener(v -> {
                                        // Sends the analytics event first and then the academic
                                        // event and approval request inside
                                        // handleRequestApprovalClick.
                                        FragmentAssessmentAttempts.sendAnalyticsEvent("Clicking Request Approval for High-Stakes Assessment");

                                        handleRequestApprovalClick();
                                    });
                                    break;

                                // A passed state leaves every control hidden after the reset.
                                case "messagepassed":
                                    break;

                                case "messagetakepre":
                                    activationFalseMessage(txtvAssessmentMessage, R.string.activate_false_o_preassessment_must_be_attempted_before_highstake);
                                    break;

                                case "messagetakenow":
                                    if (!assessmentEntity.isPreAssessment()) {
                                        this.txtvMentorBanner.setVisibility(View.VISIBLE);
                                    }
                                    break;

                                // Any unrecognized state, including "empty", shows the inactive
                                // high-stakes message in the message box.
                                default:
                                    this.bAssessmentButton1.setVisibility(View.GONE);

                                    activationFalseMessage(txtvAssessmentMessage, R.string.activate_false_o_highstake);
                                    break;
                            }
                        } else {
                            // Before the course starts, high-stakes objective assessments show
                            // only the inactive message.
                            this.bAssessmentButton1.setVisibility(View.GONE);

                            activationFalseMessage(txtvAssessmentMessage, R.string.activate_false_o_highstake);
                        }
                    }
                } else {

                    // Pre-assessments offer Take Now until some non-pre-assessment attempt in the
                    // course has passed; after that nothing is shown.
                    boolean hasPassedHighStakesOA = hasPassedHighStakesOA();

                    if (!hasPassedHighStakesOA) {
                        this.bAssessmentButton1.setVisibility(View.VISIBLE);
                        this.bAssessmentButton1.setText(R.string.global_take_now);
                        this.bAssessmentButton1.setOnClickListener(v -> {
                            EventLogger.logEvent("Pre-Assessment Take Now", new HashMap<>());
                            AcademicActivityFacade.publishAcademicEvent(SessionManager.getSpoofedPidm(), currentCourseCode, termCode, courseTitle, AcademicActivityService.TOPIC.MENTOR_ASSESSMENT_TAKE, assessmentCode, "NA", "NA", "NA", "NA", "NA");
                            WebViewComponentActivity.startForUrl(HeaderViewHolder.this.ctx.get(), assessmentEntity.getPreAssessmentUrl());
                        });
                    } else {
                        Timber.d(screenTag, " OBJECTIVE else has passed and should keep everything blank");
                    }
                }
                break;

            case "PERFORMANCE":
                // Sub-type codes other than "4" get no buttons here; "21" and "EMA" are handed to
                // the listener, which owns their UI.
                if (!assessmentEntity.getAssessmentSubTypeCode().equals("4")) {
                    if (assessmentEntity.getAssessmentSubTypeCode().equals("21")
                            || assessmentEntity.getAssessmentSubTypeCode().equals("EMA")) {
                        this.viewHolderListener.onAssessmentEMA(assessmentEntity, isEnrolled);
                    }
                } else {
                    // For sub-type "4", a started course picks buttons from the history state:
                    // VENDOR_ENROLLED, PASS and FAILED get Evaluation plus the info row; TAKE and
                    // REQUEST need isEnrolled as well.
                    if (isCourseStarted) {
                        if (aStateEnum == AssessmentState.VENDOR_ENROLLED
                                || aStateEnum == AssessmentState.PASS
                                || aStateEnum == AssessmentState.FAILED) {
                            if (assessmentEntity.getAssessmentSubTypeCode().equals("4")) {
                                this.bAssessmentButton1.setVisibility(View.VISIBLE);
                                this.bAssessmentButton1.setText(R.string.global_evaluation);
                                this.bAssessmentButton1.setOnClickListener(v -> {
                                    AcademicActivityFacade.publishAcademicEvent(SessionManager.getSpoofedPidm(), currentCourseCode, termCode, courseTitle, AcademicActivityService.TOPIC.MENTOR_ASSESSMENT_EVALUATION, assessmentCode, "NA", "NA", "NA", aStateEnum.toString(), "NA");
                                    handleTaskStreamClick(assessmentEntity);
                                });

                                // The row's clicks go to onClick, which shows the info dialog.
                                this.rlTaskstream.setVisibility(View.VISIBLE);
                                this.rlTaskstream.setOnClickListener(this);
                            }
                        } else if (this.isEnrolled && aStateEnum == AssessmentState.TAKE) {
                            this.bAssessmentButton1.setVisibility(View.VISIBLE);
                            this.bAssessmentButton1.setText(R.string.global_begin_now);
                            this.bAssessmentButton1.setOnClickListener(v -> {
                                AcademicActivityFacade.publishAcademicEvent(SessionManager.getSpoofedPidm(), currentCourseCode, termCode, courseTitle, AcademicActivityService.TOPIC.MENTOR_ASSESSMENT_PREVIEW, assessmentCode, "NA", "NA", "NA", "NA", "NA");
                                WebViewComponentActivity.startForUrl(HeaderViewHolder.this.ctx.get(), assessmentHistoryEntity.getTestAssessmentUrl());
                            });
                        } else if (this.isEnrolled && aStateEnum == AssessmentState.REQUEST) {
                            this.bAssessmentButton1.setVisibility(View.VISIBLE);
                            this.bAssessmentButton1.setText(R.string.global_request_approval);
                            this.bAssessmentButton1.setOnClickListener(v -> {
                                handleRequestApprovalClick();
                            });
                        }
                    } else {
                        // Before the course starts, this sub-type shows only the inactive message;
                        // button 2 was already hidden by the reset.
                        this.bAssessmentButton2.setVisibility(View.GONE);
                        activationFalseMessage(txtvAssessmentMessage, R.string.activate_false_p_taskstream);
                    }
                }

                break;
        }


        // Runs after the switch because only the PERFORMANCE branch can make the row visible.
        if (this.rlTaskstream.getVisibility() == View.VISIBLE) {
            ViewManagerTools.initKeyBoardSelectable(this.rlTaskstream);
        }
    }

    /**
     * Turns the given text view into a visible boxed message; setAllCaps(false) keeps the resource
     * text in its own case.
     */
    private void activationFalseMessage(TextView tvmessage, int resId) {
        tvmessage.setVisibility(View.VISIBLE);
        tvmessage.setText(resId);
        tvmessage.setBackgroundResource(R.drawable.message_box_background);
        tvmessage.setAllCaps(false);
    }

    /**
     * Called only from the vendor callback once a valid vendor is assumed; it swaps the loader for
     * the schedule button, which asks the listener to schedule in "schedule" mode.
     */
    private void enableScheduleNow() {
        pbBtnLoader.setVisibility(View.GONE);
        btnAssessmentScheduleNow.setVisibility(View.VISIBLE);
        btnAssessmentScheduleNow.setOnClickListener(view -> {
            FragmentAssessmentAttempts.sendAnalyticsEvent("Assessment Scheduled");
            initCalendar(mAssessmentName, mAssessmentCode, mTestTimeAllowedInMinutes, "schedule");
        });

    }

    /**
     * Publishes the request event and then asks the facade for approval; the reply and any error
     * are not used, so nothing on screen changes as a result of this method.
     */
    public void handleRequestApprovalClick() {
        AcademicActivityFacade.publishAcademicEvent(SessionManager.getSpoofedPidm(), currentCourseCode, termCode, courseTitle, AcademicActivityService.TOPIC.MENTOR_ASSESSMENT_REQUEST, assessmentCode, "NA", "NA", "NA", "NA", "NA");
        AssessmentsFacadeV2.INSTANCE.requestApprovalForAssessment(
                SessionManager.getSpoofedPidm(), this.currentCourseVersionId, this.assessmentEntity.getAssessmentId(),
                (requestApprovalReply, e) -> {

                });
    }

    /**
     * Logs the redirect, publishes an event with the MENTOR_ASSESSMENT_REQUEST topic and fetches
     * the external URL asynchronously. The callback does nothing if the activity has been cleared,
     * opens the URL in an ACTION_VIEW intent on success, and shows a server error toast on
     * failure.
     */
    public void handleTaskStreamClick(AssessmentEntity assessmentEntity) {
        EventLogger.directedToTaskstreamFromAssessments();
        AcademicActivityFacade.publishAcademicEvent(SessionManager.getSpoofedPidm(), currentCourseCode, termCode, courseTitle, AcademicActivityService.TOPIC.MENTOR_ASSESSMENT_REQUEST, assessmentCode, "NA", "NA", "NA", "NA", "NA");
        TaskstreamFacade.getTaskstreamUrlAsync(
                SessionManager.getSpoofedPidm(), assessmentEntity.getCourseCode(),
                this.termCode, this.courseTitle,
                this.assessmentCode, (url, e) -> {
                    if (HeaderViewHolder.this.courseActivity.get() == null) {
                        return;
                    }

                    if (e == null) {
                        Intent intent;

                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        ctx.get().startActivity(intent);
                    } else {
                        Toast.makeText(HeaderViewHolder.this.courseActivity.get(),
                                R.string.common_error_server, Toast.LENGTH_SHORT)
                                .show();
                    }
                });
    }

    /**
     * Below is the OnClickListener call back implementation
     */
    @Override
    public void onClick(View v) {
        // Identity comparison works because the holder registers itself as listener only on these
        // two views.
        if (v == this.tvViewCompetencies) {
            // no action for the competencies link
        } else if (v == this.rlTaskstream) {
            // The dialog is built on the activity, not the application context, so it is tied to
            // that window.
            AlertDialog.Builder info_popup = new AlertDialog.Builder(HeaderViewHolder.this.courseActivity.get());
            info_popup.setTitle(R.string.assessment_powered_by_taskstream);
            info_popup.setMessage(R.string.assessment);
            info_popup.setPositiveButton(R.string.global_ok, null);
            info_popup.create().show();
        }
    }

    /**
     * The lookup is asynchronous; the callback works out canReschedule and always ends by calling
     * loadScheduleChangeButton, even when the reply is null or has an error. The reschedule limit
     * is compared with the system clock: on the limit's day, a time at or before the limit allows
     * rescheduling; on a later date it is refused; on an earlier date it is allowed. Example: same
     * day, system time 10:00 and limit 12:00 gives a comparison of at most 0, so canReschedule is
     * true.
     */
    private void getRescheduleInfo() {
        AssessmentsFacadeV2.INSTANCE.getRescheduleInfo(SessionManager.getSpoofedPidm(), this.assessmentCode, (rescheduleInfo, e) -> {
            if (rescheduleInfo != null && e == null) {
                // Dates and times are compared as separate strings through WGUTimeUnit, so the
                // scheduled and limit timestamps are each split into a date part and a time part.
                String systemDate = WGUTimeUnit.getSystemDate();
                scheduledDate = WGUTimeUnit.getDatefromTimeStamp(rescheduleInfo.getScheduledDate());
                rescheduleDateLimit = WGUTimeUnit.getDatefromTimeStamp(rescheduleInfo.getRescheduleLimit());

                String systemTime = WGUTimeUnit.getSystemTime();
                String timeScheduled = WGUTimeUnit.getTimefromTimeStamp(rescheduleInfo.getScheduledDate());
                rescheduleTimeLimit = WGUTimeUnit.getTimefromTimeStamp(rescheduleInfo.getRescheduleLimit());

                // case for system date and scheduled date same and system time greater than scheduled time
                if (WGUTimeUnit.compareDates(systemDate, scheduledDate) == 0 && WGUTimeUnit.compareTime(systemTime, timeScheduled) > 0) {
                    canReschedule = true;
                }
                // case for system date and reschedule date same: compare system time with reschedule time
                if (WGUTimeUnit.compareDates(systemDate, rescheduleDateLimit) == 0) {
                    if (WGUTimeUnit.compareTime(systemTime, rescheduleTimeLimit) > 0) {
                        canReschedule = false;
                    } else if (WGUTimeUnit.compareTime(systemTime, rescheduleTimeLimit) <= 0) {
                        canReschedule = true;
                    }
                } else if (WGUTimeUnit.compareDates(systemDate, rescheduleDateLimit) > 0) {
                    canReschedule = false;
                } else if (WGUTimeUnit.compareDates(systemDate, rescheduleDateLimit) < 0) {
                    canReschedule = true;
                }
            }
            // Runs outside the null check, so a failed lookup still updates the buttons using the
            // current canReschedule value.
            loadScheduleChangeButton(canReschedule);
        });
    }

    /**
     * When rescheduling is allowed, this starts the contact lookup and shows the change button,
     * whose bottom sheet offers reschedule, cancel by phone, chat and screenshot. Otherwise both
     * the schedule and change buttons are hidden.
     */
    private void loadScheduleChangeButton(boolean canReschedule) {
        if (canReschedule) {
            // Stores the department JSON that the cancel and chat actions read later; if they run
            // before it has been stored and the parse gives null, they show a toast instead.
            callAssessmentContact();
            btnScheduleChange.setVisibility(View.VISIBLE);
            btnScheduleChange.setOnClickListener(view -> {
                FragmentAssessmentAttempts.sendAnalyticsEvent("Assessment Rescheduled");
                BottomSheetDialog bsd = new BottomSheetDialog(courseActivity.get());
                View v = courseActivity.get().getLayoutInflater().inflate(R.layout.fragment_reschedule_bottom_sheet, null);
                bsd.setContentView(v);
                bsd.show();

                // On tablets the sheet's window gets a fixed width from resources; phones keep the
                // default width.
                if (WGUtils.isTablet(courseActivity.get())) {
                    int windowWidth = Globals.getContext().getResources().getDimensionPixelSize(R.dimen.bottom_sheet_tab_width);
                    bsd.getWindow().setLayout(windowWidth, WindowManager.LayoutParams.WRAP_CONTENT);
                }

                // Dismisses the sheet before asking the listener to reschedule in "reschedule"
                // mode.
                v.findViewById(R.id.btnReschedule).setOnClickListener(view1 -> {
                    bsd.dismiss();
                    initCalendar(mAssessmentName, mAssessmentCode, mTestTimeAllowedInMinutes, "reschedule");
                });

                v.findViewById(R.id.btnCancelAppointment).setOnClickListener(view1 -> {
                    bsd.dismiss();
                    String contactUsJson = WGUMobileApplication.Companion.getInstance()
                            .getSharePreferenceUtils()
                            .getString(FragmentAssessmentAttempts.DEPARTMENT_ENTITY_JSON);

                    DepartmentEntity departmentEntity = GsonProvider.obtain().fromJson(contactUsJson, DepartmentEntity.class);
                    if (departmentEntity == null) {
                        Toast.makeText(ctx.get(), R.string.unable_to_load_phone, Toast.LENGTH_LONG).show();
                    } else {
                        String number = WGUtils
                                .getFormattedPhoneNumberForDialing(departmentEntity.getPhone());
                        // ACTION_VIEW with a tel: URI opens the dialer with the number filled in
                        // rather than placing the call.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("tel:" + number));
                        courseActivity.get().startActivity(intent);
                    }
                });

                v.findViewById(R.id.btnChatWithAssessment).setOnClickListener(view1 -> {
                    bsd.dismiss();
                    String contactUsJson = WGUMobileApplication.Companion.getInstance()
                            .getSharePreferenceUtils()
                            .getString(FragmentAssessmentAttempts.DEPARTMENT_ENTITY_JSON);

                    DepartmentEntity departmentEntity = GsonProvider.obtain().fromJson(contactUsJson, DepartmentEntity.class);

                    if (departmentEntity == null) {
                        Toast.makeText(ctx.get(), R.string.unable_to_load_chat, Toast.LENGTH_LONG).show();
                    } else {
                        // The chat is started with the stored department and the chat info it
                        // carries.
                        ActivityLiveAgentChat.Companion.start(ctx.get(), departmentEntity, departmentEntity.getChatInfo());
                    }
                });

                v.findViewById(R.id.btnPrintPage).setOnClickListener(view1 -> {
                    bsd.dismiss();

                    try {

                        // The pattern uses hh, a 12-hour clock with no AM/PM marker, to build the
                        // file name.
                        final String name = String.format(
                                "WGU_Screenshot_%s",
                                new DateTime().toString("yyyy-MM-dd-hh-mm-ss"));

                        View t = courseActivity.get().getWindow().getDecorView().getRootView();
                        t.setDrawingCacheEnabled(true);
                        // The bitmap is copied before the drawing cache is disabled, because
                        // disabling it releases the cached bitmap.
                        Bitmap viewBitmap = Bitmap.createBitmap(t.getDrawingCache());
                        t.setDrawingCacheEnabled(false);

                        // Before Android Q the screenshot is written straight to the pictures folder
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                            // Before Android Q the PNG is written to a "Pictures" folder under the
                            // storage folder that WGUtils returns, and the folder is created first
                            // if missing.
                            String path =
                                    WGUtils.getStorageFolder(Environment.DIRECTORY_PICTURES) + "/Pictures/";

                            File file = new File(path);

                            if (!file.exists()) {
                                Timber.d("Directory created %s", file.mkdirs());
                            }

                            file = new File(path, name + ".png");

                            // The finally block closes the stream even if compress or flush
                            // throws.
                            FileOutputStream fOut = new FileOutputStream(file);
                            try {
                                viewBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);

                                fOut.flush();
                            } finally {
                                fOut.close();
                            }

                        } else {
                            // From Q on, the image goes through MediaStore; IS_PENDING 1 keeps the
                            // entry hidden from other apps until the write finishes and the update
                            // clears it.
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                            // The first insertion should set IS_PENDING to 1
                            values.put(MediaStore.Images.Media.IS_PENDING, 1);

                            ContentResolver resolver = ctx.get().getContentResolver();
                            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                            // Save the file
                            OutputStream fOut = resolver.openOutputStream(uri);
                            try {
                                viewBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                                fOut.flush();
                            } finally {
                                fOut.close();
                            }

                            values.clear();

                            // The update afterwards sets IS_PENDING to 0
                            values.put(MediaStore.Images.Media.IS_PENDING, 0);
                            resolver.update(uri, values, null, null);
                        }

                        // Shown after either storage path finishes without an exception.
                        Toast.makeText(ctx.get(),
                                "Screenshot taken successfully. Please check your gallery",
                                Toast.LENGTH_LONG).show();
                    } catch (FileNotFoundException e) {
                        Timber.e(e);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                });

            });
        } else {
            // Hides both the schedule and the change buttons, so neither shows when rescheduling
            // is not allowed.
            btnAssessmentScheduleNow.setVisibility(View.GONE);
            btnScheduleChange.setVisibility(View.GONE);
        }
    }

    /**
     * An empty vendor list sets hasValidStudentVendor to false, while a null reply or an error
     * leaves the flag as it was. The callback then shows either the schedule button or the
     * cannot-schedule text and hides the loader.
     */
    private void checkValidStudentVendor() {
        AssessmentsFacadeV2.INSTANCE.getVendorInformation(
                SessionManager.getSpoofedPidm(), this.assessmentCode, (vendorInformation, e) -> {
                    if (vendorInformation != null && e == null) {
                        if (vendorInformation.getStudentVendors().isEmpty() || vendorInformation.getStudentVendors().size() == 0) {
                            hasValidStudentVendor = false;
                        }
                    }
                    if (hasValidStudentVendor) {
                        enableScheduleNow();
                    } else {
                        tvCantScheduleOnMobile.setVisibility(View.VISIBLE);
                        pbBtnLoader.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Goes through every office and department and stores each one named "Assessment Services" as
     * JSON in shared preferences; String.matches needs the whole name to match, and a later match
     * overwrites an earlier one. A null reply only hides the loader.
     */
    public void callAssessmentContact() {
        LiveAgentFacadeV2.INSTANCE.getContactWguAssessmentSchedule(
                SessionManager.getSpoofedPidm(),
                (officeEntity, e1) -> {
                    if (officeEntity != null) {
                        for (OfficeEntity ok : officeEntity.getOffices()) {
                            for (DepartmentEntity de : ok.getDepartments()) {
                                if (de.getName().matches("Assessment Services")) {
                                    String deJson = GsonProvider.obtain().toJson(de);
                                    if (WGUMobileApplication.Companion.getInstance() != null) {
                                        WGUMobileApplication.Companion
                                                .getInstance()
                                                .getSharePreferenceUtils()
                                                .setString(deJson, FragmentAssessmentAttempts.DEPARTMENT_ENTITY_JSON);
                                    }
                                }
                            }
                        }

                    } else {
                        pbBtnLoader.setVisibility(View.GONE);
                    }

                });
    }

    /**
     * Passes the stored values to the listener; the last argument carries the mode, "schedule" or
     * "reschedule".
     */
    private void initCalendar(String mAssessmentName, String mAssessmentCode, String mTestTimeAllowedInMinutes, String configJson) {
        this.viewHolderListener.onAssessmentSchedule(mAssessmentName, mAssessmentCode, mTestTimeAllowedInMinutes, configJson);
    }


}
