package edu.welvedor.students.android.controllers.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.uxcam.UXCam

import dagger.hilt.android.AndroidEntryPoint

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.adapters.FacultyAdapter
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.utility.EmailHelper
import edu.welvedor.students.android.utility.EspressoCountingIdlingResource
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.utility.Globals
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.android.view.views.MentorCardView
import edu.welvedor.students.android.view.views.RefreshLayoutManager
import edu.welvedor.students.mvvm.db.model.mentor.FacultyEntity
import edu.welvedor.students.mvvm.db.model.mentor.FacultyModel
import edu.welvedor.students.mvvm.extensions.isAlive
import edu.welvedor.students.mvvm.faculty.viewModel.FacultyViewModel

import kotlinx.coroutines.launch

/**
 * Fragment responsible for displaying a list of faculty members and handling various interactions with them,
 * such as making calls, sending emails, and navigating to their profiles or scheduling screens.
 */
@AndroidEntryPoint
class FragmentFaculty :
    Hilt_FragmentFaculty(R.layout.fragment_mentor),
    MentorCardView.OnFacultyAction,
    View.OnLongClickListener {

    private val viewModel: FacultyViewModel by viewModels()

    private lateinit var id_swipe_refresh: SwipeRefreshLayout
    private lateinit var mentor_layout: RelativeLayout
    private lateinit var id_mentor_list: ListView

    private var refreshLayoutManager: RefreshLayoutManager? = null

    /**
     * Called when the fragment's activity has been created and this
     * fragment's view hierarchy instantiated.
     *
     * @param savedInstanceState the previous saved state (may be null)
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This screen contributes no options menu.
        setHasOptionsMenu(false)
    }

    /**
     * Called when the view has been created.
     * Sets up the fragment's views and logs the screen view event.
     *
     * @param view               The view returned by [onCreateView].
     * @param savedInstanceState The saved instance state of the fragment.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setUpFragment(view)
        // The initial load forces the refresh indicator on. Swipe refreshes pass false instead.
        lifecycleScope.launch { refreshData(true) } // Initial data load
        EventLogger.logEvent("Viewing Mentor List")
        setUpListeners()
    }

    private fun setUpListeners() {
        // Handle faculty list result
        val facultyObserver = Observer<List<FacultyModel>?> { facultyList ->
            if (!facultyList.isNullOrEmpty()) {
                initListAdapter(facultyList)
                EspressoCountingIdlingResource.decrementIfTesting()
            } else {
                // Handle empty state
                refreshLayoutManager?.setRefreshing(false)
                EspressoCountingIdlingResource.decrementIfTesting()
            }
        }
        // Bound to viewLifecycleOwner, so the observer is dropped with the view. LiveData still
        // delivers the latest value once started, so registering after the load request still
        // receives its result.
        viewModel.faculties.observe(viewLifecycleOwner, facultyObserver)
    }

    /**
     * Sets up the fragment's views, including the swipe refresh layout, list view, and select listeners.
     *
     * @param view The root view of the fragment.
     */
    private fun setUpFragment(view: View) {
        UXCam.tagScreenName("FragmentFaculty")
        id_swipe_refresh = view.findViewById(R.id.id_swipe_refresh)
        mentor_layout = view.findViewById(R.id.mentor_layout)
        id_mentor_list = view.findViewById(R.id.id_mentor_list)

        val swipeRefreshLayout = mentor_layout

        // Initialize RefreshLayoutManager
        refreshLayoutManager =
            RefreshLayoutManager(id_swipe_refresh, swipeRefreshLayout) {
                refreshData(false)
            } // Pass refresh logic

        // Set up refresh while in ListView logic
        refreshLayoutManager?.setRefreshWhileInListViewLogic(id_mentor_list)
    }

    /**
     * Handles click events on the phone icon for a faculty member.
     * Initiates an action to dial the faculty's phone number.
     *
     * @param mentor The [FacultyEntity] of the item that was clicked.
     */
    override fun onPhoneClick(mentor: FacultyEntity) {
        // The phone field can hold the "not available" text instead of a number. It is matched
        // ignoring case.
        val isNoPhoneNumberAvailable =
            mentor.phoneNumber.equals(
                getString(R.string.mentorDetailsNotAvailable),
                ignoreCase = true,
            )
        if (!mentor.phoneNumber.isNullOrEmpty() && !isNoPhoneNumberAvailable) {
            val num = WGUtils.getFormattedPhoneNumberForDialing(mentor.phoneNumber)
            val callIntent = Intent(Intent.ACTION_VIEW)
            // ACTION_VIEW with a tel: URI opens the dialer prefilled. It does not place the call.
            callIntent.data = Uri.parse("tel:$num")
            startActivity(callIntent)

            EventLogger.callingMentor(mentor.fullName, mentor.courseTitle, mentor.courseCode)
        } else {
            Toast.makeText(activity, R.string.toast_no_phone_available, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Handles click events on the email icon for a faculty member.
     * Opens an email client to send an email to the faculty member.
     *
     * @param mentor The [FacultyEntity] of the item that was clicked.
     */
    override fun onEmailClick(mentor: FacultyEntity) {
        // With no email address the click does nothing: no toast and no event logged.
        val emailAddress = mentor.emailAddress ?: return
        var message = getString(R.string.mentor_profile_email_body)
        message += "%s@school.example (%s)"

        // Get the student email address and student ID
        message =
            String.format(
                message,
                SessionManager.getUsername(),
                SessionManager.getUserId(),
            )
        // This requires the global context to be an Activity, otherwise the cast throws.
        EmailHelper.composeEmail(
            Globals.getContext() as Activity,
            SessionManager.getUsername() + "@school.example",
            emailAddress,
            "",
            message,
        )

        EventLogger.emailingMentor(mentor.fullName, mentor.courseTitle, mentor.courseCode)
    }

    /**
     * Handles click events on the "Schedule Appointment" button for a faculty member.
     * Navigates to the faculty scheduling screen, passing the faculty's ID and name.
     *
     * @param facultyModel The entity of the item that was clicked.
     */
    override fun onScheduleAppointmentClick(facultyModel: FacultyModel) {
        val facultyEntity = facultyModel.faculty
        // This uses the WGUtils check, not this fragment's isNetworkAvailable, so offline shows
        // only the toast below.
        if (WGUtils.isNetworkAvailable()) {
            val pidmId = facultyEntity.pidm
            val fullName = facultyEntity.fullName
            // The program code comes from a string resource, not from the faculty record.
            val programCode = getString(R.string.program_id)
            val typeId = facultyEntity.type
            val bundle =
                FragmentFacultyScheduling.newInstanceBundle(pidmId, fullName, programCode, typeId)

            findNavController().navigate(
                R.id.action_faculty_home_to_fragmentFacultyScheduling,
                bundle,
            )
        } else {
            Toast
                .makeText(context, getString(R.string.connectivity_error), Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Handles click events on a faculty list item.
     * Navigates to the faculty profile screen to display more details about the faculty member.
     *
     * @param facultyModel The entity of the item that was clicked.
     */
    override fun onMentorClick(facultyModel: FacultyModel) {
        val action =
            FragmentFacultyDirections
                .actionFacultyHomeToFragmentFacultyProfile(facultyModel, false)
        findNavController().navigate(action)
    }

    /**
     * Checks if a network connection is available and displays an error message if not.
     *
     * @return `true` if a network connection is available, `false` otherwise.
     */
    fun isNetworkAvailable(): Boolean {
        val networkConnected = WGUtils.isNetworkConnected()

        // The context check keeps the toast and getString from running while the fragment is
        // detached.
        if (!networkConnected && context != null) {
            Toast
                .makeText(context, getString(R.string.connectivity_error), Toast.LENGTH_LONG)
                .show()
        }
        return networkConnected
    }

    /**
     * Reloads the faculty data. If `forceRefresh` is true and a network connection is available,
     * the refresh indicator is shown while loading.
     *
     * @param forceRefresh If `true`, shows the refresh indicator.
     */
    private fun refreshData(forceRefresh: Boolean) {
        // Each refresh adds one idling count. The faculties observer removes one per emission,
        // whether or not the list is empty.
        EspressoCountingIdlingResource.incrementIfTesting()
        // The network check runs first so the offline toast shows on every refresh, swipe or
        // initial. The indicator is forced on only for the initial load, and only when online.
        if (isNetworkAvailable() && forceRefresh) {
            refreshLayoutManager?.setRefreshing(true)
        }

        // The fetch runs even when offline. Its result arrives only through the faculties observer
        // set up in setUpListeners.
        viewModel.getFaculties()
    }

    /**
     * Initializes the custom adapter for the list view with the provided faculty data.
     * Sets up the item click listener for the list view.
     *
     * @param listData The list of [FacultyModel] objects to display.
     */
    private fun initListAdapter(listData: Collection<FacultyModel>) {
        EspressoCountingIdlingResource.incrementIfTesting()
        // Create an instance of the custom adapter
        if (this.isAlive()) {
            // This requires the emitted list to be an ArrayList at runtime, or the cast throws.
            val customAdapter = FacultyAdapter(listData as ArrayList<FacultyModel>, this)
            id_mentor_list.divider = null
            id_mentor_list.adapter = customAdapter
            id_mentor_list.onItemClickListener = FacultyItemClickListener()
            // Once the list is bound, the refresh indicator is turned off.
            refreshLayoutManager?.setRefreshing(false)
            // This decrement balances the increment at the top of this method. It runs only while
            // the fragment is alive.
            EspressoCountingIdlingResource.decrementIfTesting()
        }
    }

    /**
     * Long clicks are not handled.
     */
    override fun onLongClick(v: View): Boolean {
        // Returning false leaves the long click unconsumed.
        return false
    }

    private inner class FacultyItemClickListener : AdapterView.OnItemClickListener {
        override fun onItemClick(
            parent: AdapterView<*>,
            view: View,
            position: Int,
            id: Long,
        ) {
            // The item listener is only set alongside a FacultyAdapter in initListAdapter, so this
            // cast matches.
            val customAdapter = parent.adapter as FacultyAdapter
            val facultyData = customAdapter.getItem(position)
            val action =
                FragmentFacultyDirections
                    .actionFacultyHomeToFragmentFacultyProfile(facultyData, false)
            findNavController().navigate(action)
        }
    }

    companion object {
        /**
         * Factory method to create a new instance of [FragmentFaculty].
         *
         * @return A new instance of [FragmentFaculty].
         */
        fun newInstance(): FragmentFaculty = FragmentFaculty()
    }
}
