package edu.welvedor.students.mvvm.landing.views

import androidx.compose.ui.tooling.preview.Devices

/**
 * Names and device the course card previews share.
 */
object PreviewConstants {
    const val LIGHT_MODE = "Light mode"
    const val DARK_MODE = "Dark mode"
    const val PHONE = Devices.PIXEL_4
}
