/*
 * Shows the detail screen for one selected grading aspect as a scrollable list of expandable
 * cards. The entry composable reads the selected aspect and the expanded-item id from
 * TasksViewModel, asks the view model for the aspect's details by title, and passes each index to
 * AspectDetailItem. The card composable holds no open/closed state: it rotates an arrow from the
 * expanded flag it is given and reports taps through a callback. The content composable then
 * animates a bordered card in or out. System back and the toolbar button both leave the screen
 * through the same navigation call.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_DIMEN_12
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_22
import edu.welvedor.students.android.theme.WGU_DIMEN_7
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_StatusTracker_Line_Warning
import edu.welvedor.students.mvvm.common.views.MainScaffold
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.mappers.AspectDetailMapper
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.mappers.AspectMapper
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.navigation.TasksNavigation
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.viewmodels.TasksViewModel
import edu.welvedor.students.mvvm.extensions.emptyString
import edu.welvedor.students.mvvm.extensions.fromHtmlToAnnotated
import edu.welvedor.students.mvvm.utils.UxCamEvent
import edu.welvedor.students.mvvm.utils.uxCamSaveEvent

@Composable
fun GradingAspectsDetailComponent(
    actions: TasksNavigation,
    viewModel: TasksViewModel
) {
    // Called directly in the composable body, so it records the event each time this function
    // composes.
    uxCamSaveEvent(
        UxCamEvent.SINGLE_LOG_EVENT,
        "GradingAspectsDetailComponent"
    )
    // Precondition: aspectSelected must hold an AspectMapper when this screen composes; any other
    // value makes the unchecked cast throw ClassCastException.
    val objAspects = viewModel.aspectSelected.value as AspectMapper
    // System back and the toolbar click both go through back(), so the two exits behave the same.
    BackPressHandler(onBackPressed = { actions.back() })
    // A null title becomes emptyString() both for the toolbar and for the detail lookup below, so
    // the two always use the same key.
    MainScaffold(
        objAspects.title ?: emptyString(),
        onClick = { actions.back() },
        content = {
            val context = LocalContext.current
            val idClicked = viewModel.itemId.collectAsState()
            val aspectDetailMapperList = viewModel.getAspectDetailsAnchor(objAspects.title ?: emptyString())
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(
                        color = Color(
                            context.getColor(
                                edu.welvedor.students.android.R.color.degree_plan_background
                            )
                        )
                    ), contentAlignment = Alignment.TopStart
            ) {
                // Horizontal padding is applied to the list, so every card is inset by the same
                // 16-unit margin.
                LazyColumn(
                    modifier = Modifier
                        .padding(
                            start = WGU_DIMEN_16,
                            end = WGU_DIMEN_16
                        )
                        .testTag("grading_aspect_details_list")
                ) {
                    // One row per detail. Each row gets the whole list plus its index rather than
                    // a single entry, and idClicked is passed as the State object, not its current
                    // value.
                    items(aspectDetailMapperList.size) {
                        AspectDetailItem(
                            aspectDetailMapperList = aspectDetailMapperList,
                            index = it,
                            objAspects = objAspects,
                            idClicked = idClicked,
                            viewModel = viewModel
                        )
                    }
                }
            }
        }
    )
}

/**
 * The caller owns the expanded flag and must flip it when onCardArrowClick fires, or the card
 * never opens or closes. The callback receives the value from before the tap: tapping a closed
 * card passes false.
 */
