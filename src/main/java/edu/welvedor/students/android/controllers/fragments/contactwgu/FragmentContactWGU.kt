package edu.welvedor.students.android.controllers.fragments.contactwgu

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import dagger.hilt.android.AndroidEntryPoint

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.adapters.ContactWguAdapterV3
import edu.welvedor.students.android.model.facade.LiveAgentFacadeV2
import edu.welvedor.students.android.utility.ContactViewModelFactory
import edu.welvedor.students.android.utility.EspressoCountingIdlingResource

import timber.log.Timber

/**
 * A simple [Fragment] subclass.
 */
@AndroidEntryPoint
class FragmentContactWGU : Hilt_FragmentContactWGU(R.layout.fragment_contact_wgu_v2) {

    companion object {

        /** The shared instance of [ContactWGUViewModel], created when the class is loaded. */
        private val viewModel: ContactWGUViewModel = ContactViewModelFactory(LiveAgentFacadeV2).create(ContactWGUViewModel::class.java)

    }

    private lateinit var rvContactWgu : RecyclerView

    private lateinit var srContactWgu : SwipeRefreshLayout

    /**
     * Called immediately after [.onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     * @param view The View returned by [.onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity?)?.supportActionBar?.setTitle(R.string.contact_wgu_title_fragment)

        //Initialize our views
        srContactWgu = view.findViewById(R.id.srContactWgu)
        rvContactWgu = view.findViewById(R.id.rvContactWgu)

        // This method call will increment the idling resource if its in test mode, otherwise
        // it is a no-op call.
        EspressoCountingIdlingResource.incrementIfTesting()

        setUpUI()

        setUpListeners()

        setUpObservables()

        // The spinner is shown before the request starts, so it is already visible while data
        // loads.
        setSwipeToRefreshLoader(srContactWgu, startRefreshing = true)

        viewModel.getContactsData()

    }

    private fun setUpUI() {

        rvContactWgu.setHasFixedSize(true)
    }

    private fun setUpListeners() {

        srContactWgu.setOnRefreshListener {

            EspressoCountingIdlingResource.incrementIfTesting()

            setSwipeToRefreshLoader(srContactWgu, startRefreshing = true)

            viewModel.getContactsData()
        }

    }

    /** Set up the fragment observables. */
    private fun setUpObservables() {

        viewModel.contactEntity.observe(viewLifecycleOwner, {
            // The spinner stops on every result, even when the list is not replaced.
            setSwipeToRefreshLoader(srContactWgu, startRefreshing = false)

            // Only make the call to the adapter if the fragment is showing and the data is not null
            if (isAdded && it?.offices != null) {
                // A new adapter replaces the whole list on every result.
                rvContactWgu.adapter = ContactWguAdapterV3(requireActivity(), it.offices.toList())

                //Used for the custom IdlingResource test
                EspressoCountingIdlingResource.decrementIfTesting()
            }
        })

        // The shared view model keeps its last error; it belongs to an earlier load, not this one.
        val previousError = viewModel.error.value
        viewModel.error.observe(viewLifecycleOwner, {
            if (it === previousError) return@observe
            // This observer is tied to viewLifecycleOwner, so it only runs while the view exists
            // and requireContext() has a context.
            Toast.makeText(requireContext(), it.localizedMessage, Toast.LENGTH_SHORT).show()
            setSwipeToRefreshLoader(srContactWgu, startRefreshing = false)

            //Used for the custom IdlingResource test
            EspressoCountingIdlingResource.decrementIfTesting()
        })

    }

    /**
     * Called when the Fragment is no longer resumed.  This is generally
     * tied to [Activity.onPause] of the containing
     * Activity's lifecycle.
     */
    override fun onPause() {
        clearSwipeToRefreshLoader(srContactWgu)
        super.onPause()
    }

    private fun clearSwipeToRefreshLoader(swipeRefreshLayout: SwipeRefreshLayout) {
        // Exceptions are logged rather than thrown, so onPause always reaches super.onPause().
        try {
            swipeRefreshLayout.isRefreshing = false
            swipeRefreshLayout.clearAnimation()
            swipeRefreshLayout.destroyDrawingCache()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Sets the swipe refresh loader to either show the spinner (loading) or hide it.
     *
     * @param swipeRefreshLayout - the SwipeRefreshLayout to show the loader on.
     * @param startRefreshing    - true to show the spinner and false to hide the spinner.
     */
    private fun setSwipeToRefreshLoader(swipeRefreshLayout: SwipeRefreshLayout, startRefreshing: Boolean) {

        // If the user is requesting to show the load spinner, update the view with the "LOADING"
        // description and request focus. These two actions will signal to espresso that the app
        // is currently loading.
        if (startRefreshing) {

            swipeRefreshLayout.contentDescription = "LOADING"
            swipeRefreshLayout.requestFocus()
        }

        // Use runnable on the view to perform the load spinner correctly
        swipeRefreshLayout.post {
            swipeRefreshLayout.setColorSchemeResources(R.color.black)
            swipeRefreshLayout.isRefreshing = startRefreshing
        }
    }

}
