/*
 * Shows the screen for a passed assessment: a bold heading, a graphic area and a message, stacked
 * in one centered column. The graphic area gives SwapTwoComponents the Lottie loader as its first
 * content and a static success icon as its second. The preview renders the page with the full
 * system UI.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_DIMEN_48
import edu.welvedor.students.android.theme.WGU_DIMEN_56
import edu.welvedor.students.android.theme.WGU_GORDILOCK_PLUS_PLUS
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR

/**
 * The 316 dp bottom padding shrinks the space that Arrangement.Center centers within, so the
 * content sits above the screen's middle rather than at it.
 */
@Composable
fun PassedPage() = Column(
    modifier = Modifier
        .fillMaxSize()
        .padding(bottom = 316.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    Text(
        text = stringResource(R.string.assessment_passed),
        style = TextStyle(
            fontSize = WGU_GORDILOCK_PLUS_PLUS,
            fontFamily = FontFamily(Font(R.font.opensans_bold, FontWeight.Normal)),
            letterSpacing = 0.01.sp
        )
    )
    // Padding on an empty Spacer gives it that height, which leaves a WGU_DIMEN_56 gap between the
    // heading and the graphic.
    Spacer(modifier = Modifier.padding(top = WGU_DIMEN_56))

    // The first lambda holds the animation and the trailing lambda the static image; which one
    // shows, and when, is decided inside SwapTwoComponents.
    SwapTwoComponents(
        {
            LoaderAnimation()
        }
    ) {
        // The two contents differ in size, 164 dp here against 188 dp for the animation.
        Image(
            painter = painterResource(id = R.drawable.ic_success_pass),
            contentDescription = stringResource(R.string.load_completed_image),
            modifier = Modifier.size(164.dp)
        )
    }

    Spacer(modifier = Modifier.padding(top = WGU_DIMEN_48))
    // TextAlign.Center centers each wrapped line of the message, while the heading is only
    // centered as a whole by the column.
    Text(
        text = stringResource(R.string.assessment_passed_message),
        style = TextStyle(
            fontSize = WGU_TEXT_PAPA_BEAR,
            fontFamily = FontFamily(Font(R.font.opensans_regular, FontWeight.Normal)),
            letterSpacing = 0.03.sp
        ),
        textAlign = TextAlign.Center
    )
}

@Composable
fun LoaderAnimation() {
    // The composition loads asynchronously and is null until ready, and LottieAnimation draws
    // nothing while it is null.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.anim_pass))
    // With default arguments the progress runs once from 0 to 1, then stays at the last frame.
    val progress by animateLottieCompositionAsState(composition)
    // Passing progress as a lambda defers the read to the draw phase, so each animation frame
    // redraws without recomposing this function.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = Modifier.size(188.dp)
    )
}

@Preview(showSystemUi = true)
@Composable
fun PassedPagePreview() {
    PassedPage()
}