@Composable
fun ExpandableCardWithIndicator(
    aspectDetailMapperList: AspectDetailMapper,
    expanded: Boolean,
    aspectSelected: AspectMapper,
    onCardArrowClick: (Boolean) -> Unit
) {
    // Transition driven by the expanded flag
    val arrowState = updateTransition(targetState = expanded, label = "transition")
    // Arrow rotation in degrees: 180 when expanded, 0 when collapsed
    val rotationDegreeTransition by arrowState.animateFloat(transitionSpec = { tween() },
        label = "rotationDegreeTransition",
        targetValueByState = { expanded ->
            if (expanded) 180f else 0f
        }
    )

    // The header row sits above the animated body, so collapsing the card leaves only the title
    // and arrow visible.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Header row; a click anywhere on it toggles the card
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = WGU_DIMEN_16, end = 5.dp, top = WGU_DIMEN_12,
                    bottom = WGU_DIMEN_12
                )
                .clickable { onCardArrowClick(expanded) },
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the title all width the arrow does not use, which keeps the arrow
            // at the right edge. In Material Text, a set color argument takes precedence over the
            // style's color, so the title draws with the black resource. Its HTML markup is turned
            // into styled text first.
            Text(
                text = aspectDetailMapperList.aspectTitle.fromHtmlToAnnotated(),
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        end = WGU_DIMEN_16
                    )
                    .align(Alignment.CenterVertically)
                    .testTag("grading_aspect_details_title"),
                color = colorResource(id = edu.welvedor.students.android.R.color.black),
                style = TextStyle(
                    color = colorResource(id = edu.welvedor.students.android.R.color.white),
                    fontSize = 14.sp,
                    fontFamily = LocalWGUFont.current.bold
                ),

                )

            // Arrow Icon
            Icon(
                painter = painterResource(id = edu.welvedor.students.android.R.drawable.ic_down_arrow),
                contentDescription = stringResource(
                    id = edu.welvedor.students.android.R.string
                        .expanded_arrow
                ),
                modifier = Modifier
                    .padding(
                        end = WGU_DIMEN_22, top = WGU_DIMEN_7
                    )
                    .rotate(rotationDegreeTransition)
            )
        }

        // Expanding Content Area
        ExpandableCardContent(
            expanded = expanded,
            colorIndicator = aspectSelected.colorIndicator,
            aspectDetailMapperList = aspectDetailMapperList
        )
    }
}

/**
 * With the defaults, a caller that passes only the detail gets an open card with the
 * warning-coloured strip.
 */
@Composable
fun ExpandableCardContent(
    expanded: Boolean = true,
    colorIndicator: Color = WGU_StatusTracker_Line_Warning,
    aspectDetailMapperList: AspectDetailMapper
) {
    // Each transition is built inside remember, so recompositions reuse the same objects instead
    // of rebuilding them.
    val enterFadeIn = remember {
        fadeIn(
            animationSpec = TweenSpec(
                durationMillis = 350,
                easing = FastOutLinearInEasing
            )
        )
    }
    // Uses the same 350 ms as the fade, so the height change and the opacity change finish
    // together.
    val enterExpand = remember {
        expandVertically(
            animationSpec = tween(
                durationMillis = 350
            )
        )
    }
    // LinearOutSlowIn on exit, against FastOutLinearIn on enter, so the fade starts differently in
    // each direction.
    val exitFadeOut = remember {
        fadeOut(
            animationSpec = TweenSpec(
                durationMillis = 350,
                easing = LinearOutSlowInEasing
            )
        )
    }
    // Shrinks over the same 350 ms as the exit fade.
    val exitShrink = remember {
        shrinkVertically(
            animationSpec = tween(
                durationMillis = 350
            )
        )
    }

    // The + operator runs both transitions in each pair at once: opening grows the height and
    // fades in over 350 ms together, and closing does the reverse. The content is removed from
    // composition once hidden.
    AnimatedVisibility(
        visible = expanded,
        enter = enterExpand + enterFadeIn,
        exit = exitShrink + exitFadeOut
    ) {
        // Full width with height taken from the content, so the card grows with longer detail
        // text.
        val width = Modifier
            .fillMaxWidth()
            .wrapContentHeight()

        // A 0.05 dp white stroke keeps the card edge barely visible.
        val borderColor = BorderStroke(.05.dp, Color.White)
        Card(
            modifier = width,
            shape = RoundedCornerShape(WGU_DIMEN_8),
            border = borderColor
        ) {
            // The strip colour comes from the parent aspect, so every card under one aspect shares
            // it.
            CardContent(colorIndicator, aspectDetailMapperList)
        }
    }
}

/**
 * The single exit path used by both the back handler and the toolbar click.
 */
private fun TasksNavigation.back() = navigateBack()

/**
 * The body of an aspect's card: its ConstraintLayout with the colour strip and the texts.
 */
@Composable
private fun CardContent(colorIndicator: Color, aspectDetailMapperList: AspectDetailMapper) {
    // fillMaxWidth lets constraints inside the layout be placed against the card's full width.
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // ExpandableCardConstraintContent receives this layout scope and returns a function. The
        // trailing () calls that function right away, so its content is placed inside this
        // ConstraintLayout.
        ExpandableCardConstraintContent(this, colorIndicator, aspectDetailMapperList)()
    }
}
