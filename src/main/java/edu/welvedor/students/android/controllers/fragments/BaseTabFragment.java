package edu.welvedor.students.android.controllers.fragments;

/**
 * The BaseTabFragment extends the BaseFragment and tracks
 * the selection state of a tab.
 */

public abstract class BaseTabFragment extends BaseFragment {

    /**
     * UN_INIT is set by the constructor and lasts until the first onSelected or onUnSelected call.
     */
    enum TabState{
        UN_INIT,
        SELECTED,
        UNSELECTED
    }

    private TabState mTabState;

    public BaseTabFragment(){
        mTabState = TabState.UN_INIT;
    }

    /**
     * Indicates if the current tab has been selected
     */
    public void onSelected(){
        setTabState(TabState.SELECTED);
    }

    /**
     * Indicates if the current tab has been unselected
     */
    public void onUnSelected(){
        setTabState(TabState.UNSELECTED);
    }

    public TabState getTabState() {
        return mTabState;
    }

    /**
     * No transition rules are enforced, so any state may follow any other.
     */
    public void setTabState(TabState state) {
        this.mTabState = state;
    }
}
