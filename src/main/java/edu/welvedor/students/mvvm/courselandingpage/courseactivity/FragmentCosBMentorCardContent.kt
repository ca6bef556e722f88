/*
 * Composable wrapper that draws the fragment's mentor card from the activity view model's
 * courseMentor state.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

internal class FragmentCosBMentorCardContent(
    private val fragment: FragmentCosB
) {
    @Composable
    operator fun invoke() {
        // collectAsState subscribes while in composition, so each new mentor value recomposes the
        // card.
        fragment.CourseMentorCard(
            fragment.activityViewModel.courseMentor.collectAsState()
        )
    }
}
