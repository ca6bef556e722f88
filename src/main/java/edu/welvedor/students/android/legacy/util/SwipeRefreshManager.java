package edu.welvedor.students.android.legacy.util;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dynatrace.android.internal.api.InstrumentorApi;

import edu.welvedor.students.android.R;

/**
 *
 * Class has all the methods to enable Swipe refresh and change content state
 * like pull to refresh and no data state
 *
 */
public class SwipeRefreshManager {

    /**
     * Current content state
     */
    private ContentState mContentState;

    /**
     * SwipeRefreshLayout wrapping the list we are refreshing
     */
    private final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * ListView reference to add/delete content state view
     */
    private final ListView listView;

    /**
     * Content State header view
     */
    private final View mContentStateView;

    /**
     * TextView to show content state message
     */
    private final TextView tvMessage;

    /**
     * ImageView to show content state image
     */
    private final ImageView ivImage;


    /**
     * Constant for no image
     */
    public final static int NO_IMAGE = -1;

    /**
     * Content States
     */
    public enum ContentState {
        /**
         * Every state carries NO_IMAGE. The image actually shown comes from the imageId passed to
         * setState, not from drawableId.
         */
        UN_INITIALIZED(NO_IMAGE),
        DATA(NO_IMAGE),
        NO_DATA(NO_IMAGE),
        NO_DATA_AND_NO_INTERNET(NO_IMAGE);

        public final int drawableId;

        ContentState(final int drawableId) {
            this.drawableId = drawableId;
        }
    }


    /**
     * Constructor
     *
     * @param swipeRefreshLayout
     * @param listView
     * @param onRefreshListener
     */
    public SwipeRefreshManager(SwipeRefreshLayout swipeRefreshLayout, ListView listView,
            SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        // Starts as UN_INITIALIZED so that the first setState call with any other state passes the
        // no-change check.
        mContentState = ContentState.UN_INITIALIZED;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.listView = listView;
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);

        setSwipeRefreshLayoutLogic();

