/*
 * Shows a course's introduction HTML and, below it, a list of the course's videos. The HTML comes
 * from the arguments set by newInstance and goes through the same iframe removal and ratings
 * insertion as the other course page before it loads. The videos come from the host
 * ActivityCourse's COS-B course entity, not from the arguments. Tapping a row takes that row's
 * movie from the adapter and opens its URL in WebViewComponentActivity.
 */
package edu.welvedor.students.android.controllers.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.activities.ActivityCourse;
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity;
import edu.welvedor.students.android.controllers.adapters.AdapterCosBCourseOverviewVideos;
import edu.welvedor.students.android.model.entity.course.COSBCourseEntity;
import edu.welvedor.students.android.model.entity.course.COSbV2MovieEntity;
import edu.welvedor.students.android.model.facade.CourseStudyPlanFacadeV2;

/**
 * The COS-B course overview: the course introduction, then the course's videos; a video opens in
 * the in-app browser.
 */
public class FragmentCOSBCourseOverview extends BaseFragment {
    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_HTML = "KEY_HTML";
    private static final String KEY_COURSE_CODE = "KEY_COURSE_CODE";

    private WebView webView;
    private TextView tvTitleVideos;
    private ListView lvVideos;

    /**
     * Title, HTML and course code travel in the arguments bundle, so they survive re-creation of
     * the fragment.
     */
    public static FragmentCOSBCourseOverview newInstance(Activity activity, String title, String htmlContent, String courseCode) {
        FragmentCOSBCourseOverview fragment = new FragmentCOSBCourseOverview();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_HTML, htmlContent);
        args.putString(KEY_COURSE_CODE, courseCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getFragmentLayoutResourceId() {
        return R.layout.fragment_cosb_overview;
    }

    @Override
    void bindViews() {
        webView = mRootView.findViewById(R.id.webView);
        tvTitleVideos = mRootView.findViewById(R.id.tvTitleVideos);
        lvVideos = mRootView.findViewById(R.id.lvCOSbOverviewVideos);
    }

    @Override
    public String getToolbarTitle() {
        return getArguments().getString(KEY_TITLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The facade singleton does both rewrites, in order: first the iframe tags are removed,
        // then ratings markup is inserted into what remains.
        String html = CourseStudyPlanFacadeV2.INSTANCE.removeHtmlIFrameTag(getArguments().getString(KEY_HTML));
        html = CourseStudyPlanFacadeV2.INSTANCE.insertMobileFriendlyRatings(getActivity(), html);
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);

        // The cast requires ActivityCourse as host; any other host throws ClassCastException here.
        // A null course, a null video list or an empty list each skip the block below.
        COSBCourseEntity course = ((ActivityCourse) getActivity()).getCosBCourseEntity();
        // Without videos the heading and the list stay hidden.
        if (course != null && course.getCourseVideos() != null && !course.getCourseVideos().isEmpty()) {
            // The adapter is final so the click lambda can read rows back from it.
            final AdapterCosBCourseOverviewVideos adapter = new AdapterCosBCourseOverviewVideos(getActivity(), course.getCourseVideos(), getLayoutInflater());
            lvVideos.setAdapter(adapter);
            // position indexes the adapter built from the same video list, so the tapped row and
            // the movie fetched for it match.
            lvVideos.setOnItemClickListener((parent, view, position, id) -> {
                COSbV2MovieEntity movie = adapter.getItem(position);
                WebViewComponentActivity.startForUrl(getActivity(), movie.getUrl());
            });
            // Both views are made visible only on this path.
            tvTitleVideos.setVisibility(TextView.VISIBLE);
            lvVideos.setVisibility(ListView.VISIBLE);
        }
    }
}
