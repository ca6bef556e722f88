/*
 * Renders a scrollable list of rubric aspects from the view model. Each aspect is a tappable
 * header with a rotating arrow above a group of cards that animate in or out together.
 * RubricComponent builds the list and scrolls it to the index held in the shared MutableState
 * whenever that value changes, and hands each row to RubricItemContent.
 * RubricExpandableCardWithIndicator gets the expanded flag from its caller and reports header taps
 * back through a callback, so the caller owns the expansion state. RubricExpandableCardContent
 * animates a single card as that flag flips.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_DIMEN_10
import edu.welvedor.students.android.theme.WGU_DIMEN_12
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_22
import edu.welvedor.students.android.theme.WGU_DIMEN_7
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.mappers.RubricAspect
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.viewmodels.TasksViewModel
import edu.welvedor.students.mvvm.extensions.emptyString
import edu.welvedor.students.mvvm.extensions.fromHtmlToAnnotated
import edu.welvedor.students.mvvm.utils.UxCamEvent
import edu.welvedor.students.mvvm.utils.uxCamSaveEvent

@Composable
fun RubricComponent(viewModel: TasksViewModel, rubricVisibleIndex: MutableState<Int>) {
    // This call sits directly in the composable body rather than inside an effect, so it runs on
    // every recomposition, not just the first.
    uxCamSaveEvent(UxCamEvent.SINGLE_LOG_EVENT, "RubricComponent")
    // The list's size sets the number of rows, so an empty list gives an empty but still full-size
    // background.
    val rubricList = viewModel.rubricList
    val state = rememberLazyListState()
    // Keep the selected rubric scrolled into view
    LaunchedEffect(rubricVisibleIndex.value) {
        // scrollToItem jumps without animation and puts the row at the top; for example, index 3
        // brings the fourth aspect to the top. The effect restarts only when the index value
        // changes, so writing the same index again does not scroll again.
        state.scrollToItem(rubricVisibleIndex.value)
    }
    Column() {
        val context = LocalContext.current
        // Each rubric row reads the collected item ids to know whether it is expanded.
        val courseStatusItemId = viewModel.itemId.collectAsState()
        // The background colour is resolved through the context and filled across the whole
        // available area behind the list.
        Box(
            modifier = Modifier
                .testTag("rubric_component")
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color(context.getColor(R.color.degree_plan_background)))
        ) {
            LazyColumn(
                    modifier = Modifier.padding(
                        start = WGU_DIMEN_16,
                        end = WGU_DIMEN_16
                    ), state = state, content = {
                    items(rubricList.size) {
                        // RubricItemContent gets the list, scroll state, shared index, collected
                        // item ids and view model, and the value it returns is then called with
                        // this LazyItemScope and the row index.
                        RubricItemContent(rubricList, state, rubricVisibleIndex, courseStatusItemId, viewModel)(this, it)
                    }
            })
        }
    }
}
@Composable
fun RubricExpandableCardWithIndicator(rubricAspect: RubricAspect, expanded:Boolean,onCardArrowClick: (Boolean) -> Unit) {
    // The arrow rotation is driven from the expanded flag through a transition that targets
    // that flag.
    val transition = updateTransition(expanded, label = "transition")

    // The arrow angle animates between 0 and 180 degrees as the flag flips, using the spec that
    // ArrowRotationDegreeSpec builds for each transition segment.
    val rotationDegree by transition.animateFloat({
        ArrowRotationDegreeSpec(this)
    }, label = "rotationDegreeTransition") {
        if (it) 180f else 0f
    }
    Column(
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = WGU_DIMEN_16,
                    top = WGU_DIMEN_12,
                    end = 5.dp,
                    bottom = WGU_DIMEN_12
                )
                .clickable {
                    // This passes the flag as it was before the tap, for example false on a
                    // collapsed aspect, so the callback decides what the new state becomes.
                    onCardArrowClick(expanded)
                },
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the title all the width the arrow leaves free, so a long title
            // wraps instead of pushing the arrow off the row.
            Text(
                text = rubricAspect.title.fromHtmlToAnnotated(),
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        end = WGU_DIMEN_16
                    )
                    .align(alignment = Alignment.CenterVertically), color = colorResource(R.color.wgu_jet),
                style = TextStyle(fontSize = 16.sp, fontFamily = LocalWGUFont.current.regular)
            )
            // rotationDegree is 0 when collapsed and 180 when expanded, which flips the down arrow
            // to point up.
            Icon(
                    modifier = Modifier
                        .padding(
                            top = WGU_DIMEN_7,
                            end = WGU_DIMEN_22,
                        )
                        .rotate(rotationDegree),
                    painter = painterResource(id = R.drawable.ic_down_arrow), contentDescription =
                    stringResource(R.string.expanded_arrow))
        }
        // map is used here only to emit one card per entry, in list order; the list it returns is
        // discarded.
        rubricAspect.rubricList.map { rubricListMapper->
            val color = rubricListMapper.colorIndicator
            // A null title becomes emptyString(), so the card always receives a String.
            val title = rubricListMapper.title ?: emptyString()

            RubricExpandableCardContent(
                    expanded= expanded,
                    colorIndicator = color,
                    text = title,
                    content = rubricListMapper.description.fromHtmlToAnnotated()
            )
            // The gap only exists while expanded, so collapsed aspects stack without space between
            // their headers. On collapse, the gap vanishes at once while the cards are still
            // animating out.
            if (expanded) {
                Spacer(modifier = Modifier.padding(top = WGU_DIMEN_10))
            }
        }
    }
}
/**
 * expanded defaults to true, so a caller that omits it sees the card at once.
 */
@Composable
fun RubricExpandableCardContent(
    expanded: Boolean = true,
    colorIndicator: Color?,
    text: String,
    content: AnnotatedString,
) {
    // remember keeps each transition object the same across recompositions, so AnimatedVisibility
    // is not handed a new spec on every pass.
    val enterFadeIn = remember {
        fadeIn(
                animationSpec = TweenSpec(
                        durationMillis = 350,
                        easing = FastOutLinearInEasing
                )
        )
    }
    val enterExpand = remember {
        expandVertically(
                animationSpec = tween(
                        durationMillis = 350
                )
        )
    }
    val exitFadeOut = remember {
        fadeOut(
                animationSpec = TweenSpec(
                        durationMillis = 350,
                        easing = LinearOutSlowInEasing
                )
        )
    }
    val exitCollapse = remember {
        shrinkVertically(
                animationSpec = tween(
                        durationMillis = 350
                )
        )
    }
    // Both enter and exit last 350 ms, so the size change and the fade run side by side. The fade
    // in uses FastOutLinearIn easing and the fade out uses LinearOutSlowIn.
    AnimatedVisibility(
        visible = expanded,
        enter = enterExpand + enterFadeIn,
        exit = exitCollapse + exitFadeOut
    ) {
        // wrapContentHeight lets the card grow to fit its body, and the rounded shape matches the
        // WGU_DIMEN_8 corner radius.
        Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = RoundedCornerShape(WGU_DIMEN_8),
                border = BorderStroke(0.05.dp, Color.White),
        ) {
            RubricExpandableCardContentBody(colorIndicator!!, text, content)
        }
    }
}
