/*
 * Places the avatar inside the bounds of the reference passed in, linking all four edges to it,
 * with WGU_DIMEN_8 as the top margin and WGU_DIMEN_2 as the end margin.
 */
package edu.welvedor.students.mvvm.landing.views

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import edu.welvedor.students.android.theme.WGU_DIMEN_2
import edu.welvedor.students.android.theme.WGU_DIMEN_8

internal class AvatarConstraint(
    private val topLeft: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(topLeft.top, WGU_DIMEN_8)
        constrain.start.linkTo(topLeft.start)
        constrain.end.linkTo(topLeft.end, WGU_DIMEN_2)
        constrain.bottom.linkTo(topLeft.bottom)
        // The avatar is a fixed 65 by 65 dp square inside a larger box, which in
        // MentorCardConstraintSet is the 90 by 84 dp left background, so the opposing links center
        // it with those margins applied.
        constrain.width = Dimension.value(65f.dp)
        constrain.height = Dimension.value(65f.dp)
    }
}
