/*
 * Shows a course's assessments in a list. The host must be an ActivityCourse, which supplies the
 * course version, title and the attempts screen. onActivityCreated shows a loading dialog, asks
 * AssessmentsFacadeV2 to sync and query by the session's pidm and course version, and on success
 * fills the list with an AssessmentAdapter. A tap on an assessment asks the activity to open that
 * assessment's attempts.
 */
package edu.welvedor.students.android.controllers.fragments;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.activities.ActivityCourse;
import edu.welvedor.students.android.controllers.adapters.AssessmentAdapter;
import edu.welvedor.students.android.model.facade.AssessmentsFacadeV2;
import edu.welvedor.students.android.utility.session.SessionManager;

/**
 * The course's assessments, grouped by type, synced for the student when the screen opens; an
 * assessment opens its attempts.
 */
public class FragmentAssessmentsV3 extends BaseFragment {
    private ListView lvAssessments;

    public static FragmentAssessmentsV3 newInstance() {
        return new FragmentAssessmentsV3();
    }

    @Override
    public int getFragmentLayoutResourceId() {
        return R.layout.fragment_assessments_v3;
    }

    @Override
    void bindViews() {
        lvAssessments = mRootView.findViewById(R.id.lvAssessments);
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.assessment);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast fails with ClassCastException if the fragment is hosted by any other activity.
        final ActivityCourse activityCourse = (ActivityCourse) getActivity();
        showLoadingDialog(getString(R.string.global_loading), getString(R.string.assessment), false);
        AssessmentsFacadeV2.INSTANCE.syncAllAndQueryAssessments(SessionManager.getPidm(), activityCourse.getCurrentCourseVersionId(),
                (assessments, exception) -> {
                    // The dialog is dismissed on every outcome, before the liveness check, so it
                    // does not stay up when the fragment is gone.
                    dismissLoadingDialog();
                    // The callback can arrive after the fragment has died; returning here avoids
                    // touching its views and activity.
                    if (!isAlive()) {
                        return;
                    }
                    // A thrown error and a null result both end in the same short server-error
                    // toast, and the list stays empty.
                    if (exception != null || assessments == null) {
                        Toast.makeText(getActivity(), R.string.common_error_server, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The adapter's click callback passes the assessment's code and id to the
                    // activity, which opens its attempts.
                    lvAssessments.setAdapter(new AssessmentAdapter(assessments, getLayoutInflater(), activityCourse.getCurrentCourseTitle(),
                            assessment -> activityCourse.showAssessmentsAttemptsFragment(assessment.getAssessmentCode(), assessment.getAssessmentId())));
                });
    }
}
