/*
 * Couples a SwipeRefreshLayout with a container that shows a message-and-image placeholder when
 * there is no content. The constructor inflates the placeholder once without attaching it.
 * setState then adds it to the container for the empty states, filling in its text and the state's
 * drawable, or removes it for DATA. setRefreshWhileInListViewLogic lets pull-to-refresh start only
 * when a ListView is scrolled to its top, and reset stops the refresh indicator.
 */
package edu.welvedor.students.android.view.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.welvedor.students.android.R;

public class RefreshLayoutManager {
    private final ViewGroup mViewContainer;
    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private final View mContentStateView;
    private final TextView tvMessage;
    private final ImageView ivImage;
    /**
     * Starts as UN_INITIALIZED, so the first setState call with any other state is applied.
     */
    private ContentState mContentState = ContentState.UN_INITIALIZED;
    /**
     * Not a positive value, so setImage clears the image for the states that carry it.
     */
    public static final int NO_IMAGE = -1;

    public RefreshLayoutManager(SwipeRefreshLayout srl,
                                ViewGroup viewContainer,
                                @Nullable SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        mSwipeRefreshLayout = srl;
        mViewContainer = viewContainer;

        mSwipeRefreshLayout.setOnRefreshListener(onRefreshListener);

        LayoutInflater inflater = LayoutInflater.from(srl.getContext());
        // Inflated with the container's layout params but not attached; setState decides when it
        // joins the container.
        mContentStateView = inflater.inflate(R.layout.layout_content_state, viewContainer, false);

        tvMessage = (TextView) mContentStateView.findViewById(R.id.tvMessage);
        ivImage = (ImageView) mContentStateView.findViewById(R.id.ivImage);
    }

    public void setRefreshing(boolean isRefreshing) {
        mSwipeRefreshLayout.setRefreshing(isRefreshing);
    }

    public void setState(ContentState contentState, @Nullable String msg) {
        // A repeated state is ignored, message included: calling NO_DATA twice with different text
        // keeps the first text, so setMessage must be used to change it.
        if (contentState == mContentState) {
            return;
        }

        mContentState = contentState;
        switch (mContentState) {
            case DATA:
                removeViewFromContainer();

                break;
            case NO_DATA:
            case NO_DATA_AND_NO_INTERNET:
                addViewToContainer();
                setMessage(msg);
                setImage(mContentState.drawableId);

                break;
            case UN_INITIALIZED:
                // no-op

                break;
        }
    }

    public void setMessage(String msg) {
        tvMessage.setText(msg);
    }

    public void setImage(@DrawableRes int drawableId) {
        if (drawableId > 0) {
            ivImage.setImageResource(drawableId);
        } else {
            ivImage.setImageDrawable(null);
        }
    }

    private void addViewToContainer() {
        // Removing first keeps the placeholder from being added twice, which ViewGroup rejects,
        // and places it last among the container's children.
        mViewContainer.removeView(mContentStateView);
        mViewContainer.addView(mContentStateView);
    }

    private void removeViewFromContainer() {
        mViewContainer.removeView(mContentStateView);
    }

    public void setRefreshWhileInListViewLogic(ListView lv) {
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                int topRowVerticalPosition = (view == null || view.getChildCount() == 0) ? 0 : view
                    .getChildAt(0).getTop();
                // Refresh stays enabled only while the first visible item is index 0 and its top
                // is not above the list edge; a top of -12 on item 0 disables it. An empty list
                // counts as top 0.
                mSwipeRefreshLayout.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        });
    }

    public void reset() {
        // Stops the indicator and clears the layout's drawing cache and running animation; the
        // content state and placeholder are left as they are.
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.destroyDrawingCache();
        mSwipeRefreshLayout.clearAnimation();
    }

    public enum ContentState {
        /**
         * Each state carries the drawable shown with its message, and the two empty states share
         * one.
         */
        UN_INITIALIZED(NO_IMAGE),
        DATA(NO_IMAGE),
        NO_DATA(R.drawable.ic_outline_check_white),
        NO_DATA_AND_NO_INTERNET(R.drawable.ic_outline_check_white);

        public final int drawableId;

        ContentState(@DrawableRes int drawableId) {
            this.drawableId = drawableId;
        }
    }
}
