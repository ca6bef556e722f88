/*
 * Shows a grid of resource entries for the signed-in profile and sends each tap to an external
 * viewer, an in-app web view or another screen. onViewCreated wires the pull-to-refresh control
 * and calls fetchData, which asks ResourceFacade to load resources and, on success, lets updateUI
 * read the stored list for the current pidm and rebuild the grid. The loading spinner is shown at
 * the start of each fetch and hidden in updateUI and onPause. Each fetch raises a test idling
 * counter that its callback lowers again, so tests wait for the load to finish.
 */
package edu.welvedor.students.android.controllers.fragments

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.uxcam.UXCam
import edu.welvedor.students.android.BuildConfig
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.android.controllers.adapters.AdapterResourcesPhone
import edu.welvedor.students.android.controllers.adapters.AdapterResourcesTablet
import edu.welvedor.students.android.kotlin.facades.ResourceFacade
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.model.entity.ResourcesSuccessCenterEntity
import edu.welvedor.students.android.model.facade.AcademicActivityFacade
import edu.welvedor.students.android.network.services.AcademicActivityService
import edu.welvedor.students.android.utility.EspressoCountingIdlingResource
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.utility.session.SessionManager

/**
 * Implements both adapter listeners, so whichever adapter setRecyclerView picks reports its clicks
 * here.
 */
class FragmentResourcesStudentSuccessCenter : SheetFragment(), AdapterResourcesTablet.OnClickListener, AdapterResourcesPhone.OnClickListener {

    /**
     * Stays null until the first successful fetch, and while it is null setRecyclerView attaches
     * no adapter.
     */
    private var resourcesList: List<ResourcesSuccessCenterEntity>? = null
    private lateinit var my_recycler_view: RecyclerView
    private lateinit var id_resources_swipe_refresh: SwipeRefreshLayout

    companion object {
        const val KEY_STUDENTS_SUPPORT_URL = "STUDENT_SUPPORT_URL"
    }

