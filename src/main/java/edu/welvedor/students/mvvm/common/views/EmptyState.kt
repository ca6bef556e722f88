/*
 * Renders a full-screen placeholder: an image, a centered bold title, a left-aligned description
 * and, optionally, a pill-shaped action button. EmptyState stacks this content inside a centered
 * box and calls ActionButton only when both a callback and a usable label are supplied.
 * ActionButton records its own laid-out height and feeds it back into its corner radius, so the
 * rounded shape settles one frame after the first layout.
 */
package edu.welvedor.students.mvvm.common.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_32
import edu.welvedor.students.android.theme.WGU_DIMEN_40
import edu.welvedor.students.android.theme.WGU_DIMEN_48
import edu.welvedor.students.android.theme.WGU_DIMEN_72
import edu.welvedor.students.android.theme.WGU_GORDILOCK
import edu.welvedor.students.android.theme.WGU_MAMA_BEAR
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR

/**
 * Callers pass already-resolved strings. When no drawable is given, imageRes falls back to the
 * calendar image.
 */
@Composable
fun EmptyState(
    title: String,
    description: String,
    actionLabel: String? = null,
    imageRes: Int = R.drawable.calendar_image,
    action: (() -> Unit)? = null
) {
    // Padding comes before background, so the 24dp top strip stays outside the colored area.
    // Contrast this with ActionButton, where the sizing order also matters.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(WGU_DIMEN_0, WGU_DIMEN_24, WGU_DIMEN_0, WGU_DIMEN_0)
            .background(colorResource(id = R.color.degree_plan_background)),
        contentAlignment = Alignment.Center
    ) {
        // The Box centers the whole column on screen. Arrangement.Top only orders the children
        // within the column's own wrapped height.
        Column(
            verticalArrangement =  Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The 72dp horizontal padding on each side narrows the space the image is drawn into,
            // leaving a margin around it.
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = stringResource(R.string.network_error_message),
                modifier = Modifier
                    .testTag("empty_state_image")
                    .padding(WGU_DIMEN_72, WGU_DIMEN_0)
            )
            // Title
            Text(
                text = title,
                modifier = Modifier
                    .testTag("empty_state_title")
                    .padding(WGU_DIMEN_16),
                color = colorResource(id = R.color.wgu_jet),
                fontSize = WGU_GORDILOCK,
                fontFamily = LocalWGUFont.current.bold,
                textAlign = TextAlign.Center
            )
            // Description
            Text(
                text = description,
                modifier = Modifier
                    .testTag("empty_state_description")
                    .padding(WGU_DIMEN_32,WGU_DIMEN_0, WGU_DIMEN_32, WGU_DIMEN_40),
                color = colorResource(id = R.color.wgu_jet),
                fontSize = WGU_TEXT_PAPA_BEAR,
                fontFamily = LocalWGUFont.current.regular,
                textAlign = TextAlign.Left
            )
            // Both checks must pass: a label of "  " or null hides the button even when an action
            // exists. The null check lets actionLabel be passed as a non-null String.
            if (action != null && !actionLabel.isNullOrBlank()) {
                ActionButton(actionLabel, action)
            }
        } // column
    }
}
@Composable
fun ActionButton(label: String, action: () -> Unit){
    // Holds the button height in pixels, not dp. It starts at 0, so the first frame draws square
    // corners until layout reports the real size.
    var height by remember { mutableStateOf(0) }
    // Height is set before the horizontal-only padding, so the reported size is exactly 44dp tall.
    // At density 2.0 that is 88px, and 88 / 2 = 44px becomes a 22dp radius, half of 44dp, giving
    // fully round ends. Integer division drops at most half a pixel on odd heights. Writing the
    // state triggers one recomposition with the new shape; later layouts write the same value.
    Button(
        onClick = action,
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .padding(WGU_DIMEN_48, WGU_DIMEN_0)
            .onGloballyPositioned { coordinates ->
                // Track the button height so the corners can be fully rounded
                height = coordinates.size.height
            }
            .testTag("empty_state_action"),
        shape = RoundedCornerShape(with(LocalDensity.current) { (height / 2).toDp() }),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = WGU_Course_Card,
            contentColor = Color.White
        )
    ) {
        // The label is always shown in upper case, whatever case the caller passes.
        Text(
            text = label.uppercase(),
            style = TextStyle(
                fontSize = WGU_MAMA_BEAR,
                fontFamily = FontFamily(Font(R.font.opensans_bold, FontWeight.Normal)),
                letterSpacing = 0.09.sp
            )
        )
    }
}
