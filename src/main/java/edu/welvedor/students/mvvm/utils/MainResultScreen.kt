/*
 * Draws a full-screen result page for an assessment action: an image, a bold title, a message and
 * two stacked buttons in one centered column. The caller supplies the texts and two callbacks. The
 * first button runs onReturn and the second runs onBack. No state is held here, so each
 * recomposition redraws purely from the parameters. Button captions default to string resources
 * and are uppercased before display, and a preview renders the screen with sample values.
 */
package edu.welvedor.students.mvvm.utils

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_Color_White
import edu.welvedor.students.android.theme.WGU_Course_Card
import edu.welvedor.students.android.theme.WGU_Principal_Color
import edu.welvedor.students.android.theme.WGU_Text_Jet
import edu.welvedor.students.android.theme.WGU_DIMEN_12
import edu.welvedor.students.android.theme.WGU_DIMEN_127
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_2
import edu.welvedor.students.android.theme.WGU_DIMEN_20
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_25
import edu.welvedor.students.android.theme.WGU_DIMEN_52
import edu.welvedor.students.android.theme.WGU_LINE_HEIGHT
import edu.welvedor.students.android.theme.WGU_GORDILOCK
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.mvvm.landing.views.GenericWGUButton
import java.util.Locale

/**
 * The default captions call stringResource, which is allowed because a composable's default
 * arguments are evaluated inside composition. Only image, the captions and nothing else have
 * defaults, so title, message and both callbacks must always be passed.
 */
@Composable
fun MainResultScreen(
    @DrawableRes image: Int = R.drawable.close,
    title: String,
    message: String,
    returnText: String = stringResource(R.string.assessment_return),
    rescheduleText: String = stringResource(R.string.reschedule_assessment),
    onReturn: () -> Unit,
    onBack: () -> Unit
) {
    // The Box paints the whole screen in the background color. Its TopStart alignment is
    // overridden for the Column by Modifier.align, so the content sits centered both horizontally
    // and vertically.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.degree_plan_background)),
        contentAlignment = Alignment.TopStart
    ) {
        // With Arrangement.Top the children stack in declaration order from the top of the column,
        // and the fixed Spacer heights alone set the gaps between them.
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // Size is applied before padding, so the padding eats into the fixed box rather than
            // enlarging it. The drawn image is WGU_DIMEN_127 minus WGU_DIMEN_16 on each side. The
            // test tags here and below let UI tests locate each element.
            Image(
                painter = painterResource(id = image),
                contentDescription = "Error Image",
                modifier = Modifier
                    .size(WGU_DIMEN_127)
                    .padding(WGU_DIMEN_16)
                    .testTag("assessment_result_image")
            )

            Spacer(modifier = Modifier.height(WGU_DIMEN_12))

            // The explicit fontWeight argument takes precedence over the weight inside style. Both
            // are bold here, so they agree.
            Text(
                text = title,
                modifier = Modifier
                    .padding(start = WGU_DIMEN_24, end = WGU_DIMEN_24)
                    .testTag("assessment_result_title"),
                fontWeight = FontWeight.Bold,
                style = TextStyle(
                    color = WGU_Text_Jet,
                    fontSize = WGU_LINE_HEIGHT,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(R.font.opensans_bold)),
                    letterSpacing = 0.17.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp
                )
            )
            Spacer(modifier = Modifier.height(WGU_DIMEN_16))

            // Horizontal padding matches the title's, so both texts wrap within the same width and
            // stay centered.
            Text(
                text = message,
                modifier = Modifier
                    .padding(start = WGU_DIMEN_24, end = WGU_DIMEN_24)
                    .testTag("assessment_result_description"),
                style = TextStyle(
                    color = WGU_Text_Jet,
                    fontSize = WGU_TEXT_PAPA_BEAR,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.opensans_regular)),
                    letterSpacing = 0.5.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = WGU_GORDILOCK
                )
            )
            Spacer(modifier = Modifier.height(WGU_DIMEN_52))

            GenericWGUButton(
                label = returnText.uppercase(
                    Locale.ROOT
                ),
                contentColor = WGU_Color_White,
                backgroundColor = WGU_Course_Card,
                border = BorderStroke(
                    WGU_DIMEN_2, WGU_Course_Card
                ),
                startPadding = WGU_DIMEN_20,
                endPadding = WGU_DIMEN_20,
                action = onReturn
            )
            Spacer(modifier = Modifier.height(WGU_DIMEN_25))

            // The background equals the screen background, so only the WGU_Principal_Color border
            // and text show, giving an outlined style beneath the filled one. Tapping it invokes
            // onBack.
            GenericWGUButton(
                label = rescheduleText.uppercase(
                    Locale.ROOT
                ),
                contentColor = WGU_Principal_Color,
                backgroundColor = colorResource(id = R.color.degree_plan_background),
                border = BorderStroke(
                    WGU_DIMEN_2, WGU_Principal_Color
                ),
                startPadding = WGU_DIMEN_20,
                endPadding = WGU_DIMEN_20,
                action = onBack
            )
        }
    }
}
@Preview
@Composable
fun MainResultScreenPreview() {
    // The preview omits returnText and rescheduleText, so it shows the default string-resource
    // captions. Its empty callbacks make both buttons do nothing.
    MainResultScreen(
        image = R.drawable.calendar_image,
        title = "Your assessment has been scheduled",
        message = "Feb 10, 2023 at 2:00 PM MDT",
        onReturn = {},
        onBack = {})
}
