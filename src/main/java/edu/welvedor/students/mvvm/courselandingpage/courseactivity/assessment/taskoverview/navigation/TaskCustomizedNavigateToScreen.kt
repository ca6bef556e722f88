/*
 * Draws one tappable task row: a thin colored bar on the leading edge, then a title that fills the
 * rest of the width, then an optional trailing icon. The whole row forwards taps to the caller's
 * onItemClick lambda, so the caller decides what a tap does. The test tags "row_task" and
 * "title_task" let UI tests find the row and its title.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_DIMEN_10
import edu.welvedor.students.android.theme.WGU_DIMEN_12
import edu.welvedor.students.android.theme.WGU_DIMEN_20
import edu.welvedor.students.android.theme.WGU_DIMEN_21
import edu.welvedor.students.android.theme.WGU_DIMEN_30
import edu.welvedor.students.android.theme.WGU_DIMEN_4
import edu.welvedor.students.android.theme.WGU_StatusTracker_Line_Warning
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR

@Composable
fun TaskCustomizedNavigateToScreen(
    onItemClick: () -> Unit,
    title: String,
    color: Color = WGU_StatusTracker_Line_Warning,
    painter: Painter? = null,
    contentDescription: String
) {
    // Padding comes before clickable in the modifier chain, so taps on the padded margin do not
    // fire onItemClick. The fixed row height is what the bar's fillMaxHeight stretches to.
    Row(
        modifier = Modifier
            .padding(start = WGU_DIMEN_20, top = WGU_DIMEN_10, end = WGU_DIMEN_21, bottom = WGU_DIMEN_10)
            .fillMaxWidth()
            .height(WGU_DIMEN_30)
            .clickable(
                onClick = { onItemClick() }
            )
            .testTag("row_task"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Colored status bar on the leading edge
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(WGU_DIMEN_4)
                .background(color)
        )
        // weight(1f) gives the title whatever width the bar and icon leave. A long title is
        // squeezed instead of pushing the icon out of the row.
        Text(
            text = title,
            modifier = Modifier
                .padding(start = WGU_DIMEN_12)
                .fillMaxWidth()
                .weight(1f).testTag("title_task"),
            color = colorResource(id = R.color.jet),
            fontSize = WGU_TEXT_PAPA_BEAR,
            fontFamily = LocalWGUFont.current.regular,
            textAlign = TextAlign.Start,
        )
        // With a null painter no icon is drawn and contentDescription goes unused, though callers
        // must still pass it.
        painter?.let {
            Icon(
                painter = it,
                contentDescription = contentDescription,
                modifier = Modifier.padding(start = WGU_DIMEN_21, end = WGU_DIMEN_21)
            )
        }
    }
}
