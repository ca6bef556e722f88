/*
 * Renders the overview of one assessment submission, choosing a layout from its tracker phase.
 * SubmissionOverviewComponent maps the phase to a SubmissionOverviewUiValues case and passes it,
 * with the submission, to SubmissionOverviewUi. That case supplies the title, the outlined label's
 * text and colours, and the isInRevisionOrCompleted flag that decides which extra rows and which
 * date appear. SubmissionOverviewOutlinedLabel draws the status pill shown only in the revision
 * and completed cases.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_DIMEN_1
import edu.welvedor.students.android.theme.WGU_DIMEN_10
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_32
import edu.welvedor.students.android.theme.WGU_DIMEN_4
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.theme.WGU_TICKER
import edu.welvedor.students.android.utility.WGUTimeUnit
import edu.welvedor.students.network.assessmentTask.entities.Submission

/**
 * Wraps the overview in a padded, vertically scrolling Column, so long evaluator comments scroll
 * instead of being clipped.
 */
@Composable
fun SubmissionOverviewComponent(submission: Submission?) {
    Column(
        modifier = Modifier
            .padding(horizontal = WGU_DIMEN_24, vertical = WGU_DIMEN_16)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null submission gives a null phase, and so does any phase not listed below. Both reach
        // the else branch, which leaves the padded Column empty rather than showing a placeholder.
        val trackerPhase = submission?.trackerPhase
        when (trackerPhase) {
            TrackerPhase.IN_QUEUE -> SubmissionOverviewUi(
                submission,
                SubmissionOverviewUiValues.InQueue
            )
            TrackerPhase.IN_EVALUATION -> SubmissionOverviewUi(
                submission,
                SubmissionOverviewUiValues.InEvaluation
            )
            TrackerPhase.REVISION_NEEDED -> SubmissionOverviewUi(
                submission,
                SubmissionOverviewUiValues.RevisionNeeded
            )
            TrackerPhase.COMPLETE -> SubmissionOverviewUi(
                submission,
                SubmissionOverviewUiValues.Completed
            )
            else -> {}
        }
    }
}

/**
 * Has no container of its own, so each Text is emitted straight into the caller's layout. Here
 * that is the Column above, which stacks the rows top to bottom in the order written.
 */
