/*
 * Draws a full-width Material button with a label and caller-chosen colours, border, height and
 * side padding, and runs action when clicked. After layout the button reads its own height into
 * remembered state. That value is then used to round the corners to half the height, which gives
 * pill-shaped ends.
 */
package edu.welvedor.students.mvvm.landing.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import edu.welvedor.students.android.theme.genericButtonStyle

import java.util.Locale

/**
 * The default border has zero width and is transparent, so an outline only appears when the caller
 * passes one.
 */
@Composable
fun GenericWGUButton(
    modifier: Modifier = Modifier,
    label: String,
    contentColor: Color,
    backgroundColor: Color,
    border: BorderStroke = BorderStroke(0.dp, Color.Transparent),
    height: Dp = 44.dp,
    startPadding: Dp = 0.dp,
    endPadding: Dp = 0.dp,
    enabled: Boolean = true,
    action: () -> Unit
) {
    // Measured button height in pixels, used to make the corners fully rounded
    var borderSize by remember { mutableStateOf(0) }
    // On first composition borderSize is 0, so the corners start square. Once onGloballyPositioned
    // reports the height, the state change recomposes the button with rounded corners.
    Button(
        onClick = { action() },
        enabled = enabled,
        shape = with(LocalDensity.current) {
                // Pixels are halved with integer division and then converted to dp using the
                // current density. For example, 44.dp at density 2 is 88 px, which gives a 44 px
                // radius, or 22.dp.
                RoundedCornerShape((borderSize / 2).toDp())
            },
        modifier = modifier
            .testTag("wgu_button")
            .fillMaxWidth()
            .height(height)
            .padding(start = startPadding, end = endPadding)
            .onGloballyPositioned { coordinates ->
                borderSize = coordinates.size.height
            },
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor
        ),
        border = border,
    ) {
        // Locale.ROOT makes the uppercasing independent of the device locale.
        Text(text = label.uppercase(Locale.ROOT), style = genericButtonStyle)
    }
}
