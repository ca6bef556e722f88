/*
 * Draws a pill-shaped status label: a rounded outline around a row holding an optional icon
 * followed by the status text. The caller picks the border and text colours, and the status string
 * also serves as the icon's content description.
 */
package edu.welvedor.students.mvvm.common.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag

import edu.welvedor.students.android.theme.WGU_DIMEN_1
import edu.welvedor.students.android.theme.WGU_DIMEN_2
import edu.welvedor.students.android.theme.WGU_DIMEN_20
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_4
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.semiRegularTextStyle

@Composable
fun RoundBadge(
    modifier: Modifier = Modifier,
    borderColor: Color,
    textColor: Color,
    status: String,
    painter: Painter? = null
) {
    // Padding applied before the border sits outside the outline, so it moves the whole badge away
    // from whatever precedes it rather than insetting the text; the test tag lets UI tests locate
    // the badge.
    Box(
        modifier = modifier
            .testTag("round_badge")
            .padding(start = WGU_DIMEN_24)
            .border(
                WGU_DIMEN_1,
                borderColor,
                RoundedCornerShape(WGU_DIMEN_20)
            )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Without a painter the row holds only the text, whose own start padding keeps it
            // clear of the border.
            if (painter != null) {
                Image(
                    painter = painter,
                    contentDescription = status,
                    modifier = Modifier.padding(start = WGU_DIMEN_8, end = WGU_DIMEN_2)
                )
            }
            // The text's padding sets the gap between the words and the outline, and
            // wrapContentWidth lets the badge grow or shrink with the length of the status string.
            Text(
                text = status,
                modifier = Modifier
                    .padding(
                        start = WGU_DIMEN_8,
                        top = WGU_DIMEN_4,
                        end = WGU_DIMEN_8,
                        bottom = WGU_DIMEN_4
                    )
                    .wrapContentWidth(),
                color = textColor,
                style = semiRegularTextStyle
            )
        }
    }
}
