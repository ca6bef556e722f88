/*
 * Groups the default, main and io coroutine dispatchers into one value object that can be
 * injected.
 */
package edu.welvedor.students.network

import kotlinx.coroutines.CoroutineDispatcher

data class WGUDispatchers(
    val default: CoroutineDispatcher,
    val main: CoroutineDispatcher,
    val io: CoroutineDispatcher
) {
    companion object {
        /**
         * Puts the same dispatcher in all three slots, so a test controls every coroutine.
         */
        fun createTestDispatchers(coroutineDispatcher: CoroutineDispatcher): WGUDispatchers =
            WGUDispatchers(
                default = coroutineDispatcher,
                main = coroutineDispatcher,
                io = coroutineDispatcher
            )
    }
}
