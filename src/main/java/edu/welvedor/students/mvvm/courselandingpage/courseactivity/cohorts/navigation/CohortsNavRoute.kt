/*
 * Fixes one route string per cohort screen, so navigation calls refer to these objects rather than
 * repeating literal text.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts.navigation

@Suppress("ClassName")
sealed class CohortsNavRoute(val route: String) {
    object NavCohortMain : CohortsNavRoute("main_route")
    object NavCohortDetails : CohortsNavRoute("cohort_details")
    object NavCohortDescription : CohortsNavRoute("cohort_description")
    object NavCohortSessions : CohortsNavRoute("cohort_sessions")
}
