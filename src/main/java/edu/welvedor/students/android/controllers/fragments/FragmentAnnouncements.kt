/*
 * Shows a course's announcements in a list, taking the data from the hosting ActivityCourse that
 * is captured in onAttach. When the view is created, it either shows the announcements the
 * activity already holds or an empty-state panel chosen by network availability. Swipe-to-refresh
 * asks the activity to refetch and then re-reads the activity's data in the callback. Whenever a
 * non-empty list is shown, unread entries are marked as read and the activity is asked to update
 * its announcements. The mode only controls the EmptyAssetView, which is hidden first and then
 * shown again for the two no-content modes.
 */
package edu.welvedor.students.android.controllers.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.ActivityCourse
import edu.welvedor.students.android.controllers.adapters.AdapterTipsAndAnnouncements
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.model.entity.AnnouncementEntity
import edu.welvedor.students.android.model.facade.CourseStudyPlanFacadeV2
import edu.welvedor.students.android.utility.threading.Callback
import edu.welvedor.students.android.view.views.EmptyAssetView

class FragmentAnnouncements : BaseFragment() {
    enum class Mode {
        NO_CONTENT,
        NO_INTERNET_AND_NO_CONTENT,
        DISPLAYING_CONTENT
    }

    /**
     * Stays null when the host is not an ActivityCourse; in that case onViewCreated loads nothing
     * and no fetch is ever requested.
     */
    private var wguCourseDetailsActivity: ActivityCourse? = null

    /**
     * Holds the last mode applied; only setMode writes it.
     */
    private var mMode = Mode.NO_CONTENT

    override fun getFragmentLayoutResourceId(): Int =
        R.layout.fragment_tips_and_announcements_legacy

    /**
     * Init fields
     */
    override fun bindViews() {

    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<ListView>(R.id.listView).requestFocus()
    }
    /**
     * Keeps a reference to the hosting course activity
     *
     * @param context the context the fragment is attached to
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ActivityCourse) {
            wguCourseDetailsActivity = context
        }
    }
    /**
     * Called when the Fragment's View has been created
     *
     * @param view               the current View that has already been created
     * @param savedInstanceState the Bundle is a mapping from String values to various Parcelable types
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireView().findViewById<View>(R.id.tvTitle) as TextView).setText(R.string.course_announcements_title)
        setupRefreshLayout()
        if (wguCourseDetailsActivity != null) {
            val annoucementsData = wguCourseDetailsActivity!!.announcementsData
            // Null and empty data are treated alike: without a network the no-internet panel is
            // shown, with a network the plain no-content panel, and any other data goes to
            // updateAdapter.
            if ((annoucementsData == null || annoucementsData.isEmpty()) && !WGUtils.isNetworkAvailable()) {
                setMode(Mode.NO_INTERNET_AND_NO_CONTENT)
            } else if ((annoucementsData == null || annoucementsData.isEmpty()) && WGUtils.isNetworkAvailable()) {
                setMode(Mode.NO_CONTENT)
            } else {
                updateAdapter(annoucementsData)
            }

            // The toolbar is looked up in the activity's layout, not in this fragment's view.
            val mToolbar = wguCourseDetailsActivity!!.findViewById<View>(R.id.toolbar) as Toolbar
            // Focus moving down or right from the toolbar, and up or down from the list, is sent
            // to rbOverview.
            mToolbar.nextFocusDownId = R.id.rbOverview
            mToolbar.nextFocusRightId = R.id.rbOverview
            val listview = requireView().findViewById<View>(R.id.listView) as ListView
            listview.nextFocusUpId = R.id.rbOverview
            listview.nextFocusDownId = R.id.rbOverview
        }

    }

    /**
     * Initialize Swipe to refresh
     */
    private fun setupRefreshLayout() {

        (requireView().findViewById<View>(R.id.swipeToRefresh) as SwipeRefreshLayout)
                ?.setOnRefreshListener {
                    // Without a network no fetch runs, and the spinner started by the swipe is
                    // switched off on a later post to the view.
                    if (isNetworkAvailable) {
                        fetchAnnouncementsFromServer()
                    } else {
                        requireView().findViewById<View>(R.id.swipeToRefresh).post {
                            (requireView().findViewById<View>(R.id.swipeToRefresh) as SwipeRefreshLayout)
                                ?.isRefreshing = false
                        }
                    }
                }
    }

