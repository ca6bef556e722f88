/*
 * Holds one rubric entry's description, title and indicator color. Both text fields default to
 * empty.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.mappers

import androidx.compose.ui.graphics.Color

data class RubricsMapper(
    val description: String? = "",
    val colorIndicator : Color,
    val title: String? = "",
)
