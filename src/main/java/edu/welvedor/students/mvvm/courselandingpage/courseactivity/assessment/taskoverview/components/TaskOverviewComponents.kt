/*
 * Shows an assessment task's overview screens. A navigation host routes between an overview
 * destination, two carousels that take an integer position, and a nested grading-aspects graph.
 * The overview screen stacks a coloured title band above a two-tab pager. The tab row and the
 * HorizontalPager share one PagerState, so a tab tap and a swipe both move the same current page.
 * Each tab is a TabHeader, which handles selection and ripple, wrapped around a TabCarousel, which
 * draws the rounded label pill. Task and report data arrive as Compose State objects, so reading
 * their value here recomposes these views when the caller updates them.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.navigation.navigation
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_25
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_GORDILOCK_PLUS
import edu.welvedor.students.android.theme.WGU_TICKER
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.navigation.NavRoute
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.navigation.TasksNavigation
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.viewmodels.TasksViewModel
import edu.welvedor.students.mvvm.extensions.emptyString
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.db.model.cosb.StudentEngagementEntity
import edu.welvedor.students.network.assessmentTask.entities.AssessmentTaskResponse
import edu.welvedor.students.network.assessmentTask.entities.EvaluationReportResponse
import edu.welvedor.students.network.faculty.entities.MentorResponse
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.launch

@Composable
fun NavigationView(
    viewModel: TasksViewModel,
    assessmentTaskDetails: State<AssessmentTaskResponse>,
    evaluationReport: State<EvaluationReportResponse>,
    studentEngagementState: State<ResultRepository<StudentEngagementEntity>>,
    downloadFile: (String, String) -> Unit,
    goToViewTaskInWebBrowser: () -> Unit,
    mentorList: State<List<MentorResponse>>,
    assessmentTitle: String
) {
    // The controller survives recomposition, and the TasksNavigation wrapper is keyed on it, so a
    // new wrapper is built only when a different controller comes back.
    val navController = rememberNavController()
    val navigation =
        remember(navController) { TasksNavigation(navController) }
    val startDestination = NavRoute.NavOverview.path
    // The graph is registered under the route "main" and opens on the overview path. Every
    // destination gets the same viewModel and navigation wrapper, so all screens share that state.
    NavHost(navController, startDestination = startDestination, route = "main") {
        composable(NavRoute.NavOverview.path) {
            // Each destination builds its content lambda and invokes it directly, passing this
            // destination's scope, its back stack entry `it`, and the current composer.
            NavigationViewTaskOverviewLambda(
                viewModel,
                navigation,
                assessmentTaskDetails,
                evaluationReport,
                goToViewTaskInWebBrowser,
                assessmentTitle
            ).invoke(this, it, currentComposer, 0)
        }
        // The overviewPosition argument is typed as Int, so this carousel reads it from the back
        // stack entry as an integer rather than as a string.
        composable(
            NavRoute.NavOverviewCarousel.path,
            arguments = listOf(
                navArgument("overviewPosition") {
                    type = NavType.IntType
                }
            )
        ) {
            NavigationViewOverviewCarouselLambda(
                viewModel,
                navigation,
                downloadFile,
            ).invoke(this, it, currentComposer, 0)
        }
        // The report carousel takes its own Int argument, screenPosition, and is the only
        // destination that receives the engagement state and the mentor list.
        composable(
            NavRoute.NavReportCarousel.path,
            arguments = listOf(
                navArgument("screenPosition") {
                    type = NavType.IntType
                }
            )
        ) {
            NavigationViewReportCarouselLambda(
                viewModel,
                studentEngagementState,
                mentorList,
                navigation
            ).invoke(this, it, currentComposer, 0)
        }
        // Grading aspects form a nested graph whose route is NavGradingAspects.path. Navigating to
        // that route lands on the detail destination, which is the graph's start.
        navigation(
            startDestination = NavRoute.NavGradingAspects.NavGradingAspectsDetail.path,
            route = NavRoute.NavGradingAspects.path
        ) {
            composable(NavRoute.NavGradingAspects.NavGradingAspectsDetail.path) {
                NavigationViewGradingAspectsLambda(
                    navigation,
                    viewModel,
                ).invoke(this, it, currentComposer, 0)
            }
        }
    }
}

@Composable
fun TaskOverviewScreen(
    navController: TasksNavigation,
    viewModel: TasksViewModel,
    assessmentTaskDetails: State<AssessmentTaskResponse>,
    evaluationReport: State<EvaluationReportResponse>,
    goToViewTaskInWebBrowser: () -> Unit,
    assessmentTitle: String
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header band comes first so it stays above the tabs. The pager below it fills the
        // remaining height.
        TaskOverViewComponent(assessmentTaskDetails = assessmentTaskDetails, assessmentTitle)
        TaskOverviewCarousel(
            navController,
            viewModel,
            assessmentTaskDetails,
            evaluationReport,
            goToViewTaskInWebBrowser
        )
    }
}

@Composable
fun TaskOverViewComponent(
    assessmentTaskDetails: State<AssessmentTaskResponse>,
    assessmentTitle: String
) {
    Box(
        modifier = Modifier
            .background(colorResource(id = R.color.primary_500))
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        TopOverView(assessmentTaskDetails = assessmentTaskDetails, assessmentTitle)
    }
}

@Composable
fun TopOverView(
    assessmentTaskDetails: State<AssessmentTaskResponse>,
    assessmentTitle: String
) {
    Column(
        modifier = Modifier
            .padding(start = WGU_DIMEN_24,
                end = WGU_DIMEN_24),
        verticalArrangement = Arrangement.spacedBy(WGU_DIMEN_8),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .testTag("assessment_title"),
            text = assessmentTitle,
            fontSize = 14.sp,
            fontFamily = LocalWGUFont.current.regular,
            textAlign = TextAlign.Start,
            color = colorResource(id = R.color.white)
        )
        // A null task name falls back to emptyString() instead of failing, so the Text is still
        // laid out with its bottom padding.
        Text(
            modifier = Modifier
                .padding(bottom = WGU_DIMEN_16)
                .testTag("lesson_plan_title"),
            text = assessmentTaskDetails.value.task.taskName ?: emptyString(),
            fontSize = WGU_GORDILOCK_PLUS,
            fontFamily = LocalWGUFont.current.semiBold,
            textAlign = TextAlign.Start,
            color = colorResource(id = R.color.white)
        )
    }

}

@Composable
fun TaskOverviewCarousel(
    navController: TasksNavigation,
    viewModel: TasksViewModel,
    assessmentTaskDetails: State<AssessmentTaskResponse>,
    evaluationReport: State<EvaluationReportResponse>,
    goToViewTaskInWebBrowser: () -> Unit

) {
    val initialPage: Int = TaskOverviewPages.OVERVIEW.page
    // pageCount is read from the enum, so adding an entry to TaskOverviewPages adds both a pager
    // page and a tab header.
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { TaskOverviewPages.entries.size },
    )
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // selectedTabIndex follows pagerState.currentPage, so a swipe also moves the selection.
        // The indicator is empty because TabCarousel's pill background shows which tab is
        // selected.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            backgroundColor = Color(context.resources.getColor(R.color.white, null)),
            indicator = {})
        {
            TaskOverviewPages.entries.forEachIndexed { index, tab ->
                val isSelected = pagerState.currentPage == index
                // The label is uppercased with the default locale after it is loaded from
                // resources.
                TabHeader(
                    text = stringResource(id = tab.stringResource).uppercase(),
                    isSelected = isSelected,
                    onClick = {
                        scope.launch {
                            // scrollToPage jumps to the page without animating. It suspends, so it
                            // runs in the composition-bound scope, which is cancelled when this
                            // composable leaves.
                            pagerState.scrollToPage(index)
                        }
                    }
                )
            }
        }


        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(colorResource(R.color.degree_plan_background))
        ) { page ->

            when (page) {
                TaskOverviewPages.OVERVIEW.page -> {
                    OverViewComponents(navController, viewModel)
                }

                TaskOverviewPages.REPORTS.page -> {
                    ReportsComponent(
                        navController,
                        viewModel,
                        assessmentTaskDetails.value,
                        evaluationReport.value,
                        goToViewTaskInWebBrowser
                    )
                }
            }
        }
    }
    // This call runs on every composition and recomposition of the carousel, after the tab row and
    // pager have been emitted, not only on the first display.
    viewModel.stopTrace()
}

@Composable
private fun TabHeader(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // The ripple uses the same colour as the tab's pill, so the touch feedback blends with the
    // selected or unselected background.
    val color = if (isSelected) {
        R.color.tab_selected
    } else {
        R.color.white
    }
    // Each tab remembers its own interaction source. Role.Tab and the selected flag let
    // accessibility services announce it as a tab. The 24/16 dp padding sits outside the pill and
    // spaces the tabs apart.
    Box(
        modifier = Modifier
            .selectable(
                selected = isSelected,
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(true, color = Color(context.resources.getColor(color, null))),
                enabled = true,
                role = Role.Tab,
                onClick = { onClick() }
            )
            .padding(start = WGU_DIMEN_24, top = WGU_DIMEN_16, end = WGU_DIMEN_24, bottom = WGU_DIMEN_16),
        contentAlignment = Alignment.Center,
    ) {
        TabCarousel(text, isSelected)
    }
}

@Composable
private fun TabCarousel(
    text: String,
    isSelected: Boolean
) {
    val context = LocalContext.current
    // The pill background and the label colour both switch on isSelected, so the selected tab
    // shows primary_500 text on tab_selected and the others show secondary_500 on white.
    val color = if (isSelected) {
        R.color.tab_selected
    } else {
        R.color.white
    }
    val textColor = if (isSelected) {
        R.color.primary_500
    } else {
        R.color.secondary_500
    }
    // Shorter labels get a wider tab
    val size = if (text.length < 11) {
        // For example, a 7-character label has length below 11 and gets 134; an 11-character label
        // gets 110.
        134
    } else {
        110
    }
    // Modifier order matters here. The background covers the padded box, and the width applies
    // inside the 8dp padding. The pill is therefore size plus 16dp wide, for example 134 + 16 =
    // 150dp.
    Row(
        modifier = Modifier
            .background(
                Color(context.resources.getColor(color, null)),
                shape = RoundedCornerShape(WGU_DIMEN_25)
            )
            .padding(WGU_DIMEN_8)
            .width(width = size.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        val tabTextColor = Color(context.resources.getColor(textColor, null))
        // The explicit fontFamily parameter takes precedence over the style's family, so the label
        // is drawn with the bold face at weight W700. The text fills the pill's width so that
        // TextAlign.Center centres it.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth(),
            color = tabTextColor,
            style = TextStyle(
                fontSize = WGU_TICKER,
                fontWeight = FontWeight.W700,
                fontFamily = LocalWGUFont.current.regular
            ),
            fontFamily = LocalWGUFont.current.bold,
            textAlign = TextAlign.Center,

            )
    }
}
