/*
 * Computes a layout's size and child positions by handing each pass to a Measurer2. The Measurer2
 * sizes the measurables against the inline constraint set, then places them from the same
 * placeable map. The two state reads mean that a write to either state, such as a remeasure
 * request flipping the Boolean, causes this measure pass to run again.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class ExpandableCardMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {

    @Suppress("DEPRECATION")
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // performMeasure fills this map with a placeable for each measurable, and performLayout
        // reads it back, so both calls must get the same map.
        val placeables = mutableMapOf<Measurable, Placeable>()
        // Reading the state ties this measure pass to content changes.
        contentTracker.value
        // Returns the overall size that the constraint set resolves for these constraints, this
        // layout direction and the optimization level.
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            optimizationLevel,
        )
        // Reading the state lets a remeasure request trigger a new pass.
        remeasureRequesterState.value
        return layout(size.width, size.height) {
            // Runs in the placement block, so children are placed only after the parent's size has
            // been reported.
            with(measurer) { performLayout(measurables, placeables) }
        }
    }
}
