/*
 * Draws one tappable row for a course activity: a bold primary label, an optional rounded outlined
 * tag holding secondary text, and an optional small trailing icon. Tapping anywhere in the row
 * hands the given ActivitiesNavigation value back through cosAItemClick. The composables keep no
 * state, so each redraw depends only on the parameters passed in. CosAItemCompose builds the row
 * and calls MessageRounded for the tag, which draws a check image before its text when isCompleted
 * is true.
 */
package edu.welvedor.students.mvvm.courselandingpage.uiElements

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_DIMEN_1
import edu.welvedor.students.android.theme.WGU_DIMEN_10
import edu.welvedor.students.android.theme.WGU_DIMEN_14
import edu.welvedor.students.android.theme.WGU_DIMEN_2
import edu.welvedor.students.android.theme.WGU_DIMEN_20
import edu.welvedor.students.android.theme.WGU_DIMEN_4
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_Principal_Color
import edu.welvedor.students.android.theme.semiBold16
import edu.welvedor.students.android.theme.semiRegularTextStyle
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.activities.navigation.ActivitiesNavigation
import androidx.compose.foundation.layout.ExperimentalLayoutApi

/**
 * The opt-in is required because FlowRow belongs to the experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CosAItemCompose(
    primaryMessage: String,
    secondaryMessage: String,
    isCompleted: Boolean,
    showSecondaryMessage: Boolean,
    borderColor: Color,
    textColor: Color = WGU_Principal_Color,
    actions: ActivitiesNavigation,
    cosAItemClick: (ActivitiesNavigation) -> Unit,
    painter: Painter? = null
) {
    // Because clickable comes before padding in the chain, the WGU_DIMEN_20 side margins also
    // respond to taps.
    Row(
        modifier = Modifier.clickable { cosAItemClick(actions) }
            .fillMaxSize()
            .padding(start = WGU_DIMEN_20, end = WGU_DIMEN_20),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // FlowRow moves the tag to a new line when the label and tag together are wider than the
        // space left. The weight pushes the icon to the far end.
        FlowRow(
            modifier = Modifier.weight(1f), // This FlowRow will fill the available horizontal space in the parent Row
        ) {
            Text(
                text = primaryMessage,
                Modifier
                    .padding(start = WGU_DIMEN_8, top = WGU_DIMEN_10, end = WGU_DIMEN_8),
                style = semiBold16
            )
            // When this is false, secondaryMessage, isCompleted, borderColor and textColor have no
            // effect on what is drawn.
            if (showSecondaryMessage) {
                MessageRounded(
                    modifier = Modifier.padding(
                        horizontal = WGU_DIMEN_8,
                        vertical = WGU_DIMEN_10
                    ),
                    secondaryMessage = secondaryMessage,
                    isCompleted = isCompleted,
                    borderColor = borderColor,
                    textColor = textColor
                )
            }
        }
        // With no painter, no icon is added and the FlowRow gets the full width. A null
        // contentDescription means screen readers skip the icon.
        painter?.let {
            Icon(
                painter = it,
                contentDescription = null,
                modifier = Modifier.size(WGU_DIMEN_14)
            )
        }
    }
}

@Composable
fun MessageRounded(
    modifier: Modifier = Modifier,
    secondaryMessage: String,
    isCompleted: Boolean,
    borderColor: Color,
    textColor: Color
) {
    // The caller's modifier is applied before the border, so its padding ends up outside the
    // outline and acts as a margin around the tag.
    Box(
        modifier = modifier
            .border(
                width = WGU_DIMEN_1,
                color = borderColor,
                shape = RoundedCornerShape(size = WGU_DIMEN_20)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (isCompleted) {
                // Screen readers announce this image as "Completed".
                Image(
                    painterResource(id = R.drawable.check_circle),
                    contentDescription = "Completed",
                    modifier = Modifier.padding(start = WGU_DIMEN_8, end = WGU_DIMEN_2)
                )
            }
            // When the check is shown, the image already adds WGU_DIMEN_2 of end padding, so the
            // text's start padding drops to WGU_DIMEN_1. The gap is then 2 plus 1 units, against 8
            // when there is no check.
            Text(
                text = secondaryMessage,
                Modifier
                    .padding(
                        start = if (isCompleted) WGU_DIMEN_1 else WGU_DIMEN_8,
                        top = WGU_DIMEN_4,
                        end = WGU_DIMEN_8,
                        bottom = WGU_DIMEN_4
                    ),
                color = textColor,
                style = semiRegularTextStyle
            )
        }
    }
}
