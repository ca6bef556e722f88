/*
 * Starts four coroutines in the receiver scope for a FragmentCosA: two landing setup calls, the
 * Compose mentor card and a plgAndCptState collector, none waiting on another.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import androidx.compose.runtime.collectAsState
import edu.welvedor.students.android.theme.MobileAndroidTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.launchCourseLanding(fragment: FragmentCosA) {
    this.launch {
        fragment.courseLandingFirst()
    }
    this.launch {
        fragment.courseLandingSecond()
    }

    this.launch {
        // collectAsState recomposes the card on each courseMentor emission.
        fragment.binding.mentorCard.setContent {
            MobileAndroidTheme {
                fragment.CourseMentorCard(
                    fragment.activityViewModel.courseMentor.collectAsState()
                )
            }
        }
    }

    this.launch {
        // With no flow, this coroutine ends at once; null values are skipped.
        val flow = fragment.activityViewModel.plgAndCptState ?: return@launch
        flow.collect {
            if (it != null) {
                fragment.handlePlgAndCptBinding(it)
            }
        }
    }
}
