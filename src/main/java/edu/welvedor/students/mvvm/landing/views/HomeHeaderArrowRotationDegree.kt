/*
 * Supplies the animation spec for a Boolean transition. Whatever segment, composer or changed
 * value it gets, it returns a 350 millisecond tween and ignores all three arguments.
 */
package edu.welvedor.students.mvvm.landing.views

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer

object HomeHeaderArrowRotationDegree :
    Function3<Transition.Segment<Boolean>, Composer?, Int, FiniteAnimationSpec<Float>> {
    override fun invoke(
        segment: Transition.Segment<Boolean>,
        composer: Composer?,
        changed: Int
    ): FiniteAnimationSpec<Float> {
        return tween(350)
    }
}
