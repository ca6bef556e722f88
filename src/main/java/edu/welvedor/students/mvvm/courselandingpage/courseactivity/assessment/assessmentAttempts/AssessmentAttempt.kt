/*
 * Builds the Compose screen for one assessment and its attempts, plus a small task-status block.
 * AssessmentAttempt draws a scaffold titled with the assessment name, an optional warning banner,
 * a detail section whose button either opens a web view or calls the scheduling callback, and then
 * a lazy list of attempts. Each attempt row gets its own state from getAssessmentState. The
 * hardware back press and the scaffold's click both go through back(), which pops the fragment
 * back stack and shows the action bar again.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentAttempts

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.android.model.entity.assessment.AssessmentAttemptEntity
import edu.welvedor.students.android.model.entity.ematasksummary.EmaTask
import edu.welvedor.students.android.theme.WGU_BABY_BEAR
import edu.welvedor.students.android.theme.WGU_DIMEN_10
import edu.welvedor.students.android.theme.WGU_DIMEN_20
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.mvvm.common.views.MainScaffold
import edu.welvedor.students.mvvm.common.views.WguDivider
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.AssessmentAttempt
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.composeviews.AssessmentDetailCompose
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.composeviews.AssessmentStates
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components.BackPressHandler
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components.StatusTrackerBar
import edu.welvedor.students.mvvm.degreeplan.model.CourseState
import edu.welvedor.students.mvvm.extensions.emptyString
import edu.welvedor.students.mvvm.utils.MainWarningMessage
import edu.welvedor.students.network.assessmentTask.entities.Submission

import java.util.Locale

/**
 * Every field read from assessmentEntity is null-guarded, so a null pair still renders: the title
 * is empty, the counts are 0, the assessment is not treated as current, and no attempt list
 * appears.
 */
