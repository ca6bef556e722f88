/*
 * Shows a course's landing screen as Compose content hosted in a view-binding layout, and routes
 * the user from it to tips, announcements, cohorts, videos, planning tool, assessments, faculty
 * profile and feedback. onCreateView inflates the binding, then onViewCreated copies the course
 * extras from the activity-scoped CourseActivityViewModel, requests assessments, registers
 * LiveData observers and only then sets the Compose content. The same ComposeView is re-filled
 * whenever navigateTo or isStartCourse fires, so the last setContent call decides what is visible.
 * NavigationCompose pushes the current inner route into CosAViewModel, CourseOverviewScreen
 * chooses preview or overview, and the overview shows a two-page pager of overview rows and
 * assessments.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import edu.welvedor.students.android.BuildConfig
import edu.welvedor.students.android.R
import edu.welvedor.students.android.databinding.FragmentCosaUpdatedBinding
import edu.welvedor.students.android.model.entity.assessment.AssessmentEntity
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.android.theme.WGU_Background_White
import edu.welvedor.students.android.theme.WGU_Course_Card
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_2
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_32
import edu.welvedor.students.android.theme.WGU_DIMEN_40
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_StatusTracker_Line_Green
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.utility.permissions.PermissionsHelper
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.android.view.webview.WebViewComponent
import edu.welvedor.students.android.view.webview.WebViewData
import edu.welvedor.students.mvvm.common.views.MainScaffold
import edu.welvedor.students.mvvm.common.views.WguDivider
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CosAViewModel
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivityExtras
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivityViewModel
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseTabs
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.FileDownloadState
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.FullCourseInfoState
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.activities.navigation.ActivitiesNavigation
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.activities.navigation.NavRouteActivities
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.AssessmentAttemptsViewModel
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.AssessmentEMAViewModel
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.AssessmentsViewModel
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.composeviews.AssessmentComponent
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.composeviews.AssessmentSubType
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursePlanningTool.toBundleItem
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.CourseVideosViewModel
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages.components.CourseHeaderComponent
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages.components.InstructorCardComponent
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages.components.PreviewModeComponent
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages.components.StartCourseComponent
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.CourseActivitiesUiState
import edu.welvedor.students.mvvm.courselandingpage.uiElements.CosAItemCompose
import edu.welvedor.students.mvvm.courselandingpage.uiElements.ProgressBarComponent
import edu.welvedor.students.mvvm.db.model.cosb.StudentEngagementEntity
import edu.welvedor.students.mvvm.db.model.cosb.ViewState
import edu.welvedor.students.mvvm.db.model.mentor.FacultyType
import edu.welvedor.students.mvvm.extensions.emptyString
import edu.welvedor.students.mvvm.extensions.showToast
import edu.welvedor.students.mvvm.landing.viewmodel.MentorCardViewModel
import edu.welvedor.students.mvvm.landing.views.GenericWGUButton
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.settings.components.NavigateToScreensComponent
import edu.welvedor.students.network.assessment.entities.PlgAndCptResponse
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class FragmentCosA : Hilt_FragmentCosA() {

    private var _binding: FragmentCosaUpdatedBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Stays null until onViewCreated copies it from activityViewModel, and cosAViewModel reads it
     * when first created.
     */
    internal var courseActivityExtras: CourseActivityExtras? = null

    /**
     * Scoped to the host activity, so its state is shared with the activity's other fragments; the
     * viewModels() delegates below are scoped to this fragment.
     */
    internal val activityViewModel: CourseActivityViewModel by activityViewModels()
    private val courseVideosViewModel: CourseVideosViewModel by activityViewModels()
    private val viewModelAssessmentAttempts: AssessmentAttemptsViewModel by viewModels()
    private val viewModelEMA: AssessmentEMAViewModel by viewModels()
    private val assessmentViewModel: AssessmentsViewModel by viewModels()
    /**
     * Holds the last non-null list emitted by assessmentViewModel.assessments; it starts empty.
     */
    private var assessmentList: List<AssessmentEntity> = emptyList()

    @Inject
    lateinit var viewModelAssistedFactory: CosAViewModel.AssistedFactory

    /**
     * The factory lambda runs only when cosAViewModel is first read, and the instance is then
     * cached in the fragment's ViewModelStore. courseActivityExtras must already be set by then,
     * or both ids are fixed as empty strings. The SavedStateHandle is freshly constructed, so it
     * starts empty.
     */
    internal val cosAViewModel: CosAViewModel by viewModels {
        CosAViewModel.provideFactory(
            viewModelAssistedFactory,
            courseActivityExtras?.courseVersionId ?: "",
            courseActivityExtras?.courseCode ?: "",
            SavedStateHandle()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentCosaUpdatedBinding.inflate(inflater, container, false)
        // Started here and stopped in onDestroyView, so the trace spans the view's lifetime.
        activityViewModel.startTrace()

        UXCam.tagScreenName("FragmentCosA")
        // The safe cast means the action bar is only touched when the host is an
        // AppCompatActivity; otherwise nothing happens.
        val appCompactActivity = activity as? AppCompatActivity
        appCompactActivity?.supportActionBar?.show()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before anything reads cosAViewModel, whose factory takes its course version id
        // and course code from these extras.
        courseActivityExtras = activityViewModel.courseActivityExtras
        // Loads assessments for this student and course version; a missing courseVersionId is sent
        // as an empty string.
        SessionManager.getPidm().let { pidm ->
            assessmentViewModel.getAssessmentsAndHistoriesAndAttempts(
                true, pidm, courseActivityExtras?.courseVersionId ?: ""
            )
        }

        // The launched block only registers observers and does not suspend; the completion handler
        // sets the first Compose content once that registration has finished.
        lifecycleScope.launch {
            observeViewModel()
            fileDownloadListener()
        }.invokeOnCompletion {
            binding.cosaComposeView.apply {
                // Ties disposal of the composition to the view tree's lifecycle owner rather than
                // to the fragment, so it ends with the view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    fragmentCosAThemeContent(this@FragmentCosA)()
                }
            }
        }
    }

    private fun observeViewModel() {
        // A true value rebuilds the Compose content from scratch and then reports back through
        // onRefreshDone; a false value does nothing.
        activityViewModel.navigateTo.observe(viewLifecycleOwner) { navigateTo ->
            if (navigateTo) {
                binding.cosaComposeView.apply {
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        fragmentCosAThemeContent(this@FragmentCosA)()
                    }
                }
                activityViewModel.onRefreshDone()
            }
        }

        // Each emitted mentor list is passed back to the view model through getMentor.
        activityViewModel.mentorList.observe(viewLifecycleOwner) { mentorList ->
            activityViewModel.getMentor(mentorList)
        }

        activityViewModel.startTrace()
        // The first read of cosAViewModel in this flow, so it happens after courseActivityExtras
        // was set in onViewCreated.
        setSupportBar()
        activityViewModel.navigateBack.observe(viewLifecycleOwner) { navigateBack ->
            if (navigateBack) {
                // Finishes the whole host activity rather than popping only this fragment.
                requireActivity().finish()
            }
        }

        // When the course is to be started, StartCourseComponent replaces whatever content was set
        // before.
        activityViewModel.isStartCourse.observe(viewLifecycleOwner) { isStartCourse ->
            if (isStartCourse) {
                binding.cosaComposeView.apply {
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        MobileAndroidTheme { StartCourseComponent(activityViewModel) }
                    }
                }
            }
        }

        // Null emissions are ignored, so the previous list is kept.
        assessmentViewModel.assessments.observe(viewLifecycleOwner) { list ->
            if (list != null) assessmentList = list
        }
    }

    private fun setSupportBar() {
        // true hides the host's action bar and false shows it again.
        cosAViewModel.barStatus.observe(viewLifecycleOwner) { status ->
            val appCompactActivity = activity as? AppCompatActivity
            if (status) {
                appCompactActivity?.supportActionBar?.hide()
            } else {
                appCompactActivity?.supportActionBar?.show()
            }
        }
    }

    private fun requestWriteStoragePermission() {
        // Requests storage write permission with a rationale string. If it is granted, the course
        // PDF is downloaded for the study plan id, and if it is refused, a rejection dialog is
        // shown instead.
        PermissionsHelper.obtainPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            requireActivity(),
            getString(R.string.permission_rationale_download_files)
        ) { isPermissionGranted ->
            if (isPermissionGranted) {
                // An empty string is passed when fullCourseInfoState is not a FullCourseInfoState
                // or any link in the chain to studyPlanId is null.
                activityViewModel.downloadPdfCourse(
                    (cosAViewModel.fullCourseInfoState.value as? FullCourseInfoState)?.fullCourseInfo?.course?.studyPlanId
                        ?: emptyString()
                )
            } else PermissionsHelper.showPermissionRejectionDialog(requireActivity())
        }
    }

    /**
     * Opens the faculty profile through the generated Safe Args direction, passing the card's
     * facultyModel and a true flag.
     */
    private fun goToFacultyProfile(mentorCardViewModel: MentorCardViewModel) {
        findNavController().navigate(
            FragmentCosADirections.actionFragmentCosAToFragmentFacultyProfile(
                mentorCardViewModel.facultyModel, true
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activityViewModel.stopTrace()
        // Releases the view references; any later binding access throws until onCreateView runs
        // again.
        _binding = null
    }

    /**
     * Hosts the inner activities navigation graph. currentBackStackEntryAsState makes this
     * recompose on every route change, and each recomposition pushes the new route into
     * cosAViewModel for scaffold visibility, fragment bar visibility and screen title.
     */
    @Composable
    fun NavigationCompose(
        uiState: CourseActivitiesUiState,
        state: FullCourseInfoState?
    ) {
        val navController = rememberNavController()
        val actions = remember(navController) { ActivitiesNavigation(navController) }
        val backStackEntry by navController.currentBackStackEntryAsState()
        val currentRoute = backStackEntry?.destination?.route

        cosAViewModel.updateShowMainScaffold(currentRoute)
        // For example, on the main activities route this passes false; on any other route, or
        // while the route is still null, it passes true.
        cosAViewModel.hideFragmentBar(currentRoute != NavRouteActivities.NavMainActivities.path)
        cosAViewModel.updateScreenTitle(currentRoute)

        MainScaffold(
            stringResource(uiState.screenTitle),
            {
                // Leaving the Subjects screen reverses the hideFragmentBar(true) that goToSubjects
                // set before navigating there.
                if (currentRoute == NavRouteActivities.NavSubjects.path) {
                    cosAViewModel.hideFragmentBar(false)
                }
                back(actions)
            },
            showMainScaffold = cosAViewModel.showMainScaffold,
            content = fragmentCosANavHost(navController, this@FragmentCosA, actions, uiState, state)
        )
    }

    /**
     * Pops the inner navigation stack through ActivitiesNavigation.
     */
    private fun back(actions: ActivitiesNavigation) = actions.navigateBack()


    /**
     * Chooses between preview and overview. A non-null isPreview in the extras decides directly
     * and skips the engagement request. Otherwise the student engagement result decides: a spinner
     * while loading, the chosen view on success, or a toast on error.
     */
    @Composable
    fun CourseOverviewScreen(actions: ActivitiesNavigation, uiState: CourseActivitiesUiState) {
        // A preview flag passed in the extras takes precedence over the engagement state
        var showPreview: Boolean? = null
        activityViewModel.courseActivityExtras?.isPreview?.let {
            showPreview = activityViewModel.courseActivityExtras?.isPreview
        }
        // showPreview is a var captured by the let lambda and cannot be smart-cast, so the ?: true
        // only satisfies the non-null parameter type.
        if (showPreview != null) ShowPreviewOrOverview(actions, showPreview ?: true, uiState = uiState)
        else {
            // Starts from Progress(false), so the spinner shows until the flow emits its first
            // value.
            val studentEngagementUiState =
                activityViewModel.studentEngagementState.collectAsState(
                    ResultRepository.Progress(false)
                )

            when (val uiStateSE = studentEngagementUiState.value) {
                is ResultRepository.Progress -> {
                    ProgressBarComponent(true)
                }

                is ResultRepository.Success<*> -> {
                    ProgressBarComponent(false)
                    // A null entity yields isPreview false and canStart false, which selects the
                    // overview.
                    val studentEngagementEntity = uiStateSE.data as StudentEngagementEntity?
                    ShowPreviewOrOverview(
                        actions,
                        studentEngagementEntity?.viewState == ViewState.PREVIEW,
                        studentEngagementEntity?.canStart ?: false,
                        uiState
                    )
                }

                is ResultRepository.Error -> {
                    ProgressBarComponent(false)
                    // Keyed on the error instance, so the toast shows once per distinct error and
                    // not on every recomposition.
                    LaunchedEffect(uiStateSE) {
                        requireContext().showToast(R.string.toast_could_not_load_course_data)
                    }
                }
            }
        }
    }

    /**
     * Renders the course header and then either the preview panel or the overview carousel. The
     * start-course option in the preview panel follows showStartCourse.
     */
    @Composable
    fun ShowPreviewOrOverview(
        actions: ActivitiesNavigation,
        isPreview: Boolean = true,
        showStartCourse: Boolean = false,
        uiState: CourseActivitiesUiState
    ) {

        var courseTitle = activityViewModel.courseTitle
        // The comparison ignores case, so in a debug build a title "Algebra" is shown as "CosA
        // Algebra".
        if (BuildConfig.BUILD_TYPE.equals("debug", true)) {
            courseTitle = "CosA $courseTitle"
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Null when getPlgAndCptState returns null; the preview callback then passes null and
            // no navigation happens.
            val plgAndCptData = activityViewModel.getPlgAndCptState()?.collectAsState()?.value
            if (isPreview) {
                CourseHeaderComponent(title = courseTitle)
                // Its callback opens the course planning tool with the collected data.
                PreviewModeComponent(
                    bundle = null, isCosA = true, navController = findNavController(),
                    canStart = showStartCourse, activityViewModel = activityViewModel
                ) {
                    goToCoursePlanningTool(plgAndCptData)
                }
            } else {
                // Only the non-preview header carries the start date as subtitle.
                CourseHeaderComponent(
                    title = courseTitle,
                    subtitle = activityViewModel.getStartDate()
                )
                CourseOverviewCarousel(uiState, actions)
            }
        }
    }


    /**
     * Pairs a tab row with a horizontal pager over CourseTabs. Tabs and pages share pagerState, so
     * selecting a tab and swiping stay in step. fragmentCosATabsContent receives the coroutine
     * scope it needs to drive the pager.
     */
    @Composable
    fun CourseOverviewCarousel(
        uiState: CourseActivitiesUiState,
        actions: ActivitiesNavigation
    ) {
        val initialPage = CourseTabs.OVERVIEW.page
        // The page count equals the number of CourseTabs entries, and the pager opens on the
        // OVERVIEW tab.
        val pagerState =
            rememberPagerState(initialPage = initialPage, pageCount = { CourseTabs.values().size })
        val context = LocalContext.current
        val scope = rememberCoroutineScope()

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The empty indicator lambda draws no selection indicator under the tabs.
            TabRow(selectedTabIndex = pagerState.currentPage,
                backgroundColor = Color(context.resources.getColor(R.color.white, null)),
                indicator = { },
                tabs = {
                    fragmentCosATabsContent(pagerState, scope)()
                })

            HorizontalPager(
                pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(Color(context.getColor(R.color.degree_plan_background)))
            ) { page ->
                when (page) {
                    CourseTabs.OVERVIEW.page -> {
                        OverviewCourseAComponent(actions, uiState)
                    }

                    CourseTabs.ASSESSMENTS.page -> {
                        val extras = activityViewModel.courseActivityExtras
                        // A tapped assessment whose subtype code equals PERFORMANCE_EMA's value as
                        // a string, or the literal "EMA", opens the EMA screen; every other
                        // subtype opens the attempts screen.
                        AssessmentComponent(
                            viewModelEMA = viewModelEMA,
                            termCode = extras?.termCode
                                ?: emptyString(),
                            assessmentAttemptsViewModel = viewModelAssessmentAttempts,
                            viewModel = assessmentViewModel
                        ) { item ->
                            if (item.assessmentSubTypeCode == AssessmentSubType.PERFORMANCE_EMA.value.toString() || item.assessmentSubTypeCode == "EMA") {
                                findNavController().navigate(
                                    FragmentCosADirections.actionFragmentCosAToFragmentAssessmentEMA(
                                        item.assessmentId, item.assessmentTitle, true
                                    )
                                )
                            } else {
                                // Missing extras are sent as empty strings and isEnrolled as
                                // false.
                                findNavController().navigate(
                                    FragmentCosADirections.actionFragmentCosAToFragmentAssessmentAttempts(
                                        item.assessmentId,
                                        item.assessmentCode,
                                        extras?.courseVersionId
                                            ?: emptyString(),
                                        extras?.courseCode ?: emptyString(),
                                        activityViewModel.courseTitle,
                                        extras?.termCode
                                            ?: emptyString(),
                                        extras?.isEnrolled ?: false
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the scrollable overview list in a fixed order: tips, announcements and cohorts rows,
     * then conditional rows for videos, planning tool and study plan, an instructor card, the
     * feedback button and the PDF download link. The background is applied after verticalScroll,
     * so it scrolls with the content, and the padding sits inside it.
     */
    @Composable
    fun OverviewCourseAComponent(
        actions: ActivitiesNavigation,
        uiState: CourseActivitiesUiState,
    ) {
        val scrollState = rememberScrollState()

        val modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .background(colorResource(id = R.color.more_background_color))
            .padding(
                start = WGU_DIMEN_24, top = WGU_DIMEN_8,
                end = WGU_DIMEN_24, bottom = WGU_DIMEN_16
            )
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NavigateToScreensComponent(title = stringResource(id = R.string.tips),
                endIcon = painterResource(id = R.drawable.ic_right),
                onItemClick = { findNavController().navigate(R.id.action_fragmentCosA_to_fragmentTips) })

            WguDivider()

            NavigateToScreensComponent(title = stringResource(id = R.string.announcements),
                endIcon = painterResource(id = R.drawable.ic_right),
                onItemClick = { findNavController().navigate(R.id.action_fragmentCosA_to_fragmentAnnouncements) })

            WguDivider()

            NavigateToScreensComponent(title = stringResource(id = R.string.cohorts),
                endIcon = painterResource(id = R.drawable.ic_right),
                onItemClick = { findNavController().navigate(R.id.action_fragmentCosA_to_fragmentCohorts) })

            WguDivider()

            // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED;
            // the videos row appears only when the list is non-empty.
            courseVideosViewModel.uiState.collectAsStateWithLifecycle().value.apply {
                if (courseVideosList.isNotEmpty()) {
                    NavigateToScreensComponent(title = stringResource(id = R.string.instructor_videos),
                        endIcon = painterResource(id = R.drawable.ic_right),
                        onItemClick = { findNavController().navigate(R.id.action_fragmentCosA_to_courseVideosFragment) })

                    WguDivider()
                }
            }

            val plgAndCptData = activityViewModel.getPlgAndCptState()?.collectAsState()?.value
            // The planning tool row is shown only when the response and its cpt part are both
            // present.
            plgAndCptData?.cpt?.let { plgAndCpt ->
                NavigateToScreensComponent(title = stringResource(id = R.string.course_planning_tool),
                    endIcon = painterResource(id = R.drawable.ic_right),
                    onItemClick = {
                        findNavController().navigate(
                            FragmentCosADirections.actionFragmentCosAToFragmentCoursePlanningTool(
                                plgAndCpt.toBundleItem()
                            )
                        )
                    })
                WguDivider()
            }

            // The study plan row is hidden while subjects load and when the subject list is empty.
            if (uiState.subjects.isNotEmpty() && !uiState.loadingSubjects) {
                CosAItem(actions, uiState)
                WguDivider()
            }


            val mentor = activityViewModel.courseMentor.collectAsState().value
            mentor?.let {
                // A null mentor or one of type STUDENT_MENTOR shows no card; tapping the card
                // opens the faculty profile.
                if (it.facultyModel.type != FacultyType.STUDENT_MENTOR) {
                    InstructorCardComponent(
                        modifier = Modifier.padding(top = WGU_DIMEN_32),
                        instructorName = it.title,
                        request = it.imageRequest,
                        courseName = it.subtitle
                    ) { goToFacultyProfile(it) }
                }
            }

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(WGU_DIMEN_40)
            )

            // Locale.ROOT keeps the upper-casing independent of the device language, for example
            // Turkish dotted and dotless i.
            GenericWGUButton(
                label = stringResource(id = R.string.course_feedback).uppercase(
                    Locale.ROOT
                ),
                contentColor = Color.Black,
                backgroundColor = WGU_Background_White,
                border = BorderStroke(WGU_DIMEN_2, Color.Black)
            ) {
                showFeedback()
            }
            DownloadComponent(
                modifier = Modifier
                    .padding(
                        top = WGU_DIMEN_32,
                        bottom = WGU_DIMEN_24
                    )
                    .align(Alignment.CenterHorizontally)
            )
        }
    }

    @Composable
    private fun DownloadComponent(modifier: Modifier) {
        // The whole string is one clickable span; the tap offset passed to onClick is ignored.
        val annotatedString = AnnotatedString(stringResource(id = R.string.course_download_course_as_pdf))

        ClickableText(text = annotatedString,
            modifier = modifier,
            style = TextStyle(color = colorResource(
                id = R.color.secondary_500
            ), fontSize = WGU_TEXT_PAPA_BEAR, fontFamily = LocalWGUFont.current.bold),
            onClick = {
                requestWriteStoragePermission()
            })
    }

    @Composable
    private fun CosAItem(
        navigation: ActivitiesNavigation,
        state: CourseActivitiesUiState
    ) {
        val title = stringResource(id = R.string.study_plan)
        // Fills the resource pattern with completed and total counts; with a pattern such as "%1$d
        // of %2$d", 3 and 10 give "3 of 10".
        val description = String.format(
            stringResource(id = R.string.activities_completed_cos_a),
            state.totalUserActivities, state.totalActivities
        )
        // A null isComplete value counts as not complete.
        val isCompleted = cosAViewModel.isComplete().value == true
        // With zero activities the row is shown without its activity count and status.
        val isEnabled = state.totalActivities > 0
        // A completed item gets the green border and any other the course card colour; a tap calls
        // goToSubjects with the navigation actions.
        CosAItemCompose(
            primaryMessage = title,
            secondaryMessage = description,
            isCompleted = isCompleted,
            showSecondaryMessage = isEnabled,
            borderColor = if (isCompleted) WGU_StatusTracker_Line_Green else WGU_Course_Card,
            actions = navigation,
            cosAItemClick = ::goToSubjects,
            painter = painterResource(id = R.drawable.ic_right)
        )
    }


    /**
     * Opens the course feedback page in the binding's web view. A blank or null courseFeedbackUrl
     * on cosAViewModel only shows a toast and logs.
     */
    fun showFeedback() {
        if (cosAViewModel.courseFeedbackUrl.isNullOrBlank()) {
            requireContext().showToast(R.string.message_course_feedback_is_not_setup)
            Timber.d(
                "onActivityCreated() :", "Did not receive a course feedback URL"
            )
        } else {
            val webViewData = WebViewData(
                courseActivityExtras?.courseCode ?: "",
                courseActivityExtras?.title ?: "",
                courseActivityExtras?.courseVersionId ?: "",
                null,
                activityViewModel.courseTitle
            )

            // The URL that is loaded comes from fullCourseInfoState and is null when that state is
            // not a FullCourseInfoState.
            val fullCourseInfo = (cosAViewModel.fullCourseInfoState.value as? FullCourseInfoState)
            val url = fullCourseInfo?.fullCourseInfo?.course?.courseFeedbackUrl

            WebViewComponent(
                requireActivity(),
                binding.courseFeedbackWebview,
                webViewData,
                courseVideosViewModel.academicActivityService
            ).apply { launchWebViewComponent(url, true) }
        }
    }

    private fun fileDownloadListener() {
        // Every download state shows a toast, including Loading, so one download produces at least
        // two toasts.
        activityViewModel.fileDownloadState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is FileDownloadState.Success -> {
                    requireContext().showToast(R.string.toast_file_saved_in_my_saved_files)
                }

                is FileDownloadState.Loading -> {
                    requireContext().showToast(R.string.download_in_progress)
                }

                is FileDownloadState.Error -> {
                    requireContext().showToast(R.string.download_failed)
                }
            }
        }
    }

    /**
     * Hides the fragment bar before navigating; the back handler in NavigationCompose shows it
     * again when leaving Subjects.
     */
    internal fun goToSubjects(actions: ActivitiesNavigation) {
        cosAViewModel.hideFragmentBar(true)
        actions.subjects()

    }

    private fun goToCoursePlanningTool(plgAndCpt: PlgAndCptResponse?) {
        // A null response or a null cpt part leaves the user on this screen.
        plgAndCpt?.cpt?.let { item ->
            findNavController().navigate(
                FragmentCosADirections.actionFragmentCosAToFragmentCoursePlanningTool(
                    item.toBundleItem()
                )
            )
        }

    }

}
