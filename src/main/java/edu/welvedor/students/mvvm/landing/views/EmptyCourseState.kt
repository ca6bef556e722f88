/*
 * Shows a centered placeholder for when no courses are active: a calendar image, a bold heading, a
 * left-aligned message and a wide, fully rounded button. EmptyCourseState builds the layout and
 * hands ScheduleButton a localized label and a lambda that calls the caller's action, so a tap
 * goes straight back to the caller. ScheduleButton keeps its own measured height in remembered
 * state to work out its corner radius. PreviewEmptyCourseState renders the screen with the default
 * no-op action.
 */
package edu.welvedor.students.mvvm.landing.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_Course_Card
import edu.welvedor.students.android.theme.WGU_DIMEN_0
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_32
import edu.welvedor.students.android.theme.WGU_DIMEN_40
import edu.welvedor.students.android.theme.WGU_DIMEN_48
import edu.welvedor.students.android.theme.WGU_GORDILOCK
import edu.welvedor.students.android.theme.WGU_MAMA_BEAR
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.mvvm.utils.ExcludeFromJacocoGeneratedReport
import java.util.Locale

/**
 * The action defaults to an empty lambda so the preview can call this with no arguments, and the
 * button tap is the only thing that invokes it.
 */
@Composable
fun EmptyCourseState(action: () -> Unit = {}) {
    // The Box fills the available space and centers the Column, which centers the whole stack on
    // screen while its children stack from the top in order.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.calendar_image),
                contentDescription = stringResource(R.string.calendar_image),
                modifier = Modifier.testTag("calendar")
            )
            // The heading's 16dp padding on every side also sets the gap between it and the
            // message below.
            Text(
                text = stringResource(id = R.string.no_courses_active),
                modifier = Modifier
                    .testTag("greeting_header")
                    .padding(WGU_DIMEN_16),
                color = colorResource(id = R.color.wgu_jet),
                fontSize = WGU_GORDILOCK,
                fontFamily = LocalWGUFont.current.bold,
                textAlign = TextAlign.Center
            )
            // Top padding is zero because the heading's bottom padding already gives the gap, and
            // the 40dp bottom padding separates the message from the button.
            Text(
                text = stringResource(id = R.string.no_courses_active_message),
                modifier = Modifier
                    .testTag("greeting_intake")
                    .padding(start = WGU_DIMEN_32, end = WGU_DIMEN_32, bottom = WGU_DIMEN_40, top = WGU_DIMEN_0),
                color = colorResource(id = R.color.wgu_jet),
                fontSize = WGU_TEXT_PAPA_BEAR,
                fontFamily = LocalWGUFont.current.regular,
                textAlign = TextAlign.Left

            )

            // The label is resolved here in the caller's composition, and the trailing lambda only
            // calls action, so ScheduleButton has no knowledge of what the click does.
            ScheduleButton(label = stringResource(id = R.string.schedule_meeting)) {
                  action()
            }



        }
    }
}

/**
 * The button's pill shape depends on its measured height, which is only known after layout. This
 * takes one extra recomposition before the rounded corners appear.
 */
@Composable
fun ScheduleButton(label: String, action: () -> Unit) {
    // The height is kept in pixels and starts at 0, so the first frame draws square corners. For
    // example, 44dp at density 2.0 measures as 88px, which gives a radius of 44px, or 22dp.
    var paddedButtonHeight by remember { mutableStateOf(0) }
    // The label is uppercased with Locale.ROOT so the text does not change with the device locale,
    // for example with Turkish dotted and dotless i.
    Button(
        onClick = { action() },
        modifier = Modifier
            .testTag("schedule_button_content")
            .fillMaxWidth()
            .height(44.dp)
            .padding(start = WGU_DIMEN_48, end = WGU_DIMEN_48, top = WGU_DIMEN_0, bottom = WGU_DIMEN_0)
            .onGloballyPositioned {
                // This state write triggers a recomposition only when the height actually changes,
                // so later layout passes with the same 44dp height do not recompose again.
                paddedButtonHeight = it.size.height
            }
            .testTag("courseGoButton"),
        // Corner radius is half the measured height, giving fully rounded ends
        shape = RoundedCornerShape(LocalDensity.current.run { (paddedButtonHeight / 2).toDp() }),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = WGU_Course_Card,
            contentColor = Color.White
        ),
        content = {
            Text(
                text = label.uppercase(Locale.ROOT),
                style = TextStyle(
                    fontSize = WGU_MAMA_BEAR,
                    fontFamily = FontFamily(
                        Font(R.font.opensans_bold, FontWeight.Normal)),
                    letterSpacing = 0.09.sp)
            )
        }
    )
}

/**
 * This preview is kept out of coverage reports by the annotation and uses the default no-op
 * action.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun PreviewEmptyCourseState() {
    EmptyCourseState()
}
