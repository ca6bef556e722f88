/*
 * Renders a collapsible term-charge notification card: a bordered white box holds a header row
 * (icon, uppercase title, arrow) and a body that animates in and out. Expansion is not owned here.
 * The caller holds a MutableState<Boolean>, the header click reports the current value through
 * onCardArrowClick, and the caller must change that state for the card to react. One value drives
 * both the arrow's updateTransition and the body's AnimatedVisibility, and both run 350 ms tweens,
 * so they move in step. The body's two buttons hand the entity's action URL, or a dismiss request,
 * back to the caller.
 */
package edu.welvedor.students.mvvm.landing.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import edu.welvedor.students.android.R
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_DIMEN_0
import edu.welvedor.students.android.theme.WGU_DIMEN_1
import edu.welvedor.students.android.theme.WGU_DIMEN_20
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_25
import edu.welvedor.students.mvvm.db.model.notifications.TermChargeEntity
import edu.welvedor.students.mvvm.extensions.reformatZonedDateTime
import edu.welvedor.students.mvvm.utils.ExcludeFromJacocoGeneratedReport
import edu.welvedor.students.network.notifications.entities.NotificationsResponse

/**
 * Entry point for the card. The MutableState is passed on as a read-only State, so nothing below
 * this level writes it; every change has to come from the caller's onCardArrowClick handler.
 */
@Composable
fun TermChargeNotification(
    isExpandable: MutableState<Boolean>,
    termChargeNotification: TermChargeEntity,
    onCardArrowClick: (Boolean) -> Unit,
    goToFinancialService: (String) -> Unit,
    dismissNotification: () -> Unit
) {

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize()
            .border(0.1.dp, colorResource(id = R.color.grey_scale_500))
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            ExpandableNotification(
                isExpandable, termChargeNotification, onCardArrowClick, goToFinancialService,
                dismissNotification
            )
        }
    }
}

@Composable
fun ExpandableNotification(
    expandedState: State<Boolean>,
    termChargeNotification: TermChargeEntity,
    onCardArrowClick: (Boolean) -> Unit,
    goToFinancialService: (String) -> Unit,
    dismissNotification: () -> Unit
) {
    // Reading .value during composition subscribes this composable to the state, so each change
    // made by the caller recomposes the header and the body.
    val isExpanded = expandedState.value

    // The transition targets the current expanded value, so the arrow's target always follows
    // expandedState.
    val transition = updateTransition(targetState = isExpanded, label = "transition")

    // Expanded maps to 0° and collapsed to 180°. When the state flips from false to true, the
    // arrow turns from 180° to 0° over 350 ms, the same length as the body's enter and exit
    // tweens.
    val arrowRotationDegree by transition.animateFloat({
        tween(350)
    }, label = "rotationDegreeTransition") {
        if (it) {
            0f
        } else {
            180f
        }
    }

    Column(
        modifier = Modifier
            .padding(start = WGU_DIMEN_24, top = 5.dp, end = WGU_DIMEN_24, bottom = 5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Passes the value captured at the last composition, which is the state before
                    // any toggle. For example, a tap on an open card sends true, and the caller
                    // decides the new value.
                    onCardArrowClick(isExpanded)
                },
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // All three children in the row are weighted (.1, .8, .1), so the row width is split
            // 10%, 80% and 10% among icon, title and arrow.
            Image(
                painter = painterResource(id = R.drawable.finance),
                contentDescription = "Expandable Arrow",
                modifier = Modifier
                    .wrapContentSize(Alignment.CenterStart)
                    .align(Alignment.CenterVertically)
                    .weight(.1f),
            )
            // A null title shows as an empty string. Kotlin's uppercase() is locale-invariant, so
            // the result does not depend on the device language.
            Text(
                text = termChargeNotification.title?.uppercase() ?: "",
                modifier = Modifier
                    .wrapContentSize(Alignment.CenterStart)
                    .padding(start = WGUtils.pxToDp(25).dp)
                    .weight(.8f)
                    .align(Alignment.CenterVertically)
                    .testTag("subtitle"),
                color = colorResource(id = R.color.linear_gradient),
                style = TextStyle(
                    fontSize = 14.sp, fontFamily =
                    LocalWGUFont.current.bold,
                )
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow),
                contentDescription = "Expandable Arrow",
                modifier = Modifier
                    .wrapContentSize(Alignment.CenterEnd)
                    .align(Alignment.CenterVertically)
                    .weight(.1f)
                    .rotate(arrowRotationDegree),
                tint = colorResource(id = R.color.linear_gradient)
            )
        }

        // Passes a plain Boolean rather than the State, so the content gets a fresh snapshot each
        // time this composable recomposes.
        ExpandableNotificationContent(
            isExpanded, termChargeNotification, goToFinancialService,
            dismissNotification
        )
    }
}

