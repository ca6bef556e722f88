/*
 * Draws one selectable tab header whose look depends on whether it is the selected tab. TabHeader
 * makes the whole padded area a selectable element with a ripple and the Tab role, and draws its
 * visible content through the private TabCarousel. Both functions pick the same background color
 * resource from tabSelected, so the ripple color matches the tab's background. Selection state
 * belongs to the caller: tabSelected comes in and taps go out through onClick, and nothing here
 * changes it.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_Course_Card
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_25
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_Principal_Color
import edu.welvedor.students.android.theme.WGU_TICKER

@Composable
fun TabHeader(title: String, tabSelected: Boolean,
              onClick: // Hoisted properties
                  () -> Unit) {
    // The color is picked as a resource id and resolved through the context resources, with no
    // theme passed to getColor.
    val ctx: Context = LocalContext.current
    val bgColor = if (tabSelected) R.color.tab_selected else R.color.white

    // The ripple uses the same color as the current tab background.
    val ripple = ripple(color = Color(ctx.resources.getColor(bgColor, null)))  // Animated Ripple Effect
    // Remembered so the same interaction source, and any press in progress, survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }  // Interaction Source

    // Selectable comes before padding, so the 24 by 16 padding around the tab is part of the
    // tappable area.
    val selectedModifier = Modifier
        .selectable(
            selected = tabSelected,
            interactionSource = interactionSource,
            indication = ripple,
            enabled = true,
            role = Role.Tab,
            onClick = onClick
        )
        .padding(start = WGU_DIMEN_24, top = WGU_DIMEN_16, end = WGU_DIMEN_24, bottom = WGU_DIMEN_16)
        .testTag("show_tab_header")
    Box(
        modifier = selectedModifier
    )
    {
        TabCarousel(title, tabSelected)
    }

}

@Composable
private fun TabCarousel(title: String, tabSelected: Boolean) {

    val ctx: Context = LocalContext.current
    // Must stay in step with the color choice in TabHeader, or the ripple and the background will
    // differ.
    val bgColor = if (tabSelected) R.color.tab_selected else R.color.white
    val textColor = if (tabSelected)WGU_Principal_Color else WGU_Course_Card

    // The background is applied before the padding, so the 8 inner padding is painted with the tab
    // color inside the rounded shape.
    val boxModifier = Modifier
        .background(
            color = Color(ctx.resources.getColor(bgColor, null)),
            shape = RoundedCornerShape(WGU_DIMEN_25)
        )
        .padding(WGU_DIMEN_8)
        .fillMaxWidth()
        .testTag("background_tab")

    Row(
        modifier = boxModifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // Title
        val textStyle = TextStyle(
            fontSize = WGU_TICKER,
            fontFamily = LocalWGUFont.current.regular,
            fontWeight = FontWeight.W700,
        )
        // The explicit fontFamily argument overrides the family in textStyle, so the title uses
        // the bold family at weight W700.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("tittle_tab"),
            color = textColor,
            fontFamily = LocalWGUFont.current.bold,
            textAlign = TextAlign.Center,
            style = textStyle
        )

    }
}
