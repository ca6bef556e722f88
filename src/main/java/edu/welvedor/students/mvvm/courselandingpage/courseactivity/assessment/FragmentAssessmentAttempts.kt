/*
 * Shows the attempts for one assessment in a course and lets the user open a coaching report for
 * an attempt or move on to scheduling. onViewCreated reads the navigation arguments into the
 * lateinit fields, asks the fragment-scoped view model to load attempts, and then hands rendering
 * to Compose. Compose shows a spinner or the attempt list, depending on the view model's loading
 * flag. The list receives two callbacks that navigate onward using the stored ids. The companion
 * builds an argument bundle under its own keys and wraps the UTC time source used for scheduling.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import edu.welvedor.students.android.R
import edu.welvedor.students.android.databinding.FragmentAssessmentAttemptsBinding
import edu.welvedor.students.android.model.entity.assessment.AssessmentAttemptEntity
import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.utility.WGUTimeUnit
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.common.views.CentredCircularProgressIndicator
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivityViewModel
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentAttempts.AssessmentAttempt
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentsSchedule.AssessmentAlertDialogMembers
import edu.welvedor.students.mvvm.degreeplan.model.CourseState
import edu.welvedor.students.mvvm.extensions.emptyString
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityService
import javax.inject.Inject

@AndroidEntryPoint
class FragmentAssessmentAttempts : Hilt_FragmentAssessmentAttempts() {

    /**
     * Scoped to this fragment; it holds the attempts, the loading flag and the assessment states.
     */
    private val viewModel: AssessmentAttemptsViewModel by viewModels()
    /**
     * Shared with the host activity; here it is read only for the course status passed to the
     * list.
     */
    private val activityViewModel: CourseActivityViewModel by activityViewModels()

    @Inject
    lateinit var academicActivityService: AcademicActivityService

    /**
     * Assigned in onCreateView, so it is only usable from that point on.
     */
    private lateinit var binding: FragmentAssessmentAttemptsBinding
    /**
     * These six values are filled by setUpFragmentExtras; reading any of them before that call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var courseCode: String
    private lateinit var courseVersionId: String
    private lateinit var assessmentCode: String
    private lateinit var assessmentId: String
    private lateinit var courseTitle: String
    private lateinit var termCode: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentAssessmentAttemptsBinding.inflate(layoutInflater, container, false)
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UXCam.tagScreenName("FragmentAssessmentAttempts")
        // Must run before setUpObservers, because the load call reads courseVersionId,
        // assessmentId and termCode from these fields.
        setUpFragmentExtras()
        setUpObservers()

        binding.composeView.setContent {
            MobileAndroidTheme {

                val assessmentEntities = viewModel.assessmentEntity.collectAsState()
                // The initial value is true, so the spinner shows until the LiveData first emits.
                val isLoading = viewModel.isLoading.observeAsState(true)

                if (isLoading.value) {
                    CentredCircularProgressIndicator()
                } else {
                    // When the course status is missing, CourseState.Unknown is passed, so the
                    // list always receives a non-null state.
                    AssessmentAttempt(
                        assessmentEntity = assessmentEntities.value,
                        openFragmentCoachingReport = ::openFragmentCoachingReport,
                        activity = requireActivity(),
                        assessmentStates = viewModel.getAssessmentStates.value,
                        onAssessmentSchedule = ::onAssessmentSchedule,
                        courseState = activityViewModel.courseActivityExtras?.courseStatus
                            ?: CourseState.Unknown
                    )
                }
            }
        }
    }

    /**
     * Combines the tapped attempt's result date and pre-assessment flag with this fragment's
     * assessment and course-version ids.
     */
    private fun openFragmentCoachingReport(item: AssessmentAttemptEntity) {
        val assessmentResultDate = item.resultDate
        val testResultDate = assessmentResultDate.toString()
        val reason = item.isPreAssessment

        val fragmentCoachingReport = FragmentCoachingReport.newInstance(
            assessmentId,
            testResultDate,
            assessmentCode,
            courseVersionId,
            reason
        )
        // Navigates by destination id, passing the arguments built by
        // FragmentCoachingReport.newInstance as the bundle.
        findNavController().navigate(R.id.fragmentCoachingReport, fragmentCoachingReport)
    }

    private fun setUpFragmentExtras() {
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments.
        val args = FragmentAssessmentAttemptsArgs.fromBundle(requireArguments())
        assessmentId = args.assessmentId
        assessmentCode = args.assessmentCode
        courseVersionId = args.courseVersionId
        courseCode = args.courseCode
        courseTitle = args.courseTitle
        termCode = args.termCode
    }

    private fun setUpObservers() {
        // The pidm comes from the current session and is passed along with the ids read from the
        // arguments.
        val pidm = SessionManager.getPidm()
        viewModel.getAssessmentAttempt(false, pidm, courseVersionId, assessmentId, termCode)
    }

    private fun onAssessmentSchedule(
        assessmentName: String?,
        assessmentCode: String?,
        testTimeMinutes: String?,
        scheduleType: String?
    ) {

        // The pidm and the UTC timestamp are taken when the user taps, not when the screen opens.
        val assessmentAlertDialogMembers = AssessmentAlertDialogMembers(
            assessmentName = assessmentName,
            assessmentCode = assessmentCode,
            pidm = SessionManager.getPidm(),
            mDateTime = getAssessmentTimeStamp(),
            mTestTime = testTimeMinutes
        )

        // A null scheduleType is replaced by emptyString(), because the generated action takes a
        // non-null string.
        val actionFragmentAssessmentAttemptsToFragmentScheduleAssessment =
            FragmentAssessmentAttemptsDirections.actionFragmentAssessmentAttemptsToFragmentScheduleAssessment(
                assessmentAlertDialogMembers, scheduleType ?: emptyString()
            )

        findNavController().navigate(actionFragmentAssessmentAttemptsToFragmentScheduleAssessment)
    }

    companion object {

        /**
         * These keys are mutable vars. Only KEY_COURSE_TITLE is a plain Java static field; the
         * others are reached from Java through companion accessors.
         */
        var KEY_ASSESSMENT_ID: String = "KEY_ASSESSMENT_ID"
        var KEY_ASSESSMENT_CODE: String = "KEY_ASSESSMENT_CODE"
        var KEY_COURSE_CODE: String = "KEY_COURSE_CODE"
        var KEY_COURSE_VERSION_ID: String = "KEY_COURSE_VERSION_ID"

        @JvmField
        var KEY_COURSE_TITLE: String = "KEY_COURSE_TITLE"
        var KEY_TERM_CODE: String = "KEY_TERM_CODE"

        /**
         * Puts each value under its companion key and attaches the bundle as the new fragment's
         * arguments.
         */
        fun newInstance(
            courseCode: String,
            courseVersionId: String,
            assessmentCode: String,
            assessmentId: String,
            courseTitle: String,
            termCode: String
        ): FragmentAssessmentAttempts {
            val args = Bundle()
            args.putString(KEY_COURSE_CODE, courseCode)
            args.putString(KEY_COURSE_VERSION_ID, courseVersionId)
            args.putString(KEY_ASSESSMENT_CODE, assessmentCode)
            args.putString(KEY_ASSESSMENT_ID, assessmentId)
            args.putString(KEY_COURSE_TITLE, courseTitle)
            args.putString(KEY_TERM_CODE, termCode)

            val fragmentAssessmentAttempts =
                FragmentAssessmentAttempts()
            fragmentAssessmentAttempts.arguments = args
            return fragmentAssessmentAttempts
        }

        /**
         * Forwards the event name unchanged to EventLogger.preassessmentMessage.
         */
        @JvmStatic
        fun sendAnalyticsEvent(eventName: String) {
            EventLogger.preassessmentMessage(eventName)
        }

        /**
         * Supplies the mDateTime value that onAssessmentSchedule puts into the dialog members.
         */
        @JvmStatic
        fun getAssessmentTimeStamp(): String {
            return WGUTimeUnit.getUtcTime()
        }
    }
}
