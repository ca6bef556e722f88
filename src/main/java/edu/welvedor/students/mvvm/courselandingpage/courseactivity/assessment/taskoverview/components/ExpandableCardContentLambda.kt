/*
 * Renders expandable card content as a constraint-based multi-measure layout that fills the
 * available width and height. The composable remembers a measurer, a constraint scope, a
 * constraint set, an expanded flag and an update-token state. It hands these to a measure policy,
 * a toggle object and a semantics provider. The content lambda fills the layout using the
 * indicator color and the mapper.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.mappers.AspectDetailMapper

internal class ExpandableCardContentLambda(
    private val colorIndicator: Color,
    private val aspectDetailMapperList: AspectDetailMapper
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val expandableCardModifier = Modifier.fillMaxWidth().fillMaxHeight()
        val density = LocalDensity.current
        // Remembered without keys, so the measurer keeps the density from first composition even
        // if LocalDensity changes later.
        val measurer = remember { Measurer2(density) }
        val scope = remember { ConstraintLayoutScope() }
        // Starts collapsed, and the same state object goes to both the measure policy and the
        // toggle, so they read one flag.
        val isExpanded = remember { mutableStateOf(false) }
        val constraintSet = remember { ConstraintSetForInlineDsl(scope) }
        // With neverEqualPolicy every write of Unit counts as a change, so readers are invalidated
        // even though the value never differs.
        val updateTokens = remember { mutableStateOf(Unit, neverEqualPolicy()) }
        // 257 is the optimization level handed to the constraint measure policy
        val measurePolicy = remember(measurer, 257) {
            ExpandableCardConstraintPolicy(
                updateTokens = updateTokens,
                measurer = measurer,
                constraintSet = constraintSet,
                optimizationLevel = 257,
                isExpanded = isExpanded
            )
        }
        val resetToken = remember {
            ExpandableCardConstraintToggle(
                isExpanded = isExpanded,
                constraintSet = constraintSet
            )
        }
        val modifierSemantics = remember(measurer) { ExpandableCardConstraintSemantics(measurer) }

        // The content lambda builds a new ExpandableCardConstraintContent each time it runs and
        // invokes it at once.
        MultiMeasureLayout(
            modifier = expandableCardModifier.semantics(properties = modifierSemantics),
            content = {
                ExpandableCardConstraintContent(
                    scope = scope,
                    colorIndicator = colorIndicator,
                    aspectDetailMapperList = aspectDetailMapperList
                )()
            },
            measurePolicy = measurePolicy
        )
    }
}