        // Passing listView as parent with attachToRoot false gives the view list layout params
        // without adding it. It is added later as a header.
        mContentStateView = LayoutInflater.from((listView.getContext()))
            .inflate(R.layout.layout_content_state, listView, false);
        tvMessage = (TextView) mContentStateView.findViewById(R.id.tvMessage);
        ivImage = (ImageView) mContentStateView.findViewById(R.id.ivImage);
    }


    /**
     * Call from Fragment.onResume
     */
    public void onResume() {
        // ListView holds a single OnScrollListener, so reinstalling it here replaces the previous
        // one rather than stacking another.
        setSwipeRefreshLayoutLogic();
    }

    /**
     * Call from Fragment.onPause
     */
    public void onPause() {
        resetRefreshing();
    }

    /**
     * Call from Fragment.onStop
     */
    public void onStop() {
        resetRefreshing();
    }

    /**
     * Call from Fragment.onDestroy
     */
    public void onDestroy() {
        resetRefreshing();
        // Disabled after the reset so a swipe can no longer reach the refresh listener once the
        // fragment is gone.
        swipeRefreshLayout.setEnabled(false);
    }

    /**
     * Reset refreshing when fragment is not active to get ready for next prime time.
     */
    public void resetRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.destroyDrawingCache();
        swipeRefreshLayout.clearAnimation();
    }

    /**
     * Set refreshing
     */
    public void setRefreshing(final boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * Method to add SwipeRefreshLayout scroll logic which determines whether to enable Swipe refresh gesture or not
     * (never enabled when list is not pinned to top)
     */
    public void setSwipeRefreshLayoutLogic() {
        InstrumentorApi.setOnScrollListener(listView, new AbsListView.OnScrollListener() {

            @Override public void onScrollStateChanged(final AbsListView absListView, final int scrollState) {
            }

            @Override public void onScroll(final AbsListView absListView, final int firstVisibleItem,
                    final int visibleItemCount, final int totalItemCount) {
                // Stays 0 when the list has no children, so an empty list counts as being at the
                // top and swipe stays enabled.
                int currentVisibleTop = 0;

                /*
                 * Get top view position
                 */
                if (absListView != null && absListView.getChildCount() != 0) {
                    currentVisibleTop = absListView.getChildAt(0).getTop();
                }

                // A negative top means the first row is partly scrolled off. For example,
                // firstVisibleItem 0 with top -12 disables swipe, and only a fully shown first row
                // enables it.
                final boolean listIsAtTop = (firstVisibleItem == 0 && currentVisibleTop >= 0);
                swipeRefreshLayout.setEnabled(listIsAtTop);
            }
        });
    }


    /**
     * method to set mContent state and change the list view state
     * 
     * @param state
     * @param imageId
     * @param message
     */
    public void setState(final ContentState state, final int imageId, final String message) {
        /*
         * Do nothing if state isn't changed
         */
        if (state == mContentState) {
            // A repeat of the same state is ignored even if the message or image differs. Call
            // setMessage or setImage directly to update them.
            return;
        }

        mContentState = state;

        /*
         * Depending on what we want to do with state do it first
         */
        switch (mContentState) {

        // Both no-data states show the same header and differ only in the message and image passed
        // in.
        case NO_DATA_AND_NO_INTERNET:
            /* falls through */
        case NO_DATA:
            addViewToList();
            setMessage(message);
            setImage(imageId);
            break;

        case DATA:
            removeViewFromList();
            break;
        // UN_INITIALIZED leaves the list as it is, including any header already added.
        default:
            break;
        }
    }

    /**
     * method to set message
     * 
     * @param message
     */
    public void setMessage(final String message) {
        tvMessage.setText(message);

    }

    /**
     * method to set Image
     * 
     * @param drawableId
     */

    public void setImage(final int drawableId) {
        /*
         * When ever state gives image set that image else remove image drawable from view
         */
        if (drawableId > 0) {
            // Only positive ids are shown. NO_IMAGE (-1) and 0 both clear the image.
            ivImage.setImageResource(drawableId);
        } else {
            ivImage.setImageDrawable(null);
        }
    }

    /**
     * add view to list view
     */
    private void addViewToList() {

        /*
         * Copy listView adapter, detach from listView, remove header view, add header view and then
         * attach detached adapter to listView
         */
        ListAdapter adapterTemp = null;

        /*
         * If adapter view is present, detach adapter view from listView
         */
        if (listView.getAdapter() != null) {
            // The adapter is taken off before the header changes and set back afterwards. This is
            // because ListView builds its header-wrapping adapter in setAdapter.
            adapterTemp = listView.getAdapter();
            if (adapterTemp instanceof HeaderViewListAdapter) {
                adapterTemp = ((HeaderViewListAdapter) adapterTemp).getWrappedAdapter();
            }
            // Keep each InstrumentorApi.setAdapter call paired with the matching
            // listView.setAdapter call.
            InstrumentorApi.setAdapter(listView, null);
            listView.setAdapter(null);
        }

        /*
         * Remove existing header before adding it again
         */
        listView.removeHeaderView(mContentStateView);

        /*
         * Add header to clean listView
         */
        listView.addHeaderView(mContentStateView);

        /*
         * Add adapter to listview after adding header
         */
        if (adapterTemp != null) {
            InstrumentorApi.setAdapter(listView, adapterTemp);
            listView.setAdapter(adapterTemp);
        }
    }

    /**
     * remove view from list view
     */
    private void removeViewFromList() {

        /*
         * Copy listView adapter, detach from listView, remove header view and then
         * attach detached adapter to listView
         */
        ListAdapter adapterTemp = null;

        /*
         * If adapter view is present, detach adapter view from listView
         */
        if (listView.getAdapter() != null) {
            // Same detach and reattach sequence as in addViewToList, around header removal.
            adapterTemp = listView.getAdapter();
            if (adapterTemp instanceof HeaderViewListAdapter) {
                adapterTemp = ((HeaderViewListAdapter) adapterTemp).getWrappedAdapter();
            }
            InstrumentorApi.setAdapter(listView, null);
            listView.setAdapter(null);
        }

        /*
         * Remove existing header
         */
        listView.removeHeaderView(mContentStateView);

        /*
         * Add adapter to listview after removing header
         */
        if (adapterTemp != null) {
            InstrumentorApi.setAdapter(listView, adapterTemp);
            listView.setAdapter(adapterTemp);
        }
    }
}
