/*
 * Shows the landing page for one course and switches it between a preview layout and a started
 * layout. The fragment reads course extras from the activity-scoped view model and asks its own
 * view model to load course data, which arrives through LiveData and is cached in
 * cosBCourseEntitiesInfo. Engagement state, the PLG/CPT response and the mentor card come from
 * flows on the activity view model. These flows are collected only while the view is at least
 * STARTED, inside a job that startFragment cancels and relaunches on refresh. The engagement
 * collector sets isInPreviewMode, which gates several navigation buttons, and click handlers turn
 * the cached data into bundles for child destinations.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.android.databinding.DialogCourseStartPromptBinding
import edu.welvedor.students.android.databinding.FragmentCosBOnePaneBinding
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.model.dao.course.MobileFriendlyRatingDAO
import edu.welvedor.students.android.model.facade.AcademicActivityFacade
import edu.welvedor.students.android.network.services.AcademicActivityService
import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.utility.SharedPreferenceUtils
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.competencies.Competency
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.competencies.CompetencyBundleItem
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursePlanningTool.getCpt
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.learning.CourseLearningBundleItem
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.overview.CourseOverviewBundleItem
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.overview.VideoBundleItem
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.personalLearningGuide.PersonalLearningGuideBundleItem
import edu.welvedor.students.mvvm.db.model.cosb.CompetencyEntity
import edu.welvedor.students.mvvm.db.model.cosb.CosBCourseEntitiesInfo
import edu.welvedor.students.mvvm.db.model.cosb.StudentEngagementEntity
import edu.welvedor.students.mvvm.extensions.gone
import edu.welvedor.students.mvvm.extensions.visible
import edu.welvedor.students.mvvm.landing.viewmodel.MentorCardViewModel
import edu.welvedor.students.mvvm.landing.views.MentorCard
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.network.assessment.entities.PlgAndCptResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FragmentCosB : Hilt_FragmentCosB() {

    /**
     * Holds the binding only between onCreateView and onDestroyView, where it is set back to null
     * so the fragment does not keep views after they are destroyed.
     */
    private var _binding: FragmentCosBOnePaneBinding? = null
    /**
     * Throws NullPointerException if read outside the view lifecycle, for example from a callback
     * that runs after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Starts false, so until the first Success from studentEngagementState the gated buttons
     * behave as if the course had been started.
     */
    private var isInPreviewMode = false
    /**
     * The view last passed to highLightSelection; its button styling is reset when another view is
     * selected.
     */
    private var mSelectedView: View? = null
    /**
     * Copied from the activity extras in onViewCreated and sent with the academic event published
     * when course material is opened.
     */
    private var mCourseVersionId: String? = null
    /**
     * Null until cosBData emits non-null data; hideButtons and the overview, learning, competency,
     * course information and course material handlers all read it.
     */
    private var cosBCourseEntitiesInfo: CosBCourseEntitiesInfo? = null
    /**
     * The latest PLG/CPT emission; it drives the visibility of the two guide rows, their click
     * handlers and the message text shown in preview mode.
     */
    private var plgAndCptResponse: PlgAndCptResponse? = null
    /**
     * Kept so startFragment can cancel the running collectors before launching new ones, which
     * prevents duplicate collectors after a refresh.
     */
    private var startFragmentJob: Job? = null
    /**
     * The viewState value that means the student has started the course; any other value puts the
     * page in preview mode.
     */
    private val engagementState = "started"

    /**
     * Shared with the host activity, so course extras, engagement state and tracing are common to
     * every fragment that uses this view model.
     */
    private val activityViewModel: CourseActivityViewModel by activityViewModels()
    /**
     * Scoped to this fragment; it loads the course-specific data that feeds cosBData and
     * cosBDataError.
     */
    private val viewModel: CosBViewModel by viewModels()

    companion object {
        const val KEY_COURSE_CODE = "KEY_COURSE_CODE"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Tracing starts here and stops on the first Error or Success from studentEngagementState,
        // or in onDestroyView, whichever comes first.
        activityViewModel.startTrace()
        // attachToRoot is false because the fragment manager attaches the returned root view to
        // the container itself.
        _binding = FragmentCosBOnePaneBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UXCam.tagScreenName("FragmentCosB")
        // Without extras the header is blank, and getCourseB is called with an empty string.
        binding.tvHeader.text = activityViewModel.courseActivityExtras?.title.orEmpty()
        mCourseVersionId = activityViewModel.courseActivityExtras?.courseVersionId
        viewModel.getCourseB(activityViewModel.courseActivityExtras?.courseVersionId.orEmpty())
        // Listeners and observers are registered before startFragment launches the flow
        // collectors, so the first emissions find the UI wired.
        setOnCLickListeners()
        observeViewModel()
        startFragment()
    }

    /**
     * Only disables and greys buttons; it never enables them. Overview and Learning both depend on
     * cosBCourseEntity. When called from the error path before any data has arrived,
     * cosBCourseEntitiesInfo is null, so all four buttons get disabled.
     */
    private fun hideButtons() {
        if (cosBCourseEntitiesInfo?.cosBCourseEntity == null) {
            binding.btnOverview.isEnabled = false
            binding.btnOverview.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.wgu_stone
                )
            )
            binding.btnLearning.isEnabled = false
            binding.btnLearning.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.wgu_stone
                )
            )
        }
        if (cosBCourseEntitiesInfo?.competencies == null) {
            binding.btnCompetencies.isEnabled = false
            binding.btnCompetencies.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.wgu_stone
                )
            )
        }
        if (cosBCourseEntitiesInfo?.courseTools == null) {
            binding.btnCourseInformation.isEnabled = false
            binding.btnCourseInformation.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.wgu_stone
                )
            )
        }

    }

    /**
     * Preview mode is checked in the lambda for Overview, Learning and Competencies, and inside
     * the handler for Tips, Cohorts and Announcements. Assessments, Course Information, the PLG
     * and CPT rows, course material and Start Course are not gated by isInPreviewMode.
     */
    private fun setOnCLickListeners() {
        binding.btnAssessments.setOnClickListener { btnAssessmentsOnClick() }
        binding.btnTips.setOnClickListener { btnTipsOnClick() }
        binding.btnCohorts.setOnClickListener { btnCohortsOnClick() }
        binding.btnAnnouncements.setOnClickListener { btnAnnouncementsOnClick() }
        binding.llButtonPlg.setOnClickListener { view: View -> llButtonPlgOnClick(view) }
        binding.llButtonCpt.setOnClickListener { view: View -> llButtonCptOnClick(view) }
        binding.btnOverview.setOnClickListener { view: View ->
            if (!isInPreviewMode) {
                btnOverviewOnClick(view)
            }
        }
        binding.btnLearning.setOnClickListener { view: View ->
            if (!isInPreviewMode) {
                btnLearning(view)
            }
        }
        binding.btnCompetencies.setOnClickListener {
            if (!isInPreviewMode) {
                btnCompetenciesOnCLick()
            }
        }
        binding.btnCourseInformation.setOnClickListener { view: View ->
            btnCourseInformationOnClick(view)
        }
        binding.btnGoToCourseMaterial.setOnClickListener { btnGoToCourseMaterialOnClick() }
        binding.btnCosBStartCourse.setOnClickListener { startCourseButtonOnClick() }
    }

    /**
     * Suspends for as long as the collecting coroutine lives, so it must run in its own child
     * coroutine. Error shows a long toast and stops tracing, and Progress shows a short loading
     * toast. Success picks the layout: non-null data whose viewState equals "started" gives the
     * normal UI, while any other viewState or null data gives preview mode.
     */
    private suspend fun studentEngagementStateCollect() {
        activityViewModel.studentEngagementState.collect { result ->
            when (result) {
                is ResultRepository.Error -> {
                    Toast.makeText(
                        context,
                        R.string.toast_could_not_load_course_data,
                        Toast.LENGTH_LONG
                    ).show()
                    activityViewModel.stopTrace()
                }
                is ResultRepository.Progress -> {
                    Toast.makeText(context, R.string.loading_message, Toast.LENGTH_SHORT).show()
                }
                is ResultRepository.Success -> {
                    val data = result.data
                    // Runs before the mode is chosen. In preview mode setupPreviewModeUI hides the
                    // title again, so the date stays visible only on the started path.
                    setTitleStartedDate(data)
                    if (data != null) {
                        // Any view state other than "started" keeps the course in preview mode
                        if (data.viewState != engagementState) {
                            isInPreviewMode = true
                            setupPreviewModeUI(data)
                        } else {
                            isInPreviewMode = false
                            setupNormalUI()
                            setTitleStartedDate(data)
                        }
                    } else {
                        isInPreviewMode = true
                        setupPreviewModeUI(null)
                    }
                    // Only Error and Success stop the trace; Progress emissions leave it running.
                    activityViewModel.stopTrace()
                }
            }
        }
    }

    /**
     * If plgAndCptState is null, the safe call skips collection and this coroutine finishes at
     * once. Rows are only ever made visible here, never hidden. The preview message in
     * setupPreviewModeUI reads the cached response, so its text depends on whether this flow has
     * emitted before the engagement Success.
     */
    private suspend fun plgAndCptStateCollect() {
        activityViewModel.plgAndCptState?.collect { response ->
            plgAndCptResponse = response
            if (plgAndCptResponse?.plg != null) {
                binding.llButtonPlg.visibility = View.VISIBLE
            }
            if (plgAndCptResponse?.cpt != null) {
                binding.llButtonCpt.visibility = View.VISIBLE
            }
        }
    }

    /**
     * collectAsState makes CourseMentorCard recompose on every mentorCardState emission. This runs
     * each time the repeatOnLifecycle block restarts, replacing the previous content.
     */
    private fun mentorCardComposeSetContent() {
        binding.mentorCardCompose.setContent {
            MobileAndroidTheme {
                CourseMentorCard(activityViewModel.mentorCardState.collectAsState())
            }
        }
    }

    /**
     * Cancels any earlier job first, so a refresh does not leave two sets of collectors running.
     */
    private fun startFragment() {
        startFragmentJob?.cancel()
        startFragmentJob = lifecycleScope.launch {
            // repeatOnLifecycle runs the block each time the view lifecycle reaches STARTED and
            // cancels its children when it drops below. The two collectors are launched separately
            // because each collect never returns, so running them in sequence would block the
            // second one.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { studentEngagementStateCollect() }
                launch { plgAndCptStateCollect() }
                mentorCardComposeSetContent()
            }
        }
    }

    private fun btnAssessmentsOnClick() {
        // Not gated by preview mode; Assessments navigates in both layouts.
        findNavController().navigate(R.id.action_fragmentCosB_to_fragmentAssessments)
    }

    private fun btnTipsOnClick() {
        if (!isInPreviewMode) {
            findNavController().navigate(R.id.action_fragmentCosB_to_fragmentTips)
        }
    }

    private fun btnCohortsOnClick() {
        if (!isInPreviewMode) {
            findNavController().navigate(R.id.action_fragmentCosB_to_fragmentCohorts)
        }
    }

    private fun btnAnnouncementsOnClick() {
        if (!isInPreviewMode) {
            findNavController().navigate(R.id.action_fragmentCosB_to_fragmentAnnouncements)
        }
    }

    /**
     * Does nothing until a response with a PLG has arrived. Missing PLG fields become empty
     * strings, and isTaken becomes false, before the item is bundled under "PLG_ENTITY".
     */
    private fun llButtonPlgOnClick(view: View) {
        if (plgAndCptResponse != null && plgAndCptResponse?.plg != null) {
            val plg = plgAndCptResponse?.plg
            val personalLearningGuideBundleItem = PersonalLearningGuideBundleItem(
                plg?.courseCode.orEmpty(), plg?.courseTitle.orEmpty(),
                plg?.isTaken ?: false, plg?.personalLearningGuideCode.orEmpty(),
                plg?.personalLearningGuideDescriptionHTML.orEmpty(),
                plg?.personalLearningGuideURL.orEmpty()
            )
            val bundle = bundleOf("PLG_ENTITY" to personalLearningGuideBundleItem)
            findNavController().navigate(
                R.id.action_fragmentCosB_to_fragmentPersonalLearningGuide, bundle
            )
            highLightSelection(view)
        }
    }

    /**
     * Uses the generated navigation direction, passing the CPT after getCpt converts it. The row
     * is highlighted only after navigation has been requested.
     */
    private fun llButtonCptOnClick(view: View) {
        val cpt = plgAndCptResponse?.cpt
        if (cpt != null) {
            val direction = FragmentCosBDirections
                .actionFragmentCosBToFragmentCoursePlanningTool(getCpt(cpt))
            findNavController().navigate(direction)
            highLightSelection(view)
        }
    }

    /**
     * The description may be null. A null courseVideos list becomes an empty list, so the
     * destination always receives a list of VideoBundleItem.
     */
    private fun btnOverviewOnClick(view: View) {
        val courseDescription: String? = cosBCourseEntitiesInfo?.cosBCourseEntity?.courseIntro
        val courseCode: String = activityViewModel.courseActivityExtras?.courseCode.orEmpty()
        val title: String = resources.getString(R.string.overview)
        val bundleOverview = bundleOf(
            "KEY_OVERVIEW" to CourseOverviewBundleItem(title, courseCode, courseDescription,
                cosBCourseEntitiesInfo?.courseVideos?.map {
                    VideoBundleItem(it.id, it.description, it.url)
                } ?: arrayListOf()
            )
        )
        findNavController().navigate(R.id.action_fragmentCosB_to_fragmentOverview, bundleOverview)
        highLightSelection(view)
    }

    /**
     * vendorDescription is passed through as it is, including null, while a missing pamsCode
     * becomes an empty string.
     */
    private fun btnLearning(view: View) {
        val bundleLearning = bundleOf(
            "KEY_LEARNING" to CourseLearningBundleItem(
                resources.getString(R.string.activity_course_learning_resource),
                cosBCourseEntitiesInfo?.cosBCourseEntity?.vendorDescription,
                cosBCourseEntitiesInfo?.cosBCourseEntity?.pamsCode.orEmpty()
            )
        )
        findNavController().navigate(R.id.action_fragmentCosB_to_fragmentLearning, bundleLearning)
        highLightSelection(view)
    }

    /**
     * Maps each CompetencyEntity to a Competency; a null competency list becomes an empty list in
     * the bundle.
     */
    private fun btnCompetenciesOnCLick() {
        val bundleCompetency = bundleOf(
            "KEY_COMPETENCY" to CompetencyBundleItem(
                cosBCourseEntitiesInfo?.competencies?.map { it: CompetencyEntity ->
                    Competency(it.id, it.title, it.description)
                } ?: arrayListOf()
            )
        )
        findNavController()
            .navigate(
                R.id.action_fragmentCosB_to_fragmentCompetencies, bundleCompetency
            )
    }

    /**
     * The activity view model builds the bundle item from courseTools, which is null when no
     * course data has been cached.
     */
    private fun btnCourseInformationOnClick(view: View) {
        val bundleCourseInformation = bundleOf(
            "KEY_COURSE_INFO" to
                activityViewModel.getCourseInformationBundleItem(cosBCourseEntitiesInfo?.courseTools)
        )
        findNavController().navigate(
            R.id.action_fragmentCosB_to_fragmentCourseInformation,
            bundleCourseInformation
        )
        highLightSelection(view)
    }

    /**
     * The start button's enabled state is changed only by the commit checkbox listener, and its
     * colour follows the same state. Confirming dismisses the dialog before calling
     * startStudentInCourse. This fragment switches layout only when studentEngagementState emits
     * again.
     */
    private fun startCourseButtonOnClick() {
        val bindingDialog = DialogCourseStartPromptBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext())
            .setView(bindingDialog.root).setTitle(R.string.start_the_course).show()
        bindingDialog.btnStartCourse.setOnClickListener {
            dialog.dismiss()
            activityViewModel.startStudentInCourse()
        }
        bindingDialog.btnCancel.setOnClickListener { dialog.dismiss() }
        bindingDialog.cbCommit.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                bindingDialog.btnStartCourse.isEnabled = true
                bindingDialog.btnStartCourse.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.wgu_liberty)
                )
            } else {
                bindingDialog.btnStartCourse.isEnabled = false
                bindingDialog.btnStartCourse.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.wgu_liberty_opaque
                    )
                )
            }
        }
    }

    /**
     * A null entity or an empty startDate hides the title. Otherwise the title is the localized
     * prefix followed by the date that WGUtils formats.
     */
    private fun setTitleStartedDate(studentEngagementEntity: StudentEngagementEntity?) {
        studentEngagementEntity?.let { student ->
            val date = student.startDate
            if (date.isNotEmpty()) {
                val formattedDate: String = WGUtils.formatStringDateToMonDayYear(date)
                binding.tvCosbActivatedTitle.apply {
                    visible()
                    text = getString(
                        R.string.course_course_activated
                    ) + formattedDate
                }
            } else {
                binding.tvCosbActivatedTitle.gone()
            }
        } ?: binding.tvCosbActivatedTitle.gone()
    }

    /**
     * Renders nothing while the state is null or while both title and subtitle are empty. A
     * 24-dimension spacer separates the card from the content above it.
     */
    @Composable
    fun CourseMentorCard(state: State<MentorCardViewModel?>) {
        state.value?.let { vm ->
            if (vm.title.isNotEmpty() || vm.subtitle.isNotEmpty()) {
                val onMentorClick = { mentorClick(vm) }
                Spacer(modifier = Modifier.height(WGU_DIMEN_24))

                MentorCard(
                    vm,
                    onClick = onMentorClick
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops tracing in case the view is destroyed before the engagement state has produced an
        // Error or Success.
        activityViewModel.stopTrace()
        _binding = null
    }

    /**
     * The web view opens only when course data, a non-blank URL and activity extras are all
     * present. After opening it, the handler looks up a MobileFriendlyRatingDAO entry for the
     * converted URL and publishes an academic event whose provider name is null when no rating is
     * found.
     */
    private fun btnGoToCourseMaterialOnClick() {
        cosBCourseEntitiesInfo?.cosBCourseEntity?.courseURL?.also { url: String ->
            if (!url.isNullOrBlank()) {
                activityViewModel.courseActivityExtras?.also {  courseActivityExtras ->
                    val dto = activityViewModel.departmentEntity
                    WebViewComponentActivity.startForUrlWithCourseCode(
                        activity,
                        url,
                        courseActivityExtras.courseCode,
                        courseActivityExtras.termCode,
                        courseActivityExtras.title,
                        dto
                    )
                    val mfr = MobileFriendlyRatingDAO.instance().getByUrl(
                        WGUtils.convertToProductionLRPS(url)
                    )
                    AcademicActivityFacade.publishAcademicEvent(
                        SessionManager.getSpoofedPidm(), courseActivityExtras.courseCode,
                        courseActivityExtras.termCode, courseActivityExtras.title,
                        AcademicActivityService.TOPIC.NON_LEARNING_RESOURCE_PROVISIONED, null,
                        null, null, mfr?.providerName, null, mCourseVersionId
                    )

                }
            }
        }
    }

    /**
     * Shows course material, hides the preview container and Start Course, enables Cohorts, Tips
     * and Assessments, and restores their colours and icons. Overview, Learning and Competencies
     * are recoloured only if hideButtons left them enabled, so buttons without data stay grey.
     */
    private fun setupNormalUI() {
        binding.btnGoToCourseMaterial.visible()
        binding.tvCosbActivatedTitle.visible()
        binding.browseModeContainer.gone()
        binding.btnCosBStartCourse.gone()
        binding.llCptAndCantStartText.gone()
        binding.btnCohorts.isEnabled = true
        binding.btnTips.isEnabled = true
        binding.btnAssessments.isEnabled = true
        binding.btnAnnouncements.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.wgu_liberty
            )
        )
        binding.btnAnnouncements.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_announcements, 0, 0, 0
        )
        binding.btnTips.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.wgu_liberty
            )
        )
        binding.btnTips.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_tips, 0, 0, 0
        )
        binding.btnCohorts.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.wgu_liberty
            )
        )
        binding.btnCohorts.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_cohort, 0, 0, 0
        )
        if (binding.btnOverview.isEnabled) {
            binding.btnOverview.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.wgu_liberty)
            )
        }
        if (binding.btnLearning.isEnabled) {
            binding.btnLearning.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.wgu_liberty)
            )
        }
        if (binding.btnCompetencies.isEnabled) {
            binding.btnCompetencies.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.wgu_liberty)
            )
        }
    }

    /**
     * Greys every section button except Course Information but leaves its enabled flags alone; the
     * gating in preview comes from isInPreviewMode. When canStart is false, the message is chosen
     * like this: a CPT that is taken or no CPT at all shows the cannot-start text, and a CPT that
     * is not taken shows the CPT body text.
     */
    private fun setupPreviewModeUI(studentEngagementEntity: StudentEngagementEntity?) {
        binding.tvCosbActivatedTitle.gone()
        binding.browseModeContainer.visible()
        binding.btnGoToCourseMaterial.gone()
        if (studentEngagementEntity != null && studentEngagementEntity.canStart) {
            binding.btnCosBStartCourse.visible()
            binding.llCptAndCantStartText.gone()
            // Shown only on the path where the student can start the course;
            // forceShowPreviewModeDialog itself returns early if the preference is set.
            forceShowPreviewModeDialog()
        } else {
            binding.llCptAndCantStartText.visibility = View.VISIBLE
            if (plgAndCptResponse?.cpt != null) {
                if (plgAndCptResponse?.cpt?.isTaken == true) {
                    binding.tvCptHeaderBody.text = resources.getText(R.string.cant_start_course_message)
                } else {
                    binding.tvCptHeaderBody.text = resources.getText(R.string.cpt_body)
                }
            } else {
                binding.tvCptHeaderBody.text = resources.getText(R.string.cant_start_course_message)
            }
            binding.btnCosBStartCourse.gone()
        }
        binding.btnAnnouncements.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.wgu_stone
            )
        )
        binding.btnAnnouncements.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_announcements_disabled, 0, 0, 0
        )
        binding.btnTips.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.wgu_stone
            )
        )
        binding.btnTips.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_tips_disabled, 0, 0, 0
        )
        binding.btnCohorts.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.wgu_stone
            )
        )
        binding.btnCohorts.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_cohort_disabled, 0, 0, 0
        )
        binding.btnOverview.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.wgu_stone
            )
        )
        binding.btnLearning.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.wgu_stone
            )
        )
        binding.btnCompetencies.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.wgu_stone
            )
        )
        binding.btnCourseInformation.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.liberty
            )
        )
    }

    private fun observeViewModel() {
        // Observed with an empty body; the callback does nothing.
        activityViewModel.isCourseLoading.observe(viewLifecycleOwner) { }

        // A true value relaunches all the flow collectors through startFragment.
        activityViewModel.isCourseRefresh.observe(viewLifecycleOwner) {
            if (it)
                startFragment()
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { }

        viewModel.cosBData.observe(viewLifecycleOwner) {
            // Null emissions are ignored, so data cached earlier is kept.
            it?.let { data ->
                activityViewModel.mentorList.removeObservers(viewLifecycleOwner)
                activityViewModel.mentorList.observe(viewLifecycleOwner) { mentors ->
                    mentorListObserver(data).onChanged(mentors)
                }
                // Must be assigned before hideButtons, which decides what to disable from this
                // cached value.
                cosBCourseEntitiesInfo = it
                // Assessments becomes the default highlighted section each time course data
                // arrives.
                highLightSelection(binding.btnAssessments)
                hideButtons()
            }
        }

        viewModel.cosBDataError.observe(viewLifecycleOwner) {
            if (it) {
                // Uses whatever data is cached; if nothing has loaded yet, all four data-backed
                // buttons are disabled.
                hideButtons()
            }
        }
    }

    /**
     * Returns without showing anything when the "showPreviewModeDialog" preference is true.
     * Ticking the checkbox stores true, which suppresses the dialog on later calls.
     */
    private fun forceShowPreviewModeDialog() {
        if (SharedPreferenceUtils.getInstance(requireContext()).getBoolean(
                "showPreviewModeDialog"
            )
        ) {
            return
        }

        val layoutInflater = LayoutInflater.from(requireContext())
        val title = layoutInflater
            .inflate(R.layout.disabled_item_dialog_title, null)
        val view = layoutInflater
            .inflate(R.layout.disabled_item_dialog_body, null)
        val dontBugMeCheckBox = view.findViewById<CheckBox>(R.id.previewModeDontBugMeCheckBox)
        // This reads the same preference as the early return above, so the checkbox is always
        // unchecked when the dialog is built.
        dontBugMeCheckBox.isChecked = hasUserRequestedToNotBeBothered()

        dontBugMeCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                setUserHasRequestedToNotBeBothered(true)
            } else {
                setUserHasRequestedToNotBeBothered(false)
            }
        }

        // A null listener on the negative button means Close only dismisses the dialog.
        val dialog = androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setCustomTitle(title)
            .setView(view)
            .setNegativeButton(R.string.global_close, null)
            .create()

        dialog.show()
    }

    /**
     * Reads the same preference key that forceShowPreviewModeDialog uses for its early return.
     */
    private fun hasUserRequestedToNotBeBothered(): Boolean {
        return SharedPreferenceUtils.getInstance(requireContext()).getBoolean(
            "showPreviewModeDialog"
        )
    }

    /**
     * Stores the checkbox state; true suppresses the preview-mode dialog from then on.
     */
    private fun setUserHasRequestedToNotBeBothered(value: Boolean) {
        SharedPreferenceUtils.getInstance(requireContext()).setBoolean(
            "showPreviewModeDialog", value
        )
    }

    /**
     * Resets the previous selection, if it was a Button, to a white background with liberty text.
     * It then gives the new view, if it is a Button, the selected background colour and white
     * text. Views that are not Buttons get no colour change.
     */
    private fun highLightSelection(view: View) {
        if (view != binding.btnCosBStartCourse || view != binding.btnGoToCourseMaterial) {
            if (mSelectedView != null) {
                if (mSelectedView is Button) {
                    val btnSelection = mSelectedView as Button
                    btnSelection.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.white)
                    )
                    btnSelection.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.wgu_liberty)
                    )
                }
            }
            if (view is Button) {
                view.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.cosB_selected_state
                    )
                )
                view.setTextColor(
                    ContextCompat
                        .getColor(requireContext(), R.color.white))
            }

        }
        // The view is stored even when it is not a Button; in that case the next call finds no
        // Button to reset.
        mSelectedView = view
    }
}
