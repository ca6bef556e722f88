package com.dynatrace.android.internal.api.compose15.handler

import com.dynatrace.android.internal.api.compose.InstrumentorComposeApi
import com.dynatrace.android.internal.api.compose.handler.CoroutineHandler
import com.dynatrace.android.internal.api.compose.util.toUIComposeView
import com.dynatrace.android.internal.api.compose15.model.ComposeDrawerState
import com.dynatrace.android.sessionreplay.tracking.TrackingManager

/**
 * Handles compose specific Drawer interactions
 */
internal class DrawerHandler : CoroutineHandler() {

    /**
     * Tracks changes in the state of the drawer.
     *
     * This function tracks the opening or closing of the drawer based on the
     * provided [drawerState] and does not take into account the tracked view.
     *
     * It performs a null check on the [InstrumentorComposeApi.composeViewHolder].
     * After validating that the composeViewHolder is not null, it converts it into
     * a UI compose view for tracking purposes.
     *
     * The tracking is performed after a predefined delay using [DRAWER_EVENT_DELAY_MILLIS].
     *
     * @param drawerState The current state of the drawer, used to determine the tracking action.
     */
    fun onDrawerChange(drawerState: ComposeDrawerState) {
        // The view is resolved before the delay. If there is no holder or no view, no job is
        // launched.
        InstrumentorComposeApi.composeViewHolder?.toUIComposeView()?.let { uiComposeView ->
            launchWithDelay(delayMillis = DRAWER_EVENT_DELAY_MILLIS) {
                // Any state other than OPEN is reported as closed.
                if (drawerState == ComposeDrawerState.OPEN) {
                    TrackingManager.trackingApi.trackNavigationDrawerOpened(uiComposeView)
                } else {
                    TrackingManager.trackingApi.trackNavigationDrawerClosed(uiComposeView)
                }
            }
        }
        // possible null case ignored as no view was found to report event from
    }

    /**
     * Every drawer event waits this fixed 300 ms before it is tracked.
     */
    private companion object {
        /**
         * Delay in milliseconds used for tracking events after a drawer state change.
         *
         * [DRAWER_EVENT_DELAY_MILLIS] is used as a default value for tracking
         */
        @Deprecated("This default will not be used anymore if onAttach and onDetach is used")
        const val DRAWER_EVENT_DELAY_MILLIS: Long = 300L
    }
}
