/*
 * Reports a table reload for a Compose view by sending the observer that view's metadata together
 * with a screenshot of it.
 */
package com.dynatrace.android.sessionreplay.tracking.trackers.compose

import com.dynatrace.android.sessionreplay.tracking.model.UIComposeView
import com.dynatrace.android.sessionreplay.tracking.observer.TrackingObserver
import com.dynatrace.android.sessionreplay.tracking.screenshot.ScreenshotHandler
import java.util.Date

internal class TableReloadTrackerImpl(
    private val tableReloadObserver: TrackingObserver,
    private val screenshotHandler: ScreenshotHandler
) : TableReloadTracker {

    override fun trackTableReload(uiComposeView: UIComposeView) {
        // The event and its timestamp are produced only once the bitmap is delivered.
        screenshotHandler.takeScreenshot(uiComposeView) { bitmap ->
            tableReloadObserver.onTableReload(
                timestamp = Date(),
                viewMetadata = uiComposeView.metadata,
                isMasked = false,
                bitmap = bitmap
            )
        }
    }
}
