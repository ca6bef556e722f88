/*
 * Draws a four-step progress tracker for an assessment submission, with the student's status text
 * shown either above or below it. The `trackerPhase` extension turns the submission's numeric
 * status string into a `TrackerPhase`. `StatusTrackerBar` then gets three connector colors from
 * `getStatusLinesColors` and four step icons from the phase's `getStatusImages`. It lays them out
 * in a `Row` where icons and weighted lines alternate. A null submission or an unusable status
 * falls back to `NOT_STARTED`, which shows all-gray lines.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_30
import edu.welvedor.students.android.theme.WGU_DIMEN_4
import edu.welvedor.students.android.theme.WGU_StatusTracker_Line_Gray
import edu.welvedor.students.android.theme.WGU_StatusTracker_Line_Green
import edu.welvedor.students.android.theme.WGU_StatusTracker_Line_Warning
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.theme.WGU_Text_Jet
import edu.welvedor.students.network.assessmentTask.entities.Submission

import java.util.Locale

/**
 * Number of step icons drawn; the list from `getStatusImages` must hold at least this many
 * entries, or indexing it in the loop below throws.
 */
const val maxImages = 4
/**
 * One connector sits between each pair of neighbouring icons, so 4 icons need 3 lines, matching
 * the three-entry lists built by `getStatusLinesColors`.
 */
const val maxLines = maxImages - 1

@Composable
fun StatusTrackerBar(
    submission: Submission?,
    shouldStatusNameAppearBelowStatusTrackerProgressBar: Boolean = true
) {

    val trackerPhase = submission?.trackerPhase ?: TrackerPhase.NOT_STARTED
    val statusLinesColors = getStatusLinesColors(trackerPhase)
    val statusImages = trackerPhase.getStatusImages()

    // Empty when there is no submission or no `studentStatus`. Text is uppercased with the root
    // locale only for the below-bar layout, so "Revision Needed" becomes "REVISION NEEDED" there
    // but keeps its case above the bar.
    var studentStatusText = submission?.studentStatus ?: ""
    if (shouldStatusNameAppearBelowStatusTrackerProgressBar) {
        studentStatusText = studentStatusText.uppercase(Locale.ROOT)
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(70.dp)
            .background(Color.Transparent),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = WGU_DIMEN_24),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {

            // Above-bar layout: label first, then a 16 spacer, then the bar; the block at the
            // bottom is its mirror and only one of the two ever runs.
            if (!shouldStatusNameAppearBelowStatusTrackerProgressBar) {
                val openSansFontFamily = FontFamily(Font(R.font.opensans_bold, FontWeight.Normal))
                val openSansSpanStyle = TextStyle(
                    color = WGU_Text_Jet,
                    fontSize = WGU_TEXT_PAPA_BEAR,
                    fontWeight = FontWeight.Bold
                )

                Text(
                    text = studentStatusText,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = openSansSpanStyle,
                    fontFamily = openSansFontFamily
                )

                Spacer(modifier = Modifier.height(WGU_DIMEN_16))
            }
            
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start) {
                // Index 0 to 2 emits an icon and then a line, while index 3 emits only an icon,
                // giving icon-line-icon-line-icon-line-icon. Each line has weight 1, so the three
                // split equally whatever width is left after the four fixed-size icons.
                repeat(maxImages) { index ->
                    Image(
                        painter = painterResource(statusImages[index]),
                        contentDescription = null,
                        modifier = Modifier.size(WGU_DIMEN_30)
                    )

                    if (index < maxLines) {
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .height(WGU_DIMEN_4)
                                .background(statusLinesColors[index])
                        )
                    }
                }
            }
            
            if (shouldStatusNameAppearBelowStatusTrackerProgressBar) {
                Spacer(modifier = Modifier.height(WGU_DIMEN_16))

                val openSansFontFamily = FontFamily(Font(R.font.opensans_bold, FontWeight.Normal))
                val openSansSpanStyle = TextStyle(
                    color = WGU_Text_Jet,
                    fontSize = WGU_TEXT_PAPA_BEAR,
                    fontWeight = FontWeight.Bold
                )

                Text(
                    text = studentStatusText,
                    modifier = Modifier.fillMaxSize(),
                    textAlign = TextAlign.Center,
                    style = openSansSpanStyle,
                    fontFamily = openSansFontFamily
                )
            }

        }
    }

}

