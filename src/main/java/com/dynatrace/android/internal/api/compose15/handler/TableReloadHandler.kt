/*
 * Reports table reloads in a Compose layout tree. Nodes carrying a DTTableModifier are registered
 * by semantics id, and attach, detach or a recent recomposition of a registered table schedules a
 * trackTableReload call after an 850 ms delay. Every public entry point does nothing while the
 * scroll status provider reports scrolling. onRecomposedTable must run before
 * dispatchOnPositionedCallbacks for a recomposition to be reported.
 */
package com.dynatrace.android.internal.api.compose15.handler

import androidx.compose.ui.layout.LayoutInfo
import com.dynatrace.android.internal.api.compose.InstrumentorComposeApi
import com.dynatrace.android.internal.api.compose.handler.CoroutineHandler
import com.dynatrace.android.internal.api.compose.util.toUIComposeView
import com.dynatrace.android.internal.api.compose15.model.DTTableModifier
import com.dynatrace.android.sessionreplay.tracking.TrackingManager

internal class TableReloadHandler(
    private val scrollStatusProvider: ScrollStatusProvider,
) : CoroutineHandler() {

    // (one per <Table> composable) helps to identify a table in Layout Tree
    private val tableIds = mutableSetOf<Int>()

    // when table composable is being reloaded we want to wait for the delay before tracking it again so this is being track here
    private val pendingTableTracking = mutableSetOf<Int>()

    /**
     * Maps a registered table's semantics id to the wall-clock time of its last recomposition.
     * Entries are pruned to those under RECENT_MEASUREMENT_MILLIS old and cleared once a reload is
     * scheduled.
     */
    private var recomposedTablesTimestamps: MutableMap<Int, Long> = mutableMapOf()

    fun onAttach(layoutInfo: LayoutInfo) {
        if (scrollStatusProvider.isScrolling()) return
        // Skips a node when it or any ancestor still awaits a delayed report, so a nested table
        // attaching within the 850 ms window of an enclosing one is not reported separately.
        if (layoutInfo.isTracking().not() && layoutInfo.semanticsId !in tableIds) {
            layoutInfo.getTableModifier()?.let {
                it.currentNode?.layoutInfo = layoutInfo
                tableIds.add(layoutInfo.semanticsId)
                pendingTableTracking.add(layoutInfo.semanticsId)
                launchWithDelay(TABLE_RELOAD_EVENT_DELAY_MILLIS) {
                    pendingTableTracking.remove(layoutInfo.semanticsId)
                    InstrumentorComposeApi.composeViewHolder?.toUIComposeView(layoutInfo)?.let {
                        TrackingManager.trackingApi.trackTableReload(it)
                    }
                }
            }
        }
    }

    fun onDetach(layoutInfo: LayoutInfo) {
        if (scrollStatusProvider.isScrolling()) return
        layoutInfo.parentInfo?.let { tableLayoutInfo ->
            if (tableIds.remove(tableLayoutInfo.semanticsId) && layoutInfo.isTracking().not()) {
                launchWithDelay(TABLE_RELOAD_EVENT_DELAY_MILLIS) {
                    InstrumentorComposeApi.composeViewHolder?.toUIComposeView(tableLayoutInfo)?.let {
                        TrackingManager.trackingApi.trackTableReload(it)
                    }
                }
            }
        }
    }

    fun onRecomposedTable(layoutInfo: LayoutInfo) {
        if (scrollStatusProvider.isScrolling()) return
        if (layoutInfo.semanticsId in tableIds) {
            recomposedTablesTimestamps[layoutInfo.semanticsId] = System.currentTimeMillis()
        }
    }

    fun dispatchOnPositionedCallbacks(layoutInfo: LayoutInfo) {
        if (scrollStatusProvider.isScrolling() || layoutInfo.semanticsId !in tableIds) return
        recomposedTablesTimestamps = getRecentlyMeasuredTables()
        // Walks up to the nearest ancestor recomposed within the last 100 ms. For example, a table
        // recomposed at 1000 and positioned at 1050 is kept, but one positioned at 1120 was
        // already pruned, so nothing is reported.
        val rootLayoutInfo = layoutInfo.getRecomposedLayout() ?: return
        InstrumentorComposeApi.composeViewHolder?.toUIComposeView(rootLayoutInfo)?.let {
            // Clearing stops later positioning callbacks from the same recomposition from
            // scheduling another report.
            recomposedTablesTimestamps.clear()
            launchWithDelay(TABLE_RELOAD_EVENT_DELAY_MILLIS) {
                TrackingManager.trackingApi.trackTableReload(it)
            }
        }
    }

    private fun LayoutInfo.getTableModifier(): DTTableModifier? {
        return try {
            modifierInfo.firstOrNull {
                it.modifier is DTTableModifier
            }?.modifier as DTTableModifier
        } catch (exception: Exception) {
            null
        }
    }

    private fun LayoutInfo.isTracking(): Boolean {
        return this.semanticsId in pendingTableTracking ||
            (this.parentInfo?.isTracking() ?: false)
    }

    private fun LayoutInfo.getRecomposedLayout(): LayoutInfo? {
        // Gives the matched node itself.
        return if (this.semanticsId in recomposedTablesTimestamps.keys) {
            this
        } else {
            this.parentInfo?.getRecomposedLayout()
        }
    }

    private fun getRecentlyMeasuredTables(): MutableMap<Int, Long> {
        val currentTime = System.currentTimeMillis()
        return recomposedTablesTimestamps.filter { (_, timestamp) ->
            currentTime - timestamp < RECENT_MEASUREMENT_MILLIS
        }.toMutableMap()
    }

    private companion object {
        const val TABLE_RELOAD_EVENT_DELAY_MILLIS = 850L
        const val RECENT_MEASUREMENT_MILLIS = 100L
    }
}
