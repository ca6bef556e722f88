/*
 * Collects the view model's two state flows with lifecycle awareness and passes their latest
 * values to the fragment's NavigationCompose.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * Each new emission triggers recomposition, which calls NavigationCompose again with the current
 * values.
 */
internal fun fragmentCosAObserveContent(
    fragment: FragmentCosA
): @Composable () -> Unit = {
    val courseActivitiesUiState by fragment.cosAViewModel.courseActivitiesUiState
        .collectAsStateWithLifecycle()
    val fullCourseInfo by fragment.cosAViewModel.fullCourseInfoState
        .collectAsStateWithLifecycle()

    fragment.NavigationCompose(
        uiState = courseActivitiesUiState,
        state = fullCourseInfo
    )
}
