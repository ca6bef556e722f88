/*
 * Shows one course screen and hosts all of its fragments. The static start methods pack course
 * code, version id, titles, term numbers, the COSB flag and term code into an Intent, and the
 * course getters read those extras back from getIntent() for the life of the activity. onCreate
 * builds the layout, chooses one or two panes and shows a loading dialog, then runs a chain of
 * callbacks: student engagement, live agent lookup, a COSB or COSA course refresh, and finally
 * initializeContent, which adds the master list and may follow an assessment extra or a deep link.
 * Detail fragments go to the right pane either through performFragmentTransaction, whose tag
 * doubles as the back stack name, or through LaunchFragmentEventV2 groups keyed by the cache group
 * name. A back stack listener retitles the toolbar and swaps the home icon, and the class also
 * feeds download progress to the dialog, keeps skip-and-complete listeners, updates bookmarks and
 * stores the preview-mode dialog preference.
 */
package edu.welvedor.students.android.controllers.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.fragments.BaseFragment;
import edu.welvedor.students.android.controllers.fragments.FragmentAnnouncements;
import edu.welvedor.students.android.controllers.fragments.FragmentAssessmentAttemptsV3;
import edu.welvedor.students.android.controllers.fragments.FragmentAssessmentEMA;
import edu.welvedor.students.android.controllers.fragments.FragmentAssessmentsSchedule;
import edu.welvedor.students.android.controllers.fragments.FragmentAssessmentsV3;
import edu.welvedor.students.android.controllers.fragments.FragmentCOSA;
import edu.welvedor.students.android.controllers.fragments.FragmentCOSB;
import edu.welvedor.students.android.controllers.fragments.FragmentCOSBCourseInformation;
import edu.welvedor.students.android.controllers.fragments.FragmentCOSBCourseLearning;
import edu.welvedor.students.android.controllers.fragments.FragmentCOSBCourseOverview;
import edu.welvedor.students.android.controllers.fragments.FragmentChatter;
import edu.welvedor.students.android.controllers.fragments.FragmentChatterPost;
import edu.welvedor.students.android.controllers.fragments.FragmentCoachingReportV3;
import edu.welvedor.students.android.controllers.fragments.FragmentCohortDescription;
import edu.welvedor.students.android.controllers.fragments.FragmentCohortDetails;
import edu.welvedor.students.android.controllers.fragments.FragmentCohorts;
import edu.welvedor.students.android.controllers.fragments.FragmentCompetencies;
import edu.welvedor.students.android.controllers.fragments.FragmentCosBCompetencies;
import edu.welvedor.students.android.controllers.fragments.FragmentCoursePlanningTool;
import edu.welvedor.students.android.controllers.fragments.FragmentFacultyAboutMe;
import edu.welvedor.students.android.controllers.fragments.FragmentFacultyProfile;
import edu.welvedor.students.android.controllers.fragments.FragmentFacultyScheduling;
import edu.welvedor.students.android.controllers.fragments.FragmentPersonalLearningGuide;
import edu.welvedor.students.android.controllers.fragments.FragmentPreAssessmentRept;
import edu.welvedor.students.android.controllers.fragments.FragmentSubject;
import edu.welvedor.students.android.controllers.fragments.FragmentSubjectDetails;
import edu.welvedor.students.android.controllers.fragments.FragmentTips;
import edu.welvedor.students.android.controllers.fragments.FragmentTopicDetails;
import edu.welvedor.students.android.controllers.fragments.assessmentema.OnListFragmentInteractionListener;
import edu.welvedor.students.android.kotlin.entity.assessmentreport.HeaderElements;
import edu.welvedor.students.android.kotlin.facades.FacultyFacade;
import edu.welvedor.students.android.kotlin.fragments.DiagnosticAssessmentReportFragment;
import edu.welvedor.students.android.legacy.data.entities.OffshoredEntities.TipEntity;
import edu.welvedor.students.android.legacy.util.ProgressPublisher;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.legacy.util.deeplinking.DeepLinkingHandler;
import edu.welvedor.students.android.legacy.util.deeplinking.DeepLinkingManager;
import edu.welvedor.students.android.legacy.util.deeplinking.PathPart;
import edu.welvedor.students.android.legacy.util.deeplinking.QueryParam;
import edu.welvedor.students.android.legacy.util.logging.Logger;
import edu.welvedor.students.android.model.dao.assessment.AssessmentsDAO;
import edu.welvedor.students.android.model.dao.degreeplan.V2TermCourseDAO;
import edu.welvedor.students.android.model.entity.AnnouncementEntity;
import edu.welvedor.students.android.model.entity.EmployeeCourseSearchEntity;
import edu.welvedor.students.android.model.entity.assessment.AssessmentAlertDialogMembers;
import edu.welvedor.students.android.model.entity.assessment.AssessmentEntity;
import edu.welvedor.students.android.model.entity.assessment.Cpt;
import edu.welvedor.students.android.model.entity.assessment.Plg;
import edu.welvedor.students.android.model.entity.chatter.Post;
import edu.welvedor.students.android.model.entity.contactwgu.DepartmentEntity;
import edu.welvedor.students.android.model.entity.contactwgu.LiveAgent;
import edu.welvedor.students.android.model.entity.contactwgu.LiveAgentCourseConfigEntity;
import edu.welvedor.students.android.model.entity.course.ActivitiesCountEntity;
import edu.welvedor.students.android.model.entity.course.BookmarkEntity;
import edu.welvedor.students.android.model.entity.course.COSBCourseEntity;
import edu.welvedor.students.android.model.entity.course.StudentEngagementEntity;
import edu.welvedor.students.android.model.entity.course.V2CourseEntity;
import edu.welvedor.students.android.model.entity.course.V2SubjectEntity;
import edu.welvedor.students.android.model.entity.course.V2TopicEntity;
import edu.welvedor.students.android.model.entity.degreeplan.V2TermCourseEntity;
import edu.welvedor.students.android.model.entity.ematasksummary.EmaTask;
import edu.welvedor.students.android.model.event.ActionRequestEvent;
import edu.welvedor.students.android.model.event.LaunchFragmentEvent;
import edu.welvedor.students.android.model.event.LaunchFragmentEventV2;
import edu.welvedor.students.android.model.event.UpdateCourseDateEvent;
import edu.welvedor.students.android.model.facade.CourseStudyPlanFacadeV2;
import edu.welvedor.students.android.model.facade.DegreePlanFacadeV2;
import edu.welvedor.students.android.model.facade.StudentEngagementFacadeV2;
import edu.welvedor.students.android.utility.ClassInventory;
import edu.welvedor.students.android.utility.EventLogger;
import edu.welvedor.students.android.utility.SharedPreferenceUtils;
import edu.welvedor.students.android.utility.business.LiveAgentBusiness;
import edu.welvedor.students.android.utility.exception.WGUException;
import edu.welvedor.students.android.utility.exception.WGUMultiException;
import edu.welvedor.students.android.utility.session.SessionManager;
import edu.welvedor.students.android.utility.threading.Callback;
import edu.welvedor.students.android.view.customviews.WGUProgressDialog;
import edu.welvedor.students.android.view.fab.AnimatedFab;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ProgressPublisher so the course refresh in prepCOSB and prepCOSA can drive the
 * loading dialog's bar through set, increment and setMax. DeepLinkingHandler is served by
 * checkDeepLinking, and OnListFragmentInteractionListener receives EMA task taps.
 */