/**
 * expandedState defaults to true, so a caller that omits it always shows the content.
 */
@Composable
fun ExpandableNotificationContent(
    expandedState: Boolean = true,
    termChargeNotification: TermChargeEntity,
    goToFinancialService: (String) -> Unit,
    dismissNotification: () -> Unit
) {
    // remember keeps the same enter and exit spec objects across recompositions instead of
    // building new ones on every pass.
    val enterFade = remember {
        fadeIn(animationSpec = tween(350, easing = FastOutLinearInEasing))
    }
    val enterExpand = remember {
        expandVertically(animationSpec = tween(350))
    }
    val exitFade = remember {
        fadeOut(animationSpec = tween(350, easing = LinearOutSlowInEasing))
    }
    val exitShrink = remember {
        shrinkVertically(animationSpec = tween(350))
    }

    // The + operator combines transitions so they run together: the body expands and fades in when
    // entering, and shrinks and fades out when leaving, each over 350 ms.
    AnimatedVisibility(
        visible = expandedState,

        enter = enterExpand + enterFade,

        // Shrink and fade out the child view
        exit = exitShrink + exitFade,
    ) {
        // Content that needs to be animated
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.testTag("term_charge_expandable_content")
        ) {
            Spacer(modifier = Modifier.height(WGU_DIMEN_20))
            // creationDate is reformatted with the pattern "MM/dd/yyyy", so it shows as
            // month/day/year.
            Text(
                text = termChargeNotification.creationDate.reformatZonedDateTime("MM/dd/yyyy"),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = colorResource(id = R.color.active),
                    fontFamily = LocalWGUFont.current.regular
                )
            )
            Spacer(modifier = Modifier.height(15.dp))

            // A null description renders as an empty string, so the text still takes up its row.
            Text(
                text = termChargeNotification.description ?: "",
                modifier = Modifier
                    .fillMaxWidth(),
                color = colorResource(id = R.color.primary_500),
                textAlign = TextAlign.Start,
                style = TextStyle(fontFamily = LocalWGUFont.current.regular)
            )

            Spacer(modifier = Modifier.height(WGU_DIMEN_20))

            // A null actionUrl is passed as an empty string, so the callback always gets a
            // non-null String and has to deal with the empty case itself.
            Button(
                onClick = {
                    goToFinancialService(termChargeNotification.actionUrl ?: "")
                },
                modifier= Modifier
                    .align(Alignment.CenterHorizontally),
                shape = RoundedCornerShape(WGU_DIMEN_25),
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.linear_gradient))
            ) {
                Text("Go to Financial Service")
            }

            // A zero-width transparent border, zero content padding and a minimum size of
            // WGU_DIMEN_1 let this button shrink to its text, aligned to the end of the column.
            TextButton(
                onClick = {
                    dismissNotification()
                },
                modifier = Modifier
                    .align(Alignment.End)
                    .defaultMinSize(minWidth = WGU_DIMEN_1, minHeight = WGU_DIMEN_1),
                border = BorderStroke(WGU_DIMEN_0, Color.Transparent),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = Color.Transparent,
                ), contentPadding = PaddingValues(WGU_DIMEN_0)
            ) {
                Text("Dismiss")
            }
        }
    }
}

/**
 * Preview of the card in its expanded state. The entity is built through toTermChargeEntity from a
 * response that sets only id, category, description and creationDate.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun TermChargeNotificationPreview() {
    // remember keeps the state across preview recompositions. Because onCardArrowClick does
    // nothing, a tap never changes the state, so the preview stays expanded.
    TermChargeNotification(
        remember { mutableStateOf(true) },
        TermChargeEntity.toTermChargeEntity(
            NotificationsResponse(
                id = 0,
                category = "New Academic Term Charge",
                description = "description",
                creationDate = "2023-01-26T17:17:07.000Z",
            )
        ),
        onCardArrowClick = { },
        goToFinancialService = { },
        dismissNotification = { }
    )
}
