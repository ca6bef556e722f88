/*
 * Shows the task list of one assessment for the signed-in student. The factory packs course id,
 * title, assessment id and enrollment into the arguments, and onCreate copies them into fields
 * along with the session user id. Those ids are passed to the assessment facade to fetch the
 * tasks. Each successful load builds a fresh adapter over the returned tasks and the host
 * activity's listener, which onAttach requires the context to implement. A load that returns no
 * data shows a generic error dialog.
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

import butterknife.BindView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.adapters.RecyclerViewAdapterAssessmentEMA;
import edu.welvedor.students.android.controllers.fragments.assessmentema.OnListFragmentInteractionListener;
import edu.welvedor.students.android.model.entity.ematasksummary.EmaAssessmentSummaryEntity;
import edu.welvedor.students.android.model.entity.ematasksummary.EmaTask;
import edu.welvedor.students.android.model.facade.AssessmentsFacadeV2;
import edu.welvedor.students.android.utility.session.SessionManager;
import edu.welvedor.students.android.utility.threading.Callback;

import java.util.List;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnListFragmentInteractionListener}
 * interface.
 */
public class FragmentAssessmentEMAOLD extends BaseFragment {

    private static final String ARG_COLUMN_COUNT = "column-count";
    private static final String COURSE_ID = "course-id";
    private static final String ASSESSMENT_TITLE = "assessment-title";
    private static final String ASSESSMENT_ID = "assessment-id";
    private static final String IS_ENROLLED = "enrolled";
    private int mColumnCount;
    private String mCourseId;
    private String mAssessmentTitle;
    private String mAssessmentId;
    @BindView(R.id.tv_assessment_name)
    TextView tvAssessmentName;
    @BindView(R.id.iv_assessment_type_icon)
    ImageView ivAssessmentTypeIcon;
    @BindView(R.id.cl_ema_01)
    ConstraintLayout cl_ema_01;
    @BindView(R.id.rv_assessmentEMA)
    RecyclerView rvAssessmentEMA;
    @BindView(R.id.tvErrorDescription)
    TextView tvErrorDescription;
    @BindView(R.id.tvErrorType)
    TextView tvErrorType;
    @BindView(R.id.cl_no_ema_assessment)
    ConstraintLayout cl_no_ema_assessment;
    private List<EmaTask> mListOfEmaTasks = null;
    private OnListFragmentInteractionListener mListener;
    private String mStudentId;
    private boolean mIsEnrolled;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public FragmentAssessmentEMAOLD() {
    }

    /**
     * Arguments go into a Bundle so the values survive the framework recreating the fragment
     * through the empty constructor; onCreate reads them back under the same keys.
     */
    public static FragmentAssessmentEMAOLD newInstance(int columnCount, String courseId, String assessmentTitle, String assessmentId, boolean enrolled) {
        FragmentAssessmentEMAOLD fragment = new FragmentAssessmentEMAOLD();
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

        // When no arguments were set, every field keeps its default (0, null, false), and the
        // student id is left null as well.
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
            mCourseId = getArguments().getString(COURSE_ID);
            mAssessmentTitle = getArguments().getString(ASSESSMENT_TITLE);
            mAssessmentId = getArguments().getString(ASSESSMENT_ID);
            // The student id comes from the session rather than the arguments, so it is whoever is
            // signed in when the fragment is created.
            mStudentId = SessionManager.getUserId();
            mIsEnrolled = getArguments().getBoolean(IS_ENROLLED);
        }
    }

    @Override
    void bindViews() {

    }

    @Override
    public int getFragmentLayoutResourceId() {
        return R.layout.fragment_item_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title and a fixed grey icon are set as soon as the bound views exist; the task list
        // fills in only when the request answers.
        tvAssessmentName.setText(mAssessmentTitle);
        ivAssessmentTypeIcon.setImageResource(R.drawable.ic_grey_p);
        // This first load is skipped when offline; onResume requests again without that check.
        if (isNetworkAvailable())
            getDataFromService();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen reloads the tasks and rebuilds the
        // adapter.
        getDataFromService();
    }

    private void getDataFromService() {
        // The loading dialog is not cancelable, and the callback dismisses it at its end whichever
        // branch is taken.
        showLoadingDialog("Loading", "Loading Assessment", false);
        AssessmentsFacadeV2.INSTANCE.getEmaTasks(mStudentId, mCourseId, mAssessmentId, new Callback<EmaAssessmentSummaryEntity>() {
            @Override
            public void onCallback(EmaAssessmentSummaryEntity data, Exception exception) {
                // Tasks are applied only when there is data, no exception, and the fragment is
                // still alive; data arriving together with an exception matches neither branch, so
                // neither the list nor a dialog appears.
                if (data != null && exception == null && isAlive()) {
                    mListOfEmaTasks = data.getAssessment().getTasks();
                    setupAdapter(mListOfEmaTasks);

                } else if (data == null && isAlive()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("");
                    // The dialog has an empty title and a shared error string, and its OK button
                    // only closes it.
                    builder.setMessage(R.string.common_error);
                    builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // User clicked OK button
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
                // Dismissal sits outside the alive checks, so it also runs after the fragment is
                // gone.
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Switches between the assessment content and the error panel; the content pair is made
     * visible again only when both views were GONE, and the error texts are set each time the
     * panel is shown.
     */
    private void swapLayouts(boolean isAssessmentAvailable) {
        if (isAssessmentAvailable) {

            if (cl_ema_01.getVisibility() == View.GONE && rvAssessmentEMA.getVisibility() == View.GONE) {
                cl_ema_01.setVisibility(View.VISIBLE);
                rvAssessmentEMA.setVisibility(View.VISIBLE);
            }
            cl_no_ema_assessment.setVisibility(View.GONE);
        } else {
            cl_ema_01.setVisibility(View.GONE);
            rvAssessmentEMA.setVisibility(View.GONE);
            tvErrorType.setText(R.string.toast_oops_awkward);
            tvErrorDescription.setText(R.string.toast_could_not_load_assessment);
            cl_no_ema_assessment.setVisibility(View.VISIBLE);
        }
    }

    private void setupAdapter(List<EmaTask> list) {


        RecyclerViewAdapterAssessmentEMA mRvAssessmentEMAAdapter = new RecyclerViewAdapterAssessmentEMA(
                list,
                mListener,
                mIsEnrolled);

        // Each load replaces the previous layout manager and adapter with new ones.
        rvAssessmentEMA.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAssessmentEMA.setAdapter(mRvAssessmentEMAAdapter);

        // The divider orientation is read from a fresh LinearLayoutManager, which is vertical by
        // default like the list's own manager.
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(rvAssessmentEMA.getContext(), new LinearLayoutManager(getContext()).getOrientation());
        // Existing decorations are removed first so that repeated loads do not stack several
        // dividers between rows.
        while (rvAssessmentEMA.getItemDecorationCount() > 0) {
            rvAssessmentEMA.removeItemDecorationAt(0);
        }
        rvAssessmentEMA.addItemDecoration(itemDecoration);


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener comes from the host context and is handed to every adapter; a host that
        // does not implement it fails here with a RuntimeException at attach time.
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

}
