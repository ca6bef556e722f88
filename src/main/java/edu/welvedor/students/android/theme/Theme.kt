/*
 * MobileAndroidTheme wraps content in MaterialTheme so descendants read these colors, typography
 * and shapes from it. LocalWGUFont gives a default WGUFontFamily wherever no provider is set.
 */
package edu.welvedor.students.android.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf

@Composable
fun MobileAndroidTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = LightColorPalette,
        typography = OpenSansTypography,
        shapes = shapes,
        content = content
    )
}

/**
 * Colors not named here keep the lightColors defaults. No dark palette is chosen anywhere.
 */
private val LightColorPalette = lightColors(
    primary = Blue500,
    primaryVariant = Blue700,
    secondary = Teal200

)

/**
 * Reference to ambient font values of the wgu material theme
 */
val LocalWGUFont = compositionLocalOf { WGUFontFamily() }
