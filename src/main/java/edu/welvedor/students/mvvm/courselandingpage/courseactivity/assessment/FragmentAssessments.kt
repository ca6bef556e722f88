/*
 * Shows a course's assessments in a Compose view inside this fragment, and sends a tapped
 * assessment to either an attempts screen or an EMA screen. onCreateView inflates the binding,
 * reads the course extras from the activity-scoped view model and sets the action bar title.
 * onViewCreated then starts a forced load of assessments, histories and attempts, and sets the
 * Compose content only after that coroutine's job completes. Three view models belong to this
 * fragment and one is shared with the host activity, which supplies the course extras and title.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import edu.welvedor.students.android.databinding.FragmentAssessmentsBinding
import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivityExtras
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivityViewModel
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.composeviews.AssessmentComponent
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.composeviews.AssessmentSubType
import edu.welvedor.students.mvvm.extensions.emptyString
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class FragmentAssessments : Hilt_FragmentAssessments() {

    private lateinit var binding: FragmentAssessmentsBinding
    /**
     * Filled from the shared view model in onCreateView and read null-safely afterwards; when it
     * is null, the load request gets an empty courseVersionId.
     */
    private var courseActivityExtras: CourseActivityExtras? = null

    private val assessmentViewModel: AssessmentsViewModel by viewModels()
    /**
     * Scoped to the host activity, so the extras and courseTitle read here are whatever the
     * activity stored there.
     */
    private val activityViewModel: CourseActivityViewModel by activityViewModels()
    private val viewModelAssessmentAttempts: AssessmentAttemptsViewModel by viewModels()
    private val viewModelEMA: AssessmentEMAViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAssessmentsBinding.inflate(inflater, container, false)

        // Must run before onViewCreated, because the load started there takes courseVersionId from
        // this field.
        courseActivityExtras = activityViewModel.courseActivityExtras

        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            title = courseActivityExtras?.title
            setDisplayShowTitleEnabled(true)
            show()
        }

        // Tags the screen every time the view is created, including when the fragment returns from
        // the back stack.
        UXCam.tagScreenName("FragmentAssessments")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The invokeOnCompletion handler runs when this job finishes, so the Compose content is
        // attached after the fetch rather than while it is still running.
        lifecycleScope.launch {
            assessmentViewModel.getAssessmentsAndHistoriesAndAttempts(
                forceUpdate = true,
                pidm = SessionManager.getPidm(),
                courseVersionId = courseActivityExtras?.courseVersionId ?: ""
            )
        }.invokeOnCompletion {
            binding.composeView.setContent {
                val navigatorAction = FragmentAssessmentsDirections
                MobileAndroidTheme {
                    // Reads the extras again from the activity view model when composing, hiding
                    // the fragment field of the same name.
                    val courseActivityExtras = activityViewModel.courseActivityExtras
                    AssessmentComponent(
                        viewModelEMA = viewModelEMA,
                        termCode = courseActivityExtras?.termCode?: emptyString(),
                        assessmentAttemptsViewModel = viewModelAssessmentAttempts,
                        viewModel = assessmentViewModel,
                        navigate = { assessment ->
                            if (assessment.assessmentSubTypeCode != AssessmentSubType.PERFORMANCE_EMA.value.toString() &&
                                assessment.assessmentSubTypeCode != "EMA"
                            ) {
                                // Used for any subtype code other than PERFORMANCE_EMA's value as
                                // a string and the literal "EMA". Missing course fields become
                                // empty strings, and a missing isEnrolled becomes false.
                                findNavController().navigate(
                                    navigatorAction.actionFragmentAssessmentsToFragmentAssessmentAttempts(
                                        assessment.assessmentId,
                                        assessment.assessmentCode,
                                        courseActivityExtras?.courseVersionId?: emptyString(),
                                        courseActivityExtras?.courseCode?: emptyString(),
                                        activityViewModel.courseTitle,
                                        courseActivityExtras?.termCode?: emptyString(),
                                        courseActivityExtras?.isEnrolled?: false
                                    )
                                )
                            } else {
                                // The EMA route passes only the assessment id and title plus a
                                // fixed true, and no course identifiers.
                                findNavController().navigate(
                                    navigatorAction.actionFragmentAssessmentsToFragmentAssessmentEMA(
                                        assessment.assessmentId,
                                        assessment.assessmentTitle,
                                        true
                                    )
                                )
                            }
                        }
                    )
                }
            }
        }
    }
}
