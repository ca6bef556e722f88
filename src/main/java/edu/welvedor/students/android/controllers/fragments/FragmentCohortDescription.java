/*
 * Displays a cohort's name and its HTML description, both passed in through the fragment arguments
 * by newInstance. bindViews finds the views and sets the name text. onActivityCreated strips
 * iframe tags from the description, clears the WebView cache, loads the HTML with the app's asset
 * folder as base URL and wraps the WebView in a WebViewComponent. When no description is present,
 * the WebView stays empty and no component is created.
 */
package edu.welvedor.students.android.controllers.fragments;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.activities.ActivityCourse;
import edu.welvedor.students.android.model.entity.contactwgu.DepartmentEntity;
import edu.welvedor.students.android.model.facade.CourseStudyPlanFacadeV2;
import edu.welvedor.students.android.view.webview.WebViewComponent;

/**
 * Fragment to load the Cohort description
 */
public class FragmentCohortDescription extends BaseFragment {
    private static final String TAG = "FragmentCohortDescription";
    private static final String KEY_COHORT_NAME = "KEY_COHORT_NAME"; // Key to Cohort  Name
    private static final String KEY_COHORT_DESCRIPTION = "KEY_COHORT_DESCRIPTION"; // Key to Cohort  DESCRIPTION

    private WebView wvDescription; // Web View to load cohort description
    private TextView tvCohortName; // Cohort name
    private String mPageTitle; // String to hold title for the page
    private WebViewComponent mWebViewComponent; // instance of webViewComponent
    String mHtmlData; // String to hold html data for the cohort description

    public static FragmentCohortDescription newInstance(String keyWguCohortName, String keyWguCohortDescription) {
        Bundle args = new Bundle();
        args.putString(KEY_COHORT_NAME, keyWguCohortName);
        args.putString(KEY_COHORT_DESCRIPTION, keyWguCohortDescription);
        FragmentCohortDescription fragmentCohortDescription = new FragmentCohortDescription();
        fragmentCohortDescription.setArguments(args);
        return fragmentCohortDescription;
    }

    @Override
    void bindViews() {
        // mRootView is the inflated layout held by the base class.
        wvDescription = (WebView) mRootView.findViewById(R.id.wvDescription);
        tvCohortName = (TextView) mRootView.findViewById(R.id.tvCohortName);

        // When the name argument is absent, getKeyCohortName falls back to the key string itself,
        // so the label is never null.
        String wguCohortName = getKeyCohortName();
        tvCohortName.setText(wguCohortName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mPageTitle = getArguments().getString(KEY_COHORT_NAME);
        mHtmlData = getArguments().getString(KEY_COHORT_DESCRIPTION);
        if (mHtmlData != null) {
            // Removes iframe tags from the description before it is shown.
            mHtmlData = CourseStudyPlanFacadeV2.removeHtmlIFrameTag(mHtmlData);

            // Clear cache before loading new data
            wvDescription.clearCache(true);
            // Also drops the WebView's cached drawing bitmap so no previous render remains.
            wvDescription.destroyDrawingCache();

            // The asset base URL lets relative references in the HTML resolve to files under the
            // app's assets; the history URL is left null.
            wvDescription.loadDataWithBaseURL("file:///android_asset/", mHtmlData, "text/html", "UTF-8", null);
            // The supplier gives the cohort name as both course code and activity name, a fixed
            // "NA" version id and no department.
            mWebViewComponent = new WebViewComponent(getActivity(), wvDescription, new WebViewComponent.DataSupplier() {

                @Override
                public String getCourseCode() {
                    return mPageTitle;
                }

                @Override
                public String getActivityName() {
                    return mPageTitle;
                }

                @Override
                public String getCourseVersionId() {
                    return "NA";
                }

                @Override
                public DepartmentEntity getDepartmentEntity() {
                    return null;
                }

            });
        }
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

        // The cast throws ClassCastException if the host activity is not an ActivityCourse.
        return (ActivityCourse) getActivity();
    }

    public String getKeyCohortName() {

        // Returns the key constant as the default when no cohort name was supplied.
        return getArguments().getString(KEY_COHORT_NAME, KEY_COHORT_NAME);
    }

    @Override
    public int getFragmentLayoutResourceId() {
        return R.layout.fragment_cohort_description;
    }
}
