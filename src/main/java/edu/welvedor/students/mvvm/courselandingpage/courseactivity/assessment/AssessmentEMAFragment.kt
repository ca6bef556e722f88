/*
 * Shows an assessment's EMA task list in a Compose view hosted by this fragment. onViewCreated
 * reads the navigation arguments and the activity-scoped course view model, passes the assessment
 * id and title, course version, user id and engagement state to the fragment's view model, then
 * draws a spinner until loading ends and afterwards a one-route NavHost holding the EmaAssessment
 * screen. Tapping a task calls openEMATask, which stores the title on the shared view model and
 * navigates to the task overview with the task in a bundle.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import edu.welvedor.students.android.R
import edu.welvedor.students.android.databinding.FragmentItemListBinding
import edu.welvedor.students.android.model.entity.ematasksummary.EmaTask
import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.common.views.CentredCircularProgressIndicator
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivityViewModel
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.emaAssessment.EmaAssessment
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.navigation.AssessmentNavRoute
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.navigation.AssessmentNavigation
import edu.welvedor.students.mvvm.degreeplan.model.CourseState
import edu.welvedor.students.mvvm.extensions.emptyString

@AndroidEntryPoint
class AssessmentEMAFragment : Hilt_AssessmentEMAFragment() {
    val viewModel: AssessmentEMAViewModel by viewModels()
    /**
     * Activity-scoped, so it is shared with the course activity's other fragments; it supplies
     * course extras and engagement state and receives the assessment title in openEMATask.
     */
    private val activityViewModel: CourseActivityViewModel by activityViewModels()
    /**
     * Assigned in onCreateView, so any access before that throws.
     */
    private lateinit var binding: FragmentItemListBinding
    /**
     * Stays null until onViewCreated; the Compose content and openEMATask read it later through
     * safe calls.
     */
    private var assessmentArgs: AssessmentEMAFragmentArgs? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentItemListBinding.inflate(inflater, container, false)

        (activity as? AppCompatActivity)?.apply {
            // Only takes effect when the host is an AppCompatActivity; nothing in this fragment
            // shows the bar again.
            supportActionBar?.hide()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UXCam.tagScreenName("AssessmentEMAFragment")
        val courseVersionId = activityViewModel.courseActivityExtras?.courseVersionId
        // With no arguments an empty Bundle is parsed instead of passing null.
        assessmentArgs = AssessmentEMAFragmentArgs.fromBundle(arguments ?: Bundle())
        // A missing id or title becomes an empty string, so the view model never receives null
        // here.
        val assessmentId = assessmentArgs?.assessmentId ?: emptyString()
        val title = assessmentArgs?.assessmentTitle ?: emptyString()

        // The id/title pair and course version are handed over before initAssessmentEma is called
        // with the session's user id.
        viewModel.setAssessmentInfo(Pair(assessmentId, title))
        viewModel.setCourseVersionId(courseVersionId)
        viewModel.initAssessmentEma(SessionManager.getUserId())
        viewModel.studentEngagement(activityViewModel.studentEngagementState)
        binding.composeView.setContent {
            MobileAndroidTheme {
                val emaTasks by viewModel.emaTasks.observeAsState()
                val courseStatus = viewModel.isCourseStarted.collectAsState()
                // Starts at true, so the spinner shows until the LiveData first emits.
                val isLoading = viewModel.isLoading.observeAsState(true)
                val navController = rememberNavController()
                // Keyed on navController, so AssessmentNavigation is rebuilt only when the
                // controller instance changes.
                val navigationActions = remember(navController) {
                    AssessmentNavigation(navController)
                }

                // While loading, the whole NavHost is left out of composition, not just covered.
                if (isLoading.value) {
                    CentredCircularProgressIndicator()
                } else {
                    NavHost(
                        navController = navController,
                        startDestination = AssessmentNavRoute.NavAssessment.path,
                        route = "assessment",
                    ) {
                        composable(route = AssessmentNavRoute.NavAssessment.path) {
                            // A null task list is passed as an empty list, a missing isActive as
                            // false, and a missing course status as CourseState.Unknown.
                            EmaAssessment(
                                emaTasks ?: arrayListOf(),
                                ::openEMATask,
                                courseStatus.value,
                                assessmentArgs?.isActive ?: false,
                                assessmentArgs?.assessmentTitle ?: emptyString(),
                                navigationActions,
                                requireActivity(),
                                activityViewModel.courseActivityExtras?.courseStatus
                                    ?: CourseState.Unknown,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Passed to EmaAssessment as the tap callback for a single task.
     */
    private fun openEMATask(emaTask: EmaTask) {
        val assessmentTitle = assessmentArgs?.assessmentTitle ?: emptyString()
        // The title is stored even when no navigation follows.
        activityViewModel.setAssessmentTitle(assessmentTitle)
        val bundle: Bundle = bundleOf(KEY_EMA_TASK to emaTask)
        // Tasks whose assessmentCoursePageUrls is null do nothing when tapped.
        if (emaTask.assessmentCoursePageUrls != null) {
            findNavController().navigate(
                R.id.action_fragmentAssessmentEMA_to_fragmentTaskOverview,
                bundle
            )
        }
    }

    companion object {
        /**
         * Bundle key under which openEMATask puts the tapped task.
         */
        const val KEY_EMA_TASK = "KEY_EMA_TASK"
    }
}
