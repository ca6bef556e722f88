/*
 * Draws a full-screen splash: a background drawable stretched across the whole area, with a
 * centred column on top holding a caller-supplied image, a spacer and a white greeting string.
 * Each drawn piece carries a test tag so UI tests can find it.
 */
package edu.welvedor.students.mvvm.login.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR

@Composable
fun BackgroundSplashImage(
    @DrawableRes imageId: Int,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    painter: Painter
) {
    // The Box fills the space it is given and centres its children, so the column sits in the
    // middle of the background.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // matchParentSize sizes this image to the Box only after the Box is measured, so the
        // background never enlarges the Box. FillBounds stretches the drawable without keeping its
        // aspect ratio, so it can distort on screens of a different shape.
        Image(
            painter = painterResource(imageId),
            contentDescription = contentDescription,
            modifier = Modifier
                .matchParentSize()
                .fillMaxSize()
                .testTag("image"),
            contentScale = ContentScale.FillBounds
        )

        // Declared after the background image, so the column is drawn on top of it.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = Modifier.testTag("wgu_log")
            )
            Spacer(modifier = Modifier.height(WGU_DIMEN_16))
            // The text and colour are resolved from resources during composition, so they follow
            // the current locale and configuration.
            Text(
                text = stringResource(R.string.greeting),
                modifier = Modifier.testTag("greeting"),
                color = colorResource(R.color.white),
                fontSize = WGU_TEXT_PAPA_BEAR,
                fontFamily = LocalWGUFont.current.semiBold
            )
        }
    }
}
