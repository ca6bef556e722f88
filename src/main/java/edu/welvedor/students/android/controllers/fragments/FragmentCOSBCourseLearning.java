/*
 * Shows an HTML page under a title, both taken from the arguments that newInstance stores.
 * getToolbarTitle reads the title back. onActivityCreated removes iframe tags from the HTML, adds
 * the ratings markup through the facade singleton and loads the result into the web view, so it
 * relies on bindViews having set webView first.
 */
package edu.welvedor.students.android.controllers.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.model.facade.CourseStudyPlanFacadeV2;

/**
 * One page of course HTML (an introduction, a subject or topic description, the learning
 * resource) under its title, read inside ActivityCourse.
 */
public class FragmentCOSBCourseLearning extends BaseFragment {
    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_HTML = "KEY_HTML";
    private static final String KEY_COURSE_CODE = "KEY_COURSE_CODE";

    private WebView webView;

    /**
     * All three strings go into the arguments bundle, so they are restored when the system
     * re-creates the fragment.
     */
    public static FragmentCOSBCourseLearning newInstance(Activity activity, String title, String htmlContent, String courseCode) {
        FragmentCOSBCourseLearning fragment = new FragmentCOSBCourseLearning();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_HTML, htmlContent);
        args.putString(KEY_COURSE_CODE, courseCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getFragmentLayoutResourceId() {
        return R.layout.fragment_cosb_learning;
    }

    @Override
    void bindViews() {
        webView = mRootView.findViewById(R.id.webView);
    }

    @Override
    public String getToolbarTitle() {
        return getArguments().getString(KEY_TITLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The second rewrite works on the output of the first.
        String html = CourseStudyPlanFacadeV2.INSTANCE.removeHtmlIFrameTag(getArguments().getString(KEY_HTML));
        html = CourseStudyPlanFacadeV2.INSTANCE.insertMobileFriendlyRatings(getActivity(), html);
        // The asset-folder base URL makes relative references in the HTML resolve against the
        // app's bundled assets.
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }
}
