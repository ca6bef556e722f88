/*
 * Wraps a NavController in lambdas that screens call to move between the cohort routes. Each
 * forward move first pops the back stack down to a named route, which itself stays, and then
 * pushes its target.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts.navigation

import androidx.navigation.NavController

class CohortsNavigation(navController: NavController) {
    val details: () -> Unit = {
        navController.navigate(CohortsNavRoute.NavCohortDescription.route) {
            popUpTo(CohortsNavRoute.NavCohortDetails.route,)
        }
    }

    val cohorts: () -> Unit = {
        navController.navigate(CohortsNavRoute.NavCohortDetails.route) {
            popUpTo(CohortsNavRoute.NavCohortDescription.route)
            // Reuses the details entry when it is already on top rather than adding a copy.
            launchSingleTop = true
        }
    }

    val cohortSession: () -> Unit = {
        navController.navigate(CohortsNavRoute.NavCohortSessions.route) {
            popUpTo(CohortsNavRoute.NavCohortDetails.route)
        }
    }

    val navigateBack: () -> Unit = { navController.popBackStack() }

    // leaves the cohort graph entirely, including its start destination
    val navigateToCohort: () -> Unit = {
        navController.popBackStack("cohort", true)
    }
}
