/*
 * Switches a window between showing its system bars and full-screen mode, through the compat
 * insets controller.
 */
package edu.welvedor.students.mvvm.utils

import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

internal object SystemUiUtils {

    /**
     * Cau hinh de show/hide status bar va navigation bar
     */
    fun showOrHideSystemUi(window: Window, showSystemUi: Boolean) {
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        if (showSystemUi) {
            WindowCompat.setDecorFitsSystemWindows(window, true)
            insetsController.show(WindowInsetsCompat.Type.statusBars())
            insetsController.show(WindowInsetsCompat.Type.navigationBars())
        } else {
            // Lets content draw under the bar areas, so the layout fills the screen once the bars
            // are hidden.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            insetsController.hide(WindowInsetsCompat.Type.statusBars())
            insetsController.hide(WindowInsetsCompat.Type.navigationBars())
            // Hidden bars reappear briefly on an edge swipe, then hide again without changing this
            // setting.
            insetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }
}
