/*
 * Supplies the animation spec for a Boolean transition's arrow rotation: a 350 ms tween with no
 * delay, returned the same whatever transition segment is passed in.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

internal object ArrowRotationDegreeSpec {
    @Composable
    operator fun invoke(
        animateFloat: Transition.Segment<Boolean>
    ): FiniteAnimationSpec<Float> {
        return tween(
            durationMillis = 350,
            delayMillis = 0
        )
    }
}
