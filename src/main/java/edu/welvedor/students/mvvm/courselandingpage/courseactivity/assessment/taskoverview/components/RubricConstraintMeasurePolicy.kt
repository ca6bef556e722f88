/*
 * Measures the ConstraintLayout children through Measurer2 against the inline-DSL constraint set,
 * then places them with RubricPlacement using the placeables recorded during measurement. Reading
 * contentTracker and remeasureRequester inside measure subscribes this layout to both states, so
 * content recomposition or a remeasure toggle reruns it.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class RubricConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequester: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Insertion-ordered map that performMeasure fills with each child's placeable; it is then
        // handed to RubricPlacement.
        val ref = LinkedHashMap<Measurable, Placeable>()
        contentTracker.value // just read the state
        val size =
            measurer.performMeasure(
                constraints = constraints,
                layoutDirection = layoutDirection,
                constraintSet = constraintSet,
                measurables = measurables,
                ref,
                optimizationLevel = optimizationLevel,
            )
        // The value is read and discarded only to subscribe measurement to the toggle flipped by
        // RubricRemeasureTrigger.
        remeasureRequester.value
        return layout(size.width, size.height, placementBlock = RubricPlacement(measurer, measurables, ref))
    }
}
