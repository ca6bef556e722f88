/*
 * Renders a tab of cohorts from the view model's list. An empty list shows an empty state, which
 * gets a schedule-meeting action label only on the ENROLLED page. Otherwise each cohort gets a row
 * in a scrolling column. Tapping a row runs cohortClicked, which hides the bar, stores that cohort
 * as selected in the view model and then invokes the cohorts navigation action.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import edu.welvedor.students.android.R
import edu.welvedor.students.mvvm.common.views.EmptyState
import edu.welvedor.students.mvvm.common.views.WguDivider
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts.helpers.CohortAspect
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts.navigation.CohortsNavigation
import edu.welvedor.students.mvvm.settings.components.NavigateToScreensComponent

@Composable
fun CohortTabScreen(
    cohortPage: CohortPage,
    cohortsViewModel: CohortViewModel,
    cohortsNavigation: CohortsNavigation
) {

    val cohorts = cohortsViewModel.cohortsList
    if (cohorts.isEmpty())
    {
        EmptyState(
            title = stringResource(id = cohortPage.getEmptyStateTitleId()),
            description = stringResource(id = cohortPage.getEmptyStateDescriptionId()),
            actionLabel = if(cohortPage ==CohortPage.ENROLLED) stringResource(id = R.string.schedule_meeting) else null
        )
    }else
        LazyColumn(modifier = Modifier.fillMaxSize())
        {
            // Each index gets one row, but rows that fail the check in CohortRow draw nothing, so
            // the list can look blank even when cohorts is not empty.
            items(cohorts.size) {
                CohortRow(
                    cohortPage,
                    ::cohortClicked,
                    cohortsViewModel,
                    cohorts[it],
                    cohortsNavigation
                )
            }
        }

}

@Composable
fun CohortRow(
    cohortPage: CohortPage,
    navigateTo: (actions: CohortsNavigation,cohortsViewModel: CohortViewModel, cohortAspect: CohortAspect) -> Unit,
    cohortsViewModel: CohortViewModel,
    cohortAspect: CohortAspect,
    actions: CohortsNavigation
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // On the AVAILABLE page every cohort is shown; on other pages a null or empty
        // enrolledSession hides both the row and its divider.
        if (cohortPage == CohortPage.AVAILABLE || !cohortAspect.enrolledSession.isNullOrEmpty()) {
            // The subtitle is the session count, a space, then the cohorts_session_option string,
            // so three sessions start with "3 ". A null title shows as empty text.
            NavigateToScreensComponent(
                {navigateTo(actions,cohortsViewModel, cohortAspect)},
                cohortAspect.title ?: "",
                (cohortAspect.sessionList.size.toString() + " " + stringResource(R.string.cohorts_session_option)),
                endIcon = painterResource(id = R.drawable.ic_right)
            )
            WguDivider()
        }
    }
}

/**
 * Cohort row clicked
 */
private fun cohortClicked(actions: CohortsNavigation,cohortsViewModel: CohortViewModel, cohortAspect: CohortAspect) {

    // The selected cohort is stored before the navigation action is invoked.
    cohortsViewModel.showBar(false)
    cohortsViewModel.setSelectedCohort(cohortAspect)
    actions.cohorts.invoke()
}
