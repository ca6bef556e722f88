/*
 * Shows a swipeable pager of report pages for the selected submission, with one page per string in
 * viewModel.listFiltered and a row of dots below marking the current page. Each page string is
 * matched against the ReportCarouselOption paths to pick what to draw, and any unmatched string
 * shows attached links. The pager writes the current page's string into viewModel.tabTitle, which
 * MainScaffold reads as its title. Both the system back press and the scaffold's back action go
 * through back.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.mvvm.common.views.MainScaffold
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components.AttachedLinksComponent
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components.BackPressHandler
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components.GradingAspectsComponent
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components.SubmissionOverviewComponent
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components.SupportPage
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.viewmodels.TasksViewModel
import edu.welvedor.students.mvvm.landing.views.DotsIndicator

@Composable
internal fun ReportCarousel(
    actions: TasksNavigation,
    viewModel: TasksViewModel,
    screenPosition: Int
) {

    // Sends the hardware back press down the same path as the scaffold's back action, so the bar
    // is restored either way.
    BackPressHandler {
        back(actions, viewModel)
    }

    MainScaffold(
        title = viewModel.tabTitle.value,
        onClick = {
            back(actions, viewModel)
        }
    ) {

        val listFiltered = viewModel.listFiltered
        // The pager opens on screenPosition and takes its page count from the list size, so a list
        // of three gives pages 0 to 2.
        val state = rememberPagerState(initialPage = screenPosition) { listFiltered.size }

        Column(
            modifier = Modifier
                .background(colorResource(R.color.degree_plan_background))
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            HorizontalPager(
                state = state
            ) {
                // Uses state.currentPage rather than the composed page index, so the title follows
                // the settled page. It is written during each page's composition.
                viewModel.tabTitle.value = listFiltered[state.currentPage]
                Box(
                    modifier = Modifier
                        .fillMaxHeight(0.9f)
                        .fillMaxWidth(),
                ) {

                    // it is the index of the page being composed, so each page is matched on its
                    // own string.
                    when (listFiltered[it]) {
                        ReportCarouselOption.SubmissionOverview.path -> {
                            SubmissionOverviewComponent(viewModel.selectedSubmission.value)
                        }

                        ReportCarouselOption.GradingAspects.path -> {
                            // itemClicked is passed as a function reference that calls
                            // actions.gradingAspectsDetail().
                            GradingAspectsComponent(
                                ::itemClicked,
                                actions,
                                viewModel.getAspectList(),
                                viewModel.aspectSelected
                            )
                        }

                        ReportCarouselOption.Support.path -> {
                            SupportPage(
                                viewModel.instructorName,
                                viewModel.photograph,
                                viewModel.subtitle
                            ) {
                                // Trailing callback handed to SupportPage, which runs
                                // goToFacultyDetails on the view model when invoked.
                                viewModel.goToFacultyDetails()
                            }
                        }

                        else -> {
                            // Any path other than the three options lands here, and the page stays
                            // empty while selectedSubmission is null.
                            viewModel.selectedSubmission.value?.let { it1 ->
                                AttachedLinksComponent(
                                    viewModel::startFileDownload,
                                    it1
                                )
                            }
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.size(WGU_DIMEN_16))

            // The dot count matches the page count, and the highlighted dot tracks the pager's
            // current page.
            DotsIndicator(totalDots = listFiltered.size, selectedIndex = state.currentPage)

            Spacer(modifier = Modifier.size(WGU_DIMEN_16))

        }

    }
}

private fun itemClicked(actions: TasksNavigation) {
    actions.gradingAspectsDetail()
}

/**
 * showBar(true) runs before navigateBack, so the bar is set visible before leaving the carousel.
 */
private fun back(actions: TasksNavigation, viewModel: TasksViewModel) {
    viewModel.showBar(true)
    actions.navigateBack()
}
