/*
 * Groups four OpenSans families loaded from app font resources as defaults. Callers can swap any
 * of them through copy.
 */
package edu.welvedor.students.android.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import edu.welvedor.students.android.R

/**
 * The medium family is built from opensans_light. Each Font keeps the default weight and style.
 */
data class WGUFontFamily(
    val bold: FontFamily = FontFamily(
        Font(R.font.opensans_bold)
    ),
    val semiBold: FontFamily = FontFamily(
        Font(R.font.opensans_semibold)
    ),
    val medium: FontFamily = FontFamily(
        Font(R.font.opensans_light)
    ),
    val regular: FontFamily = FontFamily(
        Font(R.font.opensans_regular)
    )
)
