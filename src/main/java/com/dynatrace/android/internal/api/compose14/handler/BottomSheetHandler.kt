/*
 * Turns Material3 bottom sheet state changes into navigation drawer open and close tracking
 * events. onSheetStateChange maps the sheet's current and target values to a ComposeDrawerState.
 * When a state applies, onNewState gets a view from the shared compose view holder and reports the
 * event after a fixed delay. Any other combination of sheet values produces no event.
 */
package com.dynatrace.android.internal.api.compose14.handler

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import com.dynatrace.android.internal.api.compose.InstrumentorComposeApi
import com.dynatrace.android.internal.api.compose.handler.CoroutineHandler
import com.dynatrace.android.internal.api.compose.util.toUIComposeView
import com.dynatrace.android.internal.api.compose14.model.ComposeDrawerState
import com.dynatrace.android.sessionreplay.tracking.TrackingManager

internal class BottomSheetHandler : CoroutineHandler() {

    fun onSheetStateChange(sheetState: SheetState) {
        // Transitional states map to null and nothing is tracked; for example, Hidden going to
        // Expanded reports nothing until current is also Expanded.
        val newSheetState = getNewSheetState(sheetState) ?: return
        onNewState(newSheetState)
    }

    private fun onNewState(composeDrawerState: ComposeDrawerState) {
        // The view is resolved before the delay is scheduled; with no holder, or a null
        // conversion, the event is dropped.
        val navView = InstrumentorComposeApi.composeViewHolder?.toUIComposeView() ?: return
        launchWithDelay(DRAWER_EVENT_DELAY_MILLIS) {
            if (composeDrawerState == ComposeDrawerState.OPEN) {
                TrackingManager.trackingApi.trackNavigationDrawerOpened(navView)
            } else {
                TrackingManager.trackingApi.trackNavigationDrawerClosed(navView)
            }
        }
    }

    /**
     * Current Expanded with target Hidden gives CLOSED; current and target both Expanded gives
     * OPEN; every other pair, including PartiallyExpanded, gives null.
     */
    private fun getNewSheetState(
        sheetState: SheetState
    ) = if (
        sheetState.currentValue == SheetValue.Expanded &&
        sheetState.targetValue == SheetValue.Hidden
    ) {
        ComposeDrawerState.CLOSED
    } else if (
        sheetState.currentValue == SheetValue.Expanded &&
        sheetState.targetValue == SheetValue.Expanded
    ) {
        ComposeDrawerState.OPEN
    } else null

    private companion object {
        const val DRAWER_EVENT_DELAY_MILLIS = 300L
    }
}
