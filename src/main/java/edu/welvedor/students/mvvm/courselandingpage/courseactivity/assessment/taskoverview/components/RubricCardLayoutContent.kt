/*
 * Composes the body of a rubric card inside a constraint layout: a coloured strip beside a column
 * that holds a title and linkified content. Each composition rebuilds the layout references and
 * constraints from scratch. After the composition is applied, it snapshots the resulting
 * constraint set. The first snapshot seeds both the start and end states, and each later snapshot
 * is pushed into the channel.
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
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ExperimentalConstraintLayoutApi
import androidx.constraintlayout.compose.RawConstraintSet
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.theme.WGU_Text_Jet
import kotlinx.coroutines.channels.Channel

@OptIn(ExperimentalComposeUiApi::class, ExperimentalConstraintLayoutApi::class)
internal class RubricCardLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val colorIndicator: Color?,
    private val title: String,
    private val content: AnnotatedString
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        contentTracker.value = Unit

        // Marks the source as content only the first time; a source already recorded is left as it
        // is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the references and constraints of the previous pass so createRefs below starts
        // over instead of adding to stale ones.
        scope.reset()

        val (colorBox, contentBox) = scope.createRefs()
        Spacer(
            modifier = with(scope) {
                // colorIndicator must be non-null here, or the !! throws during composition.
                Modifier.background(colorIndicator!!).constrainAs(colorBox, RubricCardFillConstraints)
            }
        )
        // Keyed on the strip's reference, so the constraint object is rebuilt only when that
        // reference changes.
        val boxReference = remember(colorBox) {
            RubricCardContentConstraints(colorBox)
        }
        Column(
            modifier = with(scope) {
                Modifier.constrainAs(contentBox, boxReference)
            }.padding(WGU_DIMEN_16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .padding(0.dp,0.dp,0.dp, WGU_DIMEN_16),
                style = TextStyle (
                    fontSize = WGU_TEXT_PAPA_BEAR,
                    fontFamily = LocalWGUFont.current.semiBold
                )
            )
            // Only the plain text of content is passed, so any styles or annotations on the
            // AnnotatedString are not used here.
            LinkifyText(
                modifier = Modifier.padding(0.dp,0.dp,0.dp, WGU_DIMEN_16),
                text = content.text,
                textStyle = TextStyle(
                    fontSize = WGU_TEXT_PAPA_BEAR,
                    fontFamily = LocalWGUFont.current.regular,
                    color = WGU_Text_Jet,
                    lineBreak = LineBreak.Paragraph
                )
            )
        }
        SideEffect {
            // The first composition stores the initial constraint set; later ones are sent to the channel
            val latest = RawConstraintSet(scope.containerObject.clone())
            // If either state is missing, both are set to the same snapshot, so the first state
            // has identical start and end constraints.
            if (start.value == null || end.value == null) {
                start.value = latest
                end.value = start.value
            } else {
                // trySend does not suspend; if the channel cannot accept the set right now, this
                // snapshot is dropped and the result is ignored.
                channel.trySend(latest)
            }
        }
    }

}
