/*
 * Draws the small status badge shown for an assessment, chosen from an AssessmentStates value.
 * AssessmentStateCompose is the entry point and picks one layout per state. Some states get only a
 * vertical gap. RESCHEDULE gets either a bordered schedule chip or a plain calendar row. READY
 * gets a text-only pill, and the remaining states get an icon-and-text pill through
 * AssessmentStatusChip. A single padding modifier and a bold label style are built once per call
 * and passed to every pill branch, so pill badges share one text look.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.composeviews

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_Accent_Butter
import edu.welvedor.students.android.theme.WGU_Background_State
import edu.welvedor.students.android.theme.WGU_Background_State_Red
import edu.welvedor.students.android.theme.WGU_Border_Course_Card
import edu.welvedor.students.android.theme.WGU_Border_State_Red
import edu.welvedor.students.android.theme.WGU_Contextual_Alert
import edu.welvedor.students.android.theme.WGU_Course_Card
import edu.welvedor.students.android.theme.WGU_DIMEN_1
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_2
import edu.welvedor.students.android.theme.WGU_DIMEN_20
import edu.welvedor.students.android.theme.WGU_DIMEN_3
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_BABY_BEAR
import edu.welvedor.students.android.theme.WGU_GORDILOCK
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.theme.WGU_TICKER
import edu.welvedor.students.android.theme.WGU_Principal_Color
import edu.welvedor.students.android.theme.WGU_Spacer_Gray
import edu.welvedor.students.android.theme.WGU_StatusTracker_Line_Green
import edu.welvedor.students.android.theme.WGU_StatusTracker_Line_Warning
import edu.welvedor.students.android.theme.WGU_Submission_Overview_White
import edu.welvedor.students.android.theme.WGU_Text_Jet
import edu.welvedor.students.android.theme.WGU_Unread_Notification
import edu.welvedor.students.mvvm.extensions.emptyString

import java.util.Locale

/**
 * The schedule text only matters in the RESCHEDULE branch. Its default is emptyString() rather
 * than null, so a caller that omits it does not reach the null branch. That value is instead
 * compared like any other text and normally falls through to RescheduleContent.
 */
@Composable
fun AssessmentStateCompose(assessmentStates: AssessmentStates, assessmentSchedule: String? = emptyString()) {
    // Only the pill branches (READY and the AssessmentStatusChip states) receive this outer
    // padding. The spacer and reschedule branches build their own modifiers.
    val modifier = Modifier.padding(WGU_DIMEN_8)

    // Uses the bold Open Sans font file with weight 600 and the principal color. Every pill label
    // uses this style; the two schedule layouts define their own styles.
    val textStyle = TextStyle(
        fontFamily = FontFamily(
            Font(R.font.opensans_bold)
        ),
        fontWeight = FontWeight(600),
        color = WGU_Principal_Color,
        fontSize = WGU_TICKER,
        letterSpacing = 0.4.sp,
        lineHeight = WGU_TEXT_PAPA_BEAR
    )

    when (assessmentStates) {
        // These three states show no badge but still reserve WGU_DIMEN_8 of height, so the content
        // below sits at a steady offset.
        AssessmentStates.INITIAL_SCHEDULE,
        AssessmentStates.EMPTY,
        AssessmentStates.HAS_NOT_TAKEN_BUT_CAN -> {
            Spacer(modifier = Modifier.height(WGU_DIMEN_8))
        }

        AssessmentStates.RESCHEDULE -> {
            // The subject is the nullable schedule string. Branch order matters: the resource
            // comparison runs first, and a null subject can never equal it, so null is left for
            // the next branch.
            when (assessmentSchedule) {
                // The comparison is plain string equality against the localized resource. It
                // therefore depends on the device language: only a string exactly equal to the
                // current translation of global_scheduled shows the bordered chip. Any other text,
                // such as a date, goes to the else branch.
                stringResource(id = R.string.global_scheduled) -> {
                    ScheduledChip(assessmentSchedule)
                }

                // A null schedule means there is nothing to display, so only the usual gap is
                // kept.
                null -> {
                    Spacer(modifier = Modifier.height(WGU_DIMEN_8))
                }

                else -> {
                    // Here the value is smart-cast to String because null was handled above, which
                    // lets RescheduleContent take a non-null parameter.
                    RescheduleContent(assessmentSchedule)
                }
            }
        }

        AssessmentStates.READY -> {
            // READY is the only state that shows a pill with no icon, and it has wider horizontal
            // padding than the status chips.
            AssessmentBox(
                modifier = modifier,
                WGU_Accent_Butter,
                WGU_Background_State,
                stringResource(id = R.string.assessment_state_you_are_ready),
                textStyle
            )
        }

        AssessmentStates.IN_PROGRESS -> {
            AssessmentStatusChip(
                modifier = modifier,
                WGU_Course_Card,
                WGU_Unread_Notification,
                R.drawable.ic_in_progress,
                WGU_Principal_Color,
                stringResource(id = R.string.assessment_state_in_progress),
                textStyle
            )
        }

        AssessmentStates.PASSED -> {
            AssessmentStatusChip(
                modifier = modifier,
                WGU_StatusTracker_Line_Green,
                WGU_Submission_Overview_White,
                R.drawable.ic_passed,
                WGU_StatusTracker_Line_Green,
                stringResource(id = R.string.assessment_state_passed),
                textStyle,
            )
        }

        // The icon is tinted with the same red as the border, so icon and outline match.
        AssessmentStates.NOT_PASSED -> {
            AssessmentStatusChip(
                modifier = modifier,
                WGU_Border_State_Red,
                WGU_Background_State_Red,
                R.drawable.ic_not_passed,
                WGU_Border_State_Red,
                stringResource(id = R.string.assessment_state_not_passed),
                textStyle
            )
        }

        // Unlike the other chips, the lock icon is tinted with the text color instead of the
        // border color.
        AssessmentStates.LOCKED -> {
            AssessmentStatusChip(
                modifier = modifier,
                WGU_Border_Course_Card,
                WGU_Spacer_Gray,
                R.drawable.ic_lock,
                WGU_Text_Jet,
                stringResource(id = R.string.assessment_state_locked),
                textStyle
            )
        }

        // The not-passed icon is reused here but recolored with the warning palette, so it is told
        // apart from NOT_PASSED by color and label only.
        AssessmentStates.REQUEST_APPROVAL -> {
            AssessmentStatusChip(
                modifier = modifier,
                WGU_StatusTracker_Line_Warning,
                WGU_Contextual_Alert,
                R.drawable.ic_not_passed,
                WGU_StatusTracker_Line_Warning,
                stringResource(id = R.string.assessment_state_request_approval),
                textStyle
            )
        }
    }
}

