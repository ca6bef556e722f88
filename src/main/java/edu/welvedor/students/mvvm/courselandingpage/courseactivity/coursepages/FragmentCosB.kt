/*
 * Shows one course's landing screen in a Hilt fragment whose view binding holds a Compose view and
 * a web view used for course feedback. onCreateView reads the course extras from the
 * activity-scoped CourseActivityViewModel and starts loading assessments. onViewCreated then asks
 * CosBViewModel for the course and sets Compose content that renders CosBUiState through
 * CosBComponent, CourseOverviewScreen and ShowPreviewOrOverview, and for a course not in preview
 * mode, a tab pager. The Compose content is replaced again when the activity view model signals a
 * refresh or a course start. Taps in the overview list build bundles or Safe Args directions from
 * the cached cosBCourseEntitiesInfo and navigate with the fragment's NavController.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import edu.welvedor.students.android.BuildConfig
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.android.theme.WGU_DIMEN_0
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages.components.StartCourseComponent
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.android.databinding.FragmentCosBOnePaneBinding
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.model.dao.course.MobileFriendlyRatingDAO
import edu.welvedor.students.android.model.entity.assessment.AssessmentEntity
import edu.welvedor.students.android.theme.WGU_Background_White
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_2
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_32
import edu.welvedor.students.android.theme.WGU_DIMEN_40
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.android.view.webview.WebViewComponent
import edu.welvedor.students.android.view.webview.WebViewData
import edu.welvedor.students.mvvm.common.views.WguDivider
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CosBUiState
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CosBViewModel
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivityExtras
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivityViewModel
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseTabs
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.FileDownloadState
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.AssessmentAttemptsViewModel
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.AssessmentEMAViewModel
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.AssessmentsViewModel
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.composeviews.AssessmentComponent
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.composeviews.AssessmentSubType
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.competencies.Competency
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.competencies.CompetencyBundleItem
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursePlanningTool.toBundleItem
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.CourseVideosViewModel
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages.components.CourseHeaderComponent
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages.components.InstructorCardComponent
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages.components.PreviewModeComponent
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.learning.CourseLearningBundleItem
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.learning.FragmentLearning
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.overview.CourseOverviewBundleItem
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.overview.VideoBundleItem
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.personalLearningGuide.PersonalLearningGuideBundleItem
import edu.welvedor.students.mvvm.courselandingpage.uiElements.ProgressBarComponent
import edu.welvedor.students.mvvm.db.model.cosb.CosBCourseEntitiesInfo
import edu.welvedor.students.mvvm.db.model.cosb.CosBEntity
import edu.welvedor.students.mvvm.db.model.cosb.StudentEngagementEntity
import edu.welvedor.students.mvvm.db.model.cosb.ViewState
import edu.welvedor.students.mvvm.db.model.mentor.FacultyType
import edu.welvedor.students.mvvm.extensions.emptyString
import edu.welvedor.students.mvvm.extensions.showToast
import edu.welvedor.students.mvvm.landing.viewmodel.MentorCardViewModel
import edu.welvedor.students.mvvm.landing.views.CourseMaterialButton
import edu.welvedor.students.mvvm.landing.views.GenericWGUButton
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.settings.components.NavigateToScreensComponent
import edu.welvedor.students.network.assessment.entities.Cpt
import edu.welvedor.students.network.assessment.entities.Plg
import edu.welvedor.students.network.assessment.entities.PlgAndCptResponse
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The activity-scoped view models below are shared with the host activity and its other fragments.
 * The fragment-scoped ones are created fresh for each fragment instance and cleared with it.
 */
@AndroidEntryPoint
class FragmentCosB : Hilt_FragmentCosB() {

    /**
     * Holds the binding only between onCreateView and onDestroyView. Reading binding outside that
     * window throws, so handlers and observers that touch it must run while the view exists.
     */
    private var _binding: FragmentCosBOnePaneBinding? = null
    private val binding get() = _binding!!

    /**
     * Copied from the activity view model in onCreateView. It stays null when that view model has
     * no extras, and every reader falls back to empty strings or false.
     */
    private var courseActivityExtras: CourseActivityExtras? = null
    /**
     * Cached during composition in CosBComponent from the latest loaded entity. Click handlers and
     * the overview list read this field rather than the UI state, so before the first load they
     * see null and use empty fallbacks.
     */
    private var cosBCourseEntitiesInfo: CosBCourseEntitiesInfo? = null
    /**
     * Read only when publishing the academic event after course material is opened.
     */
    private var mCourseVersionId: String? = null

