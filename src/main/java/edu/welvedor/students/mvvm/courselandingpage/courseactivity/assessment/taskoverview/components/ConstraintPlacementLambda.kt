/*
 * Wraps one ConstraintLayout placement step as a function object: invoking it with a placement
 * scope passes the stored measurables and their measured placeables on to the measurer's
 * performLayout.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Measurable
import androidx.constraintlayout.compose.Measurer2

class ConstraintPlacementLambda(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>
) :
    (Placeable.PlacementScope) -> Unit {
    override fun invoke(
        scope: Placeable.PlacementScope
    ): Unit = measurer.performLayout(scope, measurables, placeableMap)
}
