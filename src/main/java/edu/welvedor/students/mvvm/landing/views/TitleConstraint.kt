/*
 * Places the title block to the right of the avatar, offset from the parent's top and the avatar's
 * end by WGU_DIMEN_12. Its width wraps its text and its height is fixed at WGU_DIMEN_100. Only the
 * top and start edges are linked, so nothing bounds its end.
 */
package edu.welvedor.students.mvvm.landing.views

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import edu.welvedor.students.android.theme.WGU_DIMEN_100
import edu.welvedor.students.android.theme.WGU_DIMEN_12

internal class TitleConstraint(private val avatar: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override operator fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(constrain.parent.top, WGU_DIMEN_12)
        constrain.start.linkTo(avatar.end, margin = WGU_DIMEN_12)
        constrain.width = Dimension.wrapContent
        constrain.height = Dimension.value(WGU_DIMEN_100)
    }
}
