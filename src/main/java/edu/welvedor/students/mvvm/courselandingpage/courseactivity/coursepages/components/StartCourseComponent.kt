/*
 * Shows a scrollable confirmation screen that warns the student what starting a course means and
 * offers a confirm and a cancel button. All state lives in the passed view model: the screen
 * observes its isCourseLoading value and shows a toast on each new true or false value. Confirming
 * calls startStudentInCourse, and cancelling sets navigateBack to true. Acting on either result is
 * left to whatever observes the view model.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages.components

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_Background_White
import edu.welvedor.students.android.theme.WGU_Course_Card
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_2
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_32
import edu.welvedor.students.android.theme.WGU_DIMEN_40
import edu.welvedor.students.android.theme.regularTextStyle
import edu.welvedor.students.android.theme.subtitleBold18
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivityViewModel
import edu.welvedor.students.mvvm.landing.views.GenericWGUButton

@Composable
fun StartCourseComponent(
    activityViewModel: CourseActivityViewModel
) {
    val sContext = LocalContext.current
    // Without an initial value this state is null until the LiveData emits, so the effect below
    // shows no toast before the first emission.
    val isCourseLoading by activityViewModel.isCourseLoading.observeAsState()

    // The warning is rebuilt on each recomposition as one annotated string, so only the closing
    // sentence needs its own bold span.
    val heading = buildAnnotatedString {

        append("Heads up!")

        append(" Starting a course means the following:\n\n")

        append("\u2022 You commit to work consistently in the course until it is passed.\n\n")

        append("\u2022 Your instructor will contact you.\n\n")

        append("\u2022 You will have full access to the course materials.\n\n")

        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            append("You can not undo starting a course.")
        }
    }


    // Keying on isCourseLoading restarts the effect on first composition and on each change, so
    // every new value shows at most one toast, and null matches neither branch.
    LaunchedEffect(isCourseLoading) {
    // False shows the common_error string.
    if (isCourseLoading == false)
        Toast.makeText(
            sContext,
            sContext.getString(R.string.common_error),
            Toast.LENGTH_SHORT
        ).show()
    else if (isCourseLoading == true) {
        // True shows the please-wait string.
        Toast.makeText(
            sContext,
            sContext.getString(R.string.global_loading_please_wait),
            Toast.LENGTH_SHORT
        ).show()

    }
    }


    // Vertical scrolling keeps both buttons reachable when the warning text is taller than the
    // screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(colorResource(id = R.color.more_background_color))
            .padding(
                start = WGU_DIMEN_24,
                top = WGU_DIMEN_24,
                end = WGU_DIMEN_24,
                bottom = WGU_DIMEN_16
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        // Title centered above the warning.
        Text(text = stringResource(id = R.string.preview_start),
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally)
                .padding(bottom = WGU_DIMEN_24), style = subtitleBold18)


        Text(
            heading,
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally)
                .padding(bottom = WGU_DIMEN_40), style = regularTextStyle
        )

        // Tapping this button asks the view model to start the student in the course; any result
        // comes back through isCourseLoading.
        GenericWGUButton(
            label = stringResource(id = R.string.schedule),
            contentColor = Color.White,
            backgroundColor = WGU_Course_Card,
            startPadding = WGU_DIMEN_16,
            endPadding = WGU_DIMEN_16
        ) {
            activityViewModel.startStudentInCourse()
        }
        Spacer(modifier = Modifier.height(WGU_DIMEN_32))

        // Kotlin's uppercase() is locale-invariant, so the label is capitalized the same way in
        // every locale.
        val capsText = stringResource(id = R.string.global_cancel).uppercase()
        GenericWGUButton(
            label = capsText,
            backgroundColor = WGU_Background_White,
            contentColor = Color.Black,
            border = BorderStroke(WGU_DIMEN_2, Color.Black),
            startPadding = WGU_DIMEN_16,
            endPadding = WGU_DIMEN_16
        ) {
            // Only the flag is set here; the actual back navigation depends on something observing
            // navigateBack.
            activityViewModel.navigateBack.value = true
        }


    }
}
