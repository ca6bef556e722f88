/*
 * Draws the body of a rubric card inside a ConstraintLayout scope: a colored strip and, beside it,
 * a column holding the title and link-aware content text. Compose calls it as a composable lambda.
 * Each run writes the shared contentTracker state, which the measure policy reads, so measurement
 * follows recomposition. The scope is reset before new references are made, and any change in the
 * helpers triggers onHelpersChanged once composition is applied.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineBreak
import androidx.constraintlayout.compose.ConstraintLayoutScope
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.theme.WGU_Text_Jet

internal class RubricCardContentLayout(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val colorIndicator: Color?,
    private val title: String,
    private val content: AnnotatedString,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Writes the state that the measure policy reads during measurement, which ties
        // re-measurement to this recomposition.
        contentTracker.value = Unit

        @Suppress("DEPRECATION") with(scope) {
        // Remember the helpers' hash so changed helpers can be reported after composing
        val previousHelpersHashCode = helpersHashCode
        // Clears the scope's previously created references so that createRefs below starts fresh
        // each composition, which is why the hash is captured first.
        reset()

        // Two references are used, one for the color strip and one for the text column.
        val (colorIndicatorReference, textReference) = createRefs()
        Spacer(
            modifier =
                Modifier
                    .background(color = colorIndicator!!)
                    .constrainAs(ref = colorIndicatorReference, constrainBlock = RubricSpacerConstraint),
        )

        // Keyed on the reference so the same constrain block instance is kept across
        // recompositions and rebuilt only when the reference changes.
        val textConstraintReference = remember(colorIndicatorReference) { RubricTextConstraint(colorIndicatorReference) }
        Column(
            modifier =
                Modifier
                    .constrainAs(ref = textReference, constrainBlock = textConstraintReference)
                    .padding(value = WGU_DIMEN_16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(bottom = WGU_DIMEN_16),
                style =
                    TextStyle(
                        fontSize = WGU_TEXT_PAPA_BEAR,
                        fontFamily = LocalWGUFont.current.semiBold,
                    ),
            )
            // Only content.text is passed, so any span styles in the AnnotatedString are dropped
            // and this single style covers the whole text.
            @Suppress("DEPRECATION")
            LinkifyText(
                modifier = Modifier.padding(bottom = WGU_DIMEN_16),
                text = content.text,
                style =
                    TextStyle(
                        color = WGU_Text_Jet,
                        fontSize = WGU_TEXT_PAPA_BEAR,
                        fontFamily = LocalWGUFont.current.regular,
                        lineBreak = LineBreak.Paragraph,
                    ),
            )
        }

        if (helpersHashCode != previousHelpersHashCode) {
            // SideEffect defers the callback until composition is applied, so listeners are not
            // notified in the middle of composing.
            SideEffect(effect = onHelpersChanged)
        }
        }
    }
}
