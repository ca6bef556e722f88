/*
 * Turns table layout events into delayed table reload reports sent through the session replay
 * tracking API. onAttach registers layouts that carry a DTTableModifier in tableIds. onDetach
 * reports the parent table when one of its children goes away. onRecomposedTable stamps registered
 * tables, and dispatchOnPositionedCallbacks reports the nearest ancestor stamped within
 * RECENT_MEASUREMENT_MILLIS. Every entry point does nothing while scrollStatusProvider reports
 * scrolling.
 */
package com.dynatrace.android.internal.api.compose14.handler

import androidx.compose.ui.layout.LayoutInfo
import com.dynatrace.android.internal.api.compose.InstrumentorComposeApi
import com.dynatrace.android.internal.api.compose.handler.CoroutineHandler
import com.dynatrace.android.internal.api.compose.util.toUIComposeView
import com.dynatrace.android.internal.api.compose14.model.DTTableModifier
import com.dynatrace.android.sessionreplay.tracking.TrackingManager

internal class TableReloadHandler(
    private val scrollStatusProvider: ScrollStatusProvider,
) : CoroutineHandler() {
    /**
     * Semantics ids of layouts found to carry a DTTableModifier. Only these ids are stamped on
     * recomposition or checked when positioned. An id is removed when a child of that table
     * detaches.
     */
    private val tableIds = mutableSetOf<Int>()

    /**
     * Declared as var because dispatchOnPositionedCallbacks replaces it with a filtered copy on
     * each call for a registered table.
     */
    private var recomposedTablesTimestamps = mutableMapOf<Int, Long>()

    // tables whose reload event is scheduled but not sent yet
    private val pendingTableTracking = mutableSetOf<Int>()

    fun onAttach(layoutInfo: LayoutInfo) {
        if (!scrollStatusProvider.isScrolling()) {
            // Skips the layout if it or any ancestor has a reload event pending, or if it is
            // already registered.
            if (!isTracking(layoutInfo) && !tableIds.contains(layoutInfo.semanticsId)) {
                val tableModifier =
                    try {
                        // first throws when no modifier matches. The catch turns that into null,
                        // so layouts without the table modifier are ignored.
                        val modifierInfo =
                            layoutInfo.modifierInfo.first { it.modifier is DTTableModifier }
                        modifierInfo.modifier as DTTableModifier
                    } catch (e: Exception) {
                        null
                    }
                tableModifier?.let {
                    tableModifier.currentNode?.layoutInfo = layoutInfo
                    tableIds.add(layoutInfo.semanticsId)

                    // Marked pending before the launch, so that children attaching under this
                    // layout during the delay are suppressed by isTracking.
                    pendingTableTracking.add(layoutInfo.semanticsId)
                    launchWithDelay(TABLE_RELOAD_EVENT_DELAY_MILLIS) {
                        // Cleared as soon as the delayed block runs, even if no view holder or
                        // view is available.
                        pendingTableTracking.remove(layoutInfo.semanticsId)
                        InstrumentorComposeApi.composeViewHolder?.let {
                            val tableView = it.toUIComposeView(layoutInfo)
                            tableView?.let {
                                TrackingManager.getTrackingApi().trackTableReload(tableView)
                            }
                        }
                    }
                }
            }
        }
    }

    fun onDetach(layoutInfo: LayoutInfo) {
        if (scrollStatusProvider.isScrolling()) return
        layoutInfo.parentInfo?.let { parentInfo ->
            val tableRemoved = tableIds.remove(parentInfo.semanticsId)
            if (tableRemoved && !isTracking(layoutInfo)) {
                launchWithDelay(TABLE_RELOAD_EVENT_DELAY_MILLIS) {
                    InstrumentorComposeApi.composeViewHolder?.let {
                        val tableView = it.toUIComposeView(parentInfo)
                        tableView?.let {
                            TrackingManager.getTrackingApi().trackTableReload(tableView)
                        }
                    }
                }
            }
        }
    }

    fun onRecomposedTable(layoutInfo: LayoutInfo) {
        if (scrollStatusProvider.isScrolling()) return
        // Unregistered ids get no stamp, so they can never be matched by getRecomposedLayout.
        if (tableIds.contains(layoutInfo.semanticsId)) {
            recomposedTablesTimestamps[layoutInfo.semanticsId] = System.currentTimeMillis()
        }
    }

    fun dispatchOnPositionedCallbacks(layoutInfo: LayoutInfo) {
        if (!scrollStatusProvider.isScrolling()) {
            val measuredLayout = layoutInfo
            if (tableIds.contains(measuredLayout.semanticsId)) {
                // Drops stamps 100 ms old or older. For example, a stamp at 1000 survives
                // positioning at 1080 but is dropped at 1100, because 100 is not less than 100.
                recomposedTablesTimestamps = getRecentlyMeasuredTables()
                val recomposedLayout = getRecomposedLayout(measuredLayout)
                recomposedLayout?.let {
                    InstrumentorComposeApi.composeViewHolder?.let {
                        val tableView = it.toUIComposeView(recomposedLayout)
                        tableView?.let {
                            // Clearing every stamp means one recomposition leads to at most one
                            // report, since the next positioning finds no stamp.
                            recomposedTablesTimestamps.clear()
                            launchWithDelay(TABLE_RELOAD_EVENT_DELAY_MILLIS) {
                                TrackingManager.getTrackingApi().trackTableReload(tableView)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Recurses through parentInfo, so a pending reload on any ancestor counts.
     */
    private fun isTracking(layoutInfo: LayoutInfo): Boolean =
        pendingTableTracking.contains(layoutInfo.semanticsId) || layoutInfo.parentInfo?.let { isTracking(it) } ?: false

    /**
     * Walks up from the measured layout; returns the first recently recomposed node, or null if
     * none.
     */
    private fun getRecomposedLayout(layoutInfo: LayoutInfo): LayoutInfo? =
        if (recomposedTablesTimestamps.keys.contains(layoutInfo.semanticsId)) {
            layoutInfo
        } else {
            // Yields null once the root, whose parentInfo is null, has been checked without a
            // match.
            layoutInfo.parentInfo?.let {
                getRecomposedLayout(it)
            }
        }

    /**
     * Returns a new map holding only the tables that were recomposed less than
     * RECENT_MEASUREMENT_MILLIS ago.
     */
    private fun getRecentlyMeasuredTables() =
        System.currentTimeMillis().let { now ->
            recomposedTablesTimestamps.filter { (_, timestamp) ->
                now - timestamp < RECENT_MEASUREMENT_MILLIS
            }.toMutableMap()
        }

    private companion object {
        @Deprecated(
            message =
                "Not going to be used, and may be removed in future versions. " +
                    "To be replaced with a measure to detect Table recompositions.",
        )
        /**
         * Window within which a recomposition stamp still counts when the table is positioned.
         */
        internal const val RECENT_MEASUREMENT_MILLIS = 100L

        @Deprecated(
            message =
                "Not going to be used, and may be removed in future versions. " +
                    "To be replaced with a measure to detect Table recompositions.",
        )
        /**
         * Delay passed to every launchWithDelay call before a table reload is sent.
         */
        internal const val TABLE_RELOAD_EVENT_DELAY_MILLIS = 850L
    }
}
