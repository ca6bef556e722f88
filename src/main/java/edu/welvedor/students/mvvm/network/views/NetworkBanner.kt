/*
 * Shows a fixed-height white banner with an icon, a message and a refresh control at the right
 * edge, and runs a refresh cycle when that control is tapped. A tap sets local state that swaps
 * the text for a spinning image. An effect tied to that image waits two seconds, invokes the
 * caller's callback, then clears the state, which brings the text back. Only that delayed effect
 * calls onClick, so the caller learns of a tap two seconds after it happens.
 */
package edu.welvedor.students.mvvm.network.views

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_Color_White
import edu.welvedor.students.android.theme.WGU_DIMEN_18
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_56
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.offlineModeRefreshStyle
import edu.welvedor.students.android.theme.offlineModeStyle
import kotlinx.coroutines.delay

/**
 * The defaults show the offline-mode icon and message; onClick runs once per completed refresh
 * cycle, never at the moment of the tap.
 */
@Composable
fun NetworkBanner(iconRes: Int = R.drawable.ic_offline_mode, textRes: Int = R.string.offline_mode, onClick: () -> Unit) {
    // Remembered across recompositions but not saved, so a configuration change mid-cycle resets
    // it to false and the pending cycle is lost.
    var isRefresh by remember { mutableStateOf(false) }
    val infiniteTransition = rememberInfiniteTransition("animation")
    // The angle sweeps 0 to 360 each second and keeps running while the text is shown, but only
    // the image reads it.
    val angle by infiniteTransition.animateFloat(
        initialValue = 0F,
        targetValue = 360F,
        // infinitely repeating 1000-millisecond keyframes
        animationSpec = infiniteRepeatable(
            animation = keyframes { durationMillis = 1000  }
        ), label = "animation")

    Box(modifier = Modifier
        .background(color = WGU_Color_White)
        .height(WGU_DIMEN_56),
        contentAlignment = Alignment.TopStart
    ) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = WGU_DIMEN_24, vertical = WGU_DIMEN_18),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(painter = painterResource(iconRes), contentDescription = "Icon", modifier = Modifier.padding(end = WGU_DIMEN_8))
            Text(text = stringResource(textRes), style = offlineModeStyle)
            // The column takes the width left after the icon and message, so aligning End pins the
            // control to the banner's right edge.
            Column(modifier = Modifier
                .fillMaxWidth(), verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                if (!isRefresh) {
                    Text(
                        text = stringResource(R.string.global_refresh).uppercase(),
                        modifier = Modifier
                            .align(Alignment.End)
                            .clickable {
                                // While true, the text is gone from the layout, so further taps
                                // cannot start a second overlapping cycle.
                                isRefresh = true
                            },
                        style = offlineModeRefreshStyle
                    )
                }else {
                    Image(
                        painter = painterResource(R.drawable.refresh),
                        contentDescription = "Icon",
                        modifier = Modifier
                            .padding(end = WGU_DIMEN_8)
                            .align(Alignment.End)
                            .rotate(angle)
                    )
                    // Keyed on Unit, it starts each time this branch enters composition. If the
                    // banner leaves composition within the 2000 ms, the coroutine is cancelled and
                    // onClick never runs.
                    LaunchedEffect(Unit) {
                        delay(2000)
                        onClick()
                        // Setting false removes this branch, which ends the effect and hides the
                        // spinning image.
                        isRefresh = false
                    }
                }
            }

        }
    }
}

@Preview(showBackground = true)
@Composable
fun MainGenericNetworkBannerPreview() {
    // The empty callback means the preview shows only the layout; a refresh cycle there has no
    // effect.
    NetworkBanner(onClick = {
    })
}
