/*
 * Draws a warning banner: a tinted warning icon beside a message taken from string resources, on
 * an alert-colored row, with a warning-colored divider under it. The caller picks the text by
 * passing a string resource id, and the assessment message is the default.
 */
package edu.welvedor.students.mvvm.utils

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_Background_Duration_Video
import edu.welvedor.students.android.theme.WGU_Contextual_Alert
import edu.welvedor.students.android.theme.WGU_StatusTracker_Line_Warning
import edu.welvedor.students.android.theme.WGU_BABY_BEAR
import edu.welvedor.students.android.theme.WGU_DIMEN_1
import edu.welvedor.students.android.theme.WGU_DIMEN_10
import edu.welvedor.students.android.theme.WGU_DIMEN_12
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.mvvm.common.views.WguDivider

/**
 * The message must be a string resource id, because it is resolved with stringResource; an id that
 * names no string fails there.
 */
@Composable
fun MainWarningMessage(message: Int = R.string.assessment_message) {
    // The Column stacks the banner row and the divider, so the divider always sits directly below
    // the row.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Background comes before padding in the chain, so the alert color also fills the padded
        // area. UI tests find the row by the "assessment_warning" tag, whatever message it shows.
        Row(
            modifier = Modifier
                .background(WGU_Contextual_Alert)
                .padding(WGU_DIMEN_10)
                .testTag("assessment_warning"),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The tint replaces the drawable's own colors with the same warning color that the
            // divider uses.
            Image(
                painter = painterResource(id = R.drawable.ic_warning),
                contentDescription = "warning icon",
                modifier = Modifier.padding(start = WGU_DIMEN_1, end = WGU_DIMEN_12),
                colorFilter = ColorFilter.tint(color = WGU_StatusTracker_Line_Warning)
            )

            // End padding keeps the text off the row's right edge.
            Text(
                text = stringResource(id = message),
                modifier = Modifier.padding(end = WGU_DIMEN_16),
                style = TextStyle(
                    color = WGU_Background_Duration_Video,
                    fontSize = WGU_BABY_BEAR,
                    fontFamily = FontFamily(Font(R.font.opensans_regular, FontWeight.Normal)),
                    letterSpacing = 0.03.sp
                )
            )
        }
        // The divider shares the icon's tint color.
        WguDivider(color = WGU_StatusTracker_Line_Warning)
    }
}
