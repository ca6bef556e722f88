/*
 * Each call offers the stored ConstraintSet to the channel with trySend, which returns at once
 * without suspending, so non-coroutine code can call it.
 */
package edu.welvedor.students.mvvm.landing.views

import androidx.constraintlayout.compose.ConstraintSet

import kotlinx.coroutines.channels.Channel

class MentorCardConstraintSetUpdate(
    private val channel: Channel<ConstraintSet>,
    private val constraintSet: ConstraintSet
) : () -> Unit {
    override operator fun invoke() {
        channel.trySend(constraintSet)
    }
}