/**
 * Shows the schedule as an unbordered calendar row with a regular-weight (400) label. It is used
 * for any non-null schedule text that is not the localized "scheduled" label.
 */
@Composable
fun RescheduleContent(assessmentSchedule: String) {
    Column(
        modifier = Modifier.padding(WGU_DIMEN_8)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(id = R.drawable.ic_calendar_small),
                contentDescription = null,
                tint = WGU_Principal_Color
            )
            // Uppercasing with Locale.ROOT keeps the result independent of the device language.
            // For example, under a Turkish locale an "i" would otherwise become a dotted capital.
            Text(
                text = assessmentSchedule.uppercase(Locale.ROOT),
                style = TextStyle(
                    fontFamily = FontFamily(
                        Font(R.font.opensans_regular)
                    ),
                    fontWeight = FontWeight(400),
                    color = WGU_Text_Jet,
                    fontSize = WGU_BABY_BEAR,
                    letterSpacing = 0.1.sp,
                    lineHeight = WGU_GORDILOCK
                )
            )
        }
    }
}

/**
 * Takes a nullable string and draws nothing for null. When called from AssessmentStateCompose the
 * value is always non-null, because it has just matched the resource text.
 */
@Composable
fun ScheduledChip(assessmentSchedule: String?) {
    assessmentSchedule?.let {
        // The modifier order is significant: the border and background are drawn first and padding
        // is applied last. The WGU_DIMEN_3 inset therefore sits inside the rounded outline.
        Box(
            modifier = Modifier
                .border(WGU_DIMEN_1, WGU_Border_Course_Card, RoundedCornerShape(WGU_DIMEN_20))
                .background(WGU_Spacer_Gray, RoundedCornerShape(WGU_DIMEN_20))
                .padding(start = WGU_DIMEN_3, top = WGU_DIMEN_3, end = WGU_DIMEN_3, bottom = WGU_DIMEN_3),
            contentAlignment = Alignment.Center,
        ) {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_calendar_small),
                        contentDescription = null,
                        tint = WGU_Principal_Color
                    )
                    Text(
                        text = assessmentSchedule.uppercase(Locale.ROOT),
                        style = TextStyle(
                            fontFamily = FontFamily(
                                Font(R.font.opensans_bold)
                            ),
                            fontWeight = FontWeight(600),
                            color = WGU_Principal_Color,
                            fontSize = WGU_BABY_BEAR,
                            letterSpacing = 0.1.sp,
                            lineHeight = WGU_GORDILOCK
                        )
                    )
                }
            }
        }
    }
}

/**
 * A rounded, bordered pill holding only a text label. Because the caller's modifier is applied
 * before the border, any padding it carries lands outside the outline.
 */
@Composable
fun AssessmentBox(
    modifier: Modifier = Modifier,
    borderColor: Color,
    backgroundColor: Color,
    text: String,
    textStyle: TextStyle
) {
    Box(
        modifier = modifier
            .border(WGU_DIMEN_1, borderColor, RoundedCornerShape(WGU_DIMEN_20))
            .background(backgroundColor, RoundedCornerShape(WGU_DIMEN_20))
            .padding(horizontal = WGU_DIMEN_16, vertical = WGU_DIMEN_8),
        contentAlignment = Alignment.Center
    ) {
        Text(text = text, style = textStyle)
    }
}

/**
 * The icon-plus-text variant of AssessmentBox, with the same rounded border and background. Its
 * vertical padding is tighter (WGU_DIMEN_3) than AssessmentBox's WGU_DIMEN_8.
 */
@Composable
fun AssessmentStatusChip(
    modifier: Modifier = Modifier,
    borderColor: Color,
    backgroundColor: Color,
    iconRes: Int,
    iconTint: Color,
    text: String,
    textStyle: TextStyle
) {
    Box(
        modifier = modifier
            .border(WGU_DIMEN_1, borderColor, RoundedCornerShape(WGU_DIMEN_20))
            .background(backgroundColor, RoundedCornerShape(WGU_DIMEN_20))
            .padding(start = WGU_DIMEN_8, top = WGU_DIMEN_3, end = WGU_DIMEN_8, bottom = WGU_DIMEN_3),
        contentAlignment = Alignment.Center
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(painter = painterResource(id = iconRes), contentDescription = null, tint = iconTint)
            // A fixed WGU_DIMEN_2 gap separates the icon from the label.
            Spacer(modifier = Modifier.width(WGU_DIMEN_2))
            Text(text = text, style = textStyle)
        }
    }
}

@Composable
@Preview
fun rescheduleStatusPreview() {
    // This calls ScheduledChip directly, so it skips the resource comparison and renders the chip
    // in any preview locale.
    ScheduledChip("Scheduled")
}
