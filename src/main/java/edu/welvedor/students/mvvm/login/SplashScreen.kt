/*
 * Draws the splash screen: a full-size column in the primary colour whose one child is
 * BackgroundSplashImage, given the splash background drawable and the logo painter.
 */
package edu.welvedor.students.mvvm.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import edu.welvedor.students.android.R
import edu.welvedor.students.mvvm.login.components.BackgroundSplashImage

@Composable
fun SplashScreen() {
    // SplashScreen always passes the default Modifier, while direct callers of SplashScreenContent
    // can supply their own.
    SplashScreenContent()
}

@Composable
fun SplashScreenContent(modifier: Modifier = Modifier) {
    // A caller's modifier comes first, so the test tag, full size and background are added after
    // it.
    Column(
        modifier
            .testTag("column")
            .fillMaxSize()
            .background(colorResource(id = R.color.primary_500)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The painter is resolved from the logo drawable while imageId names the background.
        BackgroundSplashImage(
            imageId = R.drawable.background_splash,
            contentDescription = "",
            painter = painterResource(id = R.drawable.wgu_logo),
        )
    }
}
