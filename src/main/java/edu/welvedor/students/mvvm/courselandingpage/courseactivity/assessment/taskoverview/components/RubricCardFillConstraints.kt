/*
 * Constrains a rubric card's colour strip to a fixed-width bar pinned to the parent's start and
 * stretched over the parent's full height.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import edu.welvedor.students.android.theme.WGU_DIMEN_8

internal object RubricCardFillConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            // Bias 0 puts the bar flush against the start edge instead of centring it.
            linkTo(parent.start, parent.end, bias = 0f)
            linkTo(parent.top, parent.bottom)
            width = Dimension.value(WGU_DIMEN_8)
            height = Dimension.fillToConstraints
        }
    }
}
