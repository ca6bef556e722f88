/*
 * Shows a full-screen offline notice with an image, a centered title, a message in which the
 * uppercased refresh word is bolded, and a button that calls the caller's onClose. NetworkError
 * fills its defaults from string resources, asks getBoldWords for bold span ranges over the
 * message, wraps both in an AnnotatedString and lays the parts out in a centered column.
 * MainGenericNetworkError calls NetworkError with resource-based title and message but a literal
 * button label. Nothing is remembered between recompositions, so the spans are recomputed each
 * time.
 */
package edu.welvedor.students.mvvm.network.views

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_Color_White
import edu.welvedor.students.android.theme.WGU_Course_Card
import edu.welvedor.students.android.theme.WGU_Spacer
import edu.welvedor.students.android.theme.WGU_Text_Jet
import edu.welvedor.students.android.theme.WGU_DIMEN_12
import edu.welvedor.students.android.theme.WGU_DIMEN_124
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_20
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_52
import edu.welvedor.students.android.theme.WGU_LINE_HEIGHT
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.theme.WGU_GORDILOCK
import edu.welvedor.students.mvvm.landing.views.GenericWGUButton

import java.util.ArrayList
import java.util.Locale

@Composable
fun NetworkError(
    @DrawableRes image: Int = R.drawable.ic_offline_gray_mode,
    title: String = stringResource(R.string.offline),
    message: String = stringResource(
        R.string.offline_message, stringResource(R.string.global_refresh).uppercase(
            Locale.ROOT
        )
    ),
    buttonText: String = stringResource(R.string.got_it),
    onClose: () -> Unit = {},
) {
    // The outer Box paints the WGU_Spacer background across the whole screen and centers the
    // column in both directions.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(WGU_Spacer),
    ) {

        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding applied after size shrinks the drawing area inward, so a 124 box with 16
            // padding leaves the image 92 across.
            Image(
                painter = painterResource(image),
                contentDescription = "Error Image",
                modifier = Modifier
                    .size(WGU_DIMEN_124)
                    .padding(WGU_DIMEN_16)
            )

            Spacer(modifier = Modifier.height(WGU_DIMEN_12))

            // FontWeight.Bold and FontWeight(700) are the same weight, so the argument and the
            // style agree.
            Text(
                text = title,
                modifier = Modifier.padding(
                    start = WGU_DIMEN_24,
                    end = WGU_DIMEN_24
                ),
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

            // A caller-supplied message gets a bold span only if it contains this exact uppercased
            // text; otherwise it renders plain.
            val refreshTextWord = stringResource(R.string.global_refresh).uppercase(Locale.ROOT)
            val boldWords = getBoldWords(message, arrayListOf(refreshTextWord))

            // The second positional argument is the span style list, which is applied over the
            // message text.
            val string = AnnotatedString(
                text = message,
                boldWords
            )

            Text(
                text = string,
                modifier = Modifier.padding(
                    start = WGU_DIMEN_24,
                    end = WGU_DIMEN_24
                ),
                style = TextStyle(
                    color = WGU_Text_Jet,
                    fontSize = WGU_TEXT_PAPA_BEAR,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.opensans_regular)),
                    letterSpacing = 0.5.sp,
                    textAlign = TextAlign.Start,
                    lineHeight = WGU_GORDILOCK
                )
            )

            // This gap separates the message from the button, which gets its own horizontal inset
            // of WGU_DIMEN_20.
            Spacer(modifier = Modifier.height(WGU_DIMEN_52))

            Box(
                modifier = Modifier.padding(horizontal = WGU_DIMEN_20)
            ) {
                GenericWGUButton(
                    label = buttonText,
                    contentColor = WGU_Color_White,
                    backgroundColor = WGU_Course_Card,
                    action = {
                        onClose()
                    }
                )
            }
        }
    }
}

/**
 * Uses the same resources as NetworkError's defaults but passes a hardcoded "Got it" label and an
 * empty close action.
 */
@Composable
private fun MainGenericNetworkError() {
    val title = stringResource(R.string.offline)
    val message = stringResource(
        R.string.offline_message,
        stringResource(R.string.global_refresh).uppercase(
            Locale.ROOT
        )
    )
    val buttonText = "Got it"

    NetworkError(
        image = R.drawable.ic_offline_gray_mode,
        title = title,
        message = message,
        buttonText = buttonText,
        onClose = {}
    )
}

/**
 * Returns a bold range for the first occurrence of each placeholder found in the message; the end
 * index is exclusive. For example, "Tap REFRESH now" with "REFRESH" gives the range 4 to 11. The
 * search is case-sensitive, so "Refresh" would not match.
 */
private fun getBoldWords(
    message: String,
    placeholders: ArrayList<String>
): ArrayList<AnnotatedString.Range<SpanStyle>> {
    val list = ArrayList<AnnotatedString.Range<SpanStyle>>()

    // map is used only to loop, and its result is dropped. return@map skips a word that is not
    // found, so a missing word adds no range.
    placeholders.map { word ->
        val start = message.indexOf(word)
        if (start < 0) return@map
        list.add(
            AnnotatedString.Range(
                SpanStyle(fontWeight = FontWeight.Bold),
                start,
                start + word.length
            )
        )
    }

    // The ranges keep the placeholder order, and the list is empty when no placeholder occurs in
    // the message.
    return list
}
