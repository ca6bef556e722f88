/*
 * Draws the body of an expandable grading-aspect card inside a ConstraintLayout scope that it is
 * given. Each call to invoke resets that scope and creates two references. The first reference
 * pins a thin coloured strip to the start edge. The second places a padded column that fills the
 * remaining width and holds the aspect's name, its description, an uppercased label and the
 * evaluator comments. invoke must run inside the composition of the layout that owns the scope.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineBreak
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_Border_Course_Card
import edu.welvedor.students.android.theme.WGU_Text_Jet
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.theme.WGU_TICKER
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.mappers.AspectDetailMapper
import edu.welvedor.students.mvvm.extensions.fromHtmlToAnnotated


/**
 * Composable lambda used for our cards: a colour strip on the start edge and a padded column with
 * the aspect's name, description and evaluator comments, laid out in the scope of the card's
 * ConstraintLayout, which measures and re-lays it out itself.
 */
class ExpandableCardConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val colorIndicator: Color,
    private val aspectDetailMapperList: AspectDetailMapper,
    ) {
    @Composable
    operator fun invoke() {
        // Clears the references left from earlier calls, so that on every recomposition createRefs
        // returns the same two references instead of adding new ones.
        scope.reset()

        // The first reference is for the colour strip and the second is for the text column.
        val (itemRef, contentRef) = scope.createRefs()

        // constrainAs and parent are only available inside the layout scope, so both children are
        // built within it.
        with(scope) {
        Spacer(
            modifier = Modifier
                .background(color = colorIndicator)
                .constrainAs(itemRef) {
                    // The strip is linked to both horizontal edges with a bias of 0, so any spare
                    // width falls after it and the strip sits flush against the start edge.
                    linkTo(start = parent.start, end = parent.end, bias = 0f)
                    linkTo(top = parent.top, bottom = parent.bottom)
                    width = Dimension.value(WGU_DIMEN_8)
                    // The strip stretches between the parent's top and bottom, so it matches
                    // whatever height the layout ends up with.
                    height = Dimension.fillToConstraints
                }


        )

        Column(
            modifier = Modifier
                .constrainAs(contentRef) {
                    linkTo(top = parent.top, bottom = parent.bottom)
                    // The column starts where the strip ends, so the text never overlaps the
                    // strip.
                    linkTo(start = itemRef.end, end = parent.end)
                    width = Dimension.fillToConstraints
                    // With fillToConstraints, the column takes all the width between the strip and
                    // the end edge. Its height wraps the text but can still be limited by the
                    // parent's top and bottom links. The padding is added after constrainAs, so it
                    // sits inside that area.
                    height = Dimension.preferredWrapContent

                }.padding(WGU_DIMEN_16)
        ) {
            Text(
                modifier = Modifier
                    .padding(bottom = WGU_DIMEN_16)
                    .testTag("grading_aspect_details_name"),
                text = aspectDetailMapperList.anchor.name.fromHtmlToAnnotated(),
                style = TextStyle(fontSize = WGU_TEXT_PAPA_BEAR, fontFamily = LocalWGUFont.current.semiBold),
            )

            // Only the .text of the converted description is passed on, so any annotations from
            // the HTML conversion are not carried over.
            LinkifyText(
                modifier = Modifier
                    .padding(bottom = WGU_DIMEN_16)
                    .testTag("grading_aspect_details_description"), text = aspectDetailMapperList.anchor.description.fromHtmlToAnnotated()
                    .text,
                textStyle = TextStyle(
                    fontSize = WGU_TEXT_PAPA_BEAR,
                    fontFamily = LocalWGUFont.current.regular,
                    color = WGU_Text_Jet,
                    lineBreak = LineBreak.Paragraph
                )
            )

            // This label has no bottom padding, so it sits directly above the comments it
            // introduces.
            Text(text = stringResource(id = R.string.evaluator_comments).uppercase(), color = WGU_Border_Course_Card, style = TextStyle(fontSize = WGU_TICKER, fontFamily = LocalWGUFont.current.regular))
            // The comments come last and have no padding of their own, so the column's padding
            // provides the space at the bottom.
            LinkifyText(modifier = Modifier
                .testTag("grading_aspect_details_mentor"),
                text = aspectDetailMapperList.comments.fromHtmlToAnnotated().text,
                textStyle = TextStyle(
                    fontSize = WGU_TEXT_PAPA_BEAR,
                    fontFamily = LocalWGUFont.current.regular,
                    color = WGU_Text_Jet,
                    lineBreak = LineBreak.Paragraph
                )
            )
        }
        }
    }
}
