/*
 * Builds the nested navigation graph for the fragment's body. The returned lambda receives padding
 * values and registers four routes. The sibling factory functions build each route's content from
 * the same fragment, actions and state snapshot.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import edu.welvedor.students.mvvm.courselandingpage.courseactivity.FullCourseInfoState
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.activities.navigation.ActivitiesNavigation
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.activities.navigation.NavRouteActivities
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.CourseActivitiesUiState

/**
 * The graph starts at the main activities route, so the course overview opens first. From there,
 * subjects lead to topics and topics lead to activities through the actions callbacks.
 */
internal fun fragmentCosANavHost(
    navController: NavHostController,
    fragment: FragmentCosA,
    actions: ActivitiesNavigation,
    uiState: CourseActivitiesUiState,
    fullCourseInfo: FullCourseInfoState?
): @Composable (PaddingValues) -> Unit = {
    NavHost(
        navController = navController,
        startDestination = NavRouteActivities.NavMainActivities.path
    ) {
        // This is the start destination, which shows the course overview.
        composable(
            route = NavRouteActivities.NavMainActivities.path,
            content = fragmentCosANavigationContent(fragment, actions, uiState)
        )
        // Only this destination receives fullCourseInfo, and it passes that value on even when it
        // is null.
        composable(
            route = NavRouteActivities.NavSubjects.path,
            content = fragmentCosASubjectsContent(fullCourseInfo, uiState, fragment, actions)
        )
        composable(
            route = NavRouteActivities.NavTopics.path,
            content = fragmentCosATopicsContent(uiState, fragment, actions)
        )
        // The activities destination gets no actions because it is the last step of the subjects,
        // topics and activities chain. Its callbacks only call the view model.
        composable(
            route = NavRouteActivities.NavActivities.path,
            content = fragmentCosAActivitiesContent(uiState, fragment)
        )
    }
}
