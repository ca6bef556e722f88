/*
 * Renders a collapsible term-progress card in Jetpack Compose: a clickable header row whose arrow
 * rotates with an expanded flag, above two circular progress indicators that animate in and out.
 * ExpandableComponent reads the flag from State owned by the caller and reports clicks back, so
 * the caller holds and changes that state. It builds the data for both indicators from
 * CurrentTermProcess through the extension functions below and hands it to ExpandableContent. Each
 * indicator is drawn by CircularIndicatorContainer, with colors chosen by circularColors, and
 * calculateProgress turns a progress ratio into an angle.
 */
package edu.welvedor.students.mvvm.degreeplan.degreeplancomponents

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_DIMEN_0
import edu.welvedor.students.android.theme.WGU_DIMEN_10
import edu.welvedor.students.android.theme.WGU_DIMEN_12
import edu.welvedor.students.android.theme.WGU_DIMEN_18
import edu.welvedor.students.android.theme.WGU_DIMEN_22
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_64
import edu.welvedor.students.android.theme.WGU_DIMEN_7
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.mvvm.degreeplan.model.CircularIndicatorData
import edu.welvedor.students.mvvm.degreeplan.model.CurrentTermProcess

@Composable
fun ExpandableComponent(
    currentTermProcess: CurrentTermProcess,
    expandedState: State<Boolean>,
    onCardArrowClick: (Boolean) -> Unit
) {
    // Reading value here subscribes this composable to the State, so a change made by the caller
    // recomposes it and retargets the transition below.
    val expanded = expandedState.value

    // A remembered MutableTransitionState, retargeted to the current value, drives the arrow, so
    // rotationDegree tracks expandedState: 0 degrees when expanded, 180 when collapsed, over 350
    // ms.
    val transitionState = remember { MutableTransitionState(expanded) }
    // Assigned on every recomposition because the remembered state keeps only its first value;
    // without this line the arrow would stay at its starting angle.
    transitionState.targetState = expanded
    val transition = rememberTransition(transitionState, label = "transition")

    // The lambda parameter shadows the outer expanded and receives the transition's state, so the
    // angle is computed from the state the transition is animating toward.
    val rotationDegree: Float by transition.animateFloat({ tween(350) }, label = "rotationDegreeTransition"
    ) { expanded ->
        if (expanded) 0f else 180f
    }

    val subtitleDescription = stringResource(R.string.term_progress)

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The click passes the current value, not its inverse, to onCardArrowClick, so the caller
        // must flip it to toggle. mergeDescendants with one contentDescription makes accessibility
        // services read the whole row as a single item labelled with the term progress string.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = WGU_DIMEN_24, top = WGU_DIMEN_64)
                .clickable(
                    onClick = { onCardArrowClick(expanded) })
                .semantics(mergeDescendants =  true) { contentDescription = subtitleDescription },
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Weight 0.85 gives the title most of the row; the unweighted icon is measured first
            // and the title takes its share of the space left.
            Text(
                text = stringResource(R.string.term_progress),
                style = TextStyle(color = colorResource(id = R.color.white), fontSize = 14.sp,
                    fontFamily = LocalWGUFont.current.bold),
                color = colorResource(id = R.color.white),
                modifier = Modifier
                    .weight(0.85f)
                    .align(Alignment.CenterVertically)
                    .testTag("subtitle")
            )

            Icon(
                painter = painterResource(id = R.drawable.ic_arrow),
                contentDescription = stringResource(R.string.expanded_arrow),
                modifier = Modifier
                    .padding(top = WGU_DIMEN_7, end = WGU_DIMEN_22)
                    .rotate(rotationDegree), tint = Color.White)
        }

        // title is passed as null, so the title Text in ExpandableContent is never shown from this
        // call.
        ExpandableContent(
            expanded = expanded,
            title = null,
            firstCircleData = currentTermProcess.toCircularIndicatorDataCourse(),
            secondCircleData = currentTermProcess.toCircularIndicatorDataDaysRemaining()
        )
    }
}