@Composable
fun SubmissionOverviewUi(submission: Submission?, values: SubmissionOverviewUiValues) {
    Text(
        text = stringResource(id = values.title),
        modifier = Modifier.padding(bottom = WGU_DIMEN_32),
        style = TextStyle(
            color = colorResource(id = R.color.jet),
            fontSize = WGU_TEXT_PAPA_BEAR,
            fontFamily = LocalWGUFont.current.regular
        )
    )

    // Small grey caption above the submitted date. The larger text below it shows the value
    // itself.
    Text(
        text = stringResource(id = R.string.submission_overview_submitted).uppercase(),
        style = TextStyle(
            color = colorResource(id = R.color.grey_scale_500),
            fontSize = WGU_TICKER,
            fontFamily = LocalWGUFont.current.regular
        )
    )
    // The !! cannot throw: it is only reached after isNullOrBlank returned false. It is needed
    // because the null check on the safe-call chain does not smart-cast dateSubmitted. A null or
    // blank date, or one that does not parse, shows the upper-cased "N/A" string instead.
    Text(
        text = if (submission?.dateSubmitted.isNullOrBlank()) stringResource(id = R.string.global_na).uppercase() else
            WGUTimeUnit.emaTaskTimes(submission?.dateSubmitted!!) ?: stringResource(id = R.string.global_na).uppercase(),
        modifier = Modifier.padding(
            bottom = if (values.isInRevisionOrCompleted) WGU_DIMEN_32 else WGU_DIMEN_24
        ),
        style = TextStyle(
            color = colorResource(id = R.color.jet),
            fontSize = WGU_TEXT_PAPA_BEAR,
            fontFamily = LocalWGUFont.current.semiBold
        )
    )
    // The revision and completed cases add an attempt row and the status pill. This is also why
    // the submitted date's bottom padding is WGU_DIMEN_32 there and WGU_DIMEN_24 otherwise.
    if (values.isInRevisionOrCompleted) {
        // The attempt number fills the format string. A null attempt is passed as an empty string,
        // so the row still shows the resource's fixed text. String.format uses the device's
        // default locale.
        Text(
            text = String.format(
                stringResource(id = R.string.submission_overview_attempt),
                submission?.attempt?.toString() ?: ""
            ),
            modifier = Modifier.padding(bottom = WGU_DIMEN_24),
            style = TextStyle(
                color = colorResource(id = R.color.black),
                fontSize = WGU_TEXT_PAPA_BEAR,
                fontFamily = LocalWGUFont.current.bold
            )
        )
        // The pill takes this padding as its outer modifier, and its own minimum-size rules apply
        // on top of it.
        SubmissionOverviewOutlinedLabel(Modifier.padding(bottom = WGU_DIMEN_24), values)
    }

    // The caption follows the same flag as the date chosen below: "evaluation returned" for
    // revision or completed, otherwise "estimated".
    Text(
        text = if (values.isInRevisionOrCompleted) stringResource(id = R.string.submission_overview_evaluation_returned).uppercase() else stringResource(
            id = R.string.submission_overview_estimated
        ).uppercase(),
        style = TextStyle(
            color = colorResource(id = R.color.grey_scale_500),
            fontSize = WGU_TICKER,
            fontFamily = LocalWGUFont.current.regular
        )
    )

    // For revision or completed the date is dateUpdated, paired with the "returned" caption.
    // Otherwise it is dateEstimated.
    val dateValue = if (values.isInRevisionOrCompleted) {
        submission?.dateUpdated
    } else {
        submission?.dateEstimated
    }
    // No !! is needed here because dateValue is a local val, so isNullOrBlank returning false
    // smart-casts it to non-null. A blank value, or one emaTaskTimes returns null for, shows the
    // upper-cased "N/A" string.
    Text(
        text = if (dateValue.isNullOrBlank()) stringResource(id = R.string.global_na).uppercase() else
            WGUTimeUnit.emaTaskTimes(dateValue) ?: stringResource(id = R.string.global_na).uppercase(),
        modifier = Modifier.padding(bottom = WGU_DIMEN_32),
        style = TextStyle(
            color = colorResource(id = R.color.jet),
            fontSize = WGU_TEXT_PAPA_BEAR,
            fontFamily = LocalWGUFont.current.semiBold
        )
    )

    // Evaluator comments appear only for revision or completed. Null comments render as an empty
    // Text that still takes its bottom padding.
    if (values.isInRevisionOrCompleted) {
        Text(
            text = stringResource(id = R.string.submission_overview_comments_evaluator).uppercase(),
            style = TextStyle(
                color = colorResource(id = R.color.grey_scale_500),
                fontSize = WGU_TICKER,
                fontFamily = LocalWGUFont.current.regular
            )
        )
        Text(
            text = submission?.comments ?: "",
            modifier = Modifier.padding(bottom = WGU_DIMEN_16),
            style = TextStyle(
                color = colorResource(id = R.color.jet),
                fontSize = WGU_TEXT_PAPA_BEAR,
                fontFamily = LocalWGUFont.current.regular
            )
        )
    }
}

/**
 * Uses a disabled OutlinedButton as a static pill. The empty onClick and enabled = false mean it
 * never responds to taps. The zero contentPadding lets the inner Text's padding alone set the
 * pill's size above the minimums given here.
 */
@Composable
fun SubmissionOverviewOutlinedLabel(modifier: Modifier, values: SubmissionOverviewUiValues) {
    OutlinedButton(
        onClick = { },
        modifier = modifier.defaultMinSize(
            minWidth = ButtonDefaults.MinWidth,
            minHeight = WGU_DIMEN_10
        ),
        enabled = false,
        shape = RoundedCornerShape(WGU_DIMEN_32),
        border = BorderStroke(
            WGU_DIMEN_1, values.outlinedLabelBorderColor
        ),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = values.outlinedLabelBackgroundColor
        ),
        contentPadding = PaddingValues()
    ) {
        // The label text comes from the phase values and is upper-cased to match the other
        // captions.
        Text(
            text = stringResource(id = values.outlinedLabelText).uppercase(),
            modifier = Modifier.padding(horizontal = WGU_DIMEN_24, vertical = WGU_DIMEN_4),
            style = TextStyle(
                color = colorResource(id = R.color.jet),
                fontSize = WGU_TICKER,
                fontFamily = LocalWGUFont.current.semiBold
            )
        )
    }
}
