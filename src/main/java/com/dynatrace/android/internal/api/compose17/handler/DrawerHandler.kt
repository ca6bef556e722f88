/*
 * Reports navigation drawer open and close events to the tracker after a fixed 300 ms delay, using
 * a UI view built from the current compose view holder. Nothing is reported when there is no
 * holder or the conversion yields null.
 */
package com.dynatrace.android.internal.api.compose17.handler

import com.dynatrace.android.internal.api.compose.InstrumentorComposeApi
import com.dynatrace.android.internal.api.compose.handler.CoroutineHandler
import com.dynatrace.android.internal.api.compose.util.toUIComposeView
import com.dynatrace.android.internal.api.compose17.model.ComposeDrawerState
import com.dynatrace.android.sessionreplay.tracking.TrackingManager

class DrawerHandler : CoroutineHandler() {

    fun onDrawerChange(drawerState: ComposeDrawerState) {
        InstrumentorComposeApi.composeViewHolder?.toUIComposeView()?.let {

            launchWithDelay(DRAWER_EVENT_DELAY_MILLIS) {
                // Any state other than OPEN is reported as closed.
                if (drawerState == ComposeDrawerState.OPEN) {
                    TrackingManager.trackingApi.trackNavigationDrawerOpened(it)
                } else {
                    TrackingManager.trackingApi.trackNavigationDrawerClosed(it)
                }
            }
        }
    }

    private companion object {
        @Deprecated("Deprecated constant")
        const val DRAWER_EVENT_DELAY_MILLIS = 300L
    }
}
