/*
 * Shows the current task's overview sections as a horizontal pager with one page per entry in the
 * view model's overview titles. The pager opens at screenPosition. Each page matches its title
 * against the OverviewCarouselOption paths to pick a component. Swiping writes the settled page's
 * title into viewModel.tabTitle, which the scaffold shows as its title. The system back press and
 * the scaffold's click both go through backHandler, so the bar is restored on either way out.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.mvvm.common.views.MainScaffold
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components.BackPressHandler
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components.CompetenciesComponent
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components.HtmlTextVisualizerComponent
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components.LinksComponent
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components.RubricComponent
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components.SupportingDocumentsComponent
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.viewmodels.TasksViewModel
import edu.welvedor.students.mvvm.landing.views.DotsIndicator
import com.google.accompanist.permissions.ExperimentalPermissionsApi

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun OverviewCarousel(
    actions: TasksNavigation,
    viewModel: TasksViewModel,
    screenPosition: Int,
    downloadFile: (fileLink: String, fileName: String) -> Unit,
) {

    // System back is routed through backHandler so it behaves the same as the toolbar action.
    BackPressHandler {
        backHandler(actions, viewModel)
    }

    MainScaffold(
        title = viewModel.tabTitle.value,
        onClick = { backHandler(actions, viewModel) }) {

        // This one list sets the page count, the page order, the content of each page and the dot
        // count. Reordering it reorders the pages.
        val overViewTitles = viewModel.overViewTitles

        // initialPage only matters the first time the state is created. Later changes to
        // screenPosition do not move the pager.
        val pagerState = rememberPagerState(initialPage = screenPosition) { overViewTitles.size }
        // Held outside the pager and saved across configuration changes, so the rubric page keeps
        // its selection after it is swiped away and recomposed.
        val rubricIndex = rememberSaveable {
            mutableStateOf(0)
        }
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.degree_plan_background))
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HorizontalPager(state = pagerState) {
                // Reads currentPage, not the page index `it`, so every composed page writes the
                // same settled title. Writing this state during composition updates the scaffold
                // title.
                viewModel.tabTitle.value = overViewTitles[pagerState.currentPage]
                // Takes 90% of the height, which leaves room below for the spacers and the dots.
                Box(
                    modifier = Modifier
                        .fillMaxHeight(0.9f)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    val task = viewModel.currentTask

                    // Dispatches on the title of the page being composed (`it`), which may be a
                    // neighbour of the visible page. A title that matches no option leaves the box
                    // empty.
                    when (overViewTitles[it]) {
                        OverviewCarouselOption.Introduction.path -> HtmlTextVisualizerComponent(
                            textFromData = task.introduction.toString()
                        )

                        OverviewCarouselOption.Requirements.path -> HtmlTextVisualizerComponent(
                            textFromData = task.requirements.toString()
                        )

                        OverviewCarouselOption.Scenario.path -> HtmlTextVisualizerComponent(
                            textFromData = task.scenario.toString()
                        )

                        OverviewCarouselOption.ReferenceList.path -> HtmlTextVisualizerComponent(
                            textFromData = task.reference.toString()
                        )

                        // Shares the hoisted rubricIndex, so the selection survives the page
                        // leaving composition.
                        OverviewCarouselOption.Rubric.path -> RubricComponent(viewModel, rubricIndex)

                        OverviewCarouselOption.Competencies.path -> {
                            // A null competencies list leaves this page blank instead of failing.
                            // The documents and links pages below behave the same way.
                            task.competencies?.let { competencies ->
                                CompetenciesComponent(
                                    competencies
                                )
                            }
                        }

                        OverviewCarouselOption.SupportingDocuments.path -> {
                            // The download callback is passed through unchanged, so the caller
                            // decides how files are fetched.
                            task.documents?.let { documents ->
                                SupportingDocumentsComponent(
                                    documents = documents, downloadFile = downloadFile
                                )
                            }
                        }

                        OverviewCarouselOption.Links.path -> {
                            task.webLinks?.let { links ->
                                LinksComponent(
                                    links
                                )
                            }
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.size(WGU_DIMEN_16))
            // Tracks currentPage, so the highlighted dot follows the swipe.
            DotsIndicator(totalDots = overViewTitles.size, selectedIndex = pagerState.currentPage)
            Spacer(modifier = Modifier.size(WGU_DIMEN_16))
        }
    }
}

// Shows the bar again before leaving the carousel.
fun backHandler(actions: TasksNavigation, viewModel: TasksViewModel) {
    viewModel.showBar(true)
    actions.navigateBack()
}
