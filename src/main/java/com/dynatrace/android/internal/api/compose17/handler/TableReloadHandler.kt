/*
 * Reports table reloads in Compose layouts to the session replay tracking API, each report sent
 * after a fixed delay. Attaching a node that carries a table modifier registers it and schedules a
 * report. Detaching a child of a registered table schedules a report for the parent. Recomposition
 * stamps a table with a time, and a positioning pass soon after schedules a report for the nearest
 * stamped node. Every entry point returns early while scrolling. The three collections are shared
 * state, and the pending set suppresses attach and detach reports beneath a table whose report is
 * still waiting.
 */
package com.dynatrace.android.internal.api.compose17.handler

import androidx.compose.ui.layout.LayoutInfo

import com.dynatrace.android.internal.api.compose.InstrumentorComposeApi
import com.dynatrace.android.internal.api.compose.handler.CoroutineHandler
import com.dynatrace.android.internal.api.compose.util.toUIComposeView
import com.dynatrace.android.internal.api.compose17.model.DTTableModifier
import com.dynatrace.android.sessionreplay.tracking.TrackingManager

internal class TableReloadHandler(private val scrollStatusProvider: ScrollStatusProvider) :
    CoroutineHandler() {

    /**
     * Semantics ids of nodes registered as tables; an id stays until a child of that table
     * detaches.
     */
    private val tableIds = mutableSetOf<Int>()
    /**
     * Recompose time per registered table, pruned on each positioning pass to entries younger than
     * RECENT_MEASUREMENT_MILLIS.
     */
    private var recomposedTablesTimestamps = mutableMapOf<Int, Long>()
    /**
     * Tables whose attach report is waiting on its delay; the delayed block removes the id before
     * reporting.
     */
    private val pendingTableTracking = mutableSetOf<Int>()

    fun onAttach(layoutInfo: LayoutInfo) {
        // Skips nodes already registered or lying beneath a pending table, so each table is
        // reported once per registration.
        if (scrollStatusProvider.isScrolling() || isTracking(layoutInfo) || layoutInfo.semanticsId in tableIds) return

        val tableInfo = try {
            // A missing table modifier becomes an exception caught below, so such nodes return
            // without registering.
            layoutInfo.modifierInfo.find { it.modifier is DTTableModifier }?.modifier
                ?: throw NullPointerException()
        } catch (e: Exception) {
            return
        } as DTTableModifier

        tableInfo.let {
            it.getCurrentNode()?.layoutInfo = layoutInfo
            tableIds += layoutInfo.semanticsId
            pendingTableTracking.add(layoutInfo.semanticsId)

            launchWithDelay(TABLE_RELOAD_EVENT_DELAY_MILLIS) {
                pendingTableTracking.remove(layoutInfo.semanticsId)
                InstrumentorComposeApi.getComposeViewHolder()
                    ?.toUIComposeView(layoutInfo)?.let { view ->
                        TrackingManager.getTrackingApi().trackTableReload(view)
                    }
            }
        }
    }

    fun onDetach(layoutInfo: LayoutInfo) {
        if (scrollStatusProvider.isScrolling()) return

        layoutInfo.parentInfo?.let { parent ->
            if (tableIds.remove(parent.semanticsId) && !isTracking(layoutInfo))
                launchWithDelay(TABLE_RELOAD_EVENT_DELAY_MILLIS) {
                    InstrumentorComposeApi.getComposeViewHolder()
                        ?.toUIComposeView(parent)?.let{ view ->
                        TrackingManager.getTrackingApi().trackTableReload(view)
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
        if (scrollStatusProvider.isScrolling()) return

        if (layoutInfo.semanticsId in tableIds) {
            // For example, a stamp at t=1000 survives a pass at t=1099 but is dropped at t=1100.
            recomposedTablesTimestamps = getRecentlyMeasuredTables()
            getRecomposedLayout(layoutInfo)
                ?.let { recomposed ->
                    InstrumentorComposeApi.getComposeViewHolder()
                        ?.toUIComposeView(recomposed)
                        ?.let{
                            // Clearing once a report is scheduled means later passes find no stamp
                            // until the next recomposition, so a burst yields one report.
                            recomposedTablesTimestamps.clear()
                            launchWithDelay(TABLE_RELOAD_EVENT_DELAY_MILLIS){
                                TrackingManager.getTrackingApi().trackTableReload(it)
                            }
                        }
                }

        }
    }

    // True if this node or any of its ancestors has a table reload pending.
    private fun isTracking(layoutInfo: LayoutInfo): Boolean {
        val isInfoOnTrack = layoutInfo.semanticsId in pendingTableTracking
        return if (isInfoOnTrack) true
        else layoutInfo.parentInfo?.let{ isTracking(it) } ?: false
    }

    /**
     * Returns the nearest recently recomposed node, or null if none.
     */
    private fun getRecomposedLayout(parent: LayoutInfo): LayoutInfo? {
        // Walks up through parents until a stamped id is found, giving null if the root has none.
        val table = if (recomposedTablesTimestamps.keys.contains(parent.semanticsId)) {
            parent
        } else parent.parentInfo?.let {
            getRecomposedLayout(it)
        }
        return table
    }

    private fun getRecentlyMeasuredTables(): MutableMap<Int, Long> {
        val currentTimeMillis = System.currentTimeMillis()
        return recomposedTablesTimestamps.filter {
            currentTimeMillis - it.value < RECENT_MEASUREMENT_MILLIS
        }.toMutableMap()
    }

    private companion object {
        const val TABLE_RELOAD_EVENT_DELAY_MILLIS: Long = 850
        const val RECENT_MEASUREMENT_MILLIS: Long = 100
    }
}
