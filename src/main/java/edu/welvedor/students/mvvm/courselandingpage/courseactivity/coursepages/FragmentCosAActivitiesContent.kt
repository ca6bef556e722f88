/*
 * Builds the nav destination for the activities list. Both checkbox callbacks of ActivitiesScreen
 * go to the same view-model method, and the action type is the only thing that tells them apart.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import edu.welvedor.students.mvvm.courselandingpage.courseactivity.activities.ActivitiesScreen
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.ActivityActionType
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.CourseActivitiesUiState

/**
 * Each callback passes the fragment's courseActivityExtras and only the checked flag that fits its
 * action. CompleteOrIncomplete sets completeOrIncompleteIsChecked, and SkipOrUnSkip sets
 * skipActivitiesIsChecked, so the other flag keeps the callee's default.
 */
internal fun fragmentCosAActivitiesContent(
    uiState: CourseActivitiesUiState,
    fragment: FragmentCosA
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ActivitiesScreen(
        uiState = uiState,
        markCompleteOrIncomplete = { activity, isChecked ->
            fragment.cosAViewModel.markCompletedOrSkipped(
                selectedActivity = activity,
                actionType = ActivityActionType.CompleteOrIncomplete,
                courseActivityExtras = fragment.courseActivityExtras,
                completeOrIncompleteIsChecked = isChecked
            )
        },
        markSkipOrUnSkip = { activity, isChecked ->
            fragment.cosAViewModel.markCompletedOrSkipped(
                selectedActivity = activity,
                actionType = ActivityActionType.SkipOrUnSkip,
                courseActivityExtras = fragment.courseActivityExtras,
                skipActivitiesIsChecked = isChecked
            )
        }
    )
}
