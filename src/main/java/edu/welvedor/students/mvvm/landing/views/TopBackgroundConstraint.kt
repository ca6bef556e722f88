/*
 * Stretches the top background strip from the left background's end to the parent's end at a fixed
 * 42dp height. With fillToConstraints the width equals the gap between those two links, and no
 * vertical link is set.
 */
package edu.welvedor.students.mvvm.landing.views

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TopBackgroundConstraint(
    private val topLeft: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(topLeft.end)
        constrain.end.linkTo(constrain.parent.end)
        constrain.width = Dimension.fillToConstraints
        constrain.height = Dimension.value(42.dp)
    }
}