    /**
     * Supplies the course extras, title, start date, student engagement, mentor and file-download
     * state. It also carries the navigateTo, navigateBack and isStartCourse signals observed
     * below.
     */
    private val activityViewModel: CourseActivityViewModel by activityViewModels()
    private val courseVideosViewModel: CourseVideosViewModel by activityViewModels()
    /**
     * These three assessment view models are fragment-scoped and are all handed to
     * AssessmentComponent on the assessments page.
     */
    private val viewModelAssesmentAttempts: AssessmentAttemptsViewModel by viewModels()
    private val viewModelEMA: AssessmentEMAViewModel by viewModels()
    private val assessmentViewModel: AssessmentsViewModel by viewModels()
    /**
     * Replaced by each non-null emission of assessmentViewModel.assessments. A null emission keeps
     * the previous list.
     */
    private var assessmentList: List<AssessmentEntity> = listOf()

    /**
     * Provides cosBUiState, the course load, academic event publishing and the service passed to
     * the feedback web view.
     */
    internal val viewModel: CosBViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater rather than the parameter. attachToParent is
        // false because the fragment manager attaches the returned root to the container.
        _binding = FragmentCosBOnePaneBinding.inflate(layoutInflater, container, false)

        (activity as? AppCompatActivity?)?.run {
            // Shows the action bar only when the host is an AppCompatActivity; any other host is
            // left unchanged.
            supportActionBar?.show()
        }

        // The extras must be read here, before onViewCreated, because getCourseB there and the
        // assessment request just below both use the course version id.
        courseActivityExtras = activityViewModel.courseActivityExtras
        mCourseVersionId = courseActivityExtras?.courseVersionId
        // Requests assessments with histories and attempts for the session's pidm. A missing
        // version id is sent as an empty string instead of skipping the call.
        assessmentViewModel.getAssessmentsAndHistoriesAndAttempts(
            true,
            SessionManager.getPidm(),
            courseActivityExtras?.courseVersionId ?: ""
        )
        // Paired with stopTrace in onDestroyView, so each created view opens one trace that its
        // destruction closes.
        activityViewModel.startTrace()
        // Tags the screen name for session analytics. onViewCreated tags the same name again.
        UXCam.tagScreenName("FragmentCosB")
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        UXCam.tagScreenName("FragmentCosB")
        // Starts the course load for this version id. The result reaches the screen only through
        // viewModel.cosBUiState, which is collected in the content set below.
        viewModel.getCourseB(courseActivityExtras?.courseVersionId ?: "")