@Composable
fun ExpandableContent(
    expanded: Boolean = true,
    title: String? = null,
    firstCircleData: CircularIndicatorData,
    secondCircleData: CircularIndicatorData
) {
    // The specs are remembered so the same objects are reused across recompositions. All four run
    // for 350 ms, the same duration as the arrow rotation, so content and arrow move together.
    val enterFadeIn = remember {
        fadeIn(
            animationSpec = TweenSpec(durationMillis = 350, easing = FastOutLinearInEasing)
        )
    }

    val enterExpand = remember {
        expandVertically(animationSpec = tween(350))
    }

    val exitFadeOut = remember {
        fadeOut(animationSpec = TweenSpec(durationMillis = 350, easing = LinearOutSlowInEasing))
    }

    val exitCollapse = remember { shrinkVertically(animationSpec = tween(350)) }

    // The + operator runs expansion with fade-in on enter and shrink with fade-out on exit. When
    // expanded turns false, the content stays composed until the exit animation ends.
    AnimatedVisibility(
        visible = expanded,
        enter = enterExpand + enterFadeIn,
        exit = exitCollapse + exitFadeOut
    ) {

        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // A null title skips the Text entirely rather than leaving an empty line; a non-null
            // one is centered and cut off after two lines.
            if (title != null) {
                Text(
                    modifier = Modifier.padding(top = WGU_DIMEN_10),
                    text = title,
                    style = TextStyle(
                        color = colorResource(id = R.color.white), fontSize = WGU_TEXT_PAPA_BEAR,
                        fontFamily = LocalWGUFont.current.semiBold
                    ),
                    color = colorResource(id = R.color.white),
                    textAlign = TextAlign.Center,
                    maxLines = 2
                )
            }

            // Each indicator takes weight 0.5, so the two split the row width evenly.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            ) {

                // Strings are resolved here in composable scope because stringResource cannot be
                // called inside the semantics lambdas below, which are not composable.
                val completedValue = stringResource(R.string.global_completed)
                val customValue = stringResource(R.string.cus)
                val progressValue = stringResource(R.string.progress_of)
                CircularIndicatorContainer(data = firstCircleData, modifier = Modifier
                    .weight(0.5f)
                    .clearAndSetSemantics {
                        // clearAndSetSemantics drops the semantics of the indicator's own texts
                        // and sets this single description, built by plain concatenation of the
                        // value string and the two resource strings with no separators added.
                        contentDescription =
                            firstCircleData.valueString + completedValue + customValue
                    }
                    .testTag("indicator_courses"))

                CircularIndicatorContainer(data = secondCircleData, modifier = Modifier
                    .weight(0.5f)
                    .clearAndSetSemantics {
                        // Each slash becomes the progress_of text padded by spaces, so "3/5" would
                        // read as 3, that text, then 5, and the caption is appended. Data from
                        // toCircularIndicatorDataDaysRemaining has a bare number as its value
                        // string, so replace leaves it unchanged.
                        contentDescription =
                            secondCircleData.valueString.replace(
                                "/",
                                " " + progressValue + " "
                            ) + secondCircleData.caption
                    }
                    .testTag("indicator_days"))
            }
        }
    }
}

@Composable
fun CircularIndicatorContainer(data: CircularIndicatorData, modifier: Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // The fixed-size spacer pushes the circle down from the top of the column.
        Spacer(
            modifier = Modifier
                .size(WGU_DIMEN_18)
        )
        // Box draws its children in order, so the value text, placed second and centered, is drawn
        // over the circle.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
        ) {
            CircularIndicator(
                value = data.value,
                colors = data.colors
            )

            Text(
                text = data.valueString,
                color = colorResource(id = R.color.white),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = LocalWGUFont.current.bold
                ),
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.Center)
            )
        }

        // The caption spans the full column width with side padding, so its centered text wraps
        // inside the indicator's half of the row.
        Text(
            text = data.caption,
            style = TextStyle(fontFamily = LocalWGUFont.current.semiBold),
            color = colorResource(id = R.color.white),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = WGU_DIMEN_12,
                    top = WGU_DIMEN_0,
                    end = WGU_DIMEN_12,
                    bottom = WGU_DIMEN_0
                )
        )
    }
}

@Composable
fun circularColors(redCircleColor: Boolean = false): List<Color> {
    // The red case returns the same color in both slots; otherwise two distinct colors are
    // returned. Either way the list always has exactly two entries.
    return if (redCircleColor){
        listOf(colorResource(id = R.color.linear_red), colorResource(id = R.color.linear_red))
    }
    else {
        listOf(
            colorResource(id = R.color.linear_gradient),
            colorResource(id = R.color.linear_gradient_two)
        )
    }
}

@Composable
fun CurrentTermProcess.toCircularIndicatorDataCourse(): CircularIndicatorData {

    // toInt truncates toward zero, e.g. coursesCompleted 2.7 and totalCourses 5.0 give "2/5". The
    // colors always come from the default, non-red branch.
    return CircularIndicatorData(
        caption = stringResource(id = R.string.courses_completed),
        valueString = "${coursesCompleted.toInt()}/${totalCourses.toInt()}",
        value = courseProgress(),
        colors = circularColors()
    )
}

@Composable
fun CurrentTermProcess.toCircularIndicatorDataDaysRemaining(): CircularIndicatorData {

    // A daysRemaining below 16 selects the red colors: 15.9 is red and displays "15" after
    // truncation, while exactly 16.0 keeps the default colors.
    return CircularIndicatorData(
        caption = stringResource(id = R.string.days_remaining),
        valueString = "${daysRemaining.toInt()}",
        value = daysProgress(),
        colors = circularColors(daysRemaining < 16f)
    )
}

/**
 * Used to convert progress to angle in degrees
 * */
fun calculateProgress(total: Float, progress: Float): Float {
    // Takes progress as a percentage of total, then scales that percentage to 360 degrees, e.g.
    // total 4 and progress 1 give 25 percent and 90 degrees. The guard returns 0 when both are
    // zero, where the division would give NaN; with a zero total and nonzero progress the float
    // division yields Infinity.
    return if (total == 0f && progress == 0f) 0f
    else (progress * 100f / total) * 360 / 100f
}