public class ActivityCourse extends BaseActivity
        implements ProgressPublisher, DeepLinkingHandler, OnListFragmentInteractionListener {
    /**
     * Term code extra, read only by getTermCode. startCourseForEmployee never sets it, so for that
     * path getTermCode returns null.
     */
    public static final String KEY_TERM_CODE = "KEY_TERM_CODE";
    private static final String TAG = ActivityCourse.class.getSimpleName();
    /**
     * The Intent extra keys below are written by the static start methods and read back by the
     * getters further down. The long ones and the two short ones must stay the same strings on
     * both sides, or the getters find nothing.
     */
    private static final String KEY_COURSE_CODE = "edu.welvedor.students.mywgu.rootView.views.activities.ActivityCourse.KEY_COURSE_CODE";
    private static final String KEY_COURSE_VERSION_ID = "edu.welvedor.students.mywgu.rootView.views.activities.ActivityCourse.KEY_COURSE_VERSION_ID";
    /**
     * The assessment id and code are set only by startForAssessment. initializeContent needs both
     * of them before it opens the attempts screen directly.
     */
    private static final String KEY_ASSESSMENT_ID = "edu.welvedor.students.mywgu.rootView.views.activities.ActivityCourse.KEY_ASSESSMENT_ID";
    private static final String KEY_ASSESSMENT_CODE = "edu.welvedor.students.mywgu.rootView.views.activities.ActivityCourse.KEY_ASSESSMENT_CODE";
    private static final String KEY_COURSE_TITLE = "edu.welvedor.students.mywgu.rootView.views.activities.ActivityCourse.KEY_COURSE_TITLE";
    /**
     * Chooses between the COSB and COSA code paths in fetchLiveAgentData, addMasterListFragment
     * and the coaching report; isCOSB reads it with a default of false.
     */
    private static final String KEY_IS_COSB = "edu.welvedor.students.mywgu.rootView.views.activities.ActivityCourse.KEY_IS_COSB";
    /**
     * Both term numbers are looked up from CourseStudyPlanFacadeV2 at launch; the getters fall
     * back to 1 when an extra is absent.
     */
    private static final String KEY_STUDENTS_CURRENT_TERM_NUMBER = "edu.welvedor.students.mywgu.rootView.views.activities.ActivityCourse.KEY_STUDENTS_CURRENT_TERM_NUMBER";
    private static final String KEY_COURSE_TERM_NUMBER = "edu.welvedor.students.mywgu.rootView.views.activities.ActivityCourse.KEY_COURSE_TERM_NUMBER";
    private static final String KEY_COURSE_TITLE_ONLY = "KEY_COURSE_TITLE_ONLY";
    /**
     * Log tag shared by the back stack listener, getCurrentFragment and the home button handling,
     * so fragment navigation can be followed in one log filter.
     */
    public static final String FRAGMENT_MANAGEMENT_TAG = "FRAGMENT_MANAGEMENT";

    /**
     * SINGLE_PANE hides the left pane and lets the right pane fill the screen; TWO_PANE shows the
     * master list on the left beside details on the right.
     */
    public enum ViewMode {SINGLE_PANE, TWO_PANE}

    /**
     * performFragmentTransaction uses a constant's name as both the fragment tag and the back
     * stack entry name, which is what lets getCurrentFragment and replaceTopicDetailsFragment find
     * entries again. showSubjectFragment also uses TOPIC_DETAILS, so subject and topic entries
     * share one name.
     */
    public enum FragmentId {ANNOUNCEMENTS, ASSESSMENTS, ASSESSMENT_ATTEMPTS, PERSONAL_LEARNING_GUIDE, COURSE_PLANNING_TOOL, COURSE_INFO, STUDY_PLAN_LIST, SUBJECT_DETAILS, TIPS, TOPIC_DETAILS, COMPETENCIES, COACHING_REPORT, COSB_COMPETENCIES, COHORTS, COHORTS_DETAILS, RATE_COMPETENCIES}

    /**
     * Set once in onCreate through setMode and read by the show methods to decide between adding
     * and replacing, and whether a transaction goes on the back stack.
     */
    private ViewMode mViewMode;
    /**
     * In two-pane mode the left pane holds the master list; the right pane always holds detail
     * fragments and, in single-pane mode, the master list too.
     */
    private FrameLayout flLeftPane;
    private FrameLayout flRightPane;
    private FrameLayout flOverlay;
    /**
     * Filled at the end of prepCOSA or lazily by getCurrentCourseEntity. getActivityCountEntity
     * passes the field as it is, without the lazy load.
     */
    private V2CourseEntity mCourseEntity;
    /**
     * Filled at the end of prepCOSB or lazily by getCosBCourseEntity; the COSB show methods read
     * it through that getter.
     */
    private COSBCourseEntity mCosBCourseEntity;
    /**
     * Non-null only between showLoadingDialog and killLoadingDialog. The ProgressPublisher methods
     * do nothing while it is null.
     */
    private WGUProgressDialog mProgressDialog;
    /**
     * Name of the fragment group now shown in the right pane; starts null. Top-level show methods
     * pass the old name to deleteGroupByName when building their event and only then store their
     * own group name, so switching sections drops the previous section's fragments.
     */
    private String mCacheGroup;
    private RelativeLayout rlBackgroundCourse;
    /**
     * onCreate builds the screen only while this list is empty. Null entries are pruned before
     * every add, remove and fire.
     */
    private List<SkipAndCompleteEventListener> mSkipAndCompleteEventListeners = new ArrayList<SkipAndCompleteEventListener>();
    /**
     * Both stay null until the engagement callback runs. A failed fetch leaves the entity null but
     * sets the view state to STARTED, so isCourseStarted reads true and canStartCourse also
     * returns true.
     */
    private StudentEngagementEntity mStudentEngagementEntity;
    private StudentEngagementEntity.ViewState mCourseViewState;
    /**
     * Department found for this course code among the live agents; it is null when nothing matches
     * and is passed into several fragments as is.
     */
    private DepartmentEntity mDepartmentFromLiveAgent;

    /**
     * Use this to:
     * - ensure a back press sends the user to the previously displayed fragment, instead of closing the activity outright
     * - Change the icon for the Home button and its behavior
     */
    private final ClassInventory mNavOverrideClasses = new ClassInventory(
            FragmentFacultyScheduling.class,
            FragmentFacultyProfile.class);
    /**
     * Provides a way to allows certain fragment classes to have their instances placed on the back stack
     */
    private final ClassInventory mAllowBackNavigationClasses = new ClassInventory(
            FragmentFacultyProfile.class,
            FragmentFacultyScheduling.class,
            FragmentChatterPost.class,
            FragmentFacultyAboutMe.class
    );
    private final ClassInventory mOverlayFragmentClasses = new ClassInventory(FragmentFacultyProfile.class, FragmentFacultyScheduling.class);

    /**
     * Set only when addMasterListFragment builds the COSA list and stays null for COSB courses, so
     * the bookmark and announcement refreshes that go through it do nothing there.
     */
    private FragmentCOSA mFragmentCOSA;

    public boolean refreshAssesmentAttemptFragment = false;

    /**
     * Shows a short toast and returns when the entity is null. Otherwise it looks up both term
     * numbers by version id, builds the Intent, starts the activity and logs the view. The title
     * extra joins code and title with a space: code X1 and title Algebra give "X1 Algebra".
     * getTermEntity() must not be null here.
     */
    public static void startForCourse(Activity activity, V2TermCourseEntity termCourseEntity) {
        Log.d(TAG, "startForCourse() using termCourseEntity");
        if (termCourseEntity == null) {
            Toast.makeText(activity, R.string.toast_could_not_load_course, Toast.LENGTH_SHORT).show();
            return;
        }
        if (termCourseEntity != null) {
            int studentCurrentTerm = CourseStudyPlanFacadeV2.getStudentCurrentTerm(termCourseEntity.getCourseVersionId());
            int courseTerm = CourseStudyPlanFacadeV2.getTermNumberForCourse(termCourseEntity.getCourseVersionId());
            Intent intent = new Intent(activity, ActivityCourse.class);
            intent.putExtra(KEY_COURSE_CODE, termCourseEntity.getCourseCode());
            intent.putExtra(KEY_COURSE_VERSION_ID, termCourseEntity.getCourseVersionId());
            intent.putExtra(KEY_COURSE_TITLE, termCourseEntity.getCourseCode() + " " + termCourseEntity.getTitle());
            intent.putExtra(KEY_IS_COSB, termCourseEntity.isCosB());
            intent.putExtra(KEY_STUDENTS_CURRENT_TERM_NUMBER, studentCurrentTerm);
            intent.putExtra(KEY_COURSE_TERM_NUMBER, courseTerm);
            intent.putExtra(KEY_TERM_CODE, termCourseEntity.getTermEntity().getTermCode());
            intent.putExtra(KEY_COURSE_TITLE_ONLY, termCourseEntity.getTitle());
            activity.startActivity(intent);
            EventLogger.viewingCOS(termCourseEntity.isCosB(), termCourseEntity.getCourseVersionId(), termCourseEntity.getCourseCode());
            return;
        }
        Toast.makeText(activity, R.string.toast_could_not_load_course_data, Toast.LENGTH_LONG).show();
    }

    /**
     * Same as startForCourse but takes any Context. It also needs a non-empty course version id
     * and shows the long "could not load course data" toast when that is missing.
     */
    public static void startForCourseV2(Context context, V2TermCourseEntity termCourseEntity) {
        Log.d(TAG, "startForCourse() using termCourseEntity");
        if (termCourseEntity == null) {
            Toast.makeText(context, R.string.toast_could_not_load_course, Toast.LENGTH_SHORT).show();
            return;
        }
        if (termCourseEntity != null && !StringUtils.isEmpty(termCourseEntity.getCourseVersionId())) {
            int studentCurrentTerm = CourseStudyPlanFacadeV2.getStudentCurrentTerm(termCourseEntity.getCourseVersionId());
            int courseTerm = CourseStudyPlanFacadeV2.getTermNumberForCourse(termCourseEntity.getCourseVersionId());
            Intent intent = new Intent(context, ActivityCourse.class);
            intent.putExtra(KEY_COURSE_CODE, termCourseEntity.getCourseCode());
            intent.putExtra(KEY_COURSE_VERSION_ID, termCourseEntity.getCourseVersionId());
            intent.putExtra(KEY_COURSE_TITLE, termCourseEntity.getCourseCode() + " " + termCourseEntity.getTitle());
            intent.putExtra(KEY_IS_COSB, termCourseEntity.isCosB());
            intent.putExtra(KEY_STUDENTS_CURRENT_TERM_NUMBER, studentCurrentTerm);
            intent.putExtra(KEY_COURSE_TERM_NUMBER, courseTerm);
            intent.putExtra(KEY_COURSE_TITLE_ONLY, termCourseEntity.getTitle());
            intent.putExtra(KEY_TERM_CODE, termCourseEntity.getTermEntity().getTermCode());
            context.startActivity(intent);
            EventLogger.viewingCOS(termCourseEntity.isCosB(), termCourseEntity.getCourseVersionId(), termCourseEntity.getCourseCode());
            return;
        }
        Toast.makeText(context, R.string.toast_could_not_load_course_data, Toast.LENGTH_LONG).show();
    }

    /**
     * Looks the term course up by version id in V2TermCourseDAO. It returns true once the activity
     * is started, or shows a toast and returns false when no record exists, so callers can react
     * to the miss.
     */
    public static boolean startForCourse(Activity activity, String courseVersionId) {
        Log.d(TAG, "startForCourse() using courseVersionId");
        V2TermCourseEntity termCourseEntity = V2TermCourseDAO.instance().getByCourseVersionId(courseVersionId);
        if (termCourseEntity != null) {
            int studentCurrentTerm = CourseStudyPlanFacadeV2.getStudentCurrentTerm(termCourseEntity.getCourseVersionId());
            int courseTerm = CourseStudyPlanFacadeV2.getTermNumberForCourse(termCourseEntity.getCourseVersionId());
            Intent intent = new Intent(activity, ActivityCourse.class);
            intent.putExtra(KEY_COURSE_CODE, termCourseEntity.getCourseCode());
            intent.putExtra(KEY_COURSE_VERSION_ID, termCourseEntity.getCourseVersionId());
            intent.putExtra(KEY_COURSE_TITLE, termCourseEntity.getCourseCode() + " " + termCourseEntity.getTitle());
            intent.putExtra(KEY_IS_COSB, termCourseEntity.isCosB());
            intent.putExtra(KEY_STUDENTS_CURRENT_TERM_NUMBER, studentCurrentTerm);
            intent.putExtra(KEY_COURSE_TERM_NUMBER, courseTerm);
            intent.putExtra(KEY_COURSE_TITLE_ONLY, termCourseEntity.getTitle());
            intent.putExtra(KEY_TERM_CODE, termCourseEntity.getTermEntity().getTermCode());
            activity.startActivity(intent);
            EventLogger.viewingCOS(termCourseEntity.isCosB(), termCourseEntity.getCourseVersionId(), termCourseEntity.getCourseCode());
            return true;
        }
        Toast.makeText(activity, R.string.toast_could_not_load_course_data, Toast.LENGTH_LONG).show();
        return false;
    }

    /**
     * Starts without any DAO lookup, so no term code, no title-only extra and no view log are
     * recorded. The student term is fixed at 2 and the course term at 1.
     */
    public static void startCourseForEmployee(Activity activity, EmployeeCourseSearchEntity entity) {
        Log.d(TAG, "startForCourse() using startCourseForEmployee");
        Intent intent = new Intent(activity, ActivityCourse.class);
        intent.putExtra(KEY_COURSE_CODE, entity.getCode());
        intent.putExtra(KEY_STUDENTS_CURRENT_TERM_NUMBER, 2);
        intent.putExtra(KEY_COURSE_TERM_NUMBER, 1);
        intent.putExtra(KEY_COURSE_VERSION_ID, entity.getId());
        intent.putExtra(KEY_COURSE_TITLE, entity.getCode() + " " + entity.getTitle());
        // Any study table string containing "A" is treated as non-COSB; anything else, including
        // an empty string, opens the COSB path. For example "A" gives false and "B" gives true.
        if (entity.getCourseStudytable().contains("A")) {
            intent.putExtra(KEY_IS_COSB, false);
            Log.d(TAG, " cosb false");
        } else {
            intent.putExtra(KEY_IS_COSB, true);
            Log.d(TAG, " cosb false");
        }
        activity.startActivity(intent);
    }

    /**
     * Needs a local term course record for the version id; without one it shows a toast naming the
     * course code and logs both ids. Otherwise it starts like the other methods and adds the
     * assessment id and code, which make initializeContent open the attempts screen. The title
     * uses the passed courseCode, not the entity's code.
     */
    public static void startForAssessment(Activity activity, String courseCode, String courseVersionId,
                                          String assessmentId, String assessmentCode) {
        V2TermCourseEntity termCourseEntity = V2TermCourseDAO.instance().getByCourseVersionId(courseVersionId);
        if (termCourseEntity == null) {
            Toast.makeText(activity, "2131821416" + courseCode + ".", Toast.LENGTH_SHORT).show();
            Log.d(TAG, String.format("Could not load course code[%s] id[%s]", courseCode, courseVersionId));
            return;
        }
        int studentCurrentTerm = CourseStudyPlanFacadeV2.getStudentCurrentTerm(termCourseEntity.getCourseVersionId());
        int courseTerm = CourseStudyPlanFacadeV2.getTermNumberForCourse(termCourseEntity.getCourseVersionId());
        Intent intent = new Intent(activity, ActivityCourse.class);
        intent.putExtra(KEY_COURSE_CODE, courseCode);
        intent.putExtra(KEY_COURSE_VERSION_ID, courseVersionId);
        intent.putExtra(KEY_ASSESSMENT_ID, assessmentId);
        intent.putExtra(KEY_ASSESSMENT_CODE, assessmentCode);
        intent.putExtra(KEY_COURSE_TITLE, courseCode + " " + termCourseEntity.getTitle());
        intent.putExtra(KEY_IS_COSB, termCourseEntity.isCosB());
        intent.putExtra(KEY_STUDENTS_CURRENT_TERM_NUMBER, studentCurrentTerm);
        intent.putExtra(KEY_COURSE_TERM_NUMBER, courseTerm);
        intent.putExtra(KEY_COURSE_TITLE_ONLY, termCourseEntity.getTitle());
        intent.putExtra(KEY_TERM_CODE, termCourseEntity.getTermEntity().getTermCode());
        activity.startActivity(intent);
        EventLogger.viewingCOS(termCourseEntity.isCosB(), termCourseEntity.getCourseVersionId(), termCourseEntity.getCourseCode());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature request has to come before super.onCreate and setContentView, because
        // Android rejects feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        // The whole setup runs only while no skip-and-complete listener is registered. A fresh
        // instance starts with an empty list, so a normal launch passes this check.
        if (mSkipAndCompleteEventListeners.size() < 1) {
            setContentView(R.layout.activity_wgu_study_plan);
            // findViews installs the toolbar as the support action bar, so it must run before
            // getSupportActionBar is used below, or that call would return null.
            findViews();
            if (getSupportActionBar() != null) {
                // The title is set to a single space; fragments later supply real titles through
                // setTitleToFragment from the back stack listener.
                getSupportActionBar().setTitle(" ");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                // The close icon is the default. Pressing home finishes the activity unless the
                // top fragment is one of mNavOverrideClasses.
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_v2_solid_white);
            }
            // After every back stack change, finds the top fragment by its back stack name, puts
            // its toolbar title in place, and shows the back arrow for nav override fragments or
            // the close icon for everything else, including when no fragment is found.
            getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
                @Override
                public void onBackStackChanged() {
                    int count = getSupportFragmentManager().getBackStackEntryCount();
                    Log.d(FRAGMENT_MANAGEMENT_TAG, String.format("onBackStackChanged(): entry count = %d", getSupportFragmentManager().getBackStackEntryCount()));

                    Fragment currentFragment = getCurrentFragment();
                    setTitleToFragment(currentFragment);
                    if (currentFragment != null && mNavOverrideClasses.hasMatchForObject(currentFragment)) {
                        Log.d(FRAGMENT_MANAGEMENT_TAG, "onBackStackChanged(): currentFragment was one of mNavOverrideClasses");
                        if (mNavOverrideClasses.hasMatchForObject(currentFragment)) {
                            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_drawer_back);
                        } else {
                            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_v2_solid_white);
                        }
                    } else {
                        if (currentFragment == null) {
                            Log.d(FRAGMENT_MANAGEMENT_TAG, "onBackStackChanged(): currentFragment was null");
                            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_v2_solid_white);
                        } else {
                            Log.d(FRAGMENT_MANAGEMENT_TAG, "onBackStackChanged(): currentFragment was not one of mNavOverrideClasses");
                            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_v2_solid_white);
                        }
                    }
                }
            });
            // Must run after findViews, because setMode changes the panes' visibility and layout
            // parameters.
            if (WGUtils.isTablet(this)) {
                setMode(ViewMode.TWO_PANE);
            } else {
                setMode(ViewMode.SINGLE_PANE);
            }
            // Shown before the async chain starts. If the user dismisses it, its listener finishes
            // the activity, which ends the load.
            showLoadingDialog();
            // Starts the chain engagement, then live agent, then prepCOSB or prepCOSA, then
            // initializeContent. Each step begins in the previous step's callback, so the order is
            // fixed.
            fetchStudentEngagementData();
            // The assessments' enrolled check reads the stored degree plan, which the legacy degree
            // plan fills before it opens a course: a course opened otherwise fills it here.
            DegreePlanFacadeV2.INSTANCE.updateDegreePlanASynchronously(SessionManager.getSpoofedPidm(), false, null);

        }
    }

    /**
     * Uses the spoofed pidm. On success it keeps the entity and its view state; on any failure it
     * falls back to STARTED. It moves on to fetchLiveAgentData either way, so an engagement error
     * never stops the course from loading.
     */
    private void fetchStudentEngagementData() {
        StudentEngagementFacadeV2.INSTANCE.updateAndFetchStudentEngagement(getCurrentCourseVersionId(), SessionManager.getSpoofedPidm(), new Callback<StudentEngagementEntity>() {
            @Override
            public void onCallback(StudentEngagementEntity data, Exception exception) {
                if (data != null && exception == null) {
                    mStudentEngagementEntity = data;
                    mCourseViewState = data.getViewState();
                } else
                    mCourseViewState = StudentEngagementEntity.ViewState.STARTED;
                fetchLiveAgentData();
            }
        });
    }

    /**
     * Uses getPidm rather than the spoofed pidm. The callback ignores the exception: a null or
     * empty result just gives an empty agent list, with available agents ahead of unavailable
     * ones, from which the course's department is picked by course code.
     */
    private void fetchLiveAgentData() {
        FacultyFacade.INSTANCE.getLiveAgentId(SessionManager.getPidm(), new Callback<LiveAgentCourseConfigEntity>() {
            @Override
            public void onCallback(LiveAgentCourseConfigEntity data, Exception exception) {
                List<LiveAgent> listOfAgents = new ArrayList<>();
                if (data != null && data.getAvailable() != null && data.getAvailable().size() > 0) {
                    listOfAgents.addAll(data.getAvailable());
                }
                if (data != null && data.getUnavailable() != null && data.getUnavailable().size() > 0) {
                    listOfAgents.addAll(data.getUnavailable());
                }
                mDepartmentFromLiveAgent = LiveAgentBusiness.getDepartmentFromLiveAgent(listOfAgents, getCurrentCourseCode());
                if (mDepartmentFromLiveAgent != null && mDepartmentFromLiveAgent.getChatInfo() != null) {
                    // The chat-capable fab is built only when the department has chat info;
                    // otherwise the plain variant for the course code is built.
                    new AnimatedFab(ActivityCourse.this, getCurrentCourseCode(), mDepartmentFromLiveAgent);
                } else {
                    new AnimatedFab(ActivityCourse.this, getCurrentCourseCode());
                }

                // The course refresh starts only after the department is known, because the master
                // list and several detail fragments receive mDepartmentFromLiveAgent.
                if (isCOSB()) {
                    prepCOSB();
                } else {
                    prepCOSA();
                }
            }
        });
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    /**
     * Only BaseFragment instances are retitled, and a null toolbar title becomes an empty string.
     * A null or other fragment leaves the current title as it is.
     */
    private void setTitleToFragment(Fragment currentFragment) {
        if (currentFragment instanceof BaseFragment) {

            BaseFragment baseFragment = (BaseFragment) currentFragment;
            if (baseFragment.getToolbarTitle() == null) {
                baseFragment.setTitleWGUSupportActionBarV2("");
            } else {
                baseFragment.setTitleWGUSupportActionBarV2(baseFragment.getToolbarTitle());
            }
        }
    }

    private void displayNetworkFailToast() {
        Logger.e(TAG, "Attempt to retrieve and display course failed (no internet): " + getCurrentCourseTitle());
        Toast.makeText(ActivityCourse.this, R.string.connectivity_error, Toast.LENGTH_LONG).show();
    }

    /**
     * Refreshes COSB course data with this activity as progress publisher. On a multi-exception it
     * finishes when offline or not recoverable. Recoverable multi-exceptions and every other
     * exception fall through to the local database, so a course cached earlier can still open
     * after a partial failure.
     */
    private void prepCOSB() {
        CourseStudyPlanFacadeV2.updateForCosBCourse(SessionManager.getProfileEntity(), getCurrentCourseCode(), getCurrentCourseVersionId(), this, new Callback<Void>() {
            @Override
            public void onCallback(Void data, Exception exception) {
                if (exception != null) {
                    Logger.e(TAG, "Exception in updating course", exception);
                    killLoadingDialog();

                    if (exception instanceof WGUMultiException) {
                        WGUMultiException multiException = (WGUMultiException) exception;
                        for (WGUException ex : multiException.getExceptionList()) {
                            ex.printStackTrace();
                        }
                        if (!WGUtils.isNetworkConnected()) {
                            displayNetworkFailToast();
                            finish();
                            return;
                        } else if (!multiException.isRecoverable()) {
                            Toast.makeText(ActivityCourse.this, "This course is not currently available.", Toast.LENGTH_LONG).show();
                            finish();
                            return;
                        }

                    }
                }
                // Stops if the activity is already closing, for example after the user dismissed
                // the loading dialog during the download, so no fragment is added to a finishing
                // activity.
                if (isFinishing()) return;
                // Also reached after the error branch already called killLoadingDialog. The second
                // call does nothing, because the field was nulled by the first.
                killLoadingDialog();
                try {
                    // A SQLException and a null result lead to separate toasts, E0001 and E0002,
                    // and both finish the activity.
                    mCosBCourseEntity = CourseStudyPlanFacadeV2.retrieveCosBCourseByCourseVersionId(getCurrentCourseVersionId());
                } catch (SQLException e) {
                    Logger.e(TAG, "Attempt to retrieve and display course failed (SQLException): " + getCurrentCourseTitle());
                    Toast.makeText(ActivityCourse.this, "Course could not be downloaded. (E0001).", Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }

                if (mCosBCourseEntity == null) {
                    Logger.e(TAG, "Attempt to retrieve and display course failed (no course found): " + getCurrentCourseTitle());
                    Toast.makeText(ActivityCourse.this, "Course could not be downloaded. (E0002)", Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }

                Logger.d(TAG, "Displaying details for Course : " + mCosBCourseEntity.getPamsCode());

                initializeContent();
            }
        });
        // Runs alongside the course refresh without waiting for it, and its callback ignores both
        // result and error, so this update never affects loading.
        CourseStudyPlanFacadeV2.updateMobileFriendlyRatingsFromServer(getCurrentCourseVersionId(), new Callback<Void>() {
            @Override
            public void onCallback(Void data, Exception ex) {
            }
        });
    }

    /**
     * Mirrors prepCOSB for COSA courses. After the refresh it requires a stored course with both a
     * code and an id, and finishes with the same toast if any of the three checks fails.
     */
    private void prepCOSA() {
        CourseStudyPlanFacadeV2.updateAllForCourse(SessionManager.getProfileEntity(), getCurrentCourseCode(), getCurrentCourseVersionId(), this, new Callback<Void>() {
            @Override
            public void onCallback(Void data, Exception exception) {
                if (exception != null) {
                    Logger.e(TAG, "Exception in updating course", exception);
                    killLoadingDialog();

                    if (exception instanceof WGUMultiException) {
                        WGUMultiException multiException = (WGUMultiException) exception;
                        for (WGUException ex : multiException.getExceptionList()) {
                            ex.printStackTrace();
                        }

                        if (!WGUtils.isNetworkConnected()) {
                            displayNetworkFailToast();
                            finish();
                            return;
                        } else if (!multiException.isRecoverable()) {
                            Toast.makeText(ActivityCourse.this, R.string.toast_course_not_available, Toast.LENGTH_LONG).show();
                            finish();
                            return;
                        }

                    }
                }
                // Stops if the activity is closing, for example after the loading dialog was
                // dismissed during the download, so initializeContent never runs on a finishing
                // activity.
                if (null == this || isFinishing()) return;
                killLoadingDialog();
                // Unlike the COSB read, this lookup throws no checked SQLException and signals a
                // miss only by returning null.
                mCourseEntity = CourseStudyPlanFacadeV2.retrieveCourseByCourseVersionId(getCurrentCourseVersionId());
                if (mCourseEntity == null) {
                    Logger.e(TAG, "Attempt to retrieve and display course failed (no course found): " + getCurrentCourseTitle());
                    Toast.makeText(ActivityCourse.this, R.string.toast_course_could_not_download, Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
                if (mCourseEntity.getCode() == null) {
                    Logger.e(TAG, "Attempt to retrieve and display course failed (no code): " + getCurrentCourseTitle());
                    Toast.makeText(ActivityCourse.this, R.string.toast_course_could_not_download, Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
                if (mCourseEntity.getId() == null) {
                    Logger.e(TAG, "Attempt to retrieve and display course failed (no id): " + getCurrentCourseTitle());
                    Toast.makeText(ActivityCourse.this, R.string.toast_course_could_not_download, Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
                Logger.d(TAG, "Displaying details for Course : " + mCourseEntity.getCode());
                initializeContent();
            }
        });
        CourseStudyPlanFacadeV2.updateMobileFriendlyRatingsFromServer(getCurrentCourseVersionId(), new Callback<Void>() {
            @Override
            public void onCallback(Void data, Exception ex) {
            }
        });
    }


    /**
     * The toolbar is set up first. The pane ids are then registered under the left and right
     * layout names from string resources.
     */
    private void findViews() {
        initToolBar();
        flLeftPane = (FrameLayout) findViewById(R.id.flLeftPane);
        flRightPane = (FrameLayout) findViewById(R.id.flRightPane);
        flOverlay = (FrameLayout) findViewById(R.id.flOverlay);
        rlBackgroundCourse = (RelativeLayout) findViewById(R.id.rlBackgroundCourse);

        // set the ids for the left and right panels
        setLayoutIds(getString(R.string.left_layout), flLeftPane.getId());
        setLayoutIds(getString(R.string.right_layout), flRightPane.getId());
    }

    /**
     * Sets the activity title on the toolbar; onCreate then overrides the action bar title with a
     * single space.
     */
    private void initToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Pausing during loading removes the dialog without finishing, since killLoadingDialog clears
     * the dismiss listener first, and the async chain keeps running. Clearing the deep linking
     * manager drops any unfollowed part of a link once the screen is left.
     */
    @Override
    protected void onPause() {
        super.onPause();
        killLoadingDialog();
        DeepLinkingManager.getInstance().clear();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Invalidating the options menu makes onCreateOptionsMenu run again now that the course is
     * known. There are three cases: assessment extras open the list, then assessments, then
     * attempts; a deep link adds the list without launching its first item and hands over to
     * checkDeepLinking; otherwise the list launches its first item.
     */
    private void initializeContent() {
        supportInvalidateOptionsMenu();
        if (getIntent().hasExtra(KEY_ASSESSMENT_ID) && getIntent().hasExtra(KEY_ASSESSMENT_CODE)) {
            // The short name is passed to the COSA list only; FragmentCOSB.newInstance takes no
            // such argument.
            addMasterListFragment(false, getString(R.string.global_assessments));
            showAssessmentsFragment();
            showAssessmentsAttemptsFragment(getIntent().getStringExtra(KEY_ASSESSMENT_CODE),
                    getIntent().getStringExtra(KEY_ASSESSMENT_ID));
        } else {
            //NOTE: in the case of a deeplinked call, entire flow would be handled by checkDeeplinking()
            if (DeepLinkingManager.getInstance().isFollowingDeepLink()) {
                addMasterListFragment(false, null);
                checkDeepLinking();
            } else {
                addMasterListFragment(true, null);
            }
        }
    }

    /**
     * EventBus delivers LaunchFragmentEvent here on the main thread. The fragment is always added
     * to the right pane, tagged by its toString. It goes on the back stack in single-pane mode
     * always, and in two-pane mode only for mAllowBackNavigationClasses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showFragment(LaunchFragmentEvent fragmentEvent) {
        boolean addToBackStack = mAllowBackNavigationClasses.hasMatchForObject(fragmentEvent.getFragment());
        if (mViewMode == ViewMode.TWO_PANE) {
            performFragmentTransaction(null, fragmentEvent.getFragment(), flRightPane.getId(), addToBackStack, false);

        } else {
            performFragmentTransaction(null, fragmentEvent.getFragment(), flRightPane.getId(), true, false);
        }
    }


    @Override
    public void checkDeepLinking() {

        DeepLinkingManager.getInstance().printUri();
        Log.d(DeepLinkingManager.class.getSimpleName(), "checking for deep linking in ActivityCourse");
        //Note that for this Activity, checkDeepLinking() is called recursively, to continue
        //stepping through the DeepLink path
        if (DeepLinkingManager.getInstance().isFollowingDeepLink()) {
            // Only these seven parts are accepted here; any other part is left to the manager.
            PathPart nextPathPart = DeepLinkingManager
                    .getInstance()
                    .retrieveNextPathPart(
                            PathPart.ASSESSMENTS,
                            PathPart.ASSESSMENT,
                            PathPart.COACHING_REPORT,
                            PathPart.COHORTS,
                            PathPart.COHORT,
                            PathPart.TIPS,
                            PathPart.ANNOUNCEMENTS
                    );
            if (nextPathPart == null)
                return;

            Log.d(DeepLinkingManager.class.getSimpleName(),
                    String.format("Checking path-part [%s]", nextPathPart));

            switch (nextPathPart) {
                case ASSESSMENTS:
                    showAssessmentsFragment();
                    checkDeepLinking();
                    break;
                case TIPS:
                    showTipsFragment();
                    break;
                case ANNOUNCEMENTS:
                    showAnnouncementsFragment();
                    break;
                case COHORTS:
                case COHORT:
                    showCohortsFragment();
                    break;
                // A coaching report opens from its attempt, so its link opens the assessment's attempts.
                case COACHING_REPORT:
                case ASSESSMENT: {
                    showAssessmentsFragment();
                    // The query value is an assessment code and is looked up by code; the entity
                    // then supplies both the code and the id. An empty value leaves only the
                    // assessments list, and an unknown code marks the link as failed.
                    String assId = DeepLinkingManager.getInstance().getQueryParam(QueryParam.ASSESSMENT_CODE);
                    if (!StringUtils.isEmpty(assId)) {
                        AssessmentEntity assessmentEntity = AssessmentsDAO.instance().getByCode(assId);
                        if (assessmentEntity != null) {
                            showAssessmentsAttemptsFragment(assessmentEntity.getAssessmentCode(), assessmentEntity.getAssessmentId());
                        }else{
                            DeepLinkingManager.getInstance().fail();
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * The tag is the FragmentId name, or fragment.toString() when the id is null, and it doubles
     * as the back stack entry name. Replace mode still adds when the back stack is empty, so the
     * first master list transaction always adds. A failed commit is recorded through
     * addExceptionEvent instead of crashing, for example the IllegalStateException from committing
     * after state was saved.
     */
    private void performFragmentTransaction(FragmentId fragmentId, Fragment fragment,
                                            int containerIdTarget, boolean doAddToBackStack,
                                            boolean doReplaceNotAdd) {

        String tag;
        if (fragmentId != null)
            tag = fragmentId.toString();
        else
            tag = fragment.toString();

        Log.d(TAG, String.format("performing fragment transaction: [fragment = %s, addToBackStack = %b, doReplacement = %b]", tag, doAddToBackStack, doReplaceNotAdd));
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        if (doAddToBackStack) ft.addToBackStack(tag);
        if (doReplaceNotAdd) {
            // For example, addMasterListFragment at start sees a count of 0 and adds. A later
            // replace into the right pane sees at least 1 and swaps out whatever that container
            // holds.
            if (fragmentManager.getBackStackEntryCount() == 0) {
                ft.add(containerIdTarget, fragment, tag);
            } else {
                ft.replace(containerIdTarget, fragment, tag);
            }
        } else {
            ft.add(containerIdTarget, fragment, tag);
        }
        try {
            ft.commit();
        } catch (Exception ex) {
            WGUtils.addExceptionEvent(ex);
        }
    }

    /**
     * In single-pane mode the left pane is hidden and the right pane gets MATCH_PARENT with weight
     * 1 to take the whole width. Two-pane mode only makes the left pane visible and keeps the
     * layout's own parameters.
     */
    private void setMode(ViewMode mode) {
        mViewMode = mode;
        if (mode == ViewMode.SINGLE_PANE) {
            flLeftPane.setVisibility(View.GONE);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            1);
            flRightPane.setLayoutParams(params);
        } else {
            flLeftPane.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the COSB or COSA list, keeping the COSA one in mFragmentCOSA. It goes into the right
     * pane in single-pane mode or the left pane in two-pane mode, under STUDY_PLAN_LIST, on the
     * back stack and in replace mode. As the first back stack entry it sits at the threshold
     * onBackPressed uses to decide when to finish.
     */
    public void addMasterListFragment(boolean launchFirstItem, String overrideShortName) {
        BaseFragment fragment;
        if (isCOSB()) {
            fragment = FragmentCOSB.Companion.newInstance(launchFirstItem, mDepartmentFromLiveAgent);
        } else {
            fragment = mFragmentCOSA =  FragmentCOSA.Companion.newInstance(launchFirstItem, overrideShortName, mDepartmentFromLiveAgent);
        }
        if (mViewMode == ViewMode.SINGLE_PANE) {
            performFragmentTransaction(FragmentId.STUDY_PLAN_LIST, fragment, flRightPane.getId(), true, true);
        } else if (mViewMode == ViewMode.TWO_PANE) {
            performFragmentTransaction(FragmentId.STUDY_PLAN_LIST, fragment, flLeftPane.getId(), true, true);

        }
    }

    /**
     * Reads the introduction from the COSA course entity and shows it with an empty title in the
     * introduction group. The event is built with the old cache group to delete before the new
     * group name is stored, which is why setCacheGroupName comes last.
     */
    public void showIntroductionFragment() {
        String title = "";
        FragmentCOSBCourseLearning fragmentCOSBCourseInformation = FragmentCOSBCourseLearning.newInstance(this, title, getCurrentCourseEntity().getIntroduction(), getCurrentCourseCode());
        fragmentManagerEvent(new LaunchFragmentEventV2.Builder(fragmentCOSBCourseInformation)
                .idLayout(flRightPane.getId())
                .deleteGroupByName(getCacheGroupName())
                .addToGroupByName(this.getString(R.string
                        .fragment_group_introduction))
                .build());
        setCacheGroupName(getString(R.string.fragment_group_introduction));

        return;
    }

    /**
     * Shows the loading dialog and asks the facade to start the student in this course using
     * getPidm. On success the updated engagement is stored both in the facade and here, which
     * moves mCourseViewState. closeFragmentReloadCourse runs whether or not the call succeeded, so
     * the dialog is always removed.
     */
    public void startStudentInCourse(final Context context) {
        showLoadingDialog();
        StudentEngagementFacadeV2.INSTANCE.startStudentInCourse(
                SessionManager.getPidm(),
                getCurrentCourseVersionId(),
                (pair, exception) -> {
                    if (pair != null && pair.first != null) {
                        Log.d(TAG, pair.first.getViewState() + " =view state. callback success start student in course");
                        StudentEngagementFacadeV2.INSTANCE.storeUpdatedStudentEngagement(pair.first);
                        mStudentEngagementEntity = pair.first;
                        mCourseViewState = mStudentEngagementEntity.getViewState();
                        Toast.makeText(context, "Course started!", Toast.LENGTH_LONG).show();
                    } else {
                        Log.d(TAG, "data.first = null");

                    }
                    closeFragmentReloadCourse();

        });


        return;
    }

    /**
     * Removes the loading dialog and posts an UpdateCourseDateEvent and an
     * ActionRequestEvent(true) on the default EventBus for whichever subscribers reload the course
     * views.
     */
    public void closeFragmentReloadCourse() {
        killLoadingDialog();
        Log.d(TAG, " closeFragmentReloadCourse");
        EventBus.getDefault().post(new UpdateCourseDateEvent());
        EventBus.getDefault().post(new ActionRequestEvent(true));
    }

    /**
     * Empty or null descriptions become empty strings before the short and full parts are joined.
     * For example a short description and a null full description give just the short text.
     */
    public void showInfoFragment(V2SubjectEntity entity) {
        String shortDescription = StringUtils.isEmpty(entity.getShortDescription()) ? "" : entity.getShortDescription();
        String fullDescription = StringUtils.isEmpty(entity.getFullDescription()) ? "" : entity.getFullDescription();
        String htmlContent = shortDescription + fullDescription;
        showHtmlFragment(entity.getTitle(), htmlContent, getCurrentCourseCode());

    }

    /**
     * Always adds under COURSE_INFO in the right pane. It goes on the back stack only in
     * single-pane mode, so in two-pane mode back skips over it.
     */
    public void showHtmlFragment(String title, String htmlContent, String courseCode) {
        FragmentCOSBCourseLearning fragmentCOSBCourseInformation = FragmentCOSBCourseLearning.newInstance(this, title, htmlContent, courseCode);
        if (mViewMode == ViewMode.TWO_PANE) {
            performFragmentTransaction(FragmentId.COURSE_INFO, fragmentCOSBCourseInformation, flRightPane.getId(), false, false);
        } else {
            performFragmentTransaction(FragmentId.COURSE_INFO, fragmentCOSBCourseInformation, flRightPane.getId(), true, false);
        }
    }

    /**
     * In two-pane mode this replaces the right pane without a back stack entry, unlike the subject
     * version, which adds. In single-pane mode it adds with a back stack entry.
     */
    public void showInfoFragment(V2TopicEntity entity) {
        FragmentCOSBCourseLearning fragmentCOSBCourseInformation = FragmentCOSBCourseLearning.newInstance(this, entity.getTitle(), entity.getInstruction(), getCurrentCourseCode());
        if (mViewMode == ViewMode.TWO_PANE) {
            performFragmentTransaction(FragmentId.COURSE_INFO, fragmentCOSBCourseInformation, flRightPane.getId(), false, true);
        } else {
            performFragmentTransaction(FragmentId.COURSE_INFO, fragmentCOSBCourseInformation, flRightPane.getId(), true, false);
        }
    }

    /**
     * The title is the fixed text Overview and the body is the COSB course intro.
     * getCosBCourseEntity loads the entity lazily and exits the activity if it cannot.
     */
    public void showCOSBOverviewFragment() {
        FragmentCOSBCourseOverview fragmentCOSBCourseOverview = FragmentCOSBCourseOverview.newInstance(this, "Overview", getCosBCourseEntity().getCourseIntro(), getCurrentCourseCode());
        if (mViewMode == ViewMode.TWO_PANE) {
            performFragmentTransaction(FragmentId.COURSE_INFO, fragmentCOSBCourseOverview, flRightPane.getId(), false, true);
        } else {
            performFragmentTransaction(FragmentId.COURSE_INFO, fragmentCOSBCourseOverview, flRightPane.getId(), true, false);
        }
    }

    /**
     * Shows the COSB vendor description under the learning resource title, using the pams code in
     * place of the course code.
     */
    public void showCOSBLearningFragment() {
        String htmlContent = getCosBCourseEntity().getVendorDescription();
        String title = getResources().getString(R.string.activity_course_learning_resource);
        showHtmlFragment(title, htmlContent, getCosBCourseEntity().getPamsCode());

    }

    /**
     * Same two-pane and single-pane split as the other COSB screens, under the COSB_COMPETENCIES
     * tag.
     */
    public void showCOSBCompetenciesFragment() {
        FragmentCosBCompetencies fragmentCosBCompetencies = new FragmentCosBCompetencies();
        if (mViewMode == ViewMode.TWO_PANE) {
            performFragmentTransaction(FragmentId.COSB_COMPETENCIES, fragmentCosBCompetencies, flRightPane.getId(), false, true);
        } else {
            performFragmentTransaction(FragmentId.COSB_COMPETENCIES, fragmentCosBCompetencies, flRightPane.getId(), true, false);
        }
    }

    /**
     * Passes the live agent department, which may be null, into the additional course tools
     * screen.
     */
    public void showCOSBAdditionalCourseToolsFragment() {
        FragmentCOSBCourseInformation fragmentCOSBCourseInformation = FragmentCOSBCourseInformation.newInstance(mDepartmentFromLiveAgent);

        if (mViewMode == ViewMode.TWO_PANE) {
            performFragmentTransaction(FragmentId.COURSE_INFO, fragmentCOSBCourseInformation, flRightPane.getId(), false, true);
        } else {
            performFragmentTransaction(FragmentId.COURSE_INFO, fragmentCOSBCourseInformation, flRightPane.getId(), true, false);
        }
    }

    /**
     * Opens announcements as a new group: the event deletes the current cache group, then the
     * group name is switched to announcements.
     */
    public void showAnnouncementsFragment() {
        FragmentAnnouncements frag = FragmentAnnouncements.Companion.newInstance();
        fragmentManagerEvent(new LaunchFragmentEventV2.Builder(frag)
                .idLayout(flRightPane.getId())
                .deleteGroupByName(getCacheGroupName())
                .addToGroupByName(this.getString(R.string
                        .fragment_group_announcements))
                .build());
        setCacheGroupName(getString(R.string.fragment_group_announcements));
    }


    /**
     * Same group switch as announcements, with the tips group.
     */
    public void showTipsFragment() {
        FragmentTips frag = FragmentTips.Companion.newInstance();
        fragmentManagerEvent(new LaunchFragmentEventV2.Builder(frag)
                .idLayout(flRightPane.getId())
                .deleteGroupByName(getCacheGroupName())
                .addToGroupByName(getString(R.string.fragment_group_tips))
                .build());

        setCacheGroupName(getString(R.string.fragment_group_tips));
    }

    /**
     * Posted on the default EventBus instead of going through fragmentManagerEvent. It still
     * deletes the current group and then makes chatter the cache group.
     */
    public void showChatter() {
        LaunchFragmentEventV2 frag = new LaunchFragmentEventV2.Builder(FragmentChatter.newInstance(getCurrentCourseCode()))
                .idLayout(flRightPane.getId())
                .addToGroupByName(getString(R.string.fragment_group_chatter))
                .deleteGroupByName(getCacheGroupName())
                .build();

        EventBus.getDefault().post(frag);
        setCacheGroupName(getString(R.string.fragment_group_chatter));
    }

    /**
     * Stays in the chatter group without deleting anything, so the post stacks on the chatter list
     * and the cache group name is unchanged.
     */
    public void showChatterPost(Post post) {
        LaunchFragmentEventV2 frag = new LaunchFragmentEventV2.Builder(FragmentChatterPost.newInstance(post.getId()))
                .idLayout(flRightPane.getId())
                .addToGroupByName(getString(R.string.fragment_group_chatter))
                .build();

        EventBus.getDefault().post(frag);
    }

    /**
     * Posted on EventBus like chatter. It deletes the current group, then records assessments as
     * the cache group, which later assessment detail screens join.
     */
    public void showAssessmentsFragment() {
        FragmentAssessmentsV3 frag = FragmentAssessmentsV3.newInstance();
        LaunchFragmentEventV2 fragmentEvent = new LaunchFragmentEventV2.Builder(frag)
                .idLayout(flRightPane.getId())
                .addToGroupByName(getString(R.string.fragment_group_assessments))
                .deleteGroupByName(getCacheGroupName())
                .build();
        EventBus.getDefault().post(fragmentEvent);
        setCacheGroupName(getString(R.string.fragment_group_assessments));
    }

    /**
     * Starts cohorts with an empty Bundle and makes cohorts the cache group.
     */
    public void showCohortsFragment() {
        FragmentCohorts fragmentCohorts = FragmentCohorts.newInstance(new Bundle());
        fragmentManagerEvent(new LaunchFragmentEventV2.Builder(fragmentCohorts)
                .idLayout(flRightPane.getId())
                .deleteGroupByName(getCacheGroupName())
                .addToGroupByName(this.getString(R.string
                        .fragment_group_cohorts))
                .build());
        setCacheGroupName(getString(R.string.fragment_group_cohorts));
    }

    /**
     * Joins the cohorts group without deleting it, so details stack on the cohort list.
     */
    public void showCohortDetailsFragment(String cohortId) {
        FragmentCohortDetails fragmentCohortDetails = FragmentCohortDetails.newInstance(cohortId, mDepartmentFromLiveAgent);
        fragmentManagerEvent(new LaunchFragmentEventV2.Builder(fragmentCohortDetails)
                .idLayout(flRightPane.getId())
                .addToGroupByName(this.getString(R.string
                        .fragment_group_cohorts))
                .build());

    }

    /**
     * Also joins the cohorts group, stacking the description on the screens already shown there.
     */
    public void showCohortDescriptionFragment(String cohortName, String cohortDescription) {
        FragmentCohortDescription fragmentCohortDescription = FragmentCohortDescription.newInstance(cohortName, cohortDescription);
        fragmentManagerEvent(new LaunchFragmentEventV2.Builder(fragmentCohortDescription)
                .idLayout(flRightPane.getId())
                .addToGroupByName(this.getString(R.string
                        .fragment_group_cohorts))
                .build());

    }

    //<editor-fold desc="Coaching Report V3">
    public void showCoachingReportFragmentV3(String studyPlanId, String assessmentId, String resultDate, String assessmentCode, Boolean isPreAssessment) {
        // The course type sent to the report is B for COSB courses and A otherwise.
        String courseType = isCOSB() ? "B" : "A";
          Log.d(TAG, "FragmentCoachingReportV3 showCoachingReportFragmentV3 from activity");
          Log.d(TAG, "FragmentCoachingReportV3 is pre ass=" + isPreAssessment);

        FragmentCoachingReportV3 fragmentCoachingReport = FragmentCoachingReportV3.newInstance(studyPlanId, assessmentId, resultDate, courseType, assessmentCode,  isPreAssessment);
        fragmentManagerEvent(new LaunchFragmentEventV2.Builder(fragmentCoachingReport)
                .idLayout(flRightPane.getId())
                .addToGroupByName(getString(R.string.fragment_group_assessments))
                .build());

        EventLogger.viewingV3CoachingReport();
    }

    /**
     * Joins the assessments group without deleting it, so the report stacks on the assessment
     * screens.
     */
    public void showPreAssReport(String resultDate, String title, String desc, String code, String courseVersionId) {
        FragmentPreAssessmentRept fragPreAssReport =
                FragmentPreAssessmentRept.newInstance(resultDate, title, desc, code, courseVersionId);
        fragmentManagerEvent(new LaunchFragmentEventV2.Builder(fragPreAssReport)
                .idLayout(flRightPane.getId())
                .addToGroupByName(getString(R.string.fragment_group_assessments))
                .build());
    }
    //</editor-fold>

    public void showAssessmentEMA(AssessmentEntity ass,boolean isEnrolled) {
        // Pops the top back stack entry first; popBackStack is asynchronous, so the pop runs when
        // the fragment manager next executes its queue. The title is the assessment code, a space
        // and the assessment title.
        getSupportFragmentManager().popBackStack();
        String title = ass.getAssessmentCode() + " " + ass.getAssessmentTitle();
        FragmentAssessmentEMA fragmentAssessmentEMA = FragmentAssessmentEMA.newInstance(1,getCurrentCourseVersionId(),title,ass.getAssessmentId(),isEnrolled);

        fragmentManagerEvent(new LaunchFragmentEventV2.Builder(fragmentAssessmentEMA)
                .idLayout(flRightPane.getId())
                .addToGroupByName(getString(R.string.fragment_group_assessments))
                .build());
    }

    /**
     * Joins the assessments group in the right pane; nothing is deleted, so back returns to the
     * prior assessment screen.
     */
    public void showAssessmentReportFragment(String assessmentId, String pidm, String startTime, HeaderElements headerElements){
        DiagnosticAssessmentReportFragment diagnosticAssessmentReportFragment = DiagnosticAssessmentReportFragment.Companion.newInstance(assessmentId, pidm, startTime, headerElements);
        fragmentManagerEvent(new LaunchFragmentEventV2.Builder(diagnosticAssessmentReportFragment)
                .addToGroupByName(getString(R.string.fragment_group_assessments))
                .idLayout(flRightPane.getId())
                .build());
    }

    /**
     * Passes the title-only extra, which is null when the activity was opened through
     * startCourseForEmployee.
     */
    public void showAssessmentsAttemptsFragment(String assessmentCode, String assessmentID) {
        FragmentAssessmentAttemptsV3 frag = FragmentAssessmentAttemptsV3.newInstance(getCurrentCourseCode(), assessmentCode, assessmentID,
                getIntent().getStringExtra(KEY_COURSE_TITLE_ONLY));
        fragmentManagerEvent(new LaunchFragmentEventV2.Builder(frag)
                .addToGroupByName(getString(R.string.fragment_group_assessments))
                .idLayout(flRightPane.getId())
                .build());
    }

    /**
     * The arguments are regrouped for AssessmentAlertDialogMembers in the order name, code, pidm,
     * date-time, test minutes, which differs from this method's own parameter order.
     */
    public void showCalendar(String assessmentName, String pidm, String dateTime, String assessmentCode, String testTimeMinutes, String scheduleType) {
        FragmentAssessmentsSchedule frag = FragmentAssessmentsSchedule.newInstance(new AssessmentAlertDialogMembers(assessmentName, assessmentCode, pidm, dateTime, testTimeMinutes), scheduleType);
        fragmentManagerEvent(new LaunchFragmentEventV2.Builder(frag)
                .addToGroupByName(getString(R.string.fragment_group_assessments))
                .idLayout(flRightPane.getId())
                .build());
    }

    /**
     * Looks competencies up by assessment id and stacks them in the assessments group.
     */
    public void showCompetenciesFragment(AssessmentEntity assessmentEntity) {
        FragmentCompetencies fragmentCompetencies = FragmentCompetencies.newInstance(assessmentEntity.getAssessmentId());
        fragmentManagerEvent(new LaunchFragmentEventV2.Builder(fragmentCompetencies)
                .idLayout(flRightPane.getId())
                .addToGroupByName(getString(R.string.fragment_group_assessments))
                .build());
    }

    /**
     * Adds in both modes, with a back stack entry only in single-pane mode.
     */
    public void showSubjectDetailsFragment(V2SubjectEntity subjectsEntity) {
        FragmentSubjectDetails subjectDetails = FragmentSubjectDetails.newInstance(subjectsEntity.getId(), getCurrentCourseCode(), getCurrentCourseVersionId());
        if (mViewMode == ViewMode.TWO_PANE) {
            performFragmentTransaction(FragmentId.SUBJECT_DETAILS, subjectDetails, flRightPane.getId(), false, false);
        } else {
            performFragmentTransaction(FragmentId.SUBJECT_DETAILS, subjectDetails, flRightPane.getId(), true, false);
        }
    }

    /**
     * Two-pane mode adds without a back stack entry, while single-pane mode replaces the right
     * pane and keeps a back stack entry.
     */
    public void showCoursePlanningToolFragment(Cpt cptEntity) {
        if (mViewMode == ViewMode.TWO_PANE) {
            performFragmentTransaction(FragmentId.COURSE_PLANNING_TOOL, FragmentCoursePlanningTool.Companion.newInstance(cptEntity), flRightPane.getId(), false, false);
        } else {
            performFragmentTransaction(FragmentId.COURSE_PLANNING_TOOL, FragmentCoursePlanningTool.Companion.newInstance(cptEntity), flRightPane.getId(), true, true);
        }
    }

    /**
     * Uses the same split as the course planning tool.
     */
    public void showPersonalLearningGuideFragment(Plg plgEntity) {
        if (mViewMode == ViewMode.TWO_PANE) {
            performFragmentTransaction(FragmentId.PERSONAL_LEARNING_GUIDE, FragmentPersonalLearningGuide.Companion.newInstance(plgEntity), flRightPane.getId(), false, false);
        } else {
            performFragmentTransaction(FragmentId.PERSONAL_LEARNING_GUIDE, FragmentPersonalLearningGuide.Companion.newInstance(plgEntity), flRightPane.getId(), true, true);
        }
    }

    /**
     * Goes through the event path into the assessments group, unlike the id-based overload below,
     * which uses a direct transaction.
     */
    public void showTopicDetailsFragment(V2TopicEntity topicsEntity, boolean hidePrevNext) {

        FragmentTopicDetails topicDetails = FragmentTopicDetails.newInstance(topicsEntity.getId(), hidePrevNext, mDepartmentFromLiveAgent, getCurrentCourseVersionId());
        fragmentManagerEvent(new LaunchFragmentEventV2.Builder(topicDetails)
                .idLayout(flRightPane.getId())
                .addToGroupByName(getString(R.string.fragment_group_assessments))
                .build());
    }

    /**
     * Always adds with a TOPIC_DETAILS back stack entry, whatever the view mode.
     */
    public void showTopicDetailsFragment(String topicId, boolean hidePrevNext) {
        FragmentTopicDetails topicDetails = FragmentTopicDetails.newInstance(topicId, hidePrevNext, mDepartmentFromLiveAgent, getCurrentCourseVersionId());
        performFragmentTransaction(FragmentId.TOPIC_DETAILS, topicDetails, flRightPane.getId(), true, false);
    }

    /**
     * Replaces the right pane without a back stack entry. With an empty back stack
     * performFragmentTransaction adds instead.
     */
    public void showTopicDetailsFragmentInSubjectless(V2TopicEntity topicsEntity, boolean hidePrevNext) {
        FragmentTopicDetails topicDetails = FragmentTopicDetails.newInstance(topicsEntity.getId(), hidePrevNext, mDepartmentFromLiveAgent, getCurrentCourseVersionId());
        performFragmentTransaction(FragmentId.TOPIC_DETAILS, topicDetails, flRightPane.getId(), false, true);
    }

    /**
     * Pops immediately back through the most recent entry named TOPIC_DETAILS, including it and
     * anything pushed above it; a subject screen carries the same name. If no entry has that name
     * nothing is popped. The new topic is then added under the same name, and
     * executePendingTransactions makes it current before the method returns.
     */
    public void replaceTopicDetailsFragment(V2TopicEntity topicsEntity) {
        //pretty hacky, but we'll do it anyway
        getSupportFragmentManager().popBackStackImmediate(FragmentId.TOPIC_DETAILS
                        .toString(),
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTopicDetails topicDetails = FragmentTopicDetails.newInstance(topicsEntity.getId(), false, mDepartmentFromLiveAgent, getCurrentCourseVersionId());
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();
        ft.addToBackStack(FragmentId.TOPIC_DETAILS.toString());
        ft.add(flRightPane.getId(),
                topicDetails,
                FragmentId.TOPIC_DETAILS.toString());
        ft.commit();
        try {
            getSupportFragmentManager().executePendingTransactions();
        } catch (Exception ex) {

        }
    }

    public void showSubjectFragment(String subjectId) {
        FragmentSubject fragmentSubject = FragmentSubject.newInstance(getCurrentCourseCode(), subjectId, mDepartmentFromLiveAgent, getCurrentCourseVersionId());
        performFragmentTransaction(FragmentId.TOPIC_DETAILS, fragmentSubject, flRightPane.getId(), true, false);
    }

    /**
     * Does nothing but log when there is no bookmark. Moving from a topic bookmark to a subject,
     * outside preview, keeps the topic when the subject is its parent: a bookmark on topic T of
     * subject S stays when S opens, but moves to subject R when R opens. In every other case the
     * bookmark is updated, posted and redrawn in the COSA list.
     */
    public void setAndUpdateBookmark(String resourceId, String resourceKind, boolean previewBookmark) {
        Log.d(TAG, String.format("setAndUpdateBookmark(resourceId = %s, resourceKind = %s, doNavigateToBookmark = %s)", resourceId, resourceKind, previewBookmark));
        BookmarkEntity currentBookmarkEntity = getCurrentBookmarkEntity();

        if (currentBookmarkEntity != null) {
            // When the current bookmark has a kind, resourceKind is compared next and must not be
            // null.
            if (!StringUtils.isEmpty(currentBookmarkEntity.getResourceKind())
                    && resourceKind.equals("subject")
                    && currentBookmarkEntity.getResourceKind().equals("topic")
                    && !previewBookmark) {
                V2SubjectEntity parentSubjectForCurrentBookmark = CourseStudyPlanFacadeV2.getSubjectFromBookmark(currentBookmarkEntity);
                if (parentSubjectForCurrentBookmark.getId().equals(resourceId)) {
                    Log.d(TAG, String.format("setAndUpdateBookmark(resourceId = %s, resourceKind = %s, doNavigateToBookmark = %s): incoming subject bookmark is parent of current bookmark's topic", resourceId, resourceKind, previewBookmark));
                    return;
                } else {
                    Log.d(TAG, String.format("setAndUpdateBookmark(resourceId = %s, resourceKind = %s, doNavigateToBookmark = %s): updating bookmark as normal", resourceId, resourceKind, previewBookmark));
                    currentBookmarkEntity.updateTo(resourceId, resourceKind);
                    CourseStudyPlanFacadeV2.postBookmark(this, currentBookmarkEntity);
                    if (mFragmentCOSA != null) {
                        mFragmentCOSA.refreshBookmarkBeingDisplayed(previewBookmark);
                    }
                }
            } else {
                Log.d(TAG, String.format("setAndUpdateBookmark(resourceId = %s, resourceKind = %s, doNavigateToBookmark = %s): updating bookmark as normal", resourceId, resourceKind, previewBookmark));
                currentBookmarkEntity.updateTo(resourceId, resourceKind);
                CourseStudyPlanFacadeV2.postBookmark(this, currentBookmarkEntity);
                if (mFragmentCOSA != null) {
                    mFragmentCOSA.refreshBookmarkBeingDisplayed(previewBookmark);
                }
            }
        } else {
            Log.d(TAG, String.format("setAndUpdateBookmark(resourceId = %s, resourceKind = %s, doNavigateToBookmark = %s): currentBookmarkEntity is NULL", resourceId, resourceKind, previewBookmark));
        }
    }

    /**
     * Loads the COSA course once and caches it. On failure gracefullExit finishes the activity and
     * null is returned, so callers still receive null while the activity closes.
     */
    public V2CourseEntity getCurrentCourseEntity() {
        if (mCourseEntity == null) {
            if (getCurrentCourseVersionId() != null) {
                if ((mCourseEntity = CourseStudyPlanFacadeV2.retrieveCourseByCourseVersionId(getCurrentCourseVersionId())) == null) {
                    gracefullExit(new IllegalStateException("Could not obtain an instance of the CourseEntity"));
                }
            }
        }
        return mCourseEntity;
    }

    /**
     * Reads the stored bookmark for the course code on every call; nothing is cached here.
     */
    public BookmarkEntity getCurrentBookmarkEntity() {
        return CourseStudyPlanFacadeV2.getBookmark(getCurrentCourseCode());
    }

    /**
     * Refreshes tips and announcements from the server using the session's user id and username,
     * and hands the caller's callback straight through.
     */
    public void updateTipsAndAnnouncements(final Callback<Void> callback) {
        // fetch from the server
        CourseStudyPlanFacadeV2.updateTipsAndAnnouncementsFromServer(SessionManager.getUserId(), SessionManager.getUsername(), getCurrentCourseCode(), callback);
    }

    /**
     * Reads tips from local storage only; call updateTipsAndAnnouncements first to refresh them.
     */
    public List<TipEntity> getTipsData() {

        return CourseStudyPlanFacadeV2.getTips(SessionManager.getUserId(), getCurrentCourseCode());
    }

    public List<AnnouncementEntity> getAnnouncementsData() {
        return CourseStudyPlanFacadeV2.getAnnouncements(SessionManager.getUserId(), getCurrentCourseCode());
    }

    /**
     * Uses mCourseEntity directly rather than getCurrentCourseEntity, so this reflects the field
     * as it stands, including before prepCOSA fills it.
     */
    public ActivitiesCountEntity getActivityCountEntity() {
        return CourseStudyPlanFacadeV2.getActivitiesCount(SessionManager.getUsername(), mCourseEntity);
    }

    /**
     * A missing extra triggers gracefullExit, but the method still returns null, so callers must
     * tolerate null while the activity finishes.
     */
    public String getCurrentCourseCode() {
        String courseId = getIntent().getStringExtra(KEY_COURSE_CODE);
        if (courseId == null) {
            gracefullExit(new IllegalStateException("Either the course_code has not been supplied to the ActivityCourse, or it has been lost."));
        }
        return courseId;
    }

    /**
     * Both term getters return 1 when the extra is absent.
     */
    public int getCourseCurrentTerm() {
        return getIntent().getIntExtra(KEY_COURSE_TERM_NUMBER, 1);

    }

    public int getStudentCurrentTerm() {
        return getIntent().getIntExtra(KEY_STUDENTS_CURRENT_TERM_NUMBER, 1);
    }

    /**
     * Behaves like getCurrentCourseCode: a missing extra exits gracefully and returns null.
     */
    public String getCurrentCourseVersionId() {

        String courseId = getIntent().getStringExtra(KEY_COURSE_VERSION_ID);
        if (courseId == null) {
            gracefullExit(new IllegalStateException("Either the course_version_id has not been supplied to the ActivityCourse, or it has been lost."));
        }
        return courseId;
    }

    /**
     * The value is the code and title joined by a space; the title-only variant below leaves out
     * the code.
     */
    public String getCurrentCourseTitle() {
        return getIntent().getStringExtra(KEY_COURSE_TITLE);
    }

    public String getCurrentCourseTitleWithoutCourseCode() {
        return getIntent().getStringExtra(KEY_COURSE_TITLE_ONLY);
    }

    public boolean isCOSB() {
        return getIntent().getBooleanExtra(KEY_IS_COSB, false);
    }

    /**
     * Loads lazily like getCurrentCourseEntity. A SQLException or a null result calls
     * gracefullExit, and whatever the field holds, possibly null, is returned.
     */
    public COSBCourseEntity getCosBCourseEntity() {
        if (mCosBCourseEntity == null) {
            if (getCurrentCourseVersionId() != null) {
                try {
                    if ((mCosBCourseEntity = CourseStudyPlanFacadeV2.retrieveCosBCourseByCourseVersionId(getCurrentCourseVersionId())) == null) {
                        gracefullExit(new IllegalStateException("Could not obtain an instance of COSBCourseEntity"));
                    }
                } catch (SQLException e) {
                    gracefullExit(e);
                }
            }
        }
        return mCosBCourseEntity;
    }

    /**
     * Removes any tracked dialog first, so at most one is tracked. A user dismissal finishes the
     * activity until killLoadingDialog clears that listener.
     */
    public WGUProgressDialog showLoadingDialog() {
        killLoadingDialog();
        mProgressDialog = WGUProgressDialog.createAndShow(getSupportFragmentManager(),
                getResources().getString(R.string.global_loading),
                getResources().getString(R.string.activity_course_information));
        mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
        return mProgressDialog;
    }

    /**
     * The dismiss listener is removed before dismissing, so closing the dialog from code never
     * finishes the activity. The dismissal runs 150 ms later on a Handler bound to the calling
     * thread's Looper, so this must run on a Looper thread. The field is nulled at once, so a
     * dialog shown within those 150 ms is not affected.
     */
    public void killLoadingDialog() {
        try {
            if (mProgressDialog != null) {
                mProgressDialog.setOnDismissListener(null);
                final WGUProgressDialog closingDialog = mProgressDialog;
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            closingDialog.dismiss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }, 150);
                mProgressDialog = null;
            }
        } catch (Exception ex) {
            if (mProgressDialog != null) {
                mProgressDialog = null;
            }
        } finally {
            if (mProgressDialog != null) {
                mProgressDialog = null;
            }
        }
    }

    /**
     * Like increment and setMax, this does nothing once the dialog is gone. Progress still
     * reported by a running download after killLoadingDialog is dropped.
     */
    @Override
    public void set(final int currentProgress, final int progressMax) {
        if (mProgressDialog != null)
            mProgressDialog.initProgress(currentProgress, progressMax);
    }

    @Override
    public void increment(final int progress) {
        if (mProgressDialog != null)
            mProgressDialog.incrementProgress(progress);
    }

    @Override
    public void setMax(int max) {
        if (mProgressDialog != null)
            mProgressDialog.setProgressMax(max);
    }

    /**
     * The course list menu is inflated only when course communities are enabled for the code.
     * Returning true keeps the menu either way, and initializeContent asks for this to run again
     * once the course has loaded.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (CourseStudyPlanFacadeV2.isCourseCommunitiesEnabledForCourse(getCurrentCourseCode())) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu_course_list, menu);
        }
        return true;
    }

    /**
     * Takes the name of the top back stack entry and looks it up as a fragment tag, which matches
     * because performFragmentTransaction uses one string for both. A fragment added without a back
     * stack entry is never returned here; with an empty stack the result is null.
     */
    private Fragment getCurrentFragment() {
        Fragment currentFragment;
        Log.d(FRAGMENT_MANAGEMENT_TAG, "getCurrentFragment()");
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry backStackEntry =
                    getSupportFragmentManager()
                            .getBackStackEntryAt(
                                    getSupportFragmentManager()
                                            .getBackStackEntryCount() - 1
                            );
            if (backStackEntry != null) {

                int backStackId = backStackEntry.getId();
                String backStackName = backStackEntry.getName();
                Log.d(FRAGMENT_MANAGEMENT_TAG, String.format("getCurrentFragment(): found back stack entry with id = %d and name = %s", backStackId, backStackName));
                currentFragment = getSupportFragmentManager().findFragmentByTag(backStackName);
                return currentFragment;

            } else {
                Log.d(FRAGMENT_MANAGEMENT_TAG, "getCurrentFragment(): back stack entry was null");
            }
        } else {
            Log.d(FRAGMENT_MANAGEMENT_TAG, "getCurrentFragment(): back stack entry count was <= 0");
        }
        return null;
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        return super.getSupportFragmentManager();

    }

    /**
     * Home steps back when the top fragment is one of mNavOverrideClasses and otherwise closes the
     * activity; both cases consume the click. Other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                Log.d(FRAGMENT_MANAGEMENT_TAG, "onOptionsItemSelected(item = home)");
                Fragment currentFragment = getCurrentFragment();
                if (currentFragment != null && mNavOverrideClasses.hasMatchForObject(currentFragment)) {
                    Log.d(FRAGMENT_MANAGEMENT_TAG, "onOptionsItemSelected(item = home): currentFragment was one of mNavOverrideClasses");
                    onBackPressed();
                    return true;
                } else {
                    Log.d(FRAGMENT_MANAGEMENT_TAG, "onOptionsItemSelected(item = home): currentFragment was NOT one of mNavOverrideClasses OR was null");
                    // Respond to the action bar's Up/Home button
                    finish();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Null entries are pruned first. Duplicates are kept, so a listener added twice fires twice,
     * and one remove call drops only one copy.
     */
    public void addSkipAndCompleteEventListener(SkipAndCompleteEventListener
                                                        skipAndCompleteEventListener) {
        try {
            mSkipAndCompleteEventListeners.removeAll(Collections.singleton(null));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mSkipAndCompleteEventListeners.add(skipAndCompleteEventListener);

    }

    /**
     * List.remove drops only the first matching entry, so a listener added twice has to be removed
     * twice.
     */
    public void removeSkipAndCompleteEventListener(SkipAndCompleteEventListener
                                                           skipAndCompleteEventListener) {
        try {
            mSkipAndCompleteEventListeners.removeAll(Collections.singleton(null));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mSkipAndCompleteEventListeners.remove(skipAndCompleteEventListener);
    }

    /**
     * Calls every non-null listener in the order added. A listener must not add or remove
     * listeners from inside its callback, because the ArrayList iterator would then throw
     * ConcurrentModificationException.
     */
    public void fireSkipAndCompleteEventListeners() {
        try {
            mSkipAndCompleteEventListeners.removeAll(Collections.singleton(null));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        for (SkipAndCompleteEventListener listener : mSkipAndCompleteEventListeners) {
            listener.onSkipAndCompleteUpdate();
        }
    }

    /**
     * Refreshes from the server and then redraws the COSA announcements badge whatever the
     * outcome, since the exception argument is not checked; COSB courses get no badge update.
     */
    public void updateAnnouncements() {
        CourseStudyPlanFacadeV2.updateTipsAndAnnouncementsFromServer(SessionManager.getUserId(), SessionManager.getUsername(), getCurrentCourseCode(), new Callback<Void>() {
            @Override
            public void onCallback(Void data, Exception exception) {

                try {
                    if (mFragmentCOSA != null)
                        mFragmentCOSA.refreshAnnouncementsBadge();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Call after building the LaunchFragmentEventV2, which reads the old group name to delete;
     * setting it first would delete the new group instead.
     */
    public void setCacheGroupName(String cacheGroup) {
        mCacheGroup = cacheGroup;
    }

    public String getCacheGroupName() {
        return mCacheGroup;
    }

    public ViewMode getMode() {
        return mViewMode;
    }

    /**
     * Returns null when the activity was opened through startCourseForEmployee, which sets no term
     * code.
     */
    public String getTermCode() {
        return getIntent().getStringExtra(KEY_TERM_CODE);
    }

    /**
     * Shows a toast, records the exception and finishes, but throws nothing, so the calling method
     * carries on and returns whatever it has.
     */
    public void gracefullExit(Exception e) {
        Toast.makeText(this, R.string.toast_oops_awkward, Toast.LENGTH_LONG).show();
        WGUtils.addExceptionEvent(e);
        finish();
    }

    /**
     * The threshold is one entry on narrower screens and two on sw600dp screens. On a phone with
     * the list and one detail, 2 is more than 1, so the detail pops; with only the list left, the
     * activity finishes.
     */
    @Override
    public void onBackPressed() {
        int backStackCount = 1;
        if (WGUtils.isSW600DP(this)) {
            backStackCount = 2;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > backStackCount) {
            if (getSupportFragmentManager().getBackStackEntryCount() > backStackCount) {
                getSupportFragmentManager().popBackStack();
            } else {
                super.onBackPressed();
            }
        } else {
            finish();
        }
    }

    /**
     * Implemented by screens that need telling when fireSkipAndCompleteEventListeners runs;
     * register them through addSkipAndCompleteEventListener.
     */
    public interface SkipAndCompleteEventListener {
        public void onSkipAndCompleteUpdate();
    }

    /**
     * False while the engagement fetch is still pending (state null), true after a failed fetch
     * because of the STARTED fallback.
     */
    public boolean isCourseStarted() {
        return mCourseViewState == StudentEngagementEntity.ViewState.STARTED;
    }

    /**
     * Any state but PREVIEW counts, including null before the engagement fetch returns.
     */
    public boolean isCourseActivatedForEma() {
        return mCourseViewState != StudentEngagementEntity.ViewState.PREVIEW;
    }

    /**
     * Returns true when no engagement entity exists, which covers both a pending and a failed
     * fetch.
     */
    public boolean canStartCourse() {
        if (mStudentEngagementEntity != null) {
            return mStudentEngagementEntity.canStart();
        }
        return true;
    }

    /**
     * Queries the DAO on every call and returns false when no term course record exists for the
     * version id.
     */
    public boolean isCoursePassed(){
        V2TermCourseEntity courseEntity = V2TermCourseDAO.instance().getByCourseVersionId(getCurrentCourseVersionId());
        if(courseEntity==null){
            return false;
        }
        return courseEntity.getCourseStatusAsEnum() == V2TermCourseEntity.STATUS.PASSED;
    }

    /**
     * Taps count only when the course is started or passed; position is not used.
     */
    @Override
    public void onListFragmentInteraction(EmaTask item, int position, boolean isEnrolled) {
        if (isCourseStarted() || isCoursePassed())
            emaItemClick(item,isEnrolled);
    }

    /**
     * Logs the view with pidm and username before the same started-or-passed rule decides whether
     * the task page opens.
     */
    private void emaItemClick(EmaTask item, boolean isEnrolled) {
        Map<String, Object> data = new HashMap<>();
        data.put("pidm", SessionManager.getPidm());
        data.put("username", SessionManager.getUsername());
        EventLogger.logEventDynamic("View EMA Task", data);
        if (isCoursePassed()){
            openEMATask(item,isEnrolled);
        }else{
            if(isCourseStarted()){//the course is active
                openEMATask(item,isEnrolled);
            }
        }
    }

    /**
     * Enrolled students get the task overview page and others the preview page. Nothing happens
     * when the item has no page URLs.
     */
    private void openEMATask(EmaTask item, boolean b) {
        if(item.getAssessmentCoursePageUrls() != null){
            if (b) {
                WebViewComponentActivity.startForUrl(this, item.getAssessmentCoursePageUrls().getTaskOverviewPage());
            }else{
                WebViewComponentActivity.startForUrl(this, item.getAssessmentCoursePageUrls().getTaskOverviewPreviewPage());
            }
        }
    }

    /**
     * The checkbox starts from the stored preference and writes each change at once, so the choice
     * is kept even if the dialog is closed with the system back button.
     */
    public void forceShowPreviewModeDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View titleView = inflater.inflate(R.layout.disabled_item_dialog_title, null);
        View bodyView = inflater.inflate(R.layout.disabled_item_dialog_body, null);
        CheckBox dontBugMeCheckBox = bodyView.findViewById(R.id.previewModeDontBugMeCheckBox);
        dontBugMeCheckBox.setChecked(hasUserRequestedToNotBeBothered());
        dontBugMeCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            setUserHasRequestedToNotBeBothered(isChecked);
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCustomTitle(titleView)
                .setView(bodyView)
                .setNegativeButton("CLOSE", null)
                .create()
                .show();
    }

    /**
     * Shows the dialog unless the user opted out; use forceShowPreviewModeDialog to show it
     * regardless.
     */
    public void showPreviewModeDialog() {
        if (!hasUserRequestedToNotBeBothered()) {
            forceShowPreviewModeDialog();
        }
    }

    /**
     * A stored true under this key means the user opted out of the dialog, although the key name
     * reads the other way. Keep this getter and the setter below on the same meaning.
     */
    public boolean hasUserRequestedToNotBeBothered() {
        SharedPreferenceUtils spUtils = SharedPreferenceUtils.Companion.getInstance(this);
        boolean userHasRequestedToBeLeftAlone = spUtils.getBoolean("showPreviewModeDialog");
        return userHasRequestedToBeLeftAlone;
    }

    /**
     * Writes the opt-out flag under the same key the getter reads; true stops
     * showPreviewModeDialog from showing the dialog.
     */
    public void setUserHasRequestedToNotBeBothered(boolean dontBotherUser) {
        SharedPreferenceUtils spUtils = SharedPreferenceUtils.Companion.getInstance(this);
        spUtils.setBoolean("showPreviewModeDialog", dontBotherUser);
    }

}
