/*
 * Supplies the start destination's content by delegating to the fragment's CourseOverviewScreen.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import edu.welvedor.students.mvvm.courselandingpage.courseactivity.activities.navigation.ActivitiesNavigation
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.CourseActivitiesUiState

/**
 * The actions and uiState values are captured when this lambda is created.
 */
internal fun fragmentCosANavigationContent(
    fragment: FragmentCosA,
    actions: ActivitiesNavigation,
    uiState: CourseActivitiesUiState
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    fragment.CourseOverviewScreen(actions, uiState)
}
