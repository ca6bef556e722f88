/*
 * Acts as a one-shot global-layout callback that, after the next layout pass, reports a
 * composable's window bounds to UXCamKtxInternal for occlusion. It unregisters itself first, reads
 * the host view's screen location, and reports nothing if the layout coordinates are no longer
 * attached.
 */
package com.uxcam.internals.ktx;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.unit.IntSize;

import com.uxcam.UXCamKtxInternal;
import com.uxcam.screenaction.models.OccludeComposable;

import java.lang.ref.WeakReference;

public final class GlobalLayoutOcclusionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final LayoutCoordinates coordinates;
    public final Object composable;
    /**
     * When true, the view's on-screen x and y are passed as extra offsets; otherwise both are 0.
     */
    public final boolean screenOffset;

    public GlobalLayoutOcclusionListener(
        Object composable,
        View view,
        LayoutCoordinates coordinates,
        boolean screenOffset
    ) {
        this.view = view;
        this.coordinates = coordinates;
        this.composable = composable;
        this.screenOffset = screenOffset;
    }

    @Override
    public final void onGlobalLayout() {
        // Removing itself before any early return keeps the callback one-shot, so later layout
        // passes never report again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        final int[] locationOnScreen = new int[2];
        view.getLocationOnScreen(locationOnScreen);
        // Once detached, the coordinates are not used for bounds; the method returns with the
        // listener already removed.
        if (!coordinates.isAttached()) {
            return;
        }
        // Passes window x, window y twice, the bottom edge (y + height) and the right edge (x +
        // width), then the screen offsets. For position (10, 20) and size 100x50 the bounds are
        // 10, 20, 20, 70 and 110.
        UXCamKtxInternal.occludeComposable(new OccludeComposable(
            composable,
            new WeakReference<>(view),
            Offset.getX_impl(
                LayoutCoordinatesKt.positionInWindow(
                    coordinates
                )
            ),
            Offset.getY_impl(
                LayoutCoordinatesKt.positionInWindow(
                    coordinates
                )
            ),
            Offset.getY_impl(
                LayoutCoordinatesKt.positionInWindow(
                    coordinates
                )
            ),
            Offset.getY_impl(
                LayoutCoordinatesKt.positionInWindow(
                    coordinates
                )
            ) +
            IntSize.getHeight_impl(
                coordinates.getSize_YbymL2g()
            ),
            Offset.getX_impl(
                LayoutCoordinatesKt.positionInWindow(
                    coordinates
                )
            ) +
            IntSize.getWidth_impl(
                coordinates.getSize_YbymL2g()
            ), coordinates,
            screenOffset ? locationOnScreen[0] : 0.0f,
            screenOffset ? locationOnScreen[1] : 0.0f,
            0
        ));
    }
}
