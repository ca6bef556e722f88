package edu.welvedor.students.android.controllers.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.legacy.data.entities.OffshoredEntities.EntityResponse;
import edu.welvedor.students.android.legacy.service.handlers.AlertDialogHandler;
import edu.welvedor.students.android.legacy.service.handlers.ResponseListener;
import edu.welvedor.students.android.legacy.util.Utility;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.legacy.util.logging.Logger;
import edu.welvedor.students.android.utility.session.SessionManager;

import java.util.regex.Matcher;

/**
 * Base Class for all the application fragments.
 */
public abstract class WGUBaseFragment extends BaseFragment implements ResponseListener {

    /**
     * The tag on this view marks refresh state: "1" while a pull-to-refresh fetch is running, "0"
     * once a response callback has ended it.
     */
    protected SwipeRefreshLayout mSwipeView;
    private boolean mShowAlert;
    private View mView;
    private SharedPreferences mPrefs;
    private AlertDialog.Builder mAlertDialogue;
    private String mStudentId;
    Matcher srcMatcher;

    /**
     * This method is used to set the swipe refresh view for the screen.
     */
    public void setSwipeRefreshView(SwipeRefreshLayout view) {
        mSwipeView = view;
        if (mSwipeView != null) {
            try {
                // getResources() throws IllegalStateException when the fragment is not attached;
                // that case is only logged, and the view keeps its default colours.
                mSwipeView.setBackgroundColor(getResources().getColor(R.color.white));
                mSwipeView.setColorScheme(
                        android.R.color.holo_blue_dark, android.R.color.holo_blue_light, android.R.color.holo_orange_light,
                        android.R.color.holo_orange_dark);

            } catch (IllegalStateException e) {
                Logger.e(TAG, "CAN BE IGNORED", e);
            }

        }
    }

