/*
 * Hosts the cohort screen for one course version. onCreateView inflates the layout and attaches
 * LiveData observers for the action bar and for enrollment and unenrollment results. onViewCreated
 * then requests the cohorts and sets the Compose content. CohortViewModel is scoped to this
 * fragment and is also handed to the Compose tree. CourseActivityViewModel is scoped to the host
 * activity and supplies the course version id. Enrollment and unenrollment results reach the user
 * only as short toasts.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import edu.welvedor.students.android.R
import edu.welvedor.students.android.databinding.FragmentCohortsBinding
import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivityViewModel

@AndroidEntryPoint
class FragmentCohorts : Hilt_FragmentCohorts() {
    /**
     * Assigned in onCreateView, so reading it before that call throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCohortsBinding
    private val viewModel: CohortViewModel by viewModels()
    /**
     * Scoped to the activity, so it holds the extras set there; when those extras or their id are
     * null, an empty string is passed on instead.
     */
    private val activityCourseViewModel: CourseActivityViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCohortsBinding.inflate(inflater, container, false)
        // This runs before the observer below is attached, which is fine because a LiveData
        // observer still gets the latest value once the view lifecycle is active.
        viewModel.showBar(true)
        setSupportBar()
        enrollmentStateListener()
        unenrollmentStateListener()

        UXCam.tagScreenName("FragmentCohorts")

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called on every view creation, so when a back-stack entry rebuilds the view, the cohorts
        // are requested again.
        fetchCohortsData()

        binding.composeView.setContent {
            MobileAndroidTheme {
                // This is the same view model instance the observers above use, so the Compose
                // tree and this fragment share one state.
                CohortNavigationView(
                    viewModel,
                    activityCourseViewModel.courseActivityExtras?.courseVersionId.orEmpty()
                )
            }
        }
    }

    private fun setSupportBar() {
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and a
        // rebuilt view does not collect duplicates.
        viewModel.showSupportActionBar.observe(viewLifecycleOwner) { enabled ->
            if (enabled) {
                (activity as? AppCompatActivity)?.supportActionBar?.run {
                    title = getString(R.string.cohorts)
                    setDisplayShowTitleEnabled(true)
                    show()
                }
            } else {
                (activity as? AppCompatActivity)?.supportActionBar?.hide()
            }
        }
    }

    private fun fetchCohortsData() {
        viewModel.fetchCohorts(
            pidm = SessionManager.getPidm(),
            courseVersionId = activityCourseViewModel.courseActivityExtras?.courseVersionId.orEmpty()
        )
    }

    private fun enrollmentStateListener() {
        // Success and Error each show one short toast, and Loading shows nothing.
        viewModel.cohortEnrollmentState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CohortEnrollmentState.Success -> {
                    val message = context?.getString(R.string.enroll_successful)
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }

                is CohortEnrollmentState.Loading -> {
                    // No toast while loading
                }

                is CohortEnrollmentState.Error -> {
                    val message = context?.getString(R.string.enrollment_error)
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun unenrollmentStateListener() {
        // This listener reuses CohortEnrollmentState and mirrors the enrollment listener,
        // differing only in the message strings.
        viewModel.cohortUnenrollmentState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CohortEnrollmentState.Success -> {
                    val message = context?.getString(R.string.student_unenroll)
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }

                is CohortEnrollmentState.Loading -> {
                    // No toast while loading
                }

                is CohortEnrollmentState.Error -> {
                    val message = context?.getString(R.string.error_when_unenrolling)
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
