/*
 * Draws a full-width horizontal divider line as a Spacer filled with a colour, defaulting to a
 * theme stone colour resource and a theme dimension for its height.
 */
package edu.welvedor.students.mvvm.common.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_DIMEN_03

@Composable
fun WguDivider(
    modifier: Modifier = Modifier,
    color: Color = colorResource(id = R.color.wgu_stone),
    height: Dp = WGU_DIMEN_03,
) {
    // The caller's modifier comes first in the chain, so any padding it carries insets the filled
    // line.
    Spacer(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .background(color)
    )
}