    /**
     * This method is used to set up the pull to refresh handling of the screen. A refresh fetches the data again.
     */
    protected void createView() {
        // Requires setSwipeRefreshView to have been called with a non-null view first, because
        // mSwipeView is dereferenced here.
        mSwipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeView.setRefreshing(true);
                String tag = String.valueOf(mSwipeView.getTag());
                // A tag of "1" means an earlier pull is still waiting for a response, so a
                // repeated pull does not start a second fetch.
                if (tag == null || tag.equals("1")) {
                    // ignore additional pull to refresh
                } else {
                    fetchData(false, getActivity(), true);
                    // The tag is raised after the fetch starts and stays "1" until stopRefreshing
                    // runs from one of the response callbacks.
                    mSwipeView.setTag("1");
                }
            }
        });
    }

    /**
     * This method is used to clear the swipe refresh view for the screen.
     */
    public void stopRefreshing() {
        if (mSwipeView != null) {
            mSwipeView.setRefreshing(false);
            // Resetting the tag to "0" lets the next pull trigger a fetch again.
            mSwipeView.setTag("0");
        }
    }

    @Override
    public void onStarted() {
        // Assumes the fragment is attached; getActivity() is not null-checked here.
        getActivity().setProgressBarIndeterminateVisibility(true);
    }

    @Override
    public void onNetworkError(int statusCode) {
        // Every terminal callback clears the refresh state before postProcess, so subclasses
        // always see the refresh as finished.
        stopRefreshing();
        if (getActivity() != null) {
            getActivity().setProgressBarIndeterminateVisibility(false);
        }
        postProcess();
    }

    @Override
    public void onFailure(EntityResponse failureResponse) {
        stopRefreshing();
        if (getActivity() != null) {
            getActivity().setProgressBarIndeterminateVisibility(false);
            // A failure always shows the generic server error toast, whatever the response holds.
            Toast.makeText(getContext(), getResources().getString(R.string.common_error_server), Toast.LENGTH_SHORT).show();
        }
        postProcess();
    }

    @Override
    public void onSuccess(EntityResponse response) {
        stopRefreshing();
        // The activity call is wrapped because the fragment may have detached before the response
        // arrived; updateValues and postProcess still run.
        try {
            getActivity().setProgressBarIndeterminateVisibility(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Values are updated before postProcess so post-processing works on the new data.
        updateValues();
        postProcess();
    }

    /**
     * This method is used to get the fetch any data from the server.
     *
     * @param isBackGround its flag to denote if the call is in background or not.
     * @param activity     this is the reference parameter of class type {@link Activity}
     * @param isSwipe      its flag to denote if the call is made from swipe to refresh or not.
     */
    protected abstract void fetchData(boolean isBackGround, Activity activity, boolean isSwipe);


    /**
     * This method is used to do post processing on the UI data after the data is received.
     */
    protected abstract void postProcess();

    /**
     * This method is used to update the fields with the received data from the server.
     */
    protected abstract void updateValues();

    /**
     * This method is used to remove iFrame HTML tag from input html string.
     *
     * @return above param inputHtmlFrameTag will be returned after removed the iFrame from it.
     */
    protected String removeHtmlIFrameTag(String inputHtmlFrameTag) {

        // Null and empty input both give an empty string, never null.
        if (null == inputHtmlFrameTag || inputHtmlFrameTag.isEmpty()) {
            return "";
        }


        // This while loop is to remove iFrame HTML tag.
        Matcher matcher;
        // Each pass builds a new matcher on the current string, because replacements change the
        // text the earlier matcher was scanning.
        matcher = Utility.REGEX_PATTERN_IFRAME.matcher(inputHtmlFrameTag);
        while (matcher.find()) {
            matcher = Utility.REGEX_PATTERN_IFRAME.matcher(inputHtmlFrameTag);

            // To fetch the video src url.
            srcMatcher = Utility.REGEX_PATTERN_TO_GET_IFRAME_SRC_URL.matcher(inputHtmlFrameTag);
            while (srcMatcher.find()) {
                // Group 4 of the src pattern is taken as the iframe's URL.
                String iFrameSrcUrl = srcMatcher.group(4);

                // Checking, if it is a panopto URL.
                if (null != iFrameSrcUrl || !iFrameSrcUrl.isEmpty()) {
                    // URLs containing "panopto" become a 175x175 video image link, and any other
                    // URL becomes a "Click Here" link. replaceFirst swaps only the first remaining
                    // iframe, so each src found is paired with the next iframe in document order.
                    if (iFrameSrcUrl.contains("panopto")) {
                        inputHtmlFrameTag = inputHtmlFrameTag.replaceFirst("\\<iframe.*?\\>.*?\\</iframe\\>", "<a href=\"" + iFrameSrcUrl + "\"><img src=\"ic_video_player.png\" border=\"0\" width=\"175\" height=\"175\" /></a>");
                    } else {
                        inputHtmlFrameTag = inputHtmlFrameTag.replaceFirst("\\<iframe.*?\\>.*?\\</iframe\\>", "<a href=\"" + iFrameSrcUrl + "\">Click Here</a>");
                    }
                }
            }
        }
        // To replace the Download Video HTML tag from a string response.
        Matcher DownLoadVideoMatcher = Utility.REGEX_PATTERN_DOWNLOAD_VIDEO_LINK.matcher(inputHtmlFrameTag);
        while (DownLoadVideoMatcher.find()) {
            // Only links whose text is "download video", in any case, are considered.
            if (DownLoadVideoMatcher.group(2).equalsIgnoreCase("download video")) {
                String DownLoadVideoUrl = DownLoadVideoMatcher.group(1);

                if (null != DownLoadVideoUrl || !DownLoadVideoUrl.isEmpty()) {
                    // For a non-.mp4 URL the first occurrence of the link text is removed. The
                    // text is used as a regex, and "download video" has no special characters.
                    if (!DownLoadVideoUrl.contains(".mp4")) {
                        inputHtmlFrameTag = inputHtmlFrameTag.replaceFirst(DownLoadVideoMatcher.group(2), "");
                    }
                }
            }
        }
        return inputHtmlFrameTag;
    }

    /**
     * This method is used to removes style HTML tag from input string.
     */
    protected String removeHtmlStyleTags(String inputSource) {
        if (null == inputSource || inputSource.isEmpty()) {
            return "";
        }

        // Only these exact lowercase tags without attributes are removed.
        inputSource = inputSource.replaceAll("<strong>", "");
        inputSource = inputSource.replaceAll("</strong>", "");

        inputSource = inputSource.replaceAll("<em>", "");
        inputSource = inputSource.replaceAll("</em>", "");

        // Works on escaped markup. The greedy .* without DOTALL removes everything from the first
        // "&lt;font" to the last "&quot;&gt;" on the same line.
        inputSource = inputSource.replaceAll("(&lt;font)(.*)(.*&quot;&gt;)", "");
        inputSource = inputSource.replaceAll("&lt;\\/font&gt;", "");

        return inputSource;
    }

    /**
     * This method is used to display the Alert Dialog with Don't show Dialog Again check box.
     */
    protected void createDialog(final Intent mIntent) {
        mAlertDialogue = new AlertDialog.Builder(getActivity());
        mView = LayoutInflater.from(getActivity()).inflate(
                R.layout.lr_alert_checkbox, null);
        mAlertDialogue.setView(mView);
        // The preference key is the student id, so the "don't show again" choice is stored per
        // user.
        mPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        mStudentId = SessionManager.getUserId();
        WGUtils.showAlertDialog(null, getResources().getString(R.string.lr_url_message), null, null,
                getResources().getString(R.string.continue_positive_button),
                getResources().getString(R.string.global_cancel), new AlertDialogHandler() {

                    @Override
                    public void onPositiveButtonClicked() {

                    }

                    @Override
                    public void onNegativeButtonClicked() {
                        // Cancelling stores false under the student id and does not start the
                        // intent.
                        mShowAlert = false;
                        mPrefs.edit().putBoolean(mStudentId, mShowAlert)
                                .commit();
                    }

                    @Override
                    public void onMultiChoiceClicked(int which, boolean isChecked) {

                    }

                    @Override
                    public void onDontShowDialogAgainClicked(boolean isChecked) {

                        // The check-box state is saved before the intent starts, so the choice
                        // persists even if the new screen takes over.
                        mShowAlert = isChecked;
                        mPrefs.edit().putBoolean(mStudentId, mShowAlert)
                                .commit();
                        startActivity(mIntent);
                    }
                }, mView);

    }

    /**
     * This method is used to get the action bar.
     *
     * @return the reference parameter of class type {@link ActionBar}
     */
    @Override
    public ActionBar getActionBar() {
        // Returns null when detached. Otherwise it assumes the host activity is an
        // AppCompatActivity.
        if (getActivity() == null)
            return null;
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

}
