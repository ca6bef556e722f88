/*
 * Lists the competencies of the course entity held by the hosting ActivityCourse, binding them
 * once when the activity is created. If the activity has no course entity, or its competency list
 * is null, the list gets no adapter and stays empty.
 */
package edu.welvedor.students.android.controllers.fragments;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.activities.ActivityCourse;
import edu.welvedor.students.android.controllers.adapters.AdapterCosbCompetencies;
import edu.welvedor.students.android.model.entity.course.COSBCourseEntity;

public class FragmentCosBCompetencies extends BaseFragment {

    private ListView lvCompetencies;
    private TextView tvTitle;

    @Override
    public int getFragmentLayoutResourceId() {
        return R.layout.fragment_cosb_competencies_legacy;
    }


    @Override
    void bindViews() {
        tvTitle = (TextView) mRootView.findViewById(R.id.tvTitle);
        lvCompetencies = (ListView) mRootView.findViewById(R.id.lvCompetencies);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Reads the entity from the host activity, so this fragment works only inside
        // ActivityCourse.
        COSBCourseEntity cosBCourseEntity = getWGUCourseDetailsActivity().getCosBCourseEntity();

        if(cosBCourseEntity != null && cosBCourseEntity.getCompetencies()!=null){
            // The adapter inflates its rows with the activity's layout inflater.
            AdapterCosbCompetencies cosbCompetenciesAdapter = new AdapterCosbCompetencies(cosBCourseEntity.getCompetencies(), getActivity().getLayoutInflater());
            lvCompetencies.setAdapter(cosbCompetenciesAdapter);
        }
    }

    private ActivityCourse getWGUCourseDetailsActivity(){
        return ((ActivityCourse)getActivity());
    }


}
