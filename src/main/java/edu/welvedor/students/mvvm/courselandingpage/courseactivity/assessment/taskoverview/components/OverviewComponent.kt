/*
 * Shows a scrollable list of the view model's overview titles, each row with a right arrow and a
 * divider. Tapping a row hides the bar through the view model, then opens the overview carousel at
 * that row's index. The outer composable fills the height and passes the private click handler
 * down, so the helper only calls the function it is given.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import edu.welvedor.students.android.R
import edu.welvedor.students.mvvm.common.views.WguDivider
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.navigation.TasksNavigation
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.viewmodels.TasksViewModel
import edu.welvedor.students.mvvm.settings.components.NavigateToScreensComponent

@Composable
fun OverViewComponents(navController: TasksNavigation, viewModel: TasksViewModel) {
    Column(
        modifier = Modifier.fillMaxHeight(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // The click action is chosen here and passed in, so the list itself holds no navigation
        // logic.
        OverviewHelperComponent(navigateTo = ::itemClicked, navController, viewModel)
    }
}

// Hides the bar and opens the overview carousel at the chosen position.
private fun itemClicked(actions: TasksNavigation, viewModel: TasksViewModel, screenPosition: Int) {
    viewModel.showBar(false)
    actions.overviewCarousel(screenPosition)
}

@Composable
fun OverviewHelperComponent(
    navigateTo: (
        TasksNavigation, TasksViewModel, Int
    ) -> Unit, actions: TasksNavigation, viewModel: TasksViewModel
) {
    // The test tag lets UI tests find this list.
    LazyColumn(modifier = Modifier.testTag("overview_component")) {
        // Each index picks the row's title and is also the carousel position, so row order matches
        // carousel order; for example, the third row opens position 2.
        items(viewModel.overViewTitles.size) { index ->
            NavigateToScreensComponent(
                onItemClick = { navigateTo(actions, viewModel, index) },
                title = viewModel.overViewTitles[index],
                endIcon = painterResource(id = R.drawable.ic_right)
            )
            // A divider follows every row, including the last.
            WguDivider()
        }
    }
}
