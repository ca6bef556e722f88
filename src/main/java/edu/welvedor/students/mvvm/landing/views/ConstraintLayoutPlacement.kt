/*
 * Wraps a placement step as a function object: when Compose invokes it with a placement scope, it
 * passes the stored measurer, the child measurables and their measured placeables to
 * performLayout, which positions the children.
 */
package edu.welvedor.students.mvvm.landing.views

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class ConstraintLayoutPlacement(
    private val measurer: Measurer2,
    private val measurables: List<@JvmSuppressWildcards Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // places the children measured earlier (placeableMap holds the measure results)
        measurer.performLayout(
            placementScope,
            measurables,
            placeableMap
        )
    }
}
