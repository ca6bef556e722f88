/*
 * Hosts a tabbed student profile screen: a ViewPager filled by AdapterStudentProfileTabs through
 * the child fragment manager, with a PagerSlidingTabStrip bound to it. Setup runs in
 * onViewCreated, after the base onCreateView has produced the view. The page listener attached
 * there hands the options menu to the page being scrolled and turns page selections into pause and
 * resume calls on tabs that implement FragmentLifePager. mCurrentPosition is shared by the first
 * page setup and that listener, and it changes only when a selection is allowed to stand.
 */
package edu.welvedor.students.android.controllers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.astuetz.PagerSlidingTabStrip
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.adapters.AdapterStudentProfileTabs
import edu.welvedor.students.android.legacy.util.WGUtils

class FragmentStudentProfileMain : BaseFragment() {
    private var pager: ViewPager? = null
    /**
     * Index of the tab last accepted as current; it starts at 0, is applied as the first page, and
     * is where the pager is sent back when a switch is refused.
     */
    private var mCurrentPosition = 0
    private var tabsAdapter: AdapterStudentProfileTabs? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // ADD  the back button on action bar
        val mActivity = activity as AppCompatActivity?
        if (mActivity != null) {
            val supportActionBar = mActivity.supportActionBar
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true)
                supportActionBar.setHomeButtonEnabled(true)
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setData()
    }

    private fun setData() {
        (mRootView.findViewById<View>(R.id.pager) as ViewPager).also { pager = it }
        tabsAdapter = AdapterStudentProfileTabs(childFragmentManager)
        pager?.adapter = tabsAdapter
        // Set after the adapter, since the pager has no pages before that.
        pager?.currentItem = mCurrentPosition
        val tabs = mRootView.findViewById<View>(R.id.tabs) as PagerSlidingTabStrip

        // Page change listener driving the pause/resume callbacks of the tabs
        pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Kept so the next scroll callback can take the options menu back from this fragment.
            var lastFragment: Fragment? = null

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Only the fragment of the current page contributes to the options menu
                lastFragment?.setHasOptionsMenu(false)
                // Runs on every scroll callback, so the menu owner follows the page at position
                // and the menu is rebuilt each time.
                lastFragment = tabsAdapter!!.getItem(position)
                lastFragment!!.setHasOptionsMenu(true)
                activity!!.invalidateOptionsMenu()
            }

            override fun onPageSelected(position: Int) {
                // The old tab is always paused first; if the network is available and it reports a
                // visible message, the switch is refused. Example: on tab 0 with a message showing
                // and online, selecting 1 resumes tab 0, sends the pager back and leaves
                // mCurrentPosition at 0; offline, tab 1 is resumed and mCurrentPosition becomes 1.
                if (mCurrentPosition != position) {
                    val fragmentPagerAdapter =
                        pager?.adapter as FragmentPagerAdapter?
                    val isEventDone: Boolean
                    val fragmentNew =
                        fragmentPagerAdapter!!.getItem(position)
                    val fragmentOld =
                        fragmentPagerAdapter.getItem(mCurrentPosition)
                    if (fragmentOld is FragmentLifePager) {
                        val fragmentLifePager = fragmentOld
                        fragmentLifePager.onPauseFragment()
                        fragmentLifePager.onPauseFragmentDirty(true)
                        fragmentLifePager.onResumeFragmentDirty(false)
                        isEventDone = if (WGUtils.isNetworkAvailable()) {
                            fragmentRetuning(fragmentLifePager)
                        } else {
                            false
                        }
                        if (isEventDone) {
                            // If this fires onPageSelected again, the position equals
                            // mCurrentPosition and nothing happens.
                            pager?.currentItem = mCurrentPosition
                            fragmentLifePager.onResumeFragment()
                            fragmentLifePager.onPauseFragmentDirty(false)
                            fragmentLifePager.onResumeFragmentDirty(true)
                        }
                    } else {
                        isEventDone = false
                    }
                    // Tabs that do not implement FragmentLifePager get no calls, but their
                    // position is still recorded.
                    if (!isEventDone
                        && fragmentNew is FragmentLifePager
                    ) {
                        val fragmentLifePager = fragmentNew
                        fragmentLifePager.onResumeFragment()
                        fragmentLifePager.onPauseFragmentDirty(false)
                        fragmentLifePager.onResumeFragmentDirty(true)
                    }
                    if (!isEventDone) {
                        mCurrentPosition = position
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}

            // A visible message keeps the pager on the current page
            private fun fragmentRetuning(fragmentLifePager: FragmentLifePager): Boolean {
                return fragmentLifePager.isMessageVisible
            }
        })
        tabs.setViewPager(pager)
    }

    /**
     * Contract for tabs that want pause and resume notices from the page listener;
     * isMessageVisible lets a tab refuse being left while online.
     */
    interface FragmentLifePager {
        fun onPauseFragment()
        fun onResumeFragment()
        fun onResumeFragmentDirty(isResume: Boolean)
        fun onPauseFragmentDirty(isDirty: Boolean)
        val isMessageVisible: Boolean
        fun setMessageVisible(visible: Boolean)
    }

    override fun onDestroy() {
        super.onDestroy()
        tabsAdapter = null
        pager?.removeAllViews()
        pager?.adapter = null
    }

    override fun getFragmentLayoutResourceId(): Int {
        return R.layout.fragment_student_profile_main
    }
}
