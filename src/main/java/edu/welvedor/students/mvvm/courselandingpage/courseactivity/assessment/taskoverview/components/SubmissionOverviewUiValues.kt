/*
 * Pairs each submission status with the title string resource and the outlined label styling that
 * the submission overview uses; only statuses that have been evaluated carry a label.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import androidx.compose.ui.graphics.Color

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_Contextual_Alert
import edu.welvedor.students.android.theme.WGU_StatusTracker_Line_Green
import edu.welvedor.students.android.theme.WGU_Submission_Overview_Orange
import edu.welvedor.students.android.theme.WGU_Submission_Overview_White

/**
 * Label text defaults to 0 and both label colors to transparent, so entries that omit them carry
 * no label values; isInRevisionOrCompleted is true exactly for the two entries that set a label.
 */
enum class SubmissionOverviewUiValues(
    val title: Int,
    val outlinedLabelText: Int = 0,
    val outlinedLabelBorderColor: Color = Color.Transparent,
    val outlinedLabelBackgroundColor: Color = Color.Transparent,
    val isInRevisionOrCompleted: Boolean = false
) {
    /**
     * Sets only a title; every label field keeps its default.
     */
    InQueue(
        title = R.string.submission_overview_in_queue_message,
    ),

    /**
     * Like InQueue, this sets only a title.
     */
    InEvaluation(
        title = R.string.submission_overview_in_evaluation_message
    ),

    /**
     * Orange border on the contextual alert background.
     */
    RevisionNeeded(
        title = R.string.submission_overview_revision_needed_message,
        outlinedLabelText = R.string.revision_needed,
        outlinedLabelBorderColor = WGU_Submission_Overview_Orange,
        outlinedLabelBackgroundColor = WGU_Contextual_Alert,
        isInRevisionOrCompleted = true
    ),

    /**
     * Green border on a white background.
     */
    Completed(
        title = R.string.submission_overview_completed_message,
        outlinedLabelText = R.string.submission_overview_passed,
        outlinedLabelBorderColor = WGU_StatusTracker_Line_Green,
        outlinedLabelBackgroundColor = WGU_Submission_Overview_White,
        isInRevisionOrCompleted = true
    )
}
