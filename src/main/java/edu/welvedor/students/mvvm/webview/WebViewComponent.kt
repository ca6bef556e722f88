/*
 * Draws the bottom toolbar for a web view screen: a Done label at the start, back and forward
 * icons grouped in the middle, and a refresh icon at the end. WebViewComponent passes its four
 * callbacks and two painters straight to BottomBar, which lays them out in one full-width row.
 * Each of the three icon composables wraps an Image in a clickable square Box. Nothing here keeps
 * state: the caller decides what every click does and supplies the back and forward images, while
 * the refresh image comes from a fixed drawable.
 */
package edu.welvedor.students.mvvm.webview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_DIMEN_32
import edu.welvedor.students.android.theme.WGU_DIMEN_45
import edu.welvedor.students.android.theme.WGU_DIMEN_48
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR

@Composable
fun WebViewComponent(
    onBackClick: () -> Unit,
    onForwardClick: () -> Unit,
    onRefreshClick: () -> Unit,
    onDoneClick: () -> Unit,
    backImage: Painter,
    forwardImage: Painter
) {
    // Each callback is wrapped in a lambda that calls it when clicked. The two painters are passed
    // by position, so they depend on BottomBar keeping backImage before forwardImage.
    BottomBar(
        onBackClick = { onBackClick() },
        onForwardClick = { onForwardClick() },
        onRefreshClick = { onRefreshClick() },
        onDoneClick = { onDoneClick() },
        backImage,
        forwardImage
    )
}

@Composable
fun BottomBar(
    onBackClick: () -> Unit,
    onForwardClick: () -> Unit,
    onRefreshClick: () -> Unit,
    onDoneClick: () -> Unit,
    backImage: Painter,
    forwardImage: Painter
) {
    // The background is applied before the padding, so the colour also fills the padded edge. The
    // height is applied before the padding too, so the padding sits inside that height rather than
    // adding to it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.degree_plan_background))
            .height(WGU_DIMEN_48)
            .padding(WGU_DIMEN_8),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // ClickableText passes the tapped character offset to onClick, and it is ignored here, so
        // a tap anywhere on the label triggers onDoneClick.
        ClickableText(
            text = AnnotatedString(stringResource(id = R.string.done)),
            modifier = Modifier
                .padding(horizontal = WGU_DIMEN_8)
                .testTag("done_text"),
            style = TextStyle(
                color = colorResource(R.color.primary_500),
                fontSize = WGU_TEXT_PAPA_BEAR
            ),
            onClick = { onDoneClick() }
        )
        // Back and forward sit in their own Row, so SpaceBetween sees three children: Done at the
        // start, this pair in the middle, and refresh at the end.
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            /** back icon **/
            WebViewBackImage(
                onClick = { onBackClick() },
                painter = backImage,
                contentDescription = stringResource(R.string.cd_webview_back)
            )
            // Sets a fixed gap between the back and forward icons.
            Spacer(Modifier.width(WGU_DIMEN_45))
            /** forward icon **/
            WebViewForwardImage(
                onClick = { onForwardClick() },
                painter = forwardImage,
                contentDescription = stringResource(R.string.cd_webview_forward)
            )
        }
        /** refresh icon **/
        WebViewRefreshImage(
            onClick = { onRefreshClick() },
            painter = painterResource(R.drawable.refresh),
            contentDescription = stringResource(R.string.global_refresh)
        )
    }
}

/**
 * The whole WebViewBackImage-sized square is the tap target, and the image is centred in it. The
 * test tag is on the Image, not on the clickable Box.
 */
@Composable
fun WebViewBackImage(
    onClick: () -> Unit,
    painter: Painter,
    contentDescription: String
) {
    Box(
        modifier = Modifier
            .clickable(
                onClick = onClick
            )
            .size(WGU_DIMEN_32),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.testTag("back_image")
        )
    }
}

/**
 * Built the same way as WebViewBackImage and differs only in its test tag, so layout changes must
 * be made in all three icon composables.
 */
@Composable
fun WebViewForwardImage(
    onClick: () -> Unit,
    painter: Painter,
    contentDescription: String
) {
    Box(
        modifier = Modifier
            .clickable(
                onClick = onClick
            )
            .size(WGU_DIMEN_32),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.testTag("forward_image")
        )
    }
}

/**
 * Follows the same square clickable Box pattern. BottomBar always passes the refresh drawable here
 * rather than a painter from the caller.
 */
@Composable
fun WebViewRefreshImage(
    onClick: () -> Unit,
    painter: Painter,
    contentDescription: String
) {
    Box(
        modifier = Modifier
            .clickable(
                onClick = onClick
            )
            .size(WGU_DIMEN_32),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.testTag("refresh_image")
        )
    }
}
