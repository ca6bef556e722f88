/*
 * Anchors the curved left background to the parent's top-left corner at a fixed 90 by 84 dp; it
 * references only the parent, so a single stateless object can serve every card.
 */
package edu.welvedor.students.mvvm.landing.views

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object LeftBackgroundConstraint : (ConstrainScope) -> Unit {
    override operator fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(constrain.parent.top)
        constrain.start.linkTo(constrain.parent.start)
        constrain.width = Dimension.value(90.dp)
        constrain.height = Dimension.value(84.dp)
    }
}