@Composable
fun AssessmentAttempt(
    assessmentEntity: Pair<AssessmentAttempt, Boolean>?,
    openFragmentCoachingReport: (AssessmentAttemptEntity) -> Unit,
    activity: FragmentActivity?,
    assessmentStates: AssessmentStates,
    onAssessmentSchedule: (
        assessmentTitle: String,
        elmId: String?,
        delayedEndTime: String?,
        assessmentType: String
    ) -> Unit,
    courseState: CourseState,
) {
    // When the attempts list is null, the let block further down skips the list. An empty list
    // still creates an empty LazyColumn.
    val assessmentAttempts = assessmentEntity?.first?.attempts
    val context = LocalContext.current

    // This routes the system back press through the same back() as the scaffold's navigation
    // click, so both exits behave the same.
    BackPressHandler { back(activity) }

    MainScaffold(
        title = assessmentEntity?.first?.assessment?.assessmentTitle ?: emptyString(),
        onClick = { back(activity) }
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .background(colorResource(id = R.color.degree_plan_background))
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The banner appears only for these three states. The when below picks its
                // message.
                if (assessmentStates == AssessmentStates.IN_PROGRESS ||
                    assessmentStates == AssessmentStates.LOCKED ||
                    assessmentStates == AssessmentStates.REQUEST_APPROVAL
                ) {
                    MainWarningMessage(
                        when (assessmentStates) {
                            AssessmentStates.IN_PROGRESS -> R.string.assessment_is_being_graded
                            // A locked assessment shows the "not activated" text while the course
                            // is Planned or NotPassed, and the "almost there" text for any other
                            // course state.
                            AssessmentStates.LOCKED -> {
                                if (courseState == CourseState.Planned || courseState == CourseState.NotPassed) {
                                    R.string.assessment_not_activated
                                } else {
                                    R.string.assessment_almost_there
                                }
                            }

                            AssessmentStates.EMPTY -> {
                                R.string.assessment_not_activated
                            }

                            else -> {
                                // Under the guard above, this branch is reached only for
                                // REQUEST_APPROVAL.
                                R.string.assessment_contact_instructor
                            }
                        }
                    )
                }

                //top part
                AssessmentDetailCompose(
                    questionCount = assessmentEntity?.first?.assessment?.numberOfItems?.toInt() ?: 0,
                    timeMinutes = assessmentEntity?.first?.assessment?.timeAllotedInMinutes?.toInt()
                        ?: 0,
                    assessmentStates = assessmentStates,
                    isCurrent = assessmentEntity?.first?.assessment?.isPreAssessment ?: false,
                    courseState = courseState, onClick = {
                        if (it == context.getString(R.string.global_take_now)) {
                            // The button label is compared with the localized "take now" string to
                            // choose the path. A match opens the assessment's preAssessmentUrl in
                            // the web view activity.
                            WebViewComponentActivity.startForUrl(
                                context,
                                assessmentEntity?.first?.assessment?.preAssessmentUrl
                            )
                        } else {
                            // Any other label goes to the scheduling callback with the assessment
                            // code as elmId and timeAllotedInMinutes as the third argument. The
                            // label, lowercased with Locale.ROOT, becomes assessmentType, so
                            // "Schedule" arrives as "schedule".
                            onAssessmentSchedule(
                                assessmentEntity?.first?.assessment?.assessmentTitle ?: emptyString(),
                                assessmentEntity?.first?.assessment?.assessmentCode ?: emptyString(),
                                assessmentEntity?.first?.assessment?.timeAllotedInMinutes
                                    ?: emptyString(),
                                it.lowercase(Locale.ROOT)
                            )
                        }
                    })

                // the attempts list is hidden while the assessment is in the READY state
                if (assessmentStates != AssessmentStates.READY) {
                    assessmentAttempts?.let {
                        //bottom part
                        LazyColumn(modifier = Modifier.testTag("assessment_attempts_list")) {
                            // The state is computed separately for each row. For attempts that are
                            // not pre-assessments, it comes from the parent entity's histories, so
                            // all such rows show the same state.
                            items(assessmentAttempts.size) { index ->
                                AssessmentAttemptItem(
                                    attempt = assessmentAttempts[index],
                                    assessmentStates = getAssessmentState(
                                        assessmentAttempts[index],
                                        assessmentEntity
                                    ),
                                    openFragmentCoachingReport = openFragmentCoachingReport,
                                    onAssessmentSchedule = onAssessmentSchedule,
                                    assessmentItem = assessmentEntity?.first?.assessment
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Popping the back stack leaves this screen's fragment. The cast requires the activity to be an
 * AppCompatActivity, because a plain FragmentActivity would make the non-safe cast throw.
 */
private fun back(activity: FragmentActivity?) {
    activity?.supportFragmentManager?.popBackStack()
    activity?.let {
        (activity as AppCompatActivity?)?.supportActionBar?.show()
    }
}

/**
 * Pre-assessment attempts are judged by their own result date and status. All other attempts are
 * judged by the parent assessment's history state, which ignores the attempt itself.
 */
private fun getAssessmentState(
    assessmentAttempt: AssessmentAttemptEntity,
    assessment: Pair<AssessmentAttempt, Boolean>?,
): AssessmentStates {
    return if (assessmentAttempt.isPreAssessment) {
        // A missing or blank result date means grading is not finished, so the result is
        // IN_PROGRESS whatever the status holds.
        if (assessmentAttempt.resultDateStr.isNullOrBlank()) {
            AssessmentStates.IN_PROGRESS
        } else if (assessmentAttempt.status.uppercase(Locale.getDefault()) == "PASS") {
            AssessmentStates.PASSED
        } else if (assessmentAttempt.status.uppercase(Locale.getDefault()) == "NOT PASSED") {
            AssessmentStates.NOT_PASSED
        } else {
            AssessmentStates.EMPTY
        }
    } else {
        // The history state is lowercased, so "Scheduled" maps to RESCHEDULE. Both "request" and
        // "pending" map to REQUEST_APPROVAL, and "take" and "vendor_enrolled" both map to
        // IN_PROGRESS. A null histories object or an unlisted value gives EMPTY.
        when (assessment?.first?.histories?.state?.lowercase()) {
            "request" -> AssessmentStates.REQUEST_APPROVAL
            "pending" -> AssessmentStates.REQUEST_APPROVAL
            "take" -> AssessmentStates.IN_PROGRESS
            "scheduled" -> AssessmentStates.RESCHEDULE
            "vendor_enrolled" -> AssessmentStates.IN_PROGRESS
            "pass" -> AssessmentStates.PASSED
            "failed" -> AssessmentStates.NOT_PASSED
            "not passed" -> AssessmentStates.NOT_PASSED
            else -> AssessmentStates.EMPTY
        }
    }
}

/**
 * Renders a task heading from emaTask.taskName, a status tracker for the task, and a divider, all
 * stacked on the degree-plan background colour.
 */
@Composable
fun AssessmentEmpty(emaTask: EmaTask) {
    Column(
        modifier = Modifier.background(colorResource(id = R.color.degree_plan_background)),
    ) {
        Text(
            text = emaTask.taskName,
            modifier = Modifier.padding(
                start = (WGU_DIMEN_24),
                top = (WGU_DIMEN_20),
                end = (WGU_DIMEN_24),
                bottom = (WGU_DIMEN_10)
            ),
            style = TextStyle(
                fontFamily = FontFamily(Font(R.font.opensans_regular, FontWeight.Normal)),
                fontSize = WGU_BABY_BEAR,
                letterSpacing = 0.09.sp
            )
        )
        // A Submission is built here from only the task's status and studentStatus, so the tracker
        // reflects just those two values.
        StatusTrackerBar(submission = Submission(status = emaTask.status, studentStatus = emaTask.studentStatus), false)
        WguDivider(modifier = Modifier.padding(top = (WGU_DIMEN_20)))
    }
}
