/*
 * Constrains a rubric card's text column to span from the given box's end to the parent's end,
 * centred vertically in the parent.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class RubricCardContentConstraints (private val box: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
     override fun invoke(contentScope: ConstrainScope) {
         contentScope.apply {
             linkTo(parent.top, parent.bottom)
             linkTo(box.end, parent.end)
             // Fill-to-constraints makes the width exactly the gap between the box's end and the
             // parent's end.
             width = Dimension.fillToConstraints
             height = Dimension.preferredWrapContent
         }
     }
}
