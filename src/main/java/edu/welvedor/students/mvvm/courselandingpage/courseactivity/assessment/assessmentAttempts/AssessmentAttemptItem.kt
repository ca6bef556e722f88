/*
 * Renders one assessment attempt as a card: a fixed-height header with the attempt number and a
 * state indicator, then up to three labelled date lines, then an action button chosen from the
 * attempt and its state, with a divider at the end. The composable keeps no state of its own.
 * Button taps go back to the caller through the two callback parameters. Each date line comes from
 * DateValueTextComponent, and a date of 0L is treated as "no date" and skipped.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentAttempts

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import edu.welvedor.students.android.R
import edu.welvedor.students.android.model.entity.assessment.AssessmentAttemptEntity
import edu.welvedor.students.android.model.entity.assessment.AssessmentEntity
import edu.welvedor.students.android.theme.WGU_Course_Card
import edu.welvedor.students.android.theme.WGU_DIMEN_0
import edu.welvedor.students.android.theme.WGU_DIMEN_10
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_2
import edu.welvedor.students.android.theme.WGU_DIMEN_20
import edu.welvedor.students.android.theme.WGU_DIMEN_48
import edu.welvedor.students.android.theme.WGU_DIMEN_52
import edu.welvedor.students.android.theme.WGU_Principal_Color
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.theme.WGU_TICKER
import edu.welvedor.students.mvvm.common.views.WguDivider
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.composeviews.AssessmentStateCompose
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.composeviews.AssessmentStates
import edu.welvedor.students.mvvm.extensions.emptyString
import edu.welvedor.students.mvvm.landing.views.GenericWGUButton
import edu.welvedor.students.mvvm.utils.WGUDateTime

import java.util.Locale

/**
 * The caller supplies the attempt, its already-resolved display state and the two callbacks.
 * assessmentItem may be null, in which case the reschedule callback receives empty strings for the
 * title, code and time allotted.
 */
