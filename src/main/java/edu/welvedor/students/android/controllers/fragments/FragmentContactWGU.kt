/*
 * Shows the office entries of a ContactWguEntity from LiveAgentFacadeV2 in a one-column grid, with
 * pull-to-refresh to load them again. onViewCreated starts the first load, then sets up the
 * RecyclerView and the refresh listener. Each load turns the refresh indicator on. The callback
 * turns it off and, if the fragment is still alive with a view and an entity arrived, installs a
 * new adapter. Both views are looked up through requireView() on every access, so they may only be
 * touched while the view exists.
 */
package edu.welvedor.students.android.controllers.fragments

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.adapters.ContactWguAdapterV3
import edu.welvedor.students.android.model.entity.contactwgu.ContactWguEntity
import edu.welvedor.students.android.model.facade.LiveAgentFacadeV2
import edu.welvedor.students.android.utility.threading.Callback

class FragmentContactWGU : BaseFragment() {

    /**
     * Not cached, so it always resolves against the current view; requireView() throws if there is
     * none.
     */
    private val rvContactWgu: RecyclerView
        get() = requireView().findViewById(R.id.rvContactWgu)

    private val srContactWgu: SwipeRefreshLayout
        get() = requireView().findViewById(R.id.srContactWgu)

    override fun getFragmentLayoutResourceId(): Int {
        return R.layout.fragment_contact_wgu_v2
    }

    override fun bindViews() {

    }

    override fun getToolbarTitle(): String {
        return getString(R.string.contact_wgu_title_fragment)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(false)

        activity!!.title = toolbarTitle
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        refreshData(false)

        rvContactWgu.layoutManager = GridLayoutManager(context, 1)
        rvContactWgu.setHasFixedSize(true)
        srContactWgu.setOnRefreshListener { refreshData(true) }
    }


    override fun onPause() {
        // Hides the indicator when the fragment leaves the foreground, because a response that
        // arrives after the view is gone skips the hide step.
        clearSwipeToRefreshLoader(srContactWgu)
        super.onPause()
    }

    private fun refreshData(forceRefresh: Boolean) {
        setSwipeToRefreshLoader(srContactWgu, true)

        LiveAgentFacadeV2.getContactWgu(object : Callback<ContactWguEntity> {
            override fun onCallback(entity: ContactWguEntity?, e: Exception?) {
                // The indicator is turned off for every outcome while the view exists, before the liveness check.
                if (view != null) setSwipeToRefreshLoader(srContactWgu, false)

                // When the entity is null (a failed call), the list keeps its current adapter and
                // the exception is not shown to the user.
                if (isAlive && view != null) {
                    if (entity != null) {
                        // Each successful load replaces the whole adapter, built from a new
                        // ArrayList copy of the offices.
                        rvContactWgu.adapter = ContactWguAdapterV3(activity!!, ArrayList(entity.offices))
                    }
                }
            }
        })


    }


    companion object {
        /**
         * Takes no arguments, so every instance starts the same way.
         */
        fun newInstance(): FragmentContactWGU {
            return FragmentContactWGU()
        }
    }
}
