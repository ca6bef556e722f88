/*
 * Counts overlapping loading operations and reports whether any is running, either directly or as
 * a flow that emits only when that answer changes.
 */
package edu.welvedor.students.mvvm.utils

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ObservableLoader {
    private val count = AtomicInteger()
    private val loadingState = MutableStateFlow(count.get())

    val flow: Flow<Boolean>
        get() = loadingState
            .map { it > 0 }
            .distinctUntilChanged()

    fun isLoading(): Boolean {
        return count.get() > 0
    }

    @Synchronized
    fun start() {
        // Two starts then one stop leave the count at 1, still loading; more stops than starts
        // make it negative, which reads as idle.
        loadingState.value = count.incrementAndGet()
    }

    @Synchronized
    fun stop() {
        loadingState.value = count.decrementAndGet()
    }
}
