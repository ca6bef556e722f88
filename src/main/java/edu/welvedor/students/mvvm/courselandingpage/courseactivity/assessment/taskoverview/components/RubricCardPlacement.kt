/*
 * Runs the placement step of a custom layout by handing the measured children and their placeables
 * to a Measurer2, which places them.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.ExperimentalConstraintLayoutApi
import androidx.constraintlayout.compose.Measurer2

@OptIn(ExperimentalConstraintLayoutApi::class)
internal class RubricCardPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Any?, Placeable?>,
) : Placeable.PlacementScope.() -> Unit {

    /**
     * performLayout is a member extension of Measurer2, hence the with block to call it on this
     * placement scope.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) {
            scope.performLayout(measurables, placeableMap)
        }
    }
}
