/*
 * Supplies the animation spec for a Boolean transition segment: every segment gets the same 350 ms
 * tween, whichever way the state changes.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

internal object RubricExpandableCardWithIndicatorArrowRotationDegree {
    @Composable
    operator fun Transition.Segment<Boolean>.invoke(): FiniteAnimationSpec<Float> {
        return tween(
            durationMillis = 350
        )
    }
}
