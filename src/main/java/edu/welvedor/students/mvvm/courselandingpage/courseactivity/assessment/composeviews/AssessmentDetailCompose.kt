/*
 * Shows one assessment's details as a full-width column: a stats row with the question count and
 * the time limit, each beside a tinted icon, then an optional action button, then a thin divider.
 * Whether a button appears, and which label it carries, depends on the isCurrent flag together
 * with assessmentStates. The button hands its own localized label to onClick, so the caller learns
 * which action was chosen from that string. Nothing is stored between recompositions, so the
 * output follows entirely from the parameters passed in.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.composeviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import edu.welvedor.students.android.theme.WGU_Color_Border_White
import edu.welvedor.students.android.theme.WGU_Course_Card
import edu.welvedor.students.android.theme.WGU_DIMEN_1
import edu.welvedor.students.android.theme.WGU_DIMEN_12
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_20
import edu.welvedor.students.android.theme.WGU_DIMEN_32
import edu.welvedor.students.android.theme.WGU_DIMEN_48
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_GORDILOCK
import edu.welvedor.students.android.theme.WGU_Principal_Color
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.theme.WGU_Text_Jet
import edu.welvedor.students.mvvm.degreeplan.model.CourseState
import edu.welvedor.students.mvvm.landing.views.GenericWGUButton

/**
 * Callers must handle onClick by label text, because both the "take now" button and the "schedule"
 * button call it with their resource strings rather than with a state value.
 */
@Composable
fun AssessmentDetailCompose(
    questionCount: Int,
    timeMinutes: Int,
    assessmentStates: AssessmentStates,
    isCurrent: Boolean,
    courseState: CourseState,
    onClick: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Vertical padding of 12 above and below keeps the stats row apart from the header above
        // and from whatever follows.
        Row(
            modifier = Modifier.padding(top = WGU_DIMEN_12, bottom = WGU_DIMEN_12)
        ) {
            // Only the first group gets the 16 start inset; the second group is placed after the
            // fixed spacer, so it shares the same left offset indirectly.
            Row(
                Modifier.padding(start = WGU_DIMEN_16),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_questions_assessment),
                    contentDescription = stringResource(id = R.string.assessment_questions_image),
                    tint = WGU_Principal_Color,
                )
                // The resource text serves as a format pattern with questionCount as its only
                // argument. In the preview, 91 fills the placeholder.
                Text(
                    text = String.format(
                        stringResource(id = R.string.assessment_questions),
                        questionCount
                    ),
                    style = TextStyle(
                        fontSize = WGU_TEXT_PAPA_BEAR,
                        fontFamily = FontFamily(Font(R.font.opensans_regular)),
                        letterSpacing = 0.5.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = WGU_GORDILOCK,
                        color = WGU_Text_Jet,
                    ),
                )
            }
            // The gap is fixed rather than weighted, so the stopwatch group starts at a constant
            // distance after the questions text, not at the row's end.
            Spacer(modifier = Modifier.width(WGU_DIMEN_48))
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_stopwatch),
                    contentDescription = stringResource(id = R.string.assessment_stopwatch_image),
                    tint = WGU_Principal_Color,
                )
                // This is formatted the same way as the question count. The preview's 180 is
                // passed unchanged, with no conversion to hours.
                Text(
                    text = String.format(
                        stringResource(id = R.string.assessment_time_min),
                        timeMinutes
                    ),
                    style = TextStyle(
                        color = WGU_Text_Jet,
                        fontSize = WGU_TEXT_PAPA_BEAR,
                        fontFamily = FontFamily(Font(R.font.opensans_regular)),
                        fontWeight = FontWeight(400),
                        letterSpacing = 0.5.sp,
                        lineHeight = WGU_GORDILOCK,
                    ),
                )
            }
        }
        // The current assessment offers "take now" for every listed state except PASSED and EMPTY.
        // A non-current one offers "schedule" only for INITIAL_SCHEDULE and HAS_NOT_TAKEN_BUT_CAN.
        if (isCurrent){
            when(assessmentStates) {
                AssessmentStates.IN_PROGRESS,
                AssessmentStates.LOCKED,
                AssessmentStates.REQUEST_APPROVAL,
                AssessmentStates.INITIAL_SCHEDULE,
                AssessmentStates.HAS_NOT_TAKEN_BUT_CAN,
                AssessmentStates.READY,
                AssessmentStates.NOT_PASSED,
                AssessmentStates.RESCHEDULE -> {
                    // The label is read once into a local, so the text shown on the button and the
                    // text sent to onClick are always identical.
                    val buttonText = stringResource(id = R.string.global_take_now)
                    // A spacing of 20 above and 32 below the 48-high button sets it apart from
                    // both the stats row and the divider.
                    Spacer(modifier = Modifier.height(WGU_DIMEN_20))
                    GenericWGUButton(
                        label = buttonText,
                        contentColor = Color.White,
                        backgroundColor = WGU_Course_Card,
                        height = WGU_DIMEN_48,
                        action = { onClick(buttonText) }
                    )
                    Spacer(modifier = Modifier.height(WGU_DIMEN_32))
                }
                // These states add no spacer, so the divider sits directly under the stats row's
                // 12 of bottom padding.
                AssessmentStates.PASSED,
                AssessmentStates.EMPTY -> {}
            }
        } else {
            when(assessmentStates) {
                AssessmentStates.INITIAL_SCHEDULE,
                AssessmentStates.HAS_NOT_TAKEN_BUT_CAN -> {
                    val buttonText = stringResource(id = R.string.global_schedule)
                    Spacer(modifier = Modifier.height(WGU_DIMEN_20))
                    GenericWGUButton(
                        label = buttonText,
                        contentColor = Color.White,
                        backgroundColor = WGU_Course_Card,
                        height = WGU_DIMEN_48,
                        action = { onClick(buttonText) }
                    )
                    Spacer(modifier = Modifier.height(WGU_DIMEN_32))
                }
                else -> {
                    // Every other non-current state gets only this small gap, which keeps the
                    // divider from touching the stats row.
                    Spacer(modifier = Modifier.height(WGU_DIMEN_8))
                }
            }
        }
        // A full-width Box, one unit high and filled with the border color, draws the separator
        // between consecutive assessment entries.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(WGU_DIMEN_1)
                .background(WGU_Color_Border_White)
        )
    }
}


/**
 * The preview uses 91 questions, 180 minutes, INITIAL_SCHEDULE and isCurrent true. That takes the
 * current branch, so it renders the "take now" button. The trailing lambda is a no-op onClick.
 */
@Composable
@Preview(showBackground = true)
fun AssessmentDetailcomposePreview() {
    AssessmentDetailCompose(
        91,
        180,
        AssessmentStates.INITIAL_SCHEDULE,
        true,
        CourseState.Active,
    ) {}
}