    /**
     * Fetch Announcements from the server and update adapter
     */
    private fun fetchAnnouncementsFromServer() {

        (requireView().findViewById<View>(R.id.swipeToRefresh) as SwipeRefreshLayout)
          ?.isRefreshing = true
        if (wguCourseDetailsActivity != null) {
            wguCourseDetailsActivity!!.updateTipsAndAnnouncements(object : Callback<Void> {
                override fun onCallback(aVoid: Void?, e: Exception?) {
                    // The callback can arrive after the view is gone, and requireView() throws in
                    // that case, so the UI update runs only while isAlive() holds.
                    if (isAlive()) {
                        (requireView().findViewById<View>(R.id.swipeToRefresh) as SwipeRefreshLayout)
                                ?.isRefreshing = false
                        // The data is re-read from the activity because the callback itself
                        // carries no value (its type is Void).
                        updateAdapter(wguCourseDetailsActivity!!.announcementsData)
                    }
                }
            })
        }
    }

    /**
     * Update adapter. If null or empty - set mode to NO CONTENT
     *
     * @param annoucementData data from server
     */
    fun updateAdapter(annoucementData: List<AnnouncementEntity>?) {
        Log.d(TAG, "updateAdapter(annoucementData.size = ${annoucementData?.size})")

        // For null or empty data only the panel changes; an existing adapter keeps its previous
        // items.
        if (annoucementData == null || annoucementData.isEmpty()) {
            setMode(Mode.NO_CONTENT)
        } else {
            setMode(Mode.DISPLAYING_CONTENT)
            //Mark as viewed
            markAnnouncementsAsViewed(annoucementData)
            val listView = requireView().findViewById<View>(R.id.listView) as ListView
            // The first non-empty call creates the adapter and sets focus; later calls only swap
            // the items into that same adapter.
            if (listView.adapter != null) {
                (listView.adapter as AdapterTipsAndAnnouncements).setAnnouncementItems(annoucementData)
            } else {
                // When there is no course activity, let yields null and the list is left without
                // an adapter.
                listView.adapter = wguCourseDetailsActivity?.let {
                    AdapterTipsAndAnnouncements(
                            null,
                            annoucementData,
                            LayoutInflater.from(activity),
                            it
                    )
                }
                listView.requestFocus()
                listView.setItemsCanFocus(true)
            }
        }

    }

    /**
     * Marks the announcements not yet viewed by the student as read.
     *
     * @param annoucementData The announcement items
     */
    private fun markAnnouncementsAsViewed(annoucementData: List<AnnouncementEntity>) {
        // Only unread entries are sent, so a list that is already fully viewed causes no write and
        // no activity update.
        val updatedItems = annoucementData.filter { !it.isViewedByStudent }
        if (updatedItems.isNotEmpty()) {
            CourseStudyPlanFacadeV2.putAnnouncementAsRead(updatedItems)
            if (wguCourseDetailsActivity != null) {
                wguCourseDetailsActivity!!.updateAnnouncements()
            }
        }
    }

    /**
     * Show current Mode screen
     */
    private fun setMode(mode: Mode) {
        Log.d(TAG, "setMode(mode = $mode)")
        mMode = mode

        //Hide all and show current
        requireView().findViewById<EmptyAssetView>(R.id.vEmptyAsset).hide()
        // DISPLAYING_CONTENT falls through to else, which leaves the panel hidden after the hide()
        // above.
        when (mMode) {
            Mode.NO_CONTENT -> requireView().findViewById<EmptyAssetView>(R.id.vEmptyAsset).showMainNoContent()
            Mode.NO_INTERNET_AND_NO_CONTENT -> requireView().findViewById<EmptyAssetView>(R.id.vEmptyAsset).showNoNetwork()
            else -> Unit
        }
    }

    companion object {
        private val TAG = FragmentAnnouncements::class.java.simpleName

        /**
         * Creates the fragment with no arguments; the course data comes from the host activity,
         * not from a bundle.
         */
        fun newInstance(): FragmentAnnouncements {
            return FragmentAnnouncements()
        }
    }
}
