/*
 * Turns a checked-state change of a Compose compound button into a tracking event: the Boolean
 * becomes an ON or OFF action, a screenshot of the given view is requested, and the observer
 * receives the action, the view's metadata and the resulting bitmap.
 */
package com.dynatrace.android.sessionreplay.tracking.trackers.compose

import com.dynatrace.android.sessionreplay.tracking.model.CompoundButtonMetadata
import com.dynatrace.android.sessionreplay.tracking.model.UIComposeView
import com.dynatrace.android.sessionreplay.tracking.observer.TrackingObserver
import com.dynatrace.android.sessionreplay.tracking.screenshot.ScreenshotHandler
import java.util.Date

internal class CompoundButtonTrackerImpl(
    private val compoundButtonObserver: TrackingObserver,
    private val screenshotHandler: ScreenshotHandler
) : CompoundButtonTracker {

    override fun trackCompoundButtonChange(
        value: Boolean,
        uiComposeView: UIComposeView
    ) {
        // The metadata and the action are fixed here, outside the callback. Only the timestamp is
        // taken when the bitmap arrives.
        val viewMetadata = uiComposeView.metadata
        val compoundButtonMetadata = CompoundButtonMetadata(getAction(value))
        screenshotHandler.takeScreenshot(uiComposeView) { bitmap ->
            compoundButtonObserver.onCompoundStateChanged(
                timestamp = Date(),
                viewMetadata = viewMetadata,
                isMasked = false,
                compoundButtonMetadata = compoundButtonMetadata,
                bitmap = bitmap
            )
        }
    }

    private fun getAction(checkedValue: Boolean): CompoundButtonMetadata.Action {
        return if (checkedValue) CompoundButtonMetadata.Action.ON else CompoundButtonMetadata.Action.OFF
    }
}
