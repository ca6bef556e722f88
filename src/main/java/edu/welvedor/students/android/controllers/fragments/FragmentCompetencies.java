/*
 * Shows the competencies of one assessment, whose id newInstance stores in the fragment arguments
 * and getCurrentAssessmentId reads back. Once the activity exists, it reads the assessment and its
 * competencies from CourseStudyPlanFacadeV2 and builds a heading from the title and code. It then
 * sorts the competencies and binds them to the list. All data is loaded once in onActivityCreated;
 * the other lifecycle overrides only call through to the superclass.
 */
package edu.welvedor.students.android.controllers.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.TextView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.activities.ActivityCourse;
import edu.welvedor.students.android.controllers.adapters.CompetencyAdapter;
import edu.welvedor.students.android.model.entity.CompetenceEntity;
import edu.welvedor.students.android.model.entity.assessment.AssessmentEntity;
import edu.welvedor.students.android.model.facade.CourseStudyPlanFacadeV2;

import java.util.Collections;
import java.util.List;

public class FragmentCompetencies extends BaseFragment {

    private static final String TAG = FragmentCompetencies.class.getSimpleName();
    private TextView tvTitle;

    private ListView lvCompetencies;

    /**
     * Bundle key for the assessment id; the fragment must be created through newInstance for
     * getCurrentAssessmentId to find it.
     */
    private static final String KEY_ASSESSMENT_ID =
            "edu.welvedor.students.mywgu.rootView.fragments.FragmentCompetencies.KEY_ASSESSMENT_ID";

    public static FragmentCompetencies newInstance(String assessmentId){

        Bundle args = new Bundle();
        args.putString(KEY_ASSESSMENT_ID, assessmentId);

        FragmentCompetencies fragment = new FragmentCompetencies();
        fragment.setArguments(args);
        return  fragment;
    }

    @Override
    void bindViews() {
        lvCompetencies = (ListView) mRootView.findViewById(R.id.lvCompetencies);
        tvTitle = (TextView) mRootView.findViewById(R.id.tvTitle);
    }

    @Override
    public int getFragmentLayoutResourceId() {
        return R.layout.fragment_competencies;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        AssessmentEntity assessment = CourseStudyPlanFacadeV2.getAssessment(
                getCurrentAssessmentId());

        // Without an assessment record the title is left unset, but the competency list is still
        // loaded.
        if (assessment != null) {
            // Example: title Algebra and code AB1 give "Algebra (AB1) " followed by the
            // competencies_for string. A pre-assessment also gets the pre_assessment string and a
            // space in front.
            String title = assessment.getAssessmentTitle() +
                    " (" + assessment.getAssessmentCode() + ")" +
                    " " + getString(R.string.competencies_for);
            if (assessment.isPreAssessment()) {
                title = getString(R.string.pre_assessment) + " " + title;
            }
            tvTitle.setText(title);
        }

        List<CompetenceEntity> competences = CourseStudyPlanFacadeV2.getCompetenciesByAssessmentId(getCurrentAssessmentId());
        // The list returned by the facade is sorted in place, so it must be non-null and mutable.
        Collections.sort(competences, CompetenceEntity.getComparator(false));

        CompetencyAdapter adapter = new CompetencyAdapter(competences, LayoutInflater.from(getActivity()));
        lvCompetencies.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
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

    private ActivityCourse getWGUCourseDetailsActivity() {
        return ((ActivityCourse)getActivity());
    }

    private String getCurrentAssessmentId() {
        // getArguments is null when the fragment was not built by newInstance, and this call would
        // then throw NullPointerException.
        return getArguments().getString(KEY_ASSESSMENT_ID);
    }
}
