/*
 * Takes a snapshot of the constraint layout scope after composition and routes it to shared state:
 * the first snapshot fills both start and end, and later ones go through the channel.
 */
package edu.welvedor.students.mvvm.landing.views

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetUpdater(
    val scope: ConstraintLayoutScope,
    val start: MutableState<RawConstraintSet?>,
    val end: MutableState<RawConstraintSet?>,
    val channel: Channel<RawConstraintSet>
) : Function0<Unit> {
    override fun invoke() {
        val setCurrent = RawConstraintSet(scope.containerObject.clone())
        // While either state is still null, both get the same snapshot. After that, each snapshot
        // goes through trySend, which never suspends and returns a failure result instead of
        // waiting when the channel cannot accept the value.
        if (start.value == null || end.value == null) {
            start.value = setCurrent
            end.value = start.value
        } else {
            channel.trySend(setCurrent)
        }
    }
}