    override fun getFragmentLayoutResourceId(): Int {
        return R.layout.fragment_resources
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        UXCam.tagScreenName("FragmentResourcesStudentSuccessCenter")

        id_resources_swipe_refresh = view.findViewById(R.id.id_resources_swipe_refresh)
        my_recycler_view = view.findViewById(R.id.my_recycler_view)

        setRotationLayout(id_resources_swipe_refresh)

        (activity as AppCompatActivity?)?.supportActionBar?.apply {
            setTitle(R.string.resources)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        // A pull forces a hard refresh, while the first load below passes false.
        id_resources_swipe_refresh.setOnRefreshListener { fetchData(true) }

        fetchData(false)
    }

    override fun onPause() {
        // The fetch callback hides the spinner only through updateUI, which runs only on success
        // while isAlive holds, so pausing clears it here as well.
        clearSwipeToRefreshLoader(id_resources_swipe_refresh)
        super.onPause()
    }

    override fun onItemClick(entity: ResourcesSuccessCenterEntity) {
        val mobileCenterUrl = entity.mobilecenterurl ?: ""
        val centerUrl = entity.centerURL ?: ""
        // mobilecenterurl wins over centerURL, and a null is treated as empty. For example, an
        // empty mobile URL with a set center URL takes the second branch, and an entry with both
        // empty does nothing.
        when {
            mobileCenterUrl.isNotEmpty() -> {
                // A title equal to "library" in any case, such as "Library", publishes the library
                // academic event and opens the URL in an external app through ACTION_VIEW. Any
                // other title opens it in WebViewComponentActivity.
                if (entity.title.equals("library", true)) {// check library title
                    AcademicActivityFacade.publishSpoofAcademicEvent(AcademicActivityService.TOPIC.WGU_LIBRARY)
                    activity?.let { activity ->
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(mobileCenterUrl)
                        activity.startActivity(intent)
                    }
                } else {
                    showWebView(mobileCenterUrl)
                }
            }
            centerUrl.isNotEmpty() -> {
                if (entity.title.equals("library", true)) {// check library title
                    AcademicActivityFacade.publishSpoofAcademicEvent(AcademicActivityService.TOPIC.WGU_LIBRARY)
                    activity?.let { activity ->
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(centerUrl)
                        activity.startActivity(intent)
                    }
                } else {
                    showWebView(centerUrl)
                }
            }
        }
    }

    override fun onSearchClick() {
        var url = "http://community.example/" // Prod Environment
        // The flavors "qa" and "dev", in any case, switch to the stage address, and every other
        // flavor keeps the first one.
        if ("qa".equals(BuildConfig.FLAVOR, ignoreCase = true) || "dev".equals(BuildConfig.FLAVOR, ignoreCase = true)) {
            url = "http://community-stage.example/" // Test Environments
        }
        showWebView(url)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilds the grid so its column count follows the new orientation. This uses a
        // non-forced fetch.
        fetchData(false)
    }

    override fun onContactWGUClick() {
        findNavController().navigate(R.id.action_fragmentResourcesStudentSuccessCenter_to_fragmentContactWGU)
    }

    override fun onStudentSupportClick() {
        EventLogger.logEvent(getString(R.string.call_action_open) + "  " + getString(R.string.launch_student_support))
        // The returned string is not used here, because the web view is opened from the
        // asynchronous completion listener.
        getFirebaseRemoteConfig()
    }

    private fun getFirebaseRemoteConfig(): String {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        var urlStudentSupport = getString(R.string.url_student_support)
        // fetchAndActivate completes later. On success the listener uses the remote value for
        // KEY_STUDENTS_SUPPORT_URL, on failure it uses the string resource, and it opens the page
        // only while isAlive holds.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            urlStudentSupport = if (task.isSuccessful) {
                firebaseRemoteConfig.getString(KEY_STUDENTS_SUPPORT_URL)
            } else {
                getString(R.string.url_student_support)
            }
            if (isAlive) showWebView(urlStudentSupport)
        }
        return urlStudentSupport
    }

    private fun fetchData(hardRefresh: Boolean) {
        // Balanced by the decrement at the end of the getResources callback.
        EspressoCountingIdlingResource.incrementIfTesting()
        // Begin animation
        setSwipeToRefreshLoader(id_resources_swipe_refresh, true)
        // Main call to get data
        ResourceFacade.getResources(SessionManager.getProfileEntity(), hardRefresh) { _, error ->
            if (isAlive) {
                // On error the list is not reloaded, and isNetworkAvailable is called instead.
                if (error == null) {
                   updateUI()
                } else {
                    isNetworkAvailable()
                }
            }
            // This sits outside the isAlive check, so the idling counter is balanced even when the
            // fragment has gone away.
            EspressoCountingIdlingResource.decrementIfTesting()
        }
    }

    private fun setRecyclerView() {
        val orientation = resources.configuration.orientation
        // Landscape gives 3 columns and any other orientation gives 2.
        val spanCount = if (orientation == Configuration.ORIENTATION_LANDSCAPE) 3 else 2
        my_recycler_view.setHasFixedSize(true)
        val manager = GridLayoutManager(my_recycler_view.context, spanCount)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Position 0 fills the whole row and every other item takes one cell. In portrait,
                // items 1 and 2 share the row under it.
                return if (position == 0) spanCount else 1
            }
        }
        my_recycler_view.layoutManager = manager
        resourcesList?.let { list ->
            val adapter = if (WGUtils.isTablet(requireContext())) AdapterResourcesTablet(list, this) else AdapterResourcesPhone(list, this)
            my_recycler_view.adapter = adapter
        }
    }

    private fun updateUI(){
        setSwipeToRefreshLoader(id_resources_swipe_refresh, false)
        // The list is read from the local DAO for the current pidm, not taken from the fetch
        // callback's result.
        resourcesList = ResourceFacade.v2ResourcesDao.getByPidm(SessionManager.getPidm())
        setRecyclerView()
        setSwipeToRefreshLoader(id_resources_swipe_refresh, false)
    }

    private fun showWebView(url: String) {
        // requireActivity throws if the fragment is not attached to an activity.
        WebViewComponentActivity.startForUrl(requireActivity(), url)
    }
}
