/*
 * Wraps a NavController in ready-made lambdas that screens call to move between task routes. Each
 * lambda navigates to a NavRoute path and first pops the back stack down to a parent route, so
 * screens do not pile up above that parent. Carousel routes fill a path placeholder with a
 * position.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.navigation

import androidx.navigation.NavController

class TasksNavigation(
    navController: NavController
) {
    /**
     * The "{overviewPosition}" placeholder becomes the number, so position 2 puts "2" into the
     * path. Without launchSingleTop, each call pops down to Overview before pushing a new
     * carousel.
     */
    val overviewCarousel: (overviewPosition: Int) -> Unit = {position ->
        navController.navigate(NavRoute.NavOverviewCarousel.path.replace("{overviewPosition}",position.toString())){
            popUpTo(NavRoute.NavOverview.path)
        }
    }

    val competencies: () -> Unit = {
        navController.navigate(NavRoute.NavCompetencies.path) {
            popUpTo(NavRoute.NavOverview.path)
            // launchSingleTop stops a second copy from being pushed when this route is already on
            // top.
            launchSingleTop = true
        }
    }

    val scenario: () -> Unit = {
        navController.navigate(NavRoute.NavScenario.path) {
            popUpTo(NavRoute.NavOverview.path)
            launchSingleTop = true
        }
    }

    /**
     * Same placeholder pattern as the overview carousel, but the back stack is popped to Reports.
     */
    val reportCarousel: (screenPosition: Int) -> Unit = {position ->
        navController.navigate(NavRoute.NavReportCarousel.path.replace("{screenPosition}",position.toString())){
            popUpTo(NavRoute.NavReports.path)
        }
    }

    val support: () -> Unit = {
        navController.navigate(NavRoute.NavSupport.path){
            popUpTo(NavRoute.NavReports.path)
            launchSingleTop = true
        }
    }

    /**
     * Returns to the previous destination. The Boolean result of popBackStack is ignored.
     */
    val navigateBack:() -> Unit = {
        navController.popBackStack()
    }

    val gradingAspectsDetail: () -> Unit = {
        navController.navigate(NavRoute.NavGradingAspects.NavGradingAspectsDetail.path){
            popUpTo(NavRoute.NavGradingAspects.path)
            launchSingleTop = true
        }
    }
}
