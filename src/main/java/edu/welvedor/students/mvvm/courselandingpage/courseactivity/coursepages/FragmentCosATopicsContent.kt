/*
 * Builds the topics destination. Choosing a topic stores it and its position in the view model,
 * then navigates to the activities route.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import edu.welvedor.students.mvvm.courselandingpage.courseactivity.activities.TopicsScreen
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.activities.navigation.ActivitiesNavigation
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.CourseActivitiesUiState

/**
 * The topic is stored before actions.activities() runs, so the activities screen finds the
 * selection and its position already in place.
 */
internal fun fragmentCosATopicsContent(
    uiState: CourseActivitiesUiState,
    fragment: FragmentCosA,
    actions: ActivitiesNavigation
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    TopicsScreen(
        uiState = uiState,
        goToActivities = { topicUiData, position ->
            fragment.cosAViewModel.updateSelectedTopicUiData(topicUiData, position)
            actions.activities()
        }
    )
}
