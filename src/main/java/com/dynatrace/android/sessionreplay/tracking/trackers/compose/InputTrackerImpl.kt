/*
 * Records a Compose text-input session as start, keystroke and end events sent to the input
 * observer. startInput stamps the focus time and a fresh random id, and addKeystroke and endInput
 * reuse both, so every event of one session shares that id. Keystroke and end events attach a
 * screenshot from the handler, while the start event carries none. Only startInput resets the
 * shared fields, so the calls belong in the order start, keystrokes, end.
 */
package com.dynatrace.android.sessionreplay.tracking.trackers.compose

import android.view.View
import android.view.Window
import androidx.compose.ui.layout.LayoutCoordinates
import com.dynatrace.android.sessionreplay.tracking.model.InputEndMetadata
import com.dynatrace.android.sessionreplay.tracking.model.InputStartMetadata
import com.dynatrace.android.sessionreplay.tracking.model.KeystrokeMetadata
import com.dynatrace.android.sessionreplay.tracking.model.UIComposeView
import com.dynatrace.android.sessionreplay.tracking.model.ViewMetadata
import com.dynatrace.android.sessionreplay.tracking.model.toViewMetadata
import com.dynatrace.android.sessionreplay.tracking.observer.InputObserver
import com.dynatrace.android.sessionreplay.tracking.screenshot.ScreenshotHandler
import java.util.Date
import java.util.UUID

internal class InputTrackerImpl(
    private val inputObserver: InputObserver,
    private val screenshotHandler: ScreenshotHandler
) : InputTracker {

    /**
     * Wall-clock millis of the last successful startInput. endInput subtracts it from the current
     * time, so starting at 1000 and ending at 4500 gives a duration of 3500.
     */
    private var focusStartTimestamp: Long = 0
    /**
     * Input id shared by all events of the current session. It is also passed to toViewMetadata to
     * build each event's view metadata.
     */
    private var id: String = ""

    override fun startInput(text: String, coordinates: LayoutCoordinates?) {
        // With null coordinates nothing is reported and the previous id and start time are kept,
        // so a following endInput reuses them.
        coordinates ?: return
        focusStartTimestamp = System.currentTimeMillis()
        id = UUID.randomUUID().toString()
        // Built without a View or Window because only its metadata is needed. No screenshot is
        // taken for the start event.
        val viewMetadata = UIComposeView(coordinates.toViewMetadata(id)).metadata
        val inputStartMetadata =
            InputStartMetadata(
                viewId = viewMetadata.viewId,
                type = name,
                label = "",
                text = text
            )
        inputObserver.onInputStart(
            timestamp = Date(),
            viewMetadata = viewMetadata,
            isMasked = false,
            inputStartMetadata = inputStartMetadata
        )
    }

    override fun addKeystroke(
        text: String,
        coordinates: LayoutCoordinates,
        view: View,
        window: Window
    ) {
        val uiComposeView = UIComposeView(
            coordinates.toViewMetadata(id),
            view,
            window
        )
        val viewMetadata = uiComposeView.metadata
        val keystrokeMetadata =
            KeystrokeMetadata(
                inputId = id,
                text = text
            )
        // The metadata is computed before the request, so the event describes the view at the
        // keystroke. The timestamp is taken only when the callback delivers the bitmap.
        screenshotHandler.takeScreenshot(uiComposeView) { bitmap ->
            inputObserver.onKeystroke(
                timestamp = Date(),
                viewMetadata = viewMetadata,
                isMasked = false,
                keystrokeMetadata = keystrokeMetadata,
                bitmap = bitmap
            )
        }
    }

    override fun endInput(
        text: String,
        coordinates: LayoutCoordinates?,
        view: View,
        window: Window
    ) {
        // Values are read up front, so the reported id and duration do not depend on when the
        // screenshot callback runs.
        val inputId = id
        val type = name
        val label = ""
        val value = text
        val duration = System.currentTimeMillis() - focusStartTimestamp

        val metadata = InputEndMetadata(
            inputId = inputId,
            type = type,
            label = label,
            duration = duration,
            value = value
        )
        if (coordinates == null || !coordinates.isAttached) {
            // Without attached coordinates there is nothing to capture, so report an empty view
            inputObserver.onInputEnd(
                timestamp = Date(),
                viewMetadata = ViewMetadata(inputId, 0, 0, 0, 0),
                isMasked = false,
                inputEndMetadata = metadata,
                bitmap = null
            )
        } else {
            val uiComposeView = UIComposeView(
                coordinates.toViewMetadata(inputId),
                view,
                window
            )
            val viewMetadata = uiComposeView.metadata
            screenshotHandler.takeScreenshot(uiComposeView) { bitmap ->
                inputObserver.onInputEnd(
                    timestamp = Date(),
                    viewMetadata = viewMetadata,
                    isMasked = false,
                    inputEndMetadata = metadata,
                    bitmap = bitmap
                )
            }
        }
    }

    private companion object {
        const val name: String = "ComposeInputText"
    }
}