@Composable
fun AssessmentAttemptItem(
    attempt: AssessmentAttemptEntity,
    assessmentStates: AssessmentStates,
    openFragmentCoachingReport: ((AssessmentAttemptEntity) -> Unit),
    onAssessmentSchedule: (String, String, String?, String) -> Unit,

    assessmentItem: AssessmentEntity?

) {

    Box(contentAlignment = Alignment.TopStart) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {


            // The inner column paints the card background and adds 16 of horizontal padding with
            // no vertical padding, so the header row and date lines sit flush with the top of the
            // card.
            Column(
                modifier = Modifier
                    .background(color = colorResource(id = R.color.degree_plan_background))
                    .fillMaxWidth()
                    .padding(horizontal = WGU_DIMEN_16, vertical = WGU_DIMEN_0),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top)
            {
                // The row has a fixed height of 52, and its two boxes split the width by weight,
                // 0.4 to 0.6. The attempt label gets 40% on the left and the state indicator gets
                // 60%, aligned to the right edge.
                Row( modifier =
                    Modifier
                        .height(WGU_DIMEN_52),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top) {


                    // 1: Attempt number header
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(0.4f, fill = true)
                            .testTag("assessment_attempts_header"),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // stringResource substitutes attemptNumber into the resource's format
                        // argument, so attempt 2 yields the resource text with 2 filled in.
                        // String.format then runs over that result with no further arguments.
                        val textDescription = String.format(
                            stringResource(R.string.assessment_attempt, attempt.attemptNumber)
                        )
                        Text(
                            text = textDescription,
                            style = TextStyle(
                                fontSize = WGU_TEXT_PAPA_BEAR,
                                fontFamily = FontFamily(
                                    Font(
                                        R.font.opensans_semibold,
                                        FontWeight.W600
                                    )
                                ), letterSpacing = 0.09.sp
                            )
                        )
                    }


                    // 2: Cell View to add Indicator
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(0.6f, fill = true),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        // The indicator receives the state along with the localized "scheduled"
                        // label so it can show that text for the matching state.
                        AssessmentStateCompose(
                            assessmentStates =assessmentStates, assessmentSchedule = stringResource(R.string.global_scheduled))
                    }
                }


                // Pre-assessments never show a referral line, even when a referral date is stored.
                // For other attempts, 0L means no referral was recorded.
                if (!attempt.isPreassessment && attempt.referredDate != 0L) {

                    DateValueTextComponent(R. string.coaching_report_referral,attempt.referredDate)


                }

                // Each date line is checked on its own, so any subset can appear, always in the
                // order referral, scheduled, result. An attempt with only a scheduleDate shows
                // just the scheduled line.
                if (attempt.scheduleDate != 0L) {

                    DateValueTextComponent(R. string.coaching_report_scheduled,attempt.scheduleDate)

                }

                // The result line shows whenever resultDate is non-zero, independent of the
                // assessment state passed in.
                if (attempt.resultDate != 0L) {

                    DateValueTextComponent(R. string.coaching_report_result,attempt.resultDate)

                }


                // 3 Button View
                Box(
                    modifier = Modifier
                        .padding(
                            start = WGU_DIMEN_48,
                            top = WGU_DIMEN_16,
                            end = WGU_DIMEN_48,
                            bottom = WGU_DIMEN_20
                        ).testTag("assessment_attempts_button"),
                    contentAlignment = Alignment.TopStart
                ) {

                    // The coaching report button wins whenever the attempt is a pre-assessment,
                    // whatever its state. Otherwise it appears only for PASSED or NOT_PASSED. For
                    // example, a pre-assessment in RESCHEDULE still gets the coaching report
                    // button, not the reschedule one.
                    if (attempt.isPreassessment ||
                        assessmentStates == AssessmentStates.PASSED ||
                        assessmentStates == AssessmentStates.NOT_PASSED
                    ) {
                        val buttonText = stringResource(R.string.coaching_report)
                        // The label is uppercased with Locale.ROOT so the case mapping does not
                        // change with the device language. The tap hands the whole attempt entity
                        // to openFragmentCoachingReport.
                        GenericWGUButton(
                            label = buttonText.uppercase(Locale.ROOT),
                            contentColor =WGU_Principal_Color ,

                            backgroundColor = colorResource(id = R.color.degree_plan_background),
                            border = BorderStroke(
                                WGU_DIMEN_2,
                                WGU_Principal_Color
                            ),
                            startPadding = WGU_DIMEN_20,
                            endPadding = WGU_DIMEN_20,
                            action = { openFragmentCoachingReport(attempt) }
                        )
                    } else {

                        // Outside the coaching report cases, only RESCHEDULE produces a button.
                        // Every other state leaves the button box empty, but its padding still
                        // reserves 36 of vertical space (16 top plus 20 bottom) below the dates.
                        when (assessmentStates) {
                            AssessmentStates.RESCHEDULE -> {
                                // The tap forwards the assessment title, code and time allotted,
                                // falling back to emptyString() for each when assessmentItem is
                                // null. It adds the literal "reschedule" as the fourth argument to
                                // tell the schedule flow which action was taken.
                                GenericWGUButton(
                                    label = stringResource(R.string.reschedule_assessment),
                                    contentColor = Color.White,

                                    backgroundColor = WGU_Course_Card,
                                    startPadding = WGU_DIMEN_20,
                                    endPadding = WGU_DIMEN_20,
                                    action = {
                                        onAssessmentSchedule(

                                            assessmentItem?.assessmentTitle
                                                ?: emptyString(),
                                            assessmentItem?.assessmentCode
                                                ?: emptyString(),
                                            assessmentItem?.timeAllotedInMinutes
                                                ?: emptyString(),
                                            "reschedule"
                                        )
                                    }
                                )

                            }

                            else -> {}
                        }
                    }
                }

            }


        }

        WguDivider()
    }


}

// Uppercase label followed by the date formatted in the local time zone
@Composable
fun DateValueTextComponent(stringId: Int, date: Long) {
    // The label is uppercased with Locale.ROOT and set in the smaller regular ticker style. The 10
    // of top padding separates consecutive date lines and the header row.
    Text(
        text = stringResource(stringId).uppercase(Locale.ROOT),
        modifier = Modifier.padding(top = WGU_DIMEN_10),
        style = TextStyle(
            fontSize = WGU_TICKER,
            fontFamily = FontFamily(
                Font(
                    R.font.opensans_regular,
                    FontWeight.Normal
                )
            ), letterSpacing = 0.09.sp
        )
    )
    // The raw Long is passed unchanged to WGUDateTime.formatToLocalTimeZone. It is shown in the
    // same semibold size as the attempt header, so the value stands out more than its label.
    Text(
        text = WGUDateTime.formatToLocalTimeZone(date),
        style = TextStyle(
            fontSize = WGU_TEXT_PAPA_BEAR,
            fontFamily = FontFamily(
                Font(
                    R.font.opensans_semibold,
                    FontWeight.W600
                )
            ), letterSpacing = 0.09.sp
        )
    )
}
