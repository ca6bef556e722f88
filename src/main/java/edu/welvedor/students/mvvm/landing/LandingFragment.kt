/*
 * Drives the student home screen. In onCreate it calls the activity-scoped LandingViewModel to
 * request the email, term charge notification, active courses and call-recording status, and
 * collects full-term updates while started. It then renders a Compose tree inside the layout's
 * composeView, where NetworkViewModel state decides whether a retry banner shows and how the
 * header is tinted. LiveData observers registered in onViewCreated either navigate to faculty
 * scheduling or the degree plan, or show an error toast. They also open a non-cancelable
 * call-recording dialog. The binding lives from onViewCreated to onDestroyView, while the dialog
 * is released in onDestroy.
 */
package edu.welvedor.students.mvvm.landing

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.NetworkViewModel
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.android.databinding.FragmentLandingBinding
import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.android.utility.EspressoCountingIdlingResource
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.toCourseActivityExtras
import edu.welvedor.students.mvvm.db.model.degreeplan.TermCourseEntity
import edu.welvedor.students.mvvm.db.model.profile.StudentProfileEntity
import edu.welvedor.students.mvvm.faculty.viewModel.FacultyViewModel
import edu.welvedor.students.mvvm.landing.viewmodel.LandingState
import edu.welvedor.students.mvvm.landing.viewmodel.LandingViewModel
import edu.welvedor.students.mvvm.landing.views.HomePageView
import edu.welvedor.students.mvvm.network.views.NetworkBanner
import edu.welvedor.students.mvvm.utils.UxCamEvent
import edu.welvedor.students.mvvm.utils.uxCamSaveEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LandingFragment : Hilt_LandingFragment(R.layout.fragment_landing) {

    /**
     * activityViewModels scopes these three view models to the host activity, so their state
     * outlives this fragment's view and is shared with other fragments of the same activity.
     */
    private val viewModel: LandingViewModel by activityViewModels()
    private val networkViewModel: NetworkViewModel by activityViewModels()
    private val facultyViewModel: FacultyViewModel by activityViewModels()
    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment holds no reference to a
     * destroyed view.
     */
    private var binding: FragmentLandingBinding? = null

    /**
     * Kept so a second popup is not stacked on a visible one, and so onDestroy can dismiss it.
     */
    private var callRecordingDialog: AlertDialog? = null

    /**
     * Read once in onCreate from SessionManager; when it or its fields are null, the header shows
     * an empty name and program.
     */
    var entity:StudentProfileEntity?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.getStudentEmail()
        viewModel.fetchTermChargeNotification()
        viewModel.fetchActiveCourses()
        viewModel.getCallRecordingStatus()
        entity = SessionManager.getActivityCourseProfileEntity()
        lifecycleScope.launch {
            // Collection is cancelled when the fragment drops below STARTED and restarts on the
            // next start, so term updates are handled only while visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.fullTermState.collectLatest { state ->
                    viewModel.updateCurrentTerm(state.fullTerm)
                    // The current term is updated before active courses are requested for that
                    // same term value.
                    viewModel.getActiveCourses(state.fullTerm)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Safe cast: if the host is not an AppCompatActivity, the action bar setup is skipped
        // rather than throwing.
        val appCompatActivity = activity as? AppCompatActivity
        appCompatActivity?.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            show()
            setTitle(R.string.faculty)
        }
        // The superclass inflates R.layout.fragment_landing, the layout passed to the constructor.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the decrement at the end of this method, so Espresso tests wait while the
        // view setup here runs.
        EspressoCountingIdlingResource.incrementIfTesting()
        binding = FragmentLandingBinding.bind(view)
        val mainActivity = activity as? AppCompatActivity
        mainActivity?.supportActionBar?.hide()
        // These observers use viewLifecycleOwner, so they can only be registered once the view
        // exists, and they are registered again for every new view.
        setObserverForScheduleMeeting()
        setObserverForGoToDegreePlan()
        setObserverForCallRecordingStatus()
        viewModel.getNetworkStatus()
        networkViewModel.checkNetworkStatus()

        binding?.composeView?.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, in step with
            // the binding being cleared in onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsState turns the uiState flow into Compose state, so a new emission
                // recomposes this content and passes the new value to HomePageView.
                val networkUiState = networkViewModel.uiState.collectAsState()
                // startTrace is called inside composable content, so it runs again each time this
                // lambda recomposes, not only on first display.
                MobileAndroidTheme {
                    // Trace the home screen load time
                    viewModel.startTrace("home_load_time")
                    Column {
                        if (!viewModel.isNetworkAvailable.value){
                            // The banner's retry callback re-runs the same two network checks that
                            // onViewCreated starts.
                            NetworkBanner {
                                viewModel.getNetworkStatus()
                                networkViewModel.checkNetworkStatus()
                            }
                        }
                        Box(contentAlignment = Alignment.TopStart) {
                            // Offline, the header gets a white background at half alpha; online,
                            // it gets primary_500 at full alpha.
                            Image(
                                painter = painterResource(id = R.drawable.home_header_back),
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.TopCenter)
                                    .background(if (viewModel.isNetworkAvailable.value) colorResource(
                                        id = R.color.primary_500
                                    ) else Color.White)
                                    .height(300.dp)
                                    .fillMaxSize(),
                                contentScale = ContentScale.FillBounds,
                                alpha = if (viewModel.isNetworkAvailable.value) 1f else 0.5f,
                            )
                            // On onCardArrowClick, isExpanded true sends 120.dp to sizeHeader and
                            // false sends 290.dp, along with the flag itself. The greeting is a
                            // string resource id from getGreetings, resolved here.
                            HomePageView(
                                landingViewModel = viewModel,
                                facultyViewModel = facultyViewModel,
                                greeting = getString(viewModel.getGreetings()),
                                studentName = entity?.preferredFirstName ?: "",
                                degreePlanTitle = entity?.program ?:"",
                                onCardArrowClick = { isExpanded->
                                    val dpValue = if (isExpanded) 120.dp else 290.dp
                                    viewModel.isExpanded(isExpanded)
                                    viewModel.sizeHeader(dpValue)
                                },
                                state = viewModel.currentTerm,
                                context = requireActivity(),
                                onPaymentCardArrowClick = ::onPaymentCardArrowClick,
                                goToFinancialService = ::goToFinancialService,
                                networkState = networkUiState.value,
                                onTermCourseClick = ::goToCourseVideos
                            )
                        }
                    }
                }
            }
        }
        EspressoCountingIdlingResource.decrementIfTesting()
    }


    private fun goToCourseVideos(courseExtras: TermCourseEntity) {
        // The bundle key string must match the key the courseVideosFragment destination reads its
        // extras from.
        findNavController().navigate(
            R.id.action_landing_home_to_courseVideosFragment,
            bundleOf("KEY_COURSE_ACTIVITY_EXTRA" to courseExtras.toCourseActivityExtras())
        )
    }

    /**
     * Runs inside viewModel.run, but the observed data is facultyViewModel.mentor. LiveData hands
     * its current value to a new observer, so a mentor already set reaches this block again for
     * each new view.
     */
    private fun setObserverForScheduleMeeting() = viewModel.run {
        facultyViewModel.mentor.observe(viewLifecycleOwner) {
            if (it != null) {
                val action = LandingFragmentDirections.actionLandingHomeToFragmentFacultyScheduling(it)
                findNavController().navigate(action)
            } else {
                Toast.makeText(
                    requireContext(),
                    getText(R.string.common_error),
                    Toast.LENGTH_SHORT
                ).show()
                // The log tag is built from the simple name of a freshly constructed
                // LandingFragment instance.
                Log.e(LandingFragment().javaClass.simpleName, "Error to Mobile scheduling is not available")
            }
        }
    }

    private fun setObserverForGoToDegreePlan() = viewModel.run {
        goToDegreePlan.observe(viewLifecycleOwner) { landingState ->
            when (landingState) {
                is LandingState.Success -> {
                    // Selecting the degree_home menu item through NavigationUI navigates the same
                    // way a tap on that bottom-navigation tab would.
                    val navView =
                        requireActivity().findViewById<BottomNavigationView>(R.id.nav_view)
                    NavigationUI.onNavDestinationSelected(
                        navView.menu.findItem(R.id.degree_home),
                        findNavController()
                    )
                }
                else -> {
                    // Every state other than Success shows the same generic error toast.
                    Toast.makeText(
                        requireContext(),
                        getText(R.string.common_error),
                        Toast.LENGTH_SHORT
                    ).show()
                    Log.e(LandingFragment().javaClass.simpleName, "Error DegreePlan is not available")
                }
            }
        }
    }

    /**
     * Only true opens the popup; false leaves an existing dialog as it is.
     */
    private fun setObserverForCallRecordingStatus() {
        viewModel.callAcknowledgementExpired.observe(viewLifecycleOwner) { shouldShowPopup ->
            if (shouldShowPopup) {
                showCallRecordingDialog()
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so no code holds the binding once the view is torn down.
        binding=null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The dialog is released here rather than in onDestroyView, so it survives view recreation
        // while the fragment itself lives.
        callRecordingDialog?.dismiss()
        callRecordingDialog = null
        super.onDestroy()
    }

    /**
     * The arrow reports the current expanded flag and the view model stores its inverse; for
     * example, true becomes false and collapses the card.
     */
    private fun onPaymentCardArrowClick(notificationExpandable: Boolean){
        viewModel.notificationExpandable.value = !notificationExpandable
    }

    private fun goToFinancialService(url:String){
        // The event is logged before the context check, so it is recorded even when no context is
        // available and nothing opens.
        uxCamSaveEvent(UxCamEvent.SINGLE_LOG_EVENT, "NewTermCharges_Clicked")
        context?.let {
            WebViewComponentActivity.startForUrl(it, url)
        }
    }

    private fun showCallRecordingDialog() {
        // Guards against a repeated true emission from callAcknowledgementExpired opening a
        // duplicate dialog.
        if (callRecordingDialog?.isShowing == true) return
        callRecordingDialog = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(getString(R.string.call_recording_popup_title))
            .setMessage(getString(R.string.call_recording_popup_message))
            .setPositiveButton(R.string.global_close) { _, _ ->
                UXCam.logEvent("Call recording ack")
                // The positive button closes the dialog by default and reports the acknowledgement
                // to the view model.
                viewModel.updateCallRecordingStatus()
            }
            .setNeutralButton(getString(R.string.call_recording_popup_pp_btn_text), null)
            .show()

        // The listener is attached after show() because getButton returns the button only once the
        // dialog is shown. Replacing the default click handling keeps the dialog open while the
        // privacy link opens in another activity.
        callRecordingDialog?.getButton(DialogInterface.BUTTON_NEUTRAL)?.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.call_recording_popup_pp_link_url))
                )
            )
        }
    }
}
