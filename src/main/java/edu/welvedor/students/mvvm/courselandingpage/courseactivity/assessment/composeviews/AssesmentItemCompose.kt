/*
 * Draws one tappable assessment row for a list: a round badge with the first letter of the
 * assessment type, the assessment code and title, a metrics line, a state line and a trailing
 * chevron. The metrics line has two layouts. When both the question count and the time allotment
 * are zero or missing, it shows the task count and task progress. Otherwise it shows questions and
 * minutes. The caller supplies the task counts, the state label and the click handler, and nothing
 * is stored between recompositions.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.composeviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import edu.welvedor.students.android.R
import edu.welvedor.students.android.model.entity.assessment.AssessmentEntity
import edu.welvedor.students.android.theme.WGU_BABY_BEAR
import edu.welvedor.students.android.theme.WGU_Border_Course_Card
import edu.welvedor.students.android.theme.WGU_Color_Border_White
import edu.welvedor.students.android.theme.WGU_DIMEN_1
import edu.welvedor.students.android.theme.WGU_DIMEN_12
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_20
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_38
import edu.welvedor.students.android.theme.WGU_DIMEN_6
import edu.welvedor.students.android.theme.WGU_GORDILOCK
import edu.welvedor.students.android.theme.WGU_GORDILOCK_PLUS
import edu.welvedor.students.android.theme.WGU_LINE_HEIGHT
import edu.welvedor.students.android.theme.WGU_Principal_Color
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.theme.WGU_TICKER
import edu.welvedor.students.android.theme.WGU_Text_Jet
import edu.welvedor.students.mvvm.extensions.emptyString
import java.util.Locale

/**
 * totalTasks and currentTask are read only by the task layout, and both default to 0. With the
 * defaults, currentTask == totalTasks holds (0 == 0), so that layout shows the completed icon.
 */
