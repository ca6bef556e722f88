/*
 * Wraps one ListView header. The constructor inflates a layout against the list, lets a subclass
 * look up its child views through findViews, then adds the root as a header. remove and add detach
 * and reattach that same root, and setVisibility hides or shows it in place.
 */
package edu.welvedor.students.android.controllers.adapters.common;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

/**
 * Helps share code about inflating and adding specific header views to the ListView
 **/
public abstract class BaseHeaderView {
    public static final String TAG = "BaseHeaderView";
    private final static boolean doLog = true;

    protected View mRootView;
    protected ListView mListView;

    public BaseHeaderView(int mainViewLayoutResource, ListView listView) {
        log("Constructing from layout id");
        // Passing the list as parent with attach false gives the root the list's layout params
        // without adding it; add does the adding.
        mRootView = LayoutInflater.from(listView.getContext()).inflate(mainViewLayoutResource, listView, false);
        mListView = listView;
        findViews();
        add();
    }

    protected abstract void findViews();

    /**
     * Binds data to the views found; nothing by default.
     */
    public void bindViews() {
    }

    public void setVisibility(int visibility) {
        mRootView.setVisibility(visibility);
    }

    public boolean remove() {
        log("remove");
        return mListView.removeHeaderView(mRootView);
    }

    public void add() {
        log("add");
        if (mListView.removeHeaderView(mRootView)) {
            log("header view already existed, but removed and will re-add, this may change it's position");
        }
        mListView.addHeaderView(mRootView);
    }

    private void log(String message) {
        if(doLog)Log.d(TAG, String.format("[%s] %s", this, message));
    }

}
