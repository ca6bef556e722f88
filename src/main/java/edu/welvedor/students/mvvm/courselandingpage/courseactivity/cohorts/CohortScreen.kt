/*
 * Hosts the cohort section of a course in its own navigation graph and draws its landing view as a
 * tabbed pager. CohortNavigationView owns a NavController wrapped in a CohortsNavigation, and
 * passes both that wrapper and the shared CohortViewModel to every destination. Each destination
 * calls showBar while composing, so the outer bar is shown only on the main list and hidden on
 * details, sessions and description. On the main view, CohortsCarousel keeps one pager state so
 * the tab row and the swipeable pages select the same CohortPage.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import edu.welvedor.students.android.R
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts.navigation.CohortsNavRoute
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts.navigation.CohortsNavigation
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages.components.TabHeader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun CohortNavigationView(
    cohortViewModel: CohortViewModel,
    courseVersionId: String
) {

    // The controller survives recomposition, and the CohortsNavigation wrapper is keyed on it, so
    // it is rebuilt only when a new controller is created.
    val navController = rememberNavController()
    val navigation = remember(navController) {
        CohortsNavigation(navController)
    }
    // NavCohortMain's route is the start destination; the graph itself is registered under the
    // route "main".
    NavHost(navController = navController, CohortsNavRoute.NavCohortMain.route, route = "main") {
        composable(route = CohortsNavRoute.NavCohortMain.route) {
            // The bar flag is set as part of composition, so it is set again on every
            // recomposition of this destination, not once per navigation.
            cohortViewModel.showBar(true)
            CohortScreen(navigation, cohortViewModel)
        }
        composable(route = CohortsNavRoute.NavCohortDetails.route) {
            cohortViewModel.showBar(false)
            CohortDetailScreen(navigation, cohortViewModel, navigation)
        }
        composable(route = CohortsNavRoute.NavCohortSessions.route) {
            cohortViewModel.showBar(false)
            CohortSessionComponent(navigation, cohortViewModel = cohortViewModel, courseVersionId = courseVersionId)
        }
        composable(route = CohortsNavRoute.NavCohortDescription.route) {
            cohortViewModel.showBar(false)
            CohortDescriptionScreen(cohortViewModel = cohortViewModel, navigation)
        }
    }
}


@Composable
fun CohortScreen(cohortsNavigation: CohortsNavigation, cohortViewModel: CohortViewModel){
    // This repeats the showBar(true) call made by the main destination, so the bar is also shown
    // when CohortScreen is composed outside the NavHost.
    cohortViewModel.showBar(true)
    Column(modifier = Modifier
        .fillMaxSize()
        .background(colorResource(id = R.color.more_background_color))) {
        CohortsCarousel(cohortsNavigation, cohortViewModel)
    }
}

@Composable
fun CohortsCarousel(cohortsNavigation: CohortsNavigation, cohortViewModel: CohortViewModel) {

    // The pager opens on the enrolled tab, using that entry's page number as the initial index.
    val initialPage = CohortPage.ENROLLED.page

    // The page count is the number of CohortPage entries, so each entry's page value must lie in 0
    // until that count to be shown.
    val pagerState = rememberPagerState(initialPage = initialPage,
        pageCount = { CohortPage.entries.size })
    val context = LocalContext.current
    val scope: CoroutineScope = rememberCoroutineScope()

    Column(modifier = Modifier.background(Color.White)) {
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            backgroundColor = Color(context.resources.getColor(R.color.white, null)),
            // No selection indicator is drawn under the tabs
            indicator = { },
        ) {
                // The count passed to each tab's string is enrolledCount for the enrolled tab and
                // the full cohort list size for every other tab.
                CohortPage.entries.forEachIndexed { index, page ->
                    val cohortCount = if (page == CohortPage.ENROLLED) cohortViewModel.enrolledCount else cohortViewModel.cohortsList.size
                    val title = stringResource(page.stringResource, cohortCount).uppercase()

                    TabHeader(title = title, tabSelected = pagerState.currentPage == index, onClick = {
                        scope.launch {
                            // Scrolling the pager is a suspend call, so it runs in the remembered
                            // composition scope rather than in the click handler itself.
                            pagerState.animateScrollToPage(index)
                        }
                    })
                }
            }

        // Each pager index is mapped back to the CohortPage whose page value equals it; if no
        // entry matches, that page is left blank.
        HorizontalPager(state = pagerState, modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(Color(context.getColor(R.color.degree_plan_background)))
        ) { page ->
            CohortPage.entries.find { it.page == page }?.let {
                CohortTabScreen(
                    cohortPage = it,
                    cohortsViewModel = cohortViewModel,
                    cohortsNavigation = cohortsNavigation
                )
            }
        }

    }

}
