/*
 * Shows a course's chatter posts as a paged list with pull-to-refresh, reading from the server
 * when the network is up and from the local cache when it is not. The first fetch runs from
 * onViewCreated only while the list has no adapter, and onRefresh restarts at page 1. Each network
 * reply goes through NetworkResponse, which stores the server's next page id in mPageNumber and
 * either replaces the list (page 1) or appends to it. When the list reaches its last row, by an
 * idle scroll or the adapter's lastElement callback, mPageNumber is requested next. Callbacks
 * touch views only while isAlive() reports true.
 */
package edu.welvedor.students.android.controllers.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.activities.ActivityCourse;
import edu.welvedor.students.android.controllers.adapters.ChatterAdapter;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.model.dto.ChatterResponseDTO;
import edu.welvedor.students.android.model.entity.chatter.Post;
import edu.welvedor.students.android.model.facade.ChatterFacade;
import edu.welvedor.students.android.model.facade.ChatterFacadeV2;
import edu.welvedor.students.android.utility.session.SessionManager;
import edu.welvedor.students.android.utility.threading.Callback;
import edu.welvedor.students.android.view.views.EmptyAssetView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FragmentChatter extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "FragmentChatter";
    /**
     * Argument key under which newInstance stores the course code that getCourseCode reads back.
     */
    private static final String KEY_COURSE_CODE = "KEY_COURSE_CODE";

    public SwipeRefreshLayout swipeRefreshLayout;
    private ListView lvChatter;
    public EmptyAssetView vEmptyAsset;
    private RelativeLayout rlReadOnlyContainer;
    private TextView tvCloseReadOnly;

    /**
     * Next page to request: starts at 1, is reset to 1 by onRefresh and is replaced by the
     * server's next page id after each network reply; getChatterPosts treats 0 as no further
     * pages.
     */
    private Long mPageNumber = 1L;

    /**
     * The course code travels in the arguments bundle, so it is restored with the fragment when
     * Android recreates it.
     */
    public static FragmentChatter newInstance(String courseCode) {
        FragmentChatter chatterFragment = new FragmentChatter();
        Bundle args = new Bundle();
        args.putString(KEY_COURSE_CODE, courseCode);
        chatterFragment.setArguments(args);
        return chatterFragment;

    }

    @Override
    void bindViews() {

    }

    @Override
    public int getFragmentLayoutResourceId() {
        return R.layout.fragment_chatter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rlReadOnlyContainer = (RelativeLayout) view.findViewById(R.id.rlReadOnlyContainer);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        lvChatter = (ListView) view.findViewById(R.id.lvChatter);
        tvCloseReadOnly = (TextView) view.findViewById(R.id.tvCloseReadOnly);
        vEmptyAsset = (EmptyAssetView) view.findViewById(R.id.vEmptyState);

        // The adapter is only created once posts arrive, so a null adapter means this list has
        // shown nothing yet and the initial load of page 1 runs.
        if (lvChatter.getAdapter() == null) {

            initToolBar();

            swipeRefreshLayout.setOnRefreshListener(this);
            getChatterPosts(mPageNumber);
        }
    }

    /**
     * Sends D-pad focus from the toolbar down or right into the list; the host activity must
     * contain a view with R.id.toolbar.
     */
    private void initToolBar() {

        FragmentActivity activity = getActivity();
        Toolbar tb = (Toolbar) activity.findViewById(R.id.toolbar);
        tb.setNextFocusDownId(R.id.lvChatter);
        tb.setNextFocusRightId(R.id.lvChatter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The empty-state view is hidden on every resume; the list takes focus only if it already
        // has an adapter.
        vEmptyAsset.hide();

        if (lvChatter.getAdapter() != null) {
            lvChatter.requestFocus();
        }
    }

    @Override
    public void onPause() {
        clearSwipeToRefreshLoader(swipeRefreshLayout);
        super.onPause();
    }

    @OnClick(R.id.tvCloseReadOnly)
    public void closeReadOnlyView(View view) {
        rlReadOnlyContainer.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes NetworkResponse replace the list instead of appending to it.
        mPageNumber = 1L;
        Log.d(TAG, String.format("onRefresh(): mPageNumber = %d", mPageNumber));
        getChatterPosts(mPageNumber);
    }

    public void getChatterPosts(final Long pageNumber) {

        Log.d(TAG, String.format("getChatterPosts(pageNumber = %d): mPageNumber = %d", pageNumber, mPageNumber));

        // Fetches only when a page is given and the stored next page is not 0; otherwise the toast
        // depends on connectivity ("no more posts" online, "cannot update" offline) and the loader
        // is turned off.
        if (pageNumber != null && mPageNumber != 0) {

            vEmptyAsset.hide();

            if (WGUtils.isNetworkAvailable()) {
                Log.d(TAG, "Network available");
                // show pull to refresh (swipe)
                setSwipeToRefreshLoader(swipeRefreshLayout, true);
                // The lambda captures pageNumber, so NetworkResponse knows whether this reply
                // starts a new list or continues one.
                ChatterFacadeV2.INSTANCE.retrieveChatterFromServer(
                        SessionManager.getUsername(),
                        getCourseCode(),
                        pageNumber,
                        (data, exception) -> NetworkResponse(data, exception, pageNumber));
            } else {
                Log.d(TAG, "Network unavailable");
                setSwipeToRefreshLoader(swipeRefreshLayout, true);
                // fetch local chatter posts
                ChatterFacade.retrieveChatterFromCache(getCourseCode(), new Callback<List<Post>>() {
                    @Override
                    public void onCallback(List<Post> data, Exception exception) {
                        if (isAlive()) {
                            setSwipeToRefreshLoader(swipeRefreshLayout, false);
                            if (data != null && !data.isEmpty()) {
                                // remove old data and populate UI with cached data we found
                                boolean removePrevious = true;
                                addToChatterList(data, removePrevious);
                                Toast.makeText(getContext(), getResources().getString(R.string.common_connectivity_error) + ". Displaying cached data. ", Toast.LENGTH_LONG).show();
                                Log.d(TAG, "Displaying from cache");
                            } else {
                                // A null or empty cache shows the no-network state instead of a
                                // list.
                                vEmptyAsset.showNoNetwork();
                                Log.d(TAG, "Showing no network");
                            }
                        }
                    }
                });
            }
        } else {
            if (WGUtils.isNetworkAvailable()) {
                Toast.makeText(getContext(), R.string.toast_no_more_posts_found, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getContext(), R.string.toast_no_internet_connection_cannot_update_chatter, Toast.LENGTH_LONG).show();
            }
            setSwipeToRefreshLoader(swipeRefreshLayout, false);
        }
    }

    /**
     * Runs on the network reply; the exception argument is not inspected, and a null data object
     * is treated as "no content".
     */
    private void NetworkResponse(ChatterResponseDTO data, Exception exception, Long pageNumber) {

        if (isAlive()) {

            setSwipeToRefreshLoader(swipeRefreshLayout, false);

            if (data != null) {

                // update our page number counter for our next call
                mPageNumber = data.getNextPageId();

                // Cases: page 1 with posts replaces the list; page 3 with an empty list appends
                // nothing and keeps existing rows; page 1 with an empty list falls to the
                // no-content state; a null post list on page 2 leaves the screen unchanged.
                if (data.getPosts() != null && (pageNumber != 1 || !data.getPosts().isEmpty())) {
                    boolean removePrevious = pageNumber == 1;// remove if new list, otherwise just append
                    addToChatterList(data.getPosts(), removePrevious);
                    Log.d(TAG, "Displaying from web result");
                } else if (pageNumber <= 1) {
                    vEmptyAsset.showMainNoContent();
                    Log.d(TAG, "Showing no content");
                }

            } else {
                vEmptyAsset.showMainNoContent();
            }

        }
    }

    /**
     * Shared by the adapter and the list's item click listener; a post opens only when the host is
     * an ActivityCourse, otherwise the click does nothing.
     */
    private ChatterAdapter.PostClickListener mPostClickListener = new ChatterAdapter.PostClickListener() {
        @Override
        public void onPostClick(Post post) {
            if (getActivity() instanceof ActivityCourse) {
                ActivityCourse activityCourse = (ActivityCourse) getActivity();
                activityCourse.showChatterPost(post);
            }
        }

        @Override
        public void lastElement() {
            Log.d(TAG, String.format("onScrollStateChanged() -> hit bottom? fetching next page @" + mPageNumber));
            if (WGUtils.isNetworkAvailable()) {
                if (!swipeRefreshLayout.isRefreshing()) {
                    getChatterPosts(mPageNumber);
                }
            } else {
                Toast.makeText(getContext(), R.string.toast_no_internet_connection_cannot_check_for_more_posts, Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Creates the adapter on first data, clears it when removePrevious is true, then appends; the
     * item click and scroll listeners are set again on every call, replacing the earlier ones.
     */
    private void addToChatterList(List<Post> posts, boolean removePrevious) {

        if (lvChatter.getAdapter() == null) {
            lvChatter.setAdapter(new ChatterAdapter(mPostClickListener));
        }

        final ChatterAdapter adapter = (ChatterAdapter) lvChatter.getAdapter();

        if (removePrevious) {
            //clear and start over
            adapter.clearItems();
        }

        adapter.addItems(posts);

        lvChatter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long row) {

                if (lvChatter.getAdapter() != null) {
                    ChatterAdapter adapter = (ChatterAdapter) lvChatter.getAdapter();
                    // The clicked row is resolved through adapter.getItem(position) and passed to
                    // the shared post listener.
                    mPostClickListener.onPostClick(adapter.getItem(position));
                }
            }
        });

        // The paging scroll listener is only attached once the adapter holds at least one post.
        if (adapter.getCount() > 0) {

            lvChatter.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                    // Example: 20 posts and no header or footer views, with last visible position
                    // 19, gives lastItemIndex 19, which meets adapter.getCount() - 1 = 19 and
                    // triggers the next page.
                    int lastItemIndex = lvChatter.getLastVisiblePosition() - lvChatter.getHeaderViewsCount() - lvChatter.getFooterViewsCount();
                    // Checked only when scrolling settles, so one stop at the bottom gives one
                    // fetch rather than one per scroll frame.
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        if (lastItemIndex >= adapter.getCount() - 1) {
                            Log.d(TAG, String.format("onScrollStateChanged() -> hit bottom? fetching next page @" + mPageNumber));
                            if (WGUtils.isNetworkAvailable()) {
                                if (!swipeRefreshLayout.isRefreshing()) {
                                    getChatterPosts(mPageNumber);
                                }
                            } else {
                                Toast.makeText(getContext(), R.string.toast_no_internet_connection_cannot_check_for_more_posts, Toast.LENGTH_LONG).show();
                            }

                        }
                    }
                }

                @Override
                public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });

            lvChatter.requestFocus();
        }
    }

    /**
     * Every fetch depends on the course code, so a missing or empty argument throws at once
     * instead of querying with no course.
     */
    public String getCourseCode() {

        String courseCode = getArguments().getString(KEY_COURSE_CODE);

        if (StringUtils.isEmpty(courseCode)) {
            throw new UnsupportedOperationException("Null or empty course code found in the fragment arguments.");
        }

        return courseCode;
    }

}
