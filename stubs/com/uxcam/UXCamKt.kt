// Stand-in for UXCam's Compose occlusion call (see UXCam): nothing is recorded, so there is nothing
// to hide.
package com.uxcam

import android.view.View
import androidx.compose.ui.layout.LayoutCoordinates

object UXCamKt {
    @JvmStatic
    fun occludeSensitiveComposable(
        identifier: String,
        view: View,
        coordinates: LayoutCoordinates,
        hideGestures: Boolean
    ) = Unit
}