@Composable
fun AssessmentItemCompose(
    stateLabel: String?,
    assessment: AssessmentEntity,
    assessmentStates: AssessmentStates,
    onClick: () -> Unit,
    totalTasks: Int = 0,
    currentTask: Int = 0,
) {
    // Null fields fall back to "0" so the toInt calls below get a parseable string. A non-null
    // value that is not a plain integer string, such as "30.5", makes those calls throw
    // NumberFormatException during composition.
    val labelTime: String = assessment.timeAllotedInMinutes ?: "0"
    val numberOfQuestions: String = assessment.numberOfItems ?: "0"
    // clickable comes first in the chain, so the whole bordered, full-width row is the tap target,
    // including the badge and chevron. Children are centred vertically unless they set their own
    // align(Top), as the badge and chevron do.
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .border(WGU_DIMEN_1, WGU_Color_Border_White)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The padding is applied before size, so the 24 start and 16 top offsets sit outside the
        // 38 box. The white circle background then fills only that 38 area.
        Box(
            modifier = Modifier
                .align(Alignment.Top)
                .padding(start = WGU_DIMEN_24, top = WGU_DIMEN_16)
                .size(WGU_DIMEN_38)
                .background(Color.White, CircleShape)
        ) {
            // The inner Box is the same 38 size, and it centres its children on top of each other:
            // the ellipse image first, then the letter drawn above it.
            Row(modifier = Modifier.fillMaxSize()) {
                Box(
                    modifier = Modifier
                        .size(WGU_DIMEN_38)
                        .background(Color.White, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_ellipse_image),
                        contentDescription = stringResource(id = R.string.assessment_ellipse),
                        modifier = Modifier.fillMaxSize()
                    )
                    // uppercase(Locale.ROOT) gives the same letter on any device locale, for
                    // example "objective" becomes "O". first() throws NoSuchElementException if
                    // assessmentType is empty.
                    Text(
                        text = assessment.assessmentType.uppercase(Locale.ROOT).first().toString(),
                        style = TextStyle(
                            color = WGU_Principal_Color,
                            fontSize = WGU_LINE_HEIGHT,
                            fontWeight = FontWeight(400),
                            fontFamily = FontFamily(Font(R.font.opensans_regular)),
                            letterSpacing = 0.5.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = WGU_GORDILOCK_PLUS
                        )
                    )
                }
            }
        }
        Spacer(modifier = Modifier.width(WGU_DIMEN_16))
        // weight(1f) gives the text column all the width left over after the badge, the spacer and
        // the chevron, which keeps the chevron at the right edge.
        Box(modifier = Modifier
            .weight(1f)
            .padding(top = WGU_DIMEN_16)) {
            Column {
                // A null code falls back to emptyString() before it is uppercased.
                Text(
                    text = (assessment.assessmentCode ?: emptyString()).uppercase(),
                    style = TextStyle(
                        color = WGU_Border_Course_Card,
                        fontSize = WGU_BABY_BEAR,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily(Font(R.font.opensans_regular)),
                        letterSpacing = 0.1.sp,
                        lineHeight = WGU_LINE_HEIGHT
                    )
                )
                Text(
                    text = assessment.assessmentTitle ?: emptyString(),
                    style = TextStyle(
                        color = WGU_Text_Jet,
                        fontSize = WGU_TEXT_PAPA_BEAR,
                        fontWeight = FontWeight(600),
                        fontFamily = FontFamily(Font(R.font.opensans_semibold)),
                        letterSpacing = 0.5.sp,
                        lineHeight = WGU_GORDILOCK
                    )
                )
                // Both strings are parsed again here. Worked cases: null/null becomes "0"/"0" and
                // picks the task layout; items "40" with time null picks the question layout,
                // which then shows 40 questions and 0 minutes. Only the both-zero case switches to
                // tasks.
                if (numberOfQuestions.toInt() == 0 && labelTime.toInt() == 0) {
                    Row(
                        modifier = Modifier.padding(top = WGU_DIMEN_12),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_task),
                                contentDescription = stringResource(id = R.string.assessment_task_image),
                                modifier = Modifier.size(WGU_DIMEN_20),
                                tint = WGU_Principal_Color,
                            )
                            // stringResource already puts totalTasks into the resource text. The
                            // outer String.format gets that finished string as its format and no
                            // arguments.
                            Text(
                                text = String.format(
                                    stringResource(id = R.string.assessment_task, totalTasks)
                                ),
                                modifier = Modifier.padding(start = WGU_DIMEN_6),
                                style = TextStyle(
                                    color = WGU_Text_Jet,
                                    fontSize = WGU_TICKER,
                                    fontWeight = FontWeight(400),
                                    fontFamily = FontFamily(Font(R.font.opensans_regular)),
                                    letterSpacing = 0.4.sp,
                                    lineHeight = WGU_TEXT_PAPA_BEAR
                                )
                            )
                        }
                        Spacer(modifier = Modifier.width(WGU_DIMEN_24))
                        // Only this progress group adds bottom padding. It is the single source of
                        // bottom spacing for the metrics line in the task layout.
                        Row(
                            modifier = Modifier.padding(bottom = WGU_DIMEN_16),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Equal counts mean done: 3 of 3 shows task_complete_green with
                            // Color.Unspecified, so the drawable keeps its own colours. 2 of 3
                            // shows ic_task_in_progress, tinted with the principal colour. Any
                            // currentTask above totalTasks also counts as in progress.
                            Icon(
                                painter = if (currentTask == totalTasks)
                                    painterResource(id = R.drawable.task_complete_green)
                                else
                                    painterResource(id = R.drawable.ic_task_in_progress),
                                contentDescription = stringResource(id = R.string.assessment_task_in_progress_image),
                                modifier = Modifier.size(WGU_DIMEN_20),
                                tint = if (currentTask == totalTasks) Color.Unspecified else WGU_Principal_Color
                            )
                            // The arguments are passed as current first and total second. Their
                            // placement follows the order of the placeholders in
                            // assessment_task_progress.
                            Text(
                                text = String.format(
                                    stringResource(id = R.string.assessment_task_progress),
                                    currentTask,
                                    totalTasks
                                ),
                                modifier = Modifier.padding(start = WGU_DIMEN_6),
                                style = TextStyle(
                                    color = WGU_Text_Jet,
                                    fontSize = WGU_TICKER,
                                    fontWeight = FontWeight(400),
                                    fontFamily = FontFamily(Font(R.font.opensans_regular)),
                                    letterSpacing = 0.4.sp,
                                    lineHeight = WGU_TEXT_PAPA_BEAR
                                )
                            )
                        }
                    }
                } else {
                    // This layout mirrors the task layout's padding and spacer, but its icons have
                    // no explicit size and its texts have no start padding.
                    Row(
                        modifier = Modifier.padding(top = WGU_DIMEN_12),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Without a size modifier, Material's Icon uses its default size
                            // rather than the 20 used in the task layout.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_questions_assessment),
                                contentDescription = stringResource(id = R.string.assessment_questions_image),
                                tint = WGU_Principal_Color
                            )
                            // numberOfQuestions is parsed to Int so that it fills the resource's
                            // numeric placeholder.
                            Text(
                                text = String.format(
                                    stringResource(id = R.string.assessment_questions),
                                    numberOfQuestions.toInt()
                                ),
                                style = TextStyle(
                                    color = WGU_Text_Jet,
                                    fontSize = WGU_TICKER,
                                    fontWeight = FontWeight(400),
                                    fontFamily = FontFamily(Font(R.font.opensans_regular)),
                                    letterSpacing = 0.4.sp,
                                    lineHeight = WGU_TEXT_PAPA_BEAR
                                )
                            )
                        }
                        Spacer(modifier = Modifier.width(WGU_DIMEN_24))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_stopwatch),
                                contentDescription = stringResource(id = R.string.assessment_stopwatch_image),
                                tint = WGU_Principal_Color
                            )
                            // labelTime is parsed the same way. A missing time shows as 0 here
                            // whenever the question count is non-zero.
                            Text(
                                text = String.format(
                                    stringResource(id = R.string.assessment_time_min),
                                    labelTime.toInt()
                                ),
                                style = TextStyle(
                                    color = WGU_Text_Jet,
                                    fontSize = WGU_TICKER,
                                    fontWeight = FontWeight(400),
                                    fontFamily = FontFamily(Font(R.font.opensans_regular)),
                                    letterSpacing = 0.4.sp,
                                    lineHeight = WGU_TEXT_PAPA_BEAR
                                )
                            )
                        }
                    }
                }
                // The state line is shown under both layouts. stateLabel is passed through as
                // assessmentSchedule, and it may be null.
                AssessmentStateCompose(
                    assessmentStates = assessmentStates,
                    assessmentSchedule = stateLabel
                )
            }
        }
        // The chevron is the row's last child. It is aligned to the top like the badge and padded
        // 16 from the top and end so it lines up with the title area.
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron),
            contentDescription = stringResource(id = R.string.assessment_chevron_image),
            modifier = Modifier
                .align(Alignment.Top)
                .padding(top = WGU_DIMEN_16, end = WGU_DIMEN_16)
                .size(WGU_DIMEN_24)
        )
    }
}
