package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_Border_Course_Card
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.theme.WGU_TICKER
import edu.welvedor.students.android.theme.WGU_Text_Jet
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.mappers.AspectDetailMapper
import edu.welvedor.students.mvvm.extensions.fromHtmlToAnnotated

/**
 * Card content: a 7dp color strip on the start edge, then a padded column of aspect name,
 * description and evaluator comments.
 */
private class ExpandableCardConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val colorIndicator: Color,
    private val aspectDetailMapper: AspectDetailMapper,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Written on every composition; the measure policy reads the same state.
        contentTracker.value = Unit

        // Captured before reset so a change in helpers made by this body can be detected below.
        val helpersHashCode = scope.helpersHashCode
        // Clears the previous composition's refs and helpers before they are created again.
        scope.reset()
        val (divider, card) = scope.createRefs()

        with(scope) {
            Spacer(
                modifier = Modifier
                    .background(colorIndicator)
                    .constrainAs(divider) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // Fixed at 7dp wide; the height stretches between the parent's top and
                        // bottom.
                        width = Dimension.value(7.dp)
                        height = Dimension.fillToConstraints
                    }
            )

            Column(modifier = Modifier
                .constrainAs(card) {
                    start.linkTo(divider.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                    // Fills the space from the strip's end to the parent's end, and from top to
                    // bottom.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .padding(WGU_DIMEN_16)) {
                // An unspecified color with no color argument falls back to the ambient content
                // color.
                Text(
                    text = fromHtmlToAnnotated(aspectDetailMapper.anchor.name),
                    modifier = Modifier
                        .padding(bottom = WGU_DIMEN_16)
                        .testTag("grading_aspect_details_name"),
                    style = TextStyle(
                        color = Color.Unspecified,
                        fontSize = WGU_TEXT_PAPA_BEAR,
                        fontFamily = LocalWGUFont.current.semiBold
                    )
                )
                // Only the plain text of the converted HTML is passed on, so its spans are not
                // kept.
                LinkifyText(
                    text = fromHtmlToAnnotated(aspectDetailMapper.anchor.description).text,
                    modifier = Modifier
                        .padding(bottom = WGU_DIMEN_16)
                        .testTag("grading_aspect_details_description"),
                    style = TextStyle(
                        color = WGU_Text_Jet,
                        fontSize = WGU_TEXT_PAPA_BEAR,
                        fontFamily = LocalWGUFont.current.regular,
                        lineBreak = LineBreak.Paragraph
                    )
                )
                // The explicit color argument overrides the unspecified style color.
                Text(
                    text = stringResource(R.string.evaluator_comments).uppercase(),
                    style = TextStyle(
                        color = Color.Unspecified,
                        fontSize = WGU_TICKER,
                        fontFamily = LocalWGUFont.current.regular
                    ),
                    color = WGU_Border_Course_Card,
                )
                LinkifyText(
                    text = fromHtmlToAnnotated(aspectDetailMapper.comments).text,
                    modifier = Modifier.testTag("grading_aspect_details_mentor"),
                    style = TextStyle(
                        color = WGU_Text_Jet,
                        fontSize = WGU_TEXT_PAPA_BEAR,
                        fontFamily = LocalWGUFont.current.regular,
                        lineBreak = LineBreak.Paragraph
                    )
                )
            }
        }

        // SideEffect runs onHelpersChanged after this composition is applied, and only when the
        // helpers changed.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
