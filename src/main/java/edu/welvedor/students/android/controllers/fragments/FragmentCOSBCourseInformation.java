/*
 * Lists the additional tools of a COS-B course. The host must be an ActivityCourse, which provides
 * the course entity and the code, term and title passed to the browser. The adapter receives a
 * copy of the course's tool list and a callback that opens a tool's URL in
 * WebViewComponentActivity.
 */
package edu.welvedor.students.android.controllers.fragments;

import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.activities.ActivityCourse;
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity;
import edu.welvedor.students.android.controllers.adapters.CosBCourseInformationAdapter;
import edu.welvedor.students.android.model.entity.contactwgu.DepartmentEntity;
import edu.welvedor.students.android.model.entity.course.COSBCourseEntity;

/**
 * The COS-B course's additional tools; a tool opens its page in the in-app browser under the
 * course's code, term and title.
 */
public class FragmentCOSBCourseInformation extends BaseFragment {
    private ListView lvCourseTools;

    /**
     * The browser takes no live-agent department, so the course's department is not kept.
     */
    public static FragmentCOSBCourseInformation newInstance(DepartmentEntity department) {
        return new FragmentCOSBCourseInformation();
    }

    @Override
    public int getFragmentLayoutResourceId() {
        return R.layout.fragment_cosb_course_information;
    }

    @Override
    void bindViews() {
        // mRootView must already be inflated from the layout above before this lookup.
        lvCourseTools = mRootView.findViewById(R.id.lvCourseTools);
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.global_course_information);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final ActivityCourse activityCourse = (ActivityCourse) getActivity();
        // The cast fails with ClassCastException when the fragment is hosted by any other
        // activity.
        COSBCourseEntity course = activityCourse.getCosBCourseEntity();
        // With no course or no tools the list gets no adapter and stays empty.
        if (course != null && course.getToolsV2() != null) {
            // The tools are copied into a new ArrayList; the callback ignores the tab title and
            // labels the page with the course title instead.
            lvCourseTools.setAdapter(new CosBCourseInformationAdapter(activityCourse, new ArrayList<>(course.getToolsV2()),
                    getLayoutInflater(), (tabTitle, tabUrl) -> WebViewComponentActivity.Companion.startForUrlWithCourseCode(
                    activityCourse, tabUrl, activityCourse.getCurrentCourseCode(), activityCourse.getTermCode(),
                    activityCourse.getCurrentCourseTitle())));
        }
    }
}
