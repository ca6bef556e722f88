/*
 * Wraps the state-observing content in MobileAndroidTheme, so every screen beneath it uses the app
 * theme.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages

import androidx.compose.runtime.Composable

import edu.welvedor.students.android.theme.MobileAndroidTheme

internal fun fragmentCosAThemeContent(
    fragment: FragmentCosA
): @Composable () -> Unit = {
    MobileAndroidTheme(
        content = fragmentCosAObserveContent(fragment)
    )
}
