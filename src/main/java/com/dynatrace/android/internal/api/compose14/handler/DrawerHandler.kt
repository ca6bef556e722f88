/*
 * Reports Compose navigation drawer changes: onDrawerChange gets a view from the shared compose
 * view holder and, after a fixed delay, sends opened for OPEN and closed otherwise. Without a view
 * no event is sent.
 */
package com.dynatrace.android.internal.api.compose14.handler

import com.dynatrace.android.internal.api.compose.InstrumentorComposeApi
import com.dynatrace.android.internal.api.compose.handler.CoroutineHandler
import com.dynatrace.android.internal.api.compose.util.toUIComposeView
import com.dynatrace.android.internal.api.compose14.model.ComposeDrawerState
import com.dynatrace.android.sessionreplay.tracking.TrackingManager

internal class DrawerHandler : CoroutineHandler() {

    fun onDrawerChange(drawerState: ComposeDrawerState) {
        val drawerView = InstrumentorComposeApi.composeViewHolder?.toUIComposeView() ?: return
        launchWithDelay(DRAWER_EVENT_DELAY_MILLIS) {
            // Every state other than OPEN is reported as closed.
            if (drawerState == ComposeDrawerState.OPEN) {
                TrackingManager.trackingApi.trackNavigationDrawerOpened(drawerView)
            } else {
                TrackingManager.trackingApi.trackNavigationDrawerClosed(drawerView)
            }
        }
    }

    private companion object {
        const val DRAWER_EVENT_DELAY_MILLIS = 300L
    }
}
