/*
 * Draws a circular progress ring on a fixed-size canvas. A full blue-gray track is drawn first,
 * then a gradient arc over it whose length comes from value. Both arcs share the start angle,
 * bounds and stroke width, so the arc lies on the track.
 */
package edu.welvedor.students.mvvm.degreeplan.degreeplancomponents

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_DIMEN_80

/**
 * value is used directly as the sweep in degrees, not as a fraction: 90f fills a quarter ring,
 * 360f the whole ring, and 0f leaves only the track.
 */
@Composable
fun CircularIndicator(
    value: Float,
    colors: List<Color>,
) {
    // This is resolved outside onDraw because colorResource is composable and cannot be called in
    // the draw lambda.
    val backgroundColor = colorResource(id = R.color.blue_gray)

    Canvas(
        modifier = Modifier
            .size(WGU_DIMEN_80)
            .padding(WGU_DIMEN_8)
            .testTag("circular_indicator"),
        onDraw = {
            drawIntoCanvas {
                drawArc(
                    color = backgroundColor,
                    startAngle = -90f,
                    sweepAngle = 360f,
                    useCenter = false,
                    size = Size(size.width, size.height),
                    style = Stroke(
                        width = 25f,
                        cap = StrokeCap.Butt,
                    )
                )
                // Compose needs at least two colors here. With the default offsets, the gradient
                // runs from the top-left to the bottom-right of the draw area.
                val brush = Brush.linearGradient(
                    colors = colors
                )
                // The arc starts at the top (-90f) and sweeps clockwise. Round caps extend each
                // end by half the stroke width past the sweep.
                drawArc(
                    brush = brush,
                    startAngle = -90f,
                    sweepAngle = value,
                    useCenter = false,
                    size = Size(size.width, size.height),
                    style = Stroke(
                        width = 25f,
                        cap = StrokeCap.Round,
                    )
                )
            }
        }
    )
}
