/*
 * Forwards a scroll of a Compose view to the observer with a screenshot of that view, the view's
 * metadata and fixed zero scroll values. Nothing is sent until the screenshot handler calls back.
 */
package com.dynatrace.android.sessionreplay.tracking.trackers.compose

import com.dynatrace.android.sessionreplay.tracking.model.ScrollMetadata
import com.dynatrace.android.sessionreplay.tracking.model.UIComposeView
import com.dynatrace.android.sessionreplay.tracking.observer.TrackingObserver
import com.dynatrace.android.sessionreplay.tracking.screenshot.ScreenshotHandler
import java.util.Date

internal class ScrollTrackerImpl(
    private val scrollObserver: TrackingObserver,
    private val screenshotHandler: ScreenshotHandler
) : ScrollTracker {

    override fun trackScroll(uiComposeView: UIComposeView) {
        // The metadata is read inside the callback rather than before the request.
        screenshotHandler.takeScreenshot(uiComposeView) { bitmap ->
            scrollObserver.onScroll(
                timestamp = Date(),
                viewMetadata = uiComposeView.metadata,
                isMasked = false,
                scrollMetadata = ScrollMetadata(0, 0),
                bitmap = bitmap
            )
        }
    }
}
