/*
 * Builds the subjects destination. Picking a subject records it in the view model and then
 * navigates to the topics route.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import edu.welvedor.students.mvvm.courselandingpage.courseactivity.FullCourseInfoState
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.activities.SubjectsScreen
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.activities.navigation.ActivitiesNavigation
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.CourseActivitiesUiState

/**
 * The order matters here. The subject is stored before actions.topics() navigates, so the topics
 * screen opens with the choice already set in the view model.
 */
internal fun fragmentCosASubjectsContent(
    fullCourseInfo: FullCourseInfoState?,
    uiState: CourseActivitiesUiState,
    fragment: FragmentCosA,
    actions: ActivitiesNavigation
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SubjectsScreen(
        state = fullCourseInfo,
        uiState = uiState,
        onClickItem = { selectedSubject ->
            fragment.cosAViewModel.updateSelectedSubject(selectedSubject)
            actions.topics()
        }
    )
}