        // The coroutine only registers the download observer, which returns at once. The job
        // therefore completes immediately, and the completion handler sets the Compose content.
        // The observer itself lives on through viewLifecycleOwner, not through the coroutine.
        lifecycleScope.launch {
            fileDownloadListener()
        }.invokeOnCompletion {
            binding.cosbComposeView.apply {
                // Disposes the composition when the view tree's lifecycle owner is destroyed, so
                // composed content does not outlive the fragment's view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    // Collection pauses while the view lifecycle is below STARTED, which is the
                    // library default. Each new state recomposes CosBComponent.
                    val cosBUiState by viewModel.cosBUiState.collectAsStateWithLifecycle()

                    CosBComponent(cosBUiState)
                }
            }
        }

        // Both methods register LiveData observers on viewLifecycleOwner. Those observers are
        // removed with the view and registered again for each new view.
        refreshScreenAfterCourseStart()
        observeViewModel()
    }

    /**
     * Acts only on a true navigateTo emission; false is ignored. On true it resets the Compose
     * content to the course screen, replacing StartCourseComponent if that was showing, then
     * acknowledges the signal.
     */
    private fun refreshScreenAfterCourseStart() {
        activityViewModel.navigateTo.observe(viewLifecycleOwner) { shouldRefresh ->
            if (shouldRefresh) {
                binding.cosbComposeView.apply {
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        val cosBUiState by viewModel.cosBUiState.collectAsStateWithLifecycle()
                        CosBComponent(cosBUiState)
                    }
                }
                // Called only after setContent, so the refresh is acknowledged once the new
                // content is in place.
                activityViewModel.onRefreshDone()
            }
        }
    }

    /**
     * An explicit isPreview in the extras decides directly between preview and overview. When the
     * extras or their flag are null, the decision waits on the student engagement result. For
     * example, extras with isPreview = false show the tab pager at once. Extras with isPreview =
     * null show a loading bar until Success arrives, and then PREVIEW chooses preview mode.
     */
    @Composable
    fun CourseOverviewScreen(cosBUiState: CosBUiState) {
        val isPreviewNavArgument: Boolean? = activityViewModel.courseActivityExtras?.isPreview

        if (isPreviewNavArgument == null) {
            val studentEngagementFlow = activityViewModel.studentEngagementState

            // Starts from Progress(false), so the first frame takes the loading branch before the
            // flow emits.
            val state by studentEngagementFlow.collectAsState(ResultRepository.Progress(false))
            when (state) {
                is ResultRepository.Progress -> {
                    // TODO: Add Testing Tag for Progress Bar
                    ProgressBarComponent(isLoading = true)
                }
                is ResultRepository.Success<*> -> {
                    ProgressBarComponent(isLoading = false)

                    // The Success payload is cast to a nullable entity. A null entity compares
                    // unequal to PREVIEW and makes canStart false, so the full overview is shown.
                    val studentEngagementEntity = (state as ResultRepository.Success<*>).data as StudentEngagementEntity?
                    ShowPreviewOrOverview(
                        cosBUiState,
                        studentEngagementEntity?.viewState == ViewState.PREVIEW,
                        canStart = studentEngagementEntity?.canStart ?: false
                    )
                }
                is ResultRepository.Error -> {
                    ProgressBarComponent(isLoading = false)
                    // Keyed on the state, so the toast fires once per distinct error state and not
                    // on every recomposition. Nothing else is drawn for the error case.
                    LaunchedEffect(state) {
                        requireContext().showToast(R.string.toast_could_not_load_course_data)
                    }
                }
            }
        } else {
            // On this path canStart keeps its default of false.
            ShowPreviewOrOverview(cosBUiState, isPreviewNavArgument)
        }
    }

    /**
     * isPreview defaults to true, so a caller that passes only the state gets the preview layout.
     * Preview shows the header and PreviewModeComponent. The other branch shows the header with
     * the start date, then the tab carousel.
     */
    @Composable
    fun ShowPreviewOrOverview(cosBUiState: CosBUiState, isPreview: Boolean = true, canStart: Boolean = false) {
        // Debug builds prefix the title to mark this screen
        val prefix = if (BuildConfig.BUILD_TYPE.equals("debug", ignoreCase = true)) "CosB " else ""
        // With the debug prefix, a course title "Biology" becomes "CosB Biology". Other build
        // types show "Biology" unchanged.
        val courseTitle = prefix + activityViewModel.courseTitle
        // Null when the activity view model exposes no such flow. It is collected here so the
        // preview's planning-tool callback uses the latest response and recomposes when the
        // response changes.
        val cptAndPlgResponse = activityViewModel.getPlgAndCptState()?.collectAsState()?.value

        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (isPreview) {
                CourseHeaderComponent(title = courseTitle)
                PreviewModeComponent(
                    bundle = if (cosBCourseEntitiesInfo?.courseTools?.isEmpty() != true) {
                        bundleOf("KEY_COURSE_INFO" to activityViewModel.getCourseInformationBundleItem(
                            cosBCourseEntitiesInfo?.courseTools
                        ))
                    } else null,
                    navController = findNavController(),
                    isCosA = false,
                    activityViewModel = activityViewModel,
                    canStart = canStart,
                    goToCoursePlanningTool = { goToCoursePlanningTool(cptAndPlgResponse) }
                )
            } else {
                // The non-preview header adds the course start date from the activity view model
                // as its subtitle.
                CourseHeaderComponent(
                    title = courseTitle,
                    subtitle = activityViewModel.getStartDate()
                )
                CourseOverviewCarousel(cosBUiState)
            }
        }
    }

    /**
     * Draws the progress bar for every state. When there is no error and no entity yet, nothing
     * else is drawn. A loaded entity is first stored for the click handlers and then rendered
     * through CourseOverviewScreen.
     */
    @Composable
    fun CosBComponent(cosBUiState: CosBUiState) {

        // TODO: Add Testing Tag for Progress Bar
        ProgressBarComponent(isLoading = cosBUiState.isLoading)

        // The toast is shown once when the error state enters composition, not on each
        // recomposition.
        if (cosBUiState.error) {
            LaunchedEffect(Unit) {
                requireContext().showToast(R.string.toast_could_not_load_course_data)
            }
        } else {
            cosBUiState.cosBEntity?.let {
                // Written during composition, so the field tracks the last entity rendered. A
                // later error state or empty state leaves the old value in place.
                cosBCourseEntitiesInfo = cosBUiState.cosBEntity

                CourseOverviewScreen(cosBUiState)
            }
        }
    }

    /**
     * The TabRow and HorizontalPager share one PagerState. Tab taps animate the pager, and swipes
     * change currentPage, which selects the tab. The pager opens on the overview page and has one
     * page per CourseTabs entry. Only the OVERVIEW and ASSESSMENTS pages draw content, so any
     * other page is empty.
     */
    @Composable
    fun CourseOverviewCarousel(cosBUiState: CosBUiState) {

        val pagerState = rememberPagerState(
            initialPage = CourseTabs.OVERVIEW.page,
            pageCount = { CourseTabs.entries.size }
        )
        // Used below to resolve the tab row and pager background colors from resources.
        val context = LocalContext.current

        // Tied to this composition, so a tab-tap animation still running is cancelled when the
        // carousel leaves composition.
        val coroutineScope = rememberCoroutineScope()

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Passing an empty indicator lambda draws no selection indicator. A selected tab is
            // marked only through its selected flag.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                backgroundColor = Color(
                    context.resources.getColor(
                        R.color.white,
                        null
                    )
                ),
                indicator = { }
            ) {
                // Tabs are built in enum order. Each entry's page value must equal its pager
                // index, or selection and scrolling will point at different pages.
                CourseTabs.entries.forEach { tab ->
                    Tab(
                        selected = pagerState.currentPage == tab.page,
                        unselectedContentColor = colorResource(id = R.color.black),
                        onClick = {
                            coroutineScope.launch {
                                // Launched in the composition's scope because animateScrollToPage
                                // suspends.
                                pagerState.animateScrollToPage(page = tab.page)
                            }
                        }
                    ) {
                        Text(
                            text = tab.title,
                            color = colorResource(R.color.black),
                            fontFamily = FontFamily(
                                Font(
                                    resId = R.font.open_sans_regular_400,
                                    weight = FontWeight.Medium
                                )
                            ),
                            fontSize = 16.sp,
                            modifier = Modifier.semantics {
                                // The test tag and content description both come from the tab
                                // entry, so UI tests and screen readers find each tab by its own
                                // values.
                                testTag = tab.testTag
                                contentDescription = tab.title
                            }
                        )
                    }
                }
            }
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(Color(context.getColor(R.color.degree_plan_background)))
            ) { page ->
                // Our page content
                if (page == CourseTabs.OVERVIEW.page) {
                    // The overview page's rows read the cached cosBCourseEntitiesInfo, while the
                    // feedback button reads the entity from this state.
                    OverviewCourseBComponent(cosBUiState)
                } else if (page == CourseTabs.ASSESSMENTS.page) {
                    // Read from the activity view model at composition time. This local shadows
                    // the fragment field of the same name for the rest of this page.
                    val courseActivityExtras = activityViewModel.courseActivityExtras
                    // navigate receives the tapped assessment and chooses its destination by
                    // subtype code.
                    AssessmentComponent(
                        viewModelEMA = viewModelEMA,
                        termCode = courseActivityExtras?.termCode ?: emptyString(),
                        assessmentAttemptsViewModel = viewModelAssesmentAttempts,
                        viewModel = assessmentViewModel,
                        navigate = { it ->
                            if (it.assessmentSubTypeCode == AssessmentSubType.PERFORMANCE_EMA.value.toString() ||
                                it.assessmentSubTypeCode == "EMA"
                            ) {
                                // Either the PERFORMANCE_EMA code or the literal "EMA" opens the
                                // EMA screen, which always opens with isActive = true.
                                val emaId = it.assessmentId
                                val emaTitle = it.assessmentTitle
                                val navToEmaAssessment =
                                    FragmentCosBDirections.actionFragmentCosBToFragmentAssessmentEMA(
                                        assessmentId = emaId,
                                        assessmentTitle = emaTitle,
                                        isActive = true
                                    )
                                findNavController().navigate(navToEmaAssessment)
                            } else {
                                // Missing extras become empty strings and isEnrolled false, so
                                // navigation to the attempts screen still happens, with empty
                                // arguments.
                                val assessmentId = it.assessmentId
                                val assessmentCode = it.assessmentCode
                                val courseVersionId = courseActivityExtras?.courseVersionId ?: emptyString()
                                val courseCode = courseActivityExtras?.courseCode ?: emptyString()
                                val courseTitle = activityViewModel.courseTitle
                                val termCode = courseActivityExtras?.termCode ?: emptyString()
                                val isEnrolled = courseActivityExtras?.isEnrolled ?: false
                                val navToAttempt =
                                    FragmentCosBDirections
                                        .actionFragmentCosBToFragmentAssessmentAttempts(
                                            assessmentId = assessmentId,
                                            assessmentCode = assessmentCode,
                                            courseCode = courseCode,
                                            courseTitle = courseTitle,
                                            termCode = termCode,
                                            isEnrolled = isEnrolled,
                                            courseVersionId = courseVersionId,
                                        )
                                findNavController().navigate(navToAttempt)
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Lays out the overview tab as one scrolling column of navigation rows separated by dividers.
     * Tips, announcements, cohorts, learning, overview and competencies always show. Course
     * information, instructor videos, plg, cpt and the instructor card appear only when their data
     * is present. The column ends with the course feedback button.
     */
    @Composable
    fun OverviewCourseBComponent(cosBUiState: CosBUiState) {
        // verticalScroll comes before background and padding, so the background and padding are
        // applied to the scrolled content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(
                    rememberScrollState()
                )
                .background(colorResource(id = R.color.more_background_color))

                .padding(
                    start = WGU_DIMEN_24,
                    top = WGU_DIMEN_8,
                    end = WGU_DIMEN_24,
                    bottom = WGU_DIMEN_16
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Shown only for a non-empty tool list. Null info or null tools also hide the row,
            // which is stricter than the preview bundle check above.
            cosBCourseEntitiesInfo?.courseTools?.let {
                if (it.isNotEmpty()) {
                    NavigateToScreensComponent(
                        onItemClick = { btnCourseInformationOnClick() },
                        title = stringResource(R.string.course_information),
                        endIcon = painterResource(id = R.drawable.ic_right)
                    )
                }
            }

            // This divider is drawn even when the course information row is hidden.
            WguDivider()

            NavigateToScreensComponent(
                onItemClick = { btnTipsOnClick() },
                title = stringResource(R.string.tips),
                endIcon = painterResource(id = R.drawable.ic_right)
            )

            WguDivider()

            NavigateToScreensComponent(
                onItemClick = { btnAnnouncementsOnClick() },
                title = stringResource(R.string.announcements),
                endIcon = painterResource(id = R.drawable.ic_right)
            )

            WguDivider()

            NavigateToScreensComponent(
                onItemClick = { btnCohortsOnClick() },
                title = stringResource(R.string.cohorts),
                endIcon = painterResource(id = R.drawable.ic_right)
            )

            WguDivider()

            // Reads the activity-scoped videos state. The row and its divider appear once the list
            // is non-empty and recompose as the list changes.
            val videosUiState = courseVideosViewModel.uiState.collectAsStateWithLifecycle().value
            if (videosUiState.courseVideosList.isNotEmpty()) {

                NavigateToScreensComponent(
                    onItemClick = {
                        findNavController().navigate(R.id.action_fragmentCosB_to_courseVideosFragment)
                    },
                    title = stringResource(R.string.instructor_videos),
                    endIcon = painterResource(id = R.drawable.ic_right)
                )

                WguDivider()
            }

            // The tap does nothing visible when the course URL is blank; see
            // btnGoToCourseMaterialOnClick.
            CourseMaterialButton(
                label = stringResource(R.string.course_card_active_course),
                action = { btnGoToCourseMaterialOnClick() }
            )

            // A null flow, a null response or a null plg hides this row and its divider. This
            // block and the next collect the same flow separately.
            activityViewModel.getPlgAndCptState()?.collectAsState()?.value?.plg?.let { plg ->
                NavigateToScreensComponent(
                    title = stringResource(R.string.personal_learning_guide),
                    onItemClick = { personalLearningGuideOnClick(plg) },
                    endIcon = painterResource(id = R.drawable.ic_right)
                )

                WguDivider()
            }

            // Same rule for cpt: the row appears only when the response carries one.
            activityViewModel.getPlgAndCptState()?.collectAsState()?.value?.cpt?.let { cpt ->
                NavigateToScreensComponent(
                    title = stringResource(R.string.course_planning_tool),
                    onItemClick = { coursePlanningToolOnClick(cpt) },
                    endIcon = painterResource(id = R.drawable.ic_right)
                )

                WguDivider()
            }

            NavigateToScreensComponent(
                title = stringResource(R.string.learning),
                onItemClick = { btnLearning() },
                endIcon = painterResource(id = R.drawable.ic_right)
            )

            // The top padding on this divider adds extra space between the learning row and the
            // overview row.
            WguDivider(modifier = Modifier.padding(top = WGU_DIMEN_8))

            NavigateToScreensComponent(
                title = stringResource(R.string.overview),
                onItemClick = { btnOverviewOnClick() },
                endIcon = painterResource(id = R.drawable.ic_right)
            )

            WguDivider()

            NavigateToScreensComponent(
                onItemClick = { btnCompetenciesOnCLick() },
                title = stringResource(R.string.competencies),
                endIcon = painterResource(id = R.drawable.ic_right)
            )

            WguDivider()

            // A null faculty draws no card. A student mentor is excluded, and a null facultyModel
            // counts as not a student mentor, so in that case the card is still drawn.
            val faculty = activityViewModel.courseMentor.collectAsState().value
            faculty?.let { fnpFacultyModel ->
                if (fnpFacultyModel.facultyModel?.type != FacultyType.STUDENT_MENTOR) {
                    InstructorCardComponent(
                        modifier = Modifier.padding(top = WGU_DIMEN_32),
                        instructorName = fnpFacultyModel.title,
                        courseName = fnpFacultyModel.subtitle,
                        request = fnpFacultyModel.imageRequest,
                        onClick = { goToFacultyProfile(fnpFacultyModel) }
                    )
                }
            }

            // A transparent divider used only as 40dp of spacing before the feedback button.
            WguDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(WGU_DIMEN_40),
                color = Color.Transparent
            )

            // Locale.ROOT keeps the uppercase label independent of the device locale's casing
            // rules.
            val courseFeedbackText = stringResource(R.string.course_feedback).uppercase(Locale.ROOT)
            // The web view wrapper is built on each tap around the binding's
            // courseFeedbackWebview, so the fragment's view must still exist. termCode is passed
            // as null here.
            GenericWGUButton(
                label = courseFeedbackText,
                contentColor = Color.Black,
                backgroundColor = WGU_Background_White,
                border = BorderStroke(WGU_DIMEN_2, Color.Black),
                action = {
                    val webViewData = WebViewData(
                        courseCode = courseActivityExtras?.courseCode ?: "",
                        activityName = courseActivityExtras?.title ?: "",
                        courseVersionId = courseActivityExtras?.courseVersionId ?: "",
                        termCode = null,
                        courseTitle = activityViewModel.courseTitle
                    )

                    val webView = WebViewComponent(
                        activity = requireActivity(),
                        webView = binding.courseFeedbackWebview,
                        webViewData = webViewData,
                        academicActivityService = viewModel.academicActivityService
                    )

                    val url = cosBUiState.cosBEntity?.cosBCourseEntity?.courseFeedbackURL.orEmpty()
                    if (url.isNotEmpty()) {
                        // A non-empty feedback URL loads in the embedded web view, flagged as
                        // coming from the feedback button. A missing or empty URL shows a toast
                        // instead.
                        webView.launchWebViewComponent(url, fromFeedbackButton = true)
                    } else {
                        requireContext().showToast(R.string.message_course_feedback_is_not_setup)
                    }
                }
            )

            // A zero-height transparent divider whose 32dp bottom padding leaves space below the
            // button.
            WguDivider(
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = WGU_DIMEN_32)
                    .height(WGU_DIMEN_0),
                color = Color.Transparent
            )
        }
    }

    /**
     * The tips, cohorts and announcements handlers navigate by fixed action ids and pass no
     * arguments.
     */
    private fun btnTipsOnClick() {
        findNavController().navigate(R.id.action_fragmentCosB_to_fragmentTips)
    }

    private fun btnCohortsOnClick() {
        findNavController().navigate(R.id.action_fragmentCosB_to_fragmentCohorts)
    }

    private fun btnAnnouncementsOnClick() {
        findNavController().navigate(R.id.action_fragmentCosB_to_fragmentAnnouncements)
    }

    /**
     * A null plg does nothing. Each nullable field becomes an empty string or false before
     * bundling, so the destination receives no nulls. The item travels under the PLG_ENTITY key.
     */
    private fun personalLearningGuideOnClick(personalLearningGuide: Plg?) {
        personalLearningGuide?.let { plg ->
            val plgItem = PersonalLearningGuideBundleItem(
                courseCode = plg.courseCode ?: "",
                courseTitle = plg.courseTitle ?: "",
                isTaken = plg.isTaken ?: false,
                personalLearningGuideCode = plg.personalLearningGuideCode ?: "",
                personalLearningGuideDescriptionHTML = plg.personalLearningGuideDescriptionHTML ?: "",
                personalLearningGuideURL = plg.personalLearningGuideURL ?: "",
            )

            val plgBundle = bundleOf("PLG_ENTITY" to plgItem)
            findNavController().navigate(
                R.id.action_fragmentCosB_to_fragmentPersonalLearningGuide,
                plgBundle
            )
        }
    }

    /**
     * Opens the course planning tool
     */
    private fun coursePlanningToolOnClick(coursePlanningTool: Cpt?) {
        // A null cpt does nothing. Otherwise it is converted with toBundleItem and passed as the
        // cpt argument of the Safe Args direction.
        coursePlanningTool?.let {
            val action = FragmentCosBDirections.actionFragmentCosBToFragmentCoursePlanningTool(
                cpt = coursePlanningTool.toBundleItem()
            )

            findNavController().navigate(action)
        }
    }

    /**
     * The destination title is the localized overview string, not the course title. courseIntro
     * may be null and is passed unchanged.
     */
    private fun btnOverviewOnClick() {
        val courseIntro: String? = cosBCourseEntitiesInfo?.cosBCourseEntity?.courseIntro
        val courseCode: String = courseActivityExtras?.courseCode ?: ""
        val courseTitle = resources.getString(R.string.overview)

        // Each course video maps to a VideoBundleItem with its id, description and URL. Null info
        // or a null video list gives an empty list, so the overview opens without videos.
        val videos = cosBCourseEntitiesInfo?.courseVideos?.map {
            VideoBundleItem(
                id = it.id,
                description = it.description,
                url = it.url
            )
        } ?: arrayListOf()

        val overviewBundleItem =
            CourseOverviewBundleItem(courseTitle, courseCode, courseIntro, videos.toMutableList())
        val overviewBundle = bundleOf("KEY_OVERVIEW" to overviewBundleItem)
        findNavController().navigate(
            R.id.action_fragmentCosB_to_fragmentOverview,
            args = overviewBundle
        )
    }

    /**
     * A nullable vendorDescription becomes the HTML content. A null pamsCode becomes an empty
     * course code. The bundle key comes from FragmentLearning.KEY_LEARNING, so sender and receiver
     * use the same constant.
     */
    private fun btnLearning() {
        val vendorResource = cosBCourseEntitiesInfo?.cosBCourseEntity?.vendorDescription
        val pamsCode = cosBCourseEntitiesInfo?.cosBCourseEntity?.pamsCode

        val bundleItem = CourseLearningBundleItem(
            title = resources.getString(R.string.activity_course_learning_resource),
            htmlContent = vendorResource,
            courseCode = pamsCode.orEmpty()
        )
        val learningBundle = bundleOf(FragmentLearning.KEY_LEARNING to bundleItem)

        findNavController().navigate(
            R.id.action_fragmentCosB_to_fragmentLearning,
            args = learningBundle
        )
    }

    /**
     * Maps each competency to a Competency with its title, description and id. Without loaded
     * info, the destination receives an empty list.
     */
    private fun btnCompetenciesOnCLick() {
        val competencyBundleItem = CompetencyBundleItem(
            competencies = cosBCourseEntitiesInfo?.competencies?.map {
                Competency(
                    title = it.title,
                    description = it.description,
                    id = it.id
                )
            } ?: arrayListOf()
        )
        val bundle = bundleOf("KEY_COMPETENCY" to competencyBundleItem)
        findNavController().navigate(
            R.id.action_fragmentCosB_to_fragmentCompetencies,
            args = bundle
        )
    }

    /**
     * Passes courseTools to getCourseInformationBundleItem as is, null included. The row that
     * calls this only shows for a non-empty list.
     */
    private fun btnCourseInformationOnClick() {
        val bundle = bundleOf(
            "KEY_COURSE_INFO" to activityViewModel.getCourseInformationBundleItem(
                cosBCourseEntitiesInfo?.courseTools
            )
        )
        findNavController().navigate(
            R.id.action_fragmentCosB_to_fragmentCourseInformation,
            args = bundle
        )
    }

    /**
     * Sends the faculty model with fromCourse = true to the faculty profile through the Safe Args
     * direction.
     */
    private fun goToFacultyProfile(fnpFacultyModel: MentorCardViewModel) {
        val navToMentorProfile =
            FragmentCosBDirections.actionFragmentCosBToFragmentFacultyProfile(
                fnpFacultyModel.facultyModel,
                fromCourse = true
            )
        findNavController().navigate(navToMentorProfile)
    }

    /**
     * stopTrace closes the trace opened in onCreateView. Clearing _binding releases the view
     * hierarchy, and any later read of binding throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activityViewModel.stopTrace()
        _binding = null
    }

    /**
     * A blank or missing course URL does nothing: no activity launch and no event. Otherwise it
     * opens the URL in WebViewComponentActivity with the course code, term code and title. It then
     * looks up a mobile-friendly rating and publishes an academic event with the rating's provider
     * name.
     */
    private fun btnGoToCourseMaterialOnClick() {

        val cosBCourseEntity: CosBEntity? = cosBCourseEntitiesInfo?.cosBCourseEntity
        val courseURL = cosBCourseEntity?.courseURL

        if (!courseURL.isNullOrBlank()) {

            val extras = courseActivityExtras
            // When the fragment has no activity, the launch is skipped, but the rating lookup and
            // event below still run.
            activity?.let {
                WebViewComponentActivity.startForUrlWithCourseCode(
                    context = it,
                    url = courseURL,
                    courseCode = extras?.courseCode ?: "",
                    termCode = extras?.termCode ?: "",
                    courseTitle = extras?.title ?: ""
                )
            }

            // The lookup uses the URL as converted by WGUtils.convertToProductionLRPS, so ratings
            // are matched on that form. No match leaves providerName null.
            val mobileFriendlyRating = MobileFriendlyRatingDAO.instance().getByUrl(
                WGUtils.convertToProductionLRPS(courseURL)
            )
            viewModel.publishAcademicEvent(
                extras,
                providerName = mobileFriendlyRating?.providerName,
                mCourseVersionId
            )
        }
    }

    /**
     * Every observer here is bound to viewLifecycleOwner and registered once per view from
     * onViewCreated.
     */
    private fun observeViewModel() {
        // Each mentorList emission is handed back to the activity view model's getMentor.
        activityViewModel.mentorList.observe(viewLifecycleOwner) {
            activityViewModel.getMentor(it)
        }

        /**
         * Activity View Model Observers
         */
        activityViewModel.navigateBack.observe(viewLifecycleOwner) { shouldNavigate ->
            if (shouldNavigate) {
                // A true navigateBack finishes the whole host activity, not just this fragment.
                requireActivity().finish()
            }
        }

        // When the course is to be started, StartCourseComponent replaces whatever content was set
        // before.
        activityViewModel.isStartCourse.observe(viewLifecycleOwner) { isd ->
            if (isd) {
                // Keeps the same dispose strategy and wraps the component in MobileAndroidTheme,
                // which the course content set elsewhere in this class does not do.
                binding.cosbComposeView.apply {
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        MobileAndroidTheme { StartCourseComponent(activityViewModel) }
                    }
                }
            }
        }

        // Only non-null lists replace assessmentList.
        assessmentViewModel.assessments.observe(viewLifecycleOwner) {
            it?.let {
                assessmentList = it
            }
        }
    }

    /**
     * Used as the preview screen's planning-tool callback. It opens the tool only when the
     * response has a cpt; otherwise the tap does nothing.
     */
    private fun goToCoursePlanningTool(plgAndCptState: PlgAndCptResponse?) {
        plgAndCptState?.cpt?.let {
            coursePlanningToolOnClick(it)
        }
    }

    /**
     * Observes the state of File Download
     */
    private fun fileDownloadListener() {
        // Every state, Loading included, shows its own toast. The when must cover every
        // FileDownloadState subtype to compile, so a new subtype needs a branch here.
        activityViewModel.fileDownloadState.observe(viewLifecycleOwner) { state ->
            val message = when (state) {
                is FileDownloadState.Success -> R.string.toast_file_saved_in_my_saved_files
                is FileDownloadState.Loading -> R.string.download_in_progress
                is FileDownloadState.Error -> R.string.download_failed
            }

            requireContext().showToast(message)
        }
    }
}
