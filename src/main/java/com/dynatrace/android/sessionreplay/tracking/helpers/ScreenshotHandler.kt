/*
 * Captures a bitmap of a view for session recording. A root view is drawn whole. Any other view is
 * cut out of a masked drawing of its root and then filtered so only its visible parts remain.
 * takeScreenshot chooses the path, and both paths draw through getRootBitmap, so masking is always
 * applied. The occlusion handler is updated with the root view only on the full path and is only
 * queried for frames and the view's screen rectangle on the partial path.
 */
package com.dynatrace.android.sessionreplay.tracking.helpers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.tracking.model.UIView
import com.dynatrace.android.sessionreplay.tracking.model.ViewFrame
import com.dynatrace.android.sessionreplay.tracking.validator.screenshot.ScreenshotValidator

import kotlin.math.max
import kotlin.math.min

/**
 * Keeps no state of its own: each call draws new bitmaps, and the three collaborators decide
 * whether a partial capture is allowed, what gets masked and what is visible.
 */
class ScreenshotHandler(private val screenshotValidator: ScreenshotValidator,
                        private val maskingHandler: MaskingHandler,
                        private val occlusionHandler: OcclusionHandler) {

    /**
     * Returns null for a missing or zero-sized view, for a child view the validator rejects, or
     * for a child lying wholly off screen.
     */
    fun takeScreenshot(uiView: UIView): Bitmap? {
        val view = uiView.view
        // Bitmap.createBitmap throws for a zero width or height, so such views are rejected before
        // any drawing.
        if (view == null || view.width <= 0 || view.height <= 0) {
            DTLogger.tracking("Record: no view or no size with view=$view and ${view?.width}x${view?.height}")
            return null
        }

        // Only a view that is its own root takes the full path; every other view takes the partial
        // path, which can yield null.
        val bitmap = if (view == view.rootView) {
            takeFullScreenshot(view)
        } else {
            takePartialScreenshot(view)
        }

        DebugOverlay.showDebugOverlay(view, bitmap)

        return bitmap
    }

    private fun takeFullScreenshot(view: View): Bitmap {
        occlusionHandler.updateViews(view.rootView)
        val bitmap = getRootBitmap(view)
        return bitmap
    }

    private fun takePartialScreenshot(view: View): Bitmap? {
        val isValid = screenshotValidator.validate(view)
        if (!isValid) {
            DTLogger.info("Track: partial screenshot will be null")
            return null
        }

        val viewOcclusionInfo = occlusionHandler.getViewFrames(view)
        // Both the frames and viewRect are in absolute screen coordinates, and viewRect may extend
        // past the screen edges.
        val visibleFrames = viewOcclusionInfo.first.viewFrames
        val viewRect = viewOcclusionInfo.second

        // partial bitmap cut from the root view bitmap, sized to viewRect with off-screen parts left empty
        val partialBitmapUnCropped = getPartialBitmapUnCropped(view, viewRect) ?: return null

        // final bitmap draw on canvas with partial bitmap draw on rectangle visible frames area
        val finalPartialBitmap = Bitmap.createBitmap(viewRect.width(), viewRect.height(), Bitmap.Config.ARGB_8888)
        // A new ARGB_8888 bitmap starts fully transparent, so any area not covered by a visible
        // frame stays transparent in the result.
        Canvas(finalPartialBitmap).apply {
            // visibleFrames are absolute positions on device screen
            visibleFrames.forEach { visibleFrame ->
                val bitmapSize = getBitmapSize(visibleFrame, viewRect, finalPartialBitmap, partialBitmapUnCropped)

                // A frame that does not overlap the view yields a non-positive size and is
                // skipped, because createBitmap would throw on it.
                if (bitmapSize.width > 0 && bitmapSize.height > 0) {
                    // A failing crop is only logged, and the remaining frames are still drawn.
                    try {
                        val visiblePartialBitmapUnCropped = Bitmap.createBitmap(partialBitmapUnCropped,
                                bitmapSize.x, bitmapSize.y,
                                bitmapSize.width, bitmapSize.height)
                        // The crop is drawn at the same offset it was cut from, so each visible
                        // region keeps its position within the view.
                        drawBitmap(visiblePartialBitmapUnCropped, bitmapSize.x.toFloat(), bitmapSize.y.toFloat(), null)
                    } catch (exception: Exception) {
                        DTLogger.error(exception.stackTraceToString())
                    }
                } else {
                    DTLogger.tracking("Record: invalid size ${bitmapSize.width}x${bitmapSize.height}")
                }
            }
        }

        return finalPartialBitmap
    }

    private fun getPartialBitmapUnCropped(view: View, viewRect: Rect): Bitmap? {
        val rootView = view.rootView
        return getRootBitmap(rootView).let {
            drawPartialBitmapUnCropped(it, viewRect)
        }
    }

    private fun getRootBitmap(view: View): Bitmap {
        return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).apply {
            val canvas = Canvas(this)
            // Masking works on the same canvas after the view tree has drawn, so anything it
            // paints lies on top of the real content.
            view.draw(canvas)
            maskingHandler.mask(view, canvas)
        }
    }

    private fun drawPartialBitmapUnCropped(rootBitmap: Bitmap, viewRect: Rect): Bitmap? {
        // Example: viewRect.left = -20, width 100 and root width 1080 give start 0 and width 80,
        // which is the on-screen part only.
        val (leftInScreen, widthInScreen) = calculateBoundsInScreen(viewRect.left, viewRect.width(), rootBitmap.width)
        val (topInScreen, heightInScreen) = calculateBoundsInScreen(viewRect.top, viewRect.height(), rootBitmap.height)

        // A view wholly outside the root bitmap gets a non-positive length here.
        if (widthInScreen <= 0 || heightInScreen <= 0) {
            DTLogger.tracking("Record: invalid size ${widthInScreen}x${heightInScreen}")
            return null
        }

        val inScreenBitmap = Bitmap.createBitmap(rootBitmap, leftInScreen, topInScreen, widthInScreen, heightInScreen)
        return Bitmap.createBitmap(viewRect.width(), viewRect.height(), Bitmap.Config.ARGB_8888).apply {
            // The offset puts the on-screen part back at its place inside viewRect. With left =
            // -20, the crop lands at x = 20, and the 20 off-screen columns stay transparent.
            Canvas(this).drawBitmap(inScreenBitmap, (leftInScreen - viewRect.left).toFloat(), (topInScreen - viewRect.top).toFloat(), null)
        }
    }

    private fun getBitmapSize(visibleFrame: ViewFrame, viewRect: Rect, finalPartialBitmap: Bitmap, viewBitmap: Bitmap): BitmapSize {
        // Converts a screen frame to view-local pixels, clamped so the crop stays inside both
        // bitmaps. Example: viewRect.left = 100, frame 150..400, bitmaps 300 wide gives x = 50 and
        // width = min(250, 300, 300 - 50) = 250.
        val x = max(visibleFrame.left - viewRect.left, 0)
        val width = min(visibleFrame.right - visibleFrame.left, finalPartialBitmap.width)

        val y = max(visibleFrame.top - viewRect.top, 0)
        val height = min(min(visibleFrame.bottom - visibleFrame.top, finalPartialBitmap.height), viewBitmap.height - y)

        return BitmapSize(x, y, min(width, viewBitmap.width - x), height)
    }

    /**
     * Clips the span [start, start + viewLength) to [0, rootLength). Example: start 1000, length
     * 200, root 1080 gives (1000, 80). When start is at or beyond rootLength, the length comes out
     * non-positive.
     */
    private fun calculateBoundsInScreen(start: Int, viewLength: Int, rootLength: Int): Pair<Int, Int> {
        val length = if (start >= 0) {
            min(viewLength, rootLength - start)
        } else {
            min(viewLength + start, rootLength)
        }
        return Pair(max(0, start), length)
    }

    /**
     * Holds a crop rectangle in the view's local pixels; it serves as both the crop source and the
     * draw position.
     */
    data class BitmapSize(val x: Int, val y: Int, val width: Int, val height: Int)

}
