/*
 * Describes one aspect row: its name, color indicator, optional title and whether it can be
 * clicked.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.mappers

import androidx.compose.ui.graphics.Color

data class AspectMapper(
    val name: String,
    val colorIndicator : Color,
    val title: String? = "",
    val isClickable: Boolean,
)
