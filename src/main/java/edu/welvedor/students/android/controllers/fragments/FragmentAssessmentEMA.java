/*
 * Lists the tasks of one assessment for one course in a RecyclerView, loaded through
 * AssessmentsFacade for the session user. newInstance packs the course, assessment title,
 * assessment id and enrolled flag into arguments. onCreate unpacks them, and onViewCreated binds
 * the views and starts a load; onResume loads again. Each successful load sorts the tasks by task
 * order and builds a fresh adapter with the host's listener and whether the course has started.
 * The host must be an ActivityCourse and also implement OnListFragmentInteractionListener, or
 * onAttach and getActivityCourse fail.
 */
package edu.welvedor.students.android.controllers.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.activities.ActivityCourse;
import edu.welvedor.students.android.controllers.adapters.RecyclerViewAdapterAssessmentEMA;
import edu.welvedor.students.android.controllers.fragments.assessmentema.OnListFragmentInteractionListener;
import edu.welvedor.students.android.model.entity.ematasksummary.EmaAssessmentSummaryEntity;
import edu.welvedor.students.android.model.entity.ematasksummary.EmaTask;
import edu.welvedor.students.android.model.facade.AssessmentsFacade;
import edu.welvedor.students.android.utility.session.SessionManager;
import edu.welvedor.students.android.utility.threading.Callback;

import java.util.Collections;
import java.util.List;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnListFragmentInteractionListener}
 * interface.
 */
public class FragmentAssessmentEMA extends BaseFragment {

    /**
     * Column count is kept in the arguments and read into mColumnCount in onCreate.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";
    private int mColumnCount;
    private static final String COURSE_ID = "course-id";
    private static final String ASSESSMENT_TITLE = "assessment-title";
    private static final String ASSESSMENT_ID = "assessment-id";
    private static final String IS_ENROLLED = "enrolled";

    private String mCourseId;
    private String mAssessmentTitle;
    private String mAssessmentId;
    private String mStudentId;
    private boolean mIsEnrolled;

    /**
     * Holds the latest task list from the service; it stays null until the first successful load
     * and is sorted in place.
     */
    private List<EmaTask> mListOfEmaTasks = null;

    /**
     * Set from the host in onAttach and handed to every adapter built in setupAdapter.
     */
    private OnListFragmentInteractionListener mListener;

    private RecyclerView rvAssessmentEMA;
    private TextView tvAssessmentName;
    private TextView tvErrorType;
    private TextView tvErrorDescription;
    private ImageView ivAssessmentTypeIcon;
    private TextView tvStatusState;
    private TextView tvStatus;
    private TextView  tvEmaMessage;
    private ConstraintLayout cl_ema_01;
    private ConstraintLayout cl_no_ema_assessment;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public FragmentAssessmentEMA() {
    }

