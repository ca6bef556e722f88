/*
 * Draws a cohort page heading as a full-width, bordered white text block tagged cohort_title for
 * tests.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_DIMEN_1
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_Principal_Color
import edu.welvedor.students.android.theme.cardPrincipalNameTextStyle

@Composable
fun CohortPageTitle(title: String? = null) {
    // Nothing is drawn when there is no title
    title ?: return
    // Modifier order matters: the border wraps the full width outside the white background, and
    // padding comes last so it insets only the text; with no end padding, a long title runs to the
    // right border.
    val modifier = Modifier.testTag("cohort_title")
        .border(WGU_DIMEN_1, color = colorResource(id = R.color.text_color))
        .fillMaxWidth()
        .background(colorResource(id = R.color.white))
        .padding(
            start = WGU_DIMEN_24,
            top = WGU_DIMEN_16,
            bottom = WGU_DIMEN_16,
        )

    Text(
        text = title,
        modifier = modifier,
        color = WGU_Principal_Color,
        style = cardPrincipalNameTextStyle
    )
}
