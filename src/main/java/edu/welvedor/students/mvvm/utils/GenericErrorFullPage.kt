/*
 * Draws a full-screen error view with a tappable close icon pinned top-left and a centered column
 * holding an image, a bold title, a message and an optional uppercase link. Dismissal belongs to
 * the caller: the page only invokes onClose when the close icon is tapped. Tapping the link passes
 * the current Android context and linkUrl to WebViewComponentActivity.startForUrl. A private
 * preview renders the page with sample values.
 */
package edu.welvedor.students.mvvm.utils

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.android.theme.WGU_BABY_BEAR
import edu.welvedor.students.android.theme.WGU_Course_Card
import edu.welvedor.students.android.theme.WGU_DIMEN_0
import edu.welvedor.students.android.theme.WGU_DIMEN_12
import edu.welvedor.students.android.theme.WGU_DIMEN_124
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_52
import edu.welvedor.students.android.theme.WGU_DIMEN_64
import edu.welvedor.students.android.theme.WGU_GORDILOCK
import edu.welvedor.students.android.theme.WGU_LINE_HEIGHT
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.theme.WGU_Text_Jet
import edu.welvedor.students.mvvm.extensions.emptyString

/**
 * imageRes sets only the centered image, not the close icon. onClose has no default, so every
 * caller must decide what closing does. The link pair is optional.
 */
@Composable
fun GenericErrorPage(
    imageRes: Int = R.drawable.close,
    titleError: String,
    messageError: String,
    linkMessage: String? = emptyString(),
    linkUrl: String? = emptyString(),
    onClose: () -> Unit,
) {
    // The context is read here, during composition, because the click lambda below runs outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // This one padding modifier is shared by the title, the message and the link. It gives each a
    // 24 inset on both sides and none above or below, so the spacers alone set the vertical gaps.
    val titleModifier =
        Modifier.padding(start = WGU_DIMEN_24, top = WGU_DIMEN_0, end = WGU_DIMEN_24, bottom = WGU_DIMEN_0)
    Box(modifier = Modifier.fillMaxSize()) {
        // clickable comes before padding, so the 16 padding on every side is part of the tap
        // target. A 24 by 24 icon therefore gets a 56 by 56 touch area.
        Image(
            painterResource(id = R.drawable.close),
            contentDescription = "Close Image",
            modifier = Modifier
                .clickable(onClick = onClose)
                .align(Alignment.TopStart)
                .padding(WGU_DIMEN_16)
                .width(WGU_DIMEN_24)
                .height(WGU_DIMEN_24),
        )
        // The column is centered in the box as a whole, so its 64 top and 52 bottom spacers count
        // toward its height when it is centered.
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(WGU_DIMEN_64))
            // size is applied before padding, so the 16 inset is taken out of the 124 box. The
            // drawable is drawn within 92 by 92.
            Image(
                painterResource(id = imageRes),
                contentDescription = "Error Image",
                modifier = Modifier
                    .size(WGU_DIMEN_124)
                    .padding(WGU_DIMEN_16),
            )
            Spacer(modifier = Modifier.height(WGU_DIMEN_12))
            Text(
                text = titleError,
                modifier = titleModifier,
                style = TextStyle(
                    color = WGU_Text_Jet,
                    letterSpacing = 0.17.sp,
                    lineHeight = 22.sp,
                    fontFamily = FontFamily(Font(R.font.opensans_bold)),
                    fontWeight = FontWeight(700),
                    fontSize = WGU_LINE_HEIGHT,
                    textAlign = TextAlign.Center,
                ),
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.height(WGU_DIMEN_16))
            Text(
                text = messageError,
                modifier = titleModifier,
                style = TextStyle(
                    color = WGU_Text_Jet,
                    letterSpacing = 0.5.sp,
                    lineHeight = WGU_GORDILOCK,
                    fontFamily = FontFamily(Font(R.font.opensans_regular)),
                    fontWeight = FontWeight(400),
                    fontSize = WGU_TEXT_PAPA_BEAR,
                    textAlign = TextAlign.Center,
                ),
            )
            Spacer(modifier = Modifier.height(WGU_DIMEN_52))
            // The link is shown only when both its label and its target are present
            if (!linkMessage.isNullOrBlank() && !linkUrl.isNullOrBlank()) {
                // The whole label sits inside a blue span. Span styling wins over the TextStyle
                // color below, so the link shows in blue rather than WGU_Course_Card.
                val annotatedString = buildAnnotatedString {
                    withStyle(style = SpanStyle(color = Color.Blue)) {
                        append(linkMessage)
                    }
                }
                // The text is uppercased while the blue span over it is kept.
                Text(
                    text = annotatedString.toUpperCase(),
                    modifier = titleModifier.clickable {
                        // linkUrl is smart-cast to non-null here because it is a parameter already
                        // checked by isNullOrBlank above.
                        WebViewComponentActivity.startForUrl(context, linkUrl)
                    },
                    style = TextStyle(
                        color = WGU_Course_Card,
                        letterSpacing = 1.25.sp,
                        lineHeight = WGU_LINE_HEIGHT,
                        fontFamily = FontFamily(Font(R.font.opensans_regular)),
                        fontWeight = FontWeight(700),
                        fontSize = WGU_BABY_BEAR,
                        textAlign = TextAlign.Center,
                    ),
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}

/**
 * Preview only: sample arguments and a no-op close.
 */
@Preview(showBackground = true)
@Composable
private fun GenericErrorPagePreview() {
    GenericErrorPage(
        imageRes = R.drawable.image_overlay,
        titleError = "Title",
        messageError = "Error message",
        linkMessage = "Link message",
        linkUrl = "www.google.com",
        onClose = {},
    )
}
