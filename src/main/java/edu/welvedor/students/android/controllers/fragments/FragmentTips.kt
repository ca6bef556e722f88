/*
 * Shows the tips of a course in a list, with swipe-to-refresh, inside an ActivityCourse host.
 * onAttach keeps the host, onViewCreated shows the host's cached tipsData or an empty state, and a
 * refresh asks the host to update before reading its tipsData again. updateAdapter and setMode
 * share the view: setMode switches the empty-asset view, and updateAdapter fills the list.
 */
package edu.welvedor.students.android.controllers.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.ActivityCourse
import edu.welvedor.students.android.controllers.adapters.AdapterTipsAndAnnouncements
import edu.welvedor.students.android.legacy.data.entities.OffshoredEntities.TipEntity
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.utility.threading.Callback
import edu.welvedor.students.android.view.views.EmptyAssetView

class FragmentTips : BaseFragment() {

    companion object {
        private val TAG = FragmentTips::class.java.simpleName

        fun newInstance(): FragmentTips = FragmentTips()
    }

    /**
     * Set only when the host is an ActivityCourse; while null, no tips are loaded or fetched.
     */
    private var wguCourseDetailsActivity: ActivityCourse? = null
    /**
     * Last state passed to setMode; starts as NO_CONTENT until onViewCreated picks a state.
     */
    private var mMode = Mode.NO_CONTENT

    override fun getFragmentLayoutResourceId(): Int = R.layout.fragment_tips_and_announcements_legacy

    override fun bindViews() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is ActivityCourse) {
            this.wguCourseDetailsActivity = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an ActivityCourse host there is no tip source, so the view stays unfilled.
        val wguCourseDetailsActivity = this.wguCourseDetailsActivity ?: return

        val tipsData = wguCourseDetailsActivity.tipsData
        view.findViewById<TextView>(R.id.tvTitle).setText(R.string.global_tips)

        setupRefreshLayout()


        // Empty or null data picks the empty state by network: no network shows the offline view,
        // otherwise the plain no-content view.
        if ((tipsData.isNullOrEmpty()) && !WGUtils.isNetworkAvailable()) {
            setMode(Mode.NO_INTERNET_AND_NO_CONTENT)
        } else if ((tipsData.isNullOrEmpty()) && WGUtils.isNetworkAvailable()) {
            setMode(Mode.NO_CONTENT)
        } else {
            updateAdapter(tipsData)
        }

        // Focus links let key or D-pad navigation move between the toolbar, the list and the tab
        // indicator.
        activity!!.findViewById<Toolbar>(R.id.toolbar).nextFocusDownId = R.id.listView
        activity!!.findViewById<Toolbar>(R.id.toolbar).nextFocusRightId = R.id.tab_indicator

        view.findViewById<ListView>(R.id.listView).nextFocusUpId = R.id.tab_indicator
        view.findViewById<ListView>(R.id.listView).nextFocusDownId = R.id.tab_indicator

    }

    private fun setupRefreshLayout() {
  
        // Each swipe either fetches from the server or, with no network, only turns the spinner
        // off.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).setOnRefreshListener{
            if (isNetworkAvailable()) {
                fetchTipsFromServer()
            } else {

                // Posted so the spinner is cleared after the layout finishes handling the current
                // refresh gesture.
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).post(Runnable {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).setRefreshing(false)
                })
            }
        }
    }

    /**
     * Fetches tips from the server and update content in the UI.
     */
    internal fun fetchTipsFromServer() {
        val layout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)
        layout.isRefreshing = true

        // The spinner is already on here, so it is turned on before the host check is made.
        val wguCourseDetailsActivity = this.wguCourseDetailsActivity ?: return

        // The callback result is unused; fresh tips are read from the host's tipsData after it
        // returns.
        wguCourseDetailsActivity.updateTipsAndAnnouncements(object : Callback<Void> {
            override fun onCallback(result: Void?, e: Exception?) {
                // Skips UI work if the fragment is no longer alive when the update returns.
                if (isAlive()) {
                    val layout = getView()?.findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)
                    layout!!.isRefreshing = false
                    updateAdapter(wguCourseDetailsActivity.tipsData)
                }

            }
        });
    }

    /**
     * Reuses an existing list adapter by replacing its items; otherwise builds one from the host
     * and gives the list focus.
     */
    fun updateAdapter(tipsData: List<TipEntity>?) {
        if (tipsData.isNullOrEmpty()) {
            setMode(Mode.NO_CONTENT)
        } else {
            setMode(Mode.DISPLAYING_CONTENT)

            val listView = requireView().findViewById<ListView>(R.id.listView)
            val adapter = listView.adapter
            if (adapter != null) {
                (adapter as AdapterTipsAndAnnouncements).setTipItems(tipsData)
            } else {
                val listView = requireView().findViewById<ListView>(R.id.listView)

                var adapter: AdapterTipsAndAnnouncements? = null
                wguCourseDetailsActivity?.let {
                    val inflater = LayoutInflater.from(activity)
                    adapter = AdapterTipsAndAnnouncements(tipsData, null, inflater,
                            it)
                }

                listView.adapter = adapter
                listView.invalidate()
                listView.requestFocus()
                listView.itemsCanFocus = true
            }
        }
    }

    /**
     * Hides the empty-asset view first, so DISPLAYING_CONTENT leaves it hidden and the other modes
     * show only their own message.
     */
    private fun setMode(mode: Mode) {
        mMode = mode
        requireView().findViewById<EmptyAssetView>(R.id.vEmptyAsset).hide()

        when (mMode) {

            Mode.NO_CONTENT -> requireView().findViewById<EmptyAssetView>(R.id.vEmptyAsset).showOtherNoContent()
            FragmentTips.Mode.NO_INTERNET_AND_NO_CONTENT -> requireView().findViewById<EmptyAssetView>(R.id.vEmptyAsset).showNoNetwork()
            Mode.DISPLAYING_CONTENT -> {}
        }
    }

    private enum class Mode {
        NO_CONTENT,
        NO_INTERNET_AND_NO_CONTENT,
        DISPLAYING_CONTENT
    }
}
