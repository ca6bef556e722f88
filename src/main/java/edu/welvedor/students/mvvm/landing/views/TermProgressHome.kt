/*
 * Renders a home-screen card showing the current term, how many days or weeks remain in it, and
 * the term's date range. TermProgressHome reads a ProgramProgressState from Compose State and
 * chooses between a shimmering placeholder while loading, the real progress on success, and a
 * blank progress object for every other state. ProgramProgress lays out the card and dims it to
 * half opacity when the NetworkState reports no network. The preview composes the loading state
 * only.
 */
package edu.welvedor.students.mvvm.landing.views

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.NetworkState
import edu.welvedor.students.android.model.dto.TermProgressDaysWeeksDTO
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_BABY_BEAR
import edu.welvedor.students.android.theme.WGU_DIMEN_180
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_4
import edu.welvedor.students.android.theme.WGU_DIMEN_7
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.theme.WGU_TICKER
import edu.welvedor.students.mvvm.degreeplan.model.ProgramProgress
import edu.welvedor.students.mvvm.landing.viewmodel.ProgramProgressState
import edu.welvedor.students.mvvm.utils.ExcludeFromJacocoGeneratedReport

@Composable
fun TermProgressHome(
    termProgressData:State<ProgramProgressState>,
    state : NetworkState = NetworkState(),
){
    // Reading termProgressData.value during composition makes this composable recompose whenever
    // the state changes, and binding it to a val lets the Success branch smart-cast to reach
    // programProgress.
    when (val progressData = termProgressData.value) {
        // Loading is matched by equality rather than with is, unlike Success, which is matched by
        // type.
        ProgramProgressState.Loading -> {
            // The placeholder fills the width at WGU_DIMEN_180 tall and gets shimmerBackground
            // with a rounded shape of corner radius WGU_DIMEN_4; it holds no text.
            Box(
                modifier = Modifier
                    .testTag("term_progress_loading")
                    .fillMaxWidth()
                    .height(WGU_DIMEN_180).shimmerBackground(RoundedCornerShape(WGU_DIMEN_4))
            )
        }

        is ProgramProgressState.Success -> {
            ProgramProgress(
                progressData.programProgress,
                state = state
            )
        }

        else -> {
            // Any state that is neither Loading nor Success still draws the full card layout,
            // filled from blankProgramProgressData, so the card keeps its space instead of
            // disappearing.
            ProgramProgress(
                ProgramProgress.blankProgramProgressData,
                state = state
            )
        }

    }
}

@Composable
fun ProgramProgress(
    progress: ProgramProgress,
    state : NetworkState = NetworkState(),
) {
    // Alpha is 1f with the network available and 0.5f without it, applied to the whole column; the
    // tag "term_progress_success" is also present when the blank fallback data is shown.
    Column(
            modifier = Modifier
                .testTag("term_progress_success")
                .alpha(if (state.isNetworkAvailable) 1f else 0.5f)
                .background(Color.White)
                .padding(start = WGU_DIMEN_24, end = WGU_DIMEN_24, top = WGU_DIMEN_8, bottom = WGU_DIMEN_8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        // These values build one spoken sentence for accessibility, e.g. with numberToDisplay 3
        // and type DAYS it reads the uppercased term label, then ", 3 ", the days string, two
        // spaces, datesForTerm, a space and the remaining string (not uppercased here, unlike the
        // visible label).
        val termTop = stringResource(R.string.current_term, progress.currentTerm).uppercase()
        val daysWeeksRemaining = progress.daysOrWeeksRemaining.numberToDisplay
        // Only DAYS selects the days string; every other type value falls back to the weeks
        // string.
        val weeksOrDays = if (progress.daysOrWeeksRemaining.daysOrWeek == TermProgressDaysWeeksDTO.Type.DAYS) stringResource(R.string.days) else stringResource(R.string.weeks)
        val contentDescription = termTop + ", " + daysWeeksRemaining + " " + weeksOrDays + "  " + progress.datesForTerm + " "  + stringResource(R.string.remaining)

        // The semantics description sits on this Box, which wraps only the first row, yet it also
        // includes the dates and remaining label shown in the second row outside the Box.
        Box(contentAlignment = Alignment.TopStart,modifier = Modifier.semantics { this.contentDescription = contentDescription }) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Both texts in this row take weight 0.5f, so each gets exactly half the row
                // width; wrapContentSize then pins this one to the start of its half.
                Text(
                    modifier = Modifier.weight(0.5f)
                        .wrapContentSize(Alignment.CenterStart),
                    text = stringResource(R.string.current_term, progress.currentTerm).uppercase(),
                    style = TextStyle(
                        fontFamily = LocalWGUFont.current.bold,
                        fontWeight = FontWeight.Bold,
                        fontSize = WGU_BABY_BEAR,
                        color = colorResource(id = R.color.primary_home)
                    )
                )

                // Repeats the same DAYS-or-weeks choice made for the content description, so the
                // two must be changed together to stay consistent.
                val weeksDaysRemaining = if (progress.daysOrWeeksRemaining.daysOrWeek == TermProgressDaysWeeksDTO.Type.DAYS) stringResource(R.string.days) else stringResource(R.string.weeks)
                // The number and unit sit at the end of the right half, e.g. "3" plus a space plus
                // the days string.
                Text(
                    modifier = Modifier.weight(0.5f)
                        .wrapContentSize(Alignment.CenterEnd),
                    text = progress.daysOrWeeksRemaining.numberToDisplay.toString() + " " + weeksDaysRemaining,
                    style = TextStyle(
                        fontFamily = LocalWGUFont.current.bold,
                        fontWeight = FontWeight.Bold,
                        fontSize = WGU_TEXT_PAPA_BEAR,
                        letterSpacing = 0.5.sp,
                        color = colorResource(id = R.color.primary_500)
                    )
                )
            }
        }
        Spacer(modifier = Modifier.height(WGU_DIMEN_7))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The date range is shown exactly as provided, without uppercasing, in the left half
            // of the row.
            Text(
                modifier = Modifier.weight(0.5f)
                    .wrapContentSize(Alignment.CenterStart),
                text = progress.datesForTerm,
                style = TextStyle(
                    letterSpacing = 0.4.sp,
                    fontFamily = LocalWGUFont.current.regular,
                    fontWeight = FontWeight.Normal,
                    fontSize = WGU_TICKER,
                    color = colorResource(id = R.color.primary_500)
                )
            )
            // CenterEnd places the text box at the end of its half, and TextAlign.Right keeps its
            // lines right-aligned if it wraps.
            Text(
                modifier = Modifier.weight(0.5f)
                    .wrapContentSize(Alignment.CenterEnd),
                text = stringResource(R.string.remaining).uppercase(),
                style = TextStyle(
                    letterSpacing = 0.3.sp,
                    fontFamily = LocalWGUFont.current.regular,
                    fontWeight = FontWeight.Normal,
                    fontSize = WGU_BABY_BEAR,
                    color = colorResource(id = R.color.primary_500),
                    textAlign = TextAlign.Right
                )
            )
        }
    }
}

/**
 * The preview is excluded from the coverage report and renders on a Pixel 2 in light mode.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(device = Devices.PIXEL_2, showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
fun PreviewTermProgressHome(){
    // remember keeps one MutableState across recompositions; nothing ever changes it, so the
    // preview always shows the loading shimmer with the default NetworkState.
    val data = remember { mutableStateOf<ProgramProgressState>(ProgramProgressState.Loading) }
    TermProgressHome(data)
}
