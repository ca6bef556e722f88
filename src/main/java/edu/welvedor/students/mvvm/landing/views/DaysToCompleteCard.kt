/*
 * Draws a days-to-complete card: a divider, then a row holding an owl icon, a fixed message and a
 * date line. The guard function renders the card only for a non-empty date. The card inserts that
 * string into a resource template and uppercases it. The compact flag narrows the horizontal
 * insets and bottom padding. Test tags on each element let UI tests find them.
 */
package edu.welvedor.students.mvvm.landing.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_Text_Gray
import edu.welvedor.students.android.theme.WGU_Text_Jet
import edu.welvedor.students.android.theme.WGU_DIMEN_1
import edu.welvedor.students.android.theme.WGU_DIMEN_10
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_22
import edu.welvedor.students.android.theme.WGU_TICKER
import edu.welvedor.students.android.theme.WGU_BABY_BEAR
import edu.welvedor.students.mvvm.common.views.WguDivider

import java.util.Locale

@Composable
fun ValidateDaysToCompleteCard(date : String, compact: Boolean = false) {
  // An empty date emits nothing at all, not even the divider.
  if (date.isNotEmpty()) {
    DaysToCompleteCard(date = date, compact = compact)
  }
}

@Composable
fun DaysToCompleteCard(date : String, compact: Boolean = false) {

    // The divider and the Row are siblings in the caller's layout, which decides how they stack.
    // Compact mode swaps the 16/22 insets for WGU_DIMEN_1.
    WguDivider(modifier = Modifier.padding(start = if (compact) WGU_DIMEN_1 else WGU_DIMEN_16, end = if (compact) WGU_DIMEN_1 else WGU_DIMEN_22).testTag("dtc_divider"))

    // Top padding stays fixed. Only the bottom padding shrinks in compact mode.
    Row(modifier = Modifier.padding(top = WGU_DIMEN_10, bottom = if (compact) WGU_DIMEN_1 else WGU_DIMEN_16),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start) {
        Icon(
          modifier = Modifier.padding(start = if (compact) WGU_DIMEN_1 else WGU_DIMEN_16, end = WGU_DIMEN_10).testTag("dtc_icon"),
          imageVector = ImageVector.vectorResource(id = R.drawable.owl_dtc),
          contentDescription = "owl icon"
        )
        Column(
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start) {

          Text(text = stringResource(id = R.string.dtc_message),
               style = TextStyle(color = WGU_Text_Gray ,
                                 fontSize = WGU_TICKER,
                                 fontFamily = FontFamily(Font(resId = R.font.opensans_regular, weight = FontWeight.Normal)),
                                 letterSpacing = 0.03.sp),
                modifier = Modifier.padding(end = WGU_DIMEN_16).testTag("dtc_description"))
            // The date is inserted verbatim through String.format, with no parsing or validation.
            // Locale.ROOT keeps the uppercasing independent of the device locale.
            Text(text = stringResource(id = R.string.dtc_date).format(date).toUpperCase(Locale.ROOT),
                 style = TextStyle(color = WGU_Text_Jet,
                             fontSize = WGU_BABY_BEAR,
                             fontFamily = FontFamily(Font(resId = R.font.opensans_bold, weight = FontWeight.Bold)),
                             letterSpacing = 0.03.sp),
                 modifier = Modifier.testTag("dtc_date"))

        }
    }

}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
fun DaysToCompleteCardPreview() {

  // The literal is passed straight through, so the preview shows the template filled with it
  // as-is.
  DaysToCompleteCard(date = "23-38")
}