    /**
     * Everything goes through the arguments, so the values survive the framework recreating the
     * fragment.
     */
    public static FragmentAssessmentEMA newInstance(int columnCount, String courseId, String assessmentTitle, String assessmentId, boolean enrolled) {
        FragmentAssessmentEMA fragment = new FragmentAssessmentEMA();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        args.putString(COURSE_ID, courseId);
        args.putString(ASSESSMENT_TITLE, assessmentTitle);
        args.putString(ASSESSMENT_ID, assessmentId);
        args.putBoolean(IS_ENROLLED, enrolled);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
            mCourseId = getArguments().getString(COURSE_ID);
            mAssessmentTitle = getArguments().getString(ASSESSMENT_TITLE);
            mAssessmentId = getArguments().getString(ASSESSMENT_ID);
            // The student id comes from the session, not the arguments, so it is whoever is logged
            // in when the fragment is created.
            mStudentId = SessionManager.getUserId();
            mIsEnrolled = getArguments().getBoolean(IS_ENROLLED);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rvAssessmentEMA = view.findViewById(R.id.rv_assessmentEMA);
        tvAssessmentName = view.findViewById(R.id.tv_assessment_name);
        tvErrorType = view.findViewById(R.id.tvErrorType);
        tvErrorDescription = view.findViewById(R.id.tvErrorDescription);
        ivAssessmentTypeIcon = view.findViewById(R.id.iv_assessment_type_icon);
        tvStatusState = view.findViewById(R.id.tv_status_state);
        tvStatus = view.findViewById(R.id.tv_status);
        cl_ema_01 = view.findViewById(R.id.cl_ema_01);
        cl_no_ema_assessment = view.findViewById(R.id.cl_no_ema_assessment);
        tvEmaMessage = view.findViewById(R.id.tvEmaMessage);

        // The title and icon come from the arguments and show at once, before any service data
        // arrives.
        tvAssessmentName.setText(mAssessmentTitle);
        ivAssessmentTypeIcon.setImageResource(R.drawable.ic_grey_p);

        // Set the adapter
        if (isNetworkAvailable()) {
            // onResume runs after this and loads again without a network check, so an online first
            // display asks the service twice.
            getDataFromService();
        }

        boolean courseStarted;
        // When the course has not started, both status views are hidden and tvEmaMessage shows the
        // activate_false message box.
        if(getActivityCourse().isCourseStarted()){
            courseStarted = true;
        }else
            courseStarted = false;
        if(!courseStarted ){
            tvStatus.setVisibility(View.GONE);
            tvStatusState.setVisibility(View.GONE);
            activationFalseMessage(tvEmaMessage, R.string.activate_false_p_taskstream);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        getDataFromService();
    }

    private void getDataFromService() {

        // The loading dialog shows before the request; every callback dismisses it, whichever
        // branch runs.
        showLoadingDialog("Loading", "Loading Assessment", false);

        AssessmentsFacade.getEmaTasks(mStudentId, mCourseId, mAssessmentId, new Callback<EmaAssessmentSummaryEntity>() {
            @Override
            public void onCallback(EmaAssessmentSummaryEntity data, Exception exception) {

                // isAlive keeps UI work off a fragment that has gone away. With data and no
                // exception the list is built. With null data an error dialog shows. With data and
                // an exception together, only the loading dialog is dismissed.
                if(data != null && exception == null && isAlive()) {
                    mListOfEmaTasks = data.getAssessment().getTasks();
                    // Tasks are sorted ascending by task order, for example orders 3, 1, 2 become
                    // 1, 2, 3.
                    Collections.sort(mListOfEmaTasks, (o1, o2) -> o1.getTaskOrder().compareTo(o2.getTaskOrder()));
                    setupAdapter(mListOfEmaTasks);

                }else if(data == null && isAlive()) {

                    // The dialog has an empty title and an OK button that does nothing beyond
                    // closing it.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("");
                    builder.setMessage(R.string.common_error);
                    builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });

                    AlertDialog dataBox = builder.create();

                    dataBox.show();

                }

                dismissLoadingDialog();
            }
        });
    }

    /**
     * Shows either the task content (header and list) or the no-assessment panel with the oops
     * title and the load-failure text.
     */
    private void swapLayouts(boolean hasAssessmentData) {
        if(hasAssessmentData) {
            if(cl_ema_01.getVisibility() == View.GONE && rvAssessmentEMA.getVisibility() == View.GONE) {
                cl_ema_01.setVisibility(View.VISIBLE);
                rvAssessmentEMA.setVisibility(View.VISIBLE);
            }

            cl_no_ema_assessment.setVisibility(View.GONE);
        }
        else {
            cl_ema_01.setVisibility(View.GONE);
            rvAssessmentEMA.setVisibility(View.GONE);
            tvErrorType.setText(R.string.toast_oops_awkward);
            tvErrorDescription.setText(R.string.toast_could_not_load_assessment);
            cl_no_ema_assessment.setVisibility(View.VISIBLE);
        }
    }

    private void setupAdapter(List<EmaTask> listOdEmaTasks) {
        // A new adapter is built on every load, carrying the enrolled flag and the host listener.
        RecyclerViewAdapterAssessmentEMA rvAssessments = new RecyclerViewAdapterAssessmentEMA(listOdEmaTasks, mListener, mIsEnrolled);

        // The started state is read from the host on every load, so the adapter follows the
        // course's current activation.
        boolean isActive = getActivityCourse().isCourseStarted();
        rvAssessments.setCourseActivated(isActive);
        rvAssessmentEMA.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAssessmentEMA.setAdapter(rvAssessments);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvAssessmentEMA.getContext(),
                                                        new LinearLayoutManager(getContext()).getOrientation());
        rvAssessmentEMA.removeItemDecoration(dividerItemDecoration);
        // A divider is added only when the list has no decoration yet, so repeated loads do not
        // stack dividers.
        if (rvAssessmentEMA.getItemDecorationCount() == 0) {
            rvAssessmentEMA.addItemDecoration(dividerItemDecoration);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener interface, otherwise attaching fails with a
        // RuntimeException naming the context.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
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
        super.onDestroy();
    }

    @Override
    public int getFragmentLayoutResourceId() {
        return R.layout.fragment_item_list_legacy;
    }

    @Override
    void bindViews() {}

    private ActivityCourse getActivityCourse(){
        // The cast throws ClassCastException if the host activity is not an ActivityCourse.
        return (ActivityCourse) getActivity();
    }

    /**
     * Turns the given TextView into a visible message box showing the string resource, with the
     * box background and mixed-case text.
     */
    private void activationFalseMessage(TextView textView, int messageId){
        textView.setVisibility(View.VISIBLE);
        textView.setText(messageId);
        textView.setBackgroundResource(R.drawable.message_box_background);
        textView.setAllCaps(false);
    }

}
