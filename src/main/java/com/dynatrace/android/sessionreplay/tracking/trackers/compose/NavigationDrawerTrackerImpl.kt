/*
 * Reports a Compose navigation drawer opening or closing, and describes the event by the root view
 * of the hosting View rather than by the Compose node. Both methods work the same way. Without a
 * host View or its root, nothing is sent and no screenshot is requested. Otherwise the screenshot
 * of the given view arrives in a callback that forwards it to the observer.
 */
package com.dynatrace.android.sessionreplay.tracking.trackers.compose

import com.dynatrace.android.sessionreplay.tracking.extensions.getMetadata
import com.dynatrace.android.sessionreplay.tracking.model.UIComposeView
import com.dynatrace.android.sessionreplay.tracking.observer.TrackingObserver
import com.dynatrace.android.sessionreplay.tracking.screenshot.ScreenshotHandler
import java.util.Date

internal class NavigationDrawerTrackerImpl(
    private val navigationDrawerObserver: TrackingObserver,
    private val screenshotHandler: ScreenshotHandler
) : NavigationDrawerTracker {

    override fun trackNavigationDrawerOpened(uiComposeView: UIComposeView) {
        val view = uiComposeView.view
        if (view != null) {
            val rootView = view.rootView
            if (rootView != null) {
                // The root metadata is read inside the callback, so it reflects the root at the
                // time the bitmap is delivered.
                screenshotHandler.takeScreenshot(uiComposeView) { bitmap ->
                    navigationDrawerObserver.onNavigationDrawerOpened(
                        timestamp = Date(),
                        viewMetadata = rootView.getMetadata(),
                        isMasked = false,
                        bitmap = bitmap
                    )
                }
            }
        }
    }

    override fun trackNavigationDrawerClosed(uiComposeView: UIComposeView) {
        val view = uiComposeView.view
        if (view != null) {
            val rootView = view.rootView
            if (rootView != null) {
                screenshotHandler.takeScreenshot(uiComposeView) { bitmap ->
                    navigationDrawerObserver.onNavigationDrawerClosed(
                        timestamp = Date(),
                        viewMetadata = rootView.getMetadata(),
                        isMasked = false,
                        bitmap = bitmap
                    )
                }
            }
        }
    }
}