@Composable
fun getStatusLinesColors(phase: TrackerPhase): List<Color> {
    // Each list holds exactly three colors, one per connector from left to right. The count of
    // green lines shows how many steps are done: `IN_QUEUE` greens one and `COMPLETE` greens all
    // three. The `when` is used as a value and has no `else`, so a new `TrackerPhase` value must
    // get a case here before this compiles.
    return when (phase) {
        TrackerPhase.NOT_STARTED,
        TrackerPhase.IN_PROGRESS,
        TrackerPhase.CANCELLED -> listOf(
            WGU_StatusTracker_Line_Gray,
            WGU_StatusTracker_Line_Gray,
            WGU_StatusTracker_Line_Gray
        )

        TrackerPhase.IN_QUEUE -> listOf(
            WGU_StatusTracker_Line_Green,
            WGU_StatusTracker_Line_Gray,
            WGU_StatusTracker_Line_Gray
        )

        TrackerPhase.IN_EVALUATION -> listOf(
            WGU_StatusTracker_Line_Green,
            WGU_StatusTracker_Line_Green,
            WGU_StatusTracker_Line_Gray
        )

        TrackerPhase.COMPLETE -> listOf(
            WGU_StatusTracker_Line_Green,
            WGU_StatusTracker_Line_Green,
            WGU_StatusTracker_Line_Green
        )

        // Revision keeps the first two steps green and marks only the last connector with the
        // warning color.
        TrackerPhase.REVISION_NEEDED -> listOf(
            WGU_StatusTracker_Line_Green,
            WGU_StatusTracker_Line_Green,
            WGU_StatusTracker_Line_Warning
        )
    }
}

val Submission.trackerPhase: TrackerPhase
    get() {
        // A null status reads as not started rather than failing.
        val statusValue = this.status ?: return TrackerPhase.NOT_STARTED

        // Accepts only an optional minus sign followed by digits, so blank, spaced or decimal
        // strings such as "2.0" also map to `NOT_STARTED` before `toInt` is called.
        if (!statusValue.matches(Regex("^-?[0-9]+$"))) {
            return TrackerPhase.NOT_STARTED // Ensures it's an Int
        }

        val value = statusValue.toInt()

        // Codes are matched exactly, and several map to the same phase. For example, "33" gives
        // `IN_QUEUE`, "-4" gives `IN_PROGRESS`, "37" gives `CANCELLED`, and any unlisted number
        // such as "3" falls to `NOT_STARTED`.
        return when (value) {
            0 -> TrackerPhase.NOT_STARTED
            1 -> TrackerPhase.NOT_STARTED
            -2 -> TrackerPhase.IN_PROGRESS
            2 -> TrackerPhase.IN_QUEUE
            -4 -> TrackerPhase.IN_PROGRESS
            4 -> TrackerPhase.IN_QUEUE
            8 -> TrackerPhase.REVISION_NEEDED
            16 -> TrackerPhase.REVISION_NEEDED
            32 -> TrackerPhase.IN_EVALUATION
            34 -> TrackerPhase.IN_EVALUATION
            35 -> TrackerPhase.IN_EVALUATION
            33 -> TrackerPhase.IN_QUEUE
            64 -> TrackerPhase.COMPLETE
            37 -> TrackerPhase.CANCELLED
            else -> TrackerPhase.NOT_STARTED
        }
    }


@Preview
@Composable
fun StatusTrackerBarPreview() {
    // Uses the default below-bar layout, so the preview shows the status text uppercased under the
    // tracker.
    StatusTrackerBar(
        Submission(
            studentStatus = "Revision Needed",
            attempt = 1,
        ),
    )
}
