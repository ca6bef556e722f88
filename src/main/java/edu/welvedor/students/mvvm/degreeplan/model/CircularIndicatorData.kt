/*
 * Groups a caption, display text, numeric value, gradient colors and an optional tag for one
 * indicator.
 */
package edu.welvedor.students.mvvm.degreeplan.model

import androidx.compose.ui.graphics.Color

data class CircularIndicatorData(
    val caption: String,
    val valueString: String,
    val value: Float,
    val colors: List<Color>,
    val tag: String = "",
)
