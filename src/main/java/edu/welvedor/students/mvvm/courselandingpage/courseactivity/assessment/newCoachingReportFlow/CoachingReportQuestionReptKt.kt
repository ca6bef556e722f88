/*
 * Renders one quiz question in Jetpack Compose for review. QuizScreen lays out a header, a section
 * row with a tappable review label, the question card and an answers band, then passes each answer
 * in list order to AnswerItem. The only state is QuizScreen's showReview flag, which is held with
 * remember and flipped by tapping the review label. AnswerItem picks its background and its check
 * or cross marker from the answer's isCorrect flag alone. QuizScreenPreview builds a four-answer
 * sample so the layout can be checked on a tablet preview.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.newCoachingReportFlow

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_Background_Light
import edu.welvedor.students.android.theme.WGU_Background_Light_Surface
import edu.welvedor.students.android.theme.WGU_Background_Soft
import edu.welvedor.students.android.theme.WGU_Correct_Question
import edu.welvedor.students.android.theme.WGU_DIMEN_1
import edu.welvedor.students.android.theme.WGU_DIMEN_12
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_Degree_Plan_Background
import edu.welvedor.students.android.theme.WGU_Error_Answered
import edu.welvedor.students.android.theme.WGU_FLOAT_DIMEN_1point2
import edu.welvedor.students.android.theme.WGU_StatusTracker_Line_Red
import edu.welvedor.students.android.theme.WGU_Submission_Overview_White
import edu.welvedor.students.android.theme.answersStyle
import edu.welvedor.students.android.theme.numberQuestionStyle
import edu.welvedor.students.android.theme.questionStyle
import edu.welvedor.students.android.theme.reviewStyle
import edu.welvedor.students.android.theme.titleCouchReportRepStyle

/**
 * Top-level screen for a single question; the caller's modifier is applied only to the outer
 * column, so callers can size or place the whole screen while inner sections keep their own
 * padding and backgrounds.
 */
@Composable
fun QuizScreen(
    question: QuizQuestion,
    modifier: Modifier = Modifier
) {
    // Starts as true, so the bordered panel shows on first composition; remember keeps the value
    // across recompositions but drops it when the screen leaves composition.
    var showReview by remember { mutableStateOf(true) }

    Column(modifier = modifier
        .fillMaxWidth().background(Color.White), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        //header
        Column(modifier = Modifier.fillMaxWidth().background(Color.White).padding(horizontal = WGU_DIMEN_24, vertical = WGU_DIMEN_16), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The header title is a literal string and does not come from the question passed in.
            Text("Foundational Knowledge of Literacy Development", style = titleCouchReportRepStyle)
        }

        Column(modifier = Modifier.fillMaxWidth().background(WGU_Background_Light).padding(horizontal = WGU_DIMEN_24, vertical = WGU_DIMEN_16), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The section label is also literal, so every question shows the same section
                // text.
                Text(text = "1.1 - Stages of Development", style = questionStyle)
                // Each tap inverts showReview, so taps alternate the panel: true becomes false and
                // hides it, and the next tap shows it again.
                Text(text = stringResource(R.string.review),
                    modifier = Modifier.clickable { showReview = !showReview },
                    style = reviewStyle
                )
            }


            // This panel is composed only while showReview is true; when it is false the Surface
            // is left out of the tree entirely rather than hidden, so it takes no space below the
            // section row.
            if(showReview) Surface (modifier = Modifier.padding(vertical = WGU_DIMEN_12), shape = RoundedCornerShape(WGU_DIMEN_16), color = WGU_Background_Light_Surface, border = BorderStroke(WGU_FLOAT_DIMEN_1point2, WGU_StatusTracker_Line_Red)){}
        //question
        }
        // The question body has its own white column, so the light section background above ends
        // at this point.
        Column(modifier = Modifier
            .fillMaxWidth().background(Color.White), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            QuestionCard(
                question = question
            )

            Spacer(modifier = Modifier.height(WGU_DIMEN_24))

            // SpaceAround with a single child centres the Answers label horizontally inside the
            // full-width band.
            Row(
                modifier = Modifier.fillMaxWidth().background(color = WGU_Degree_Plan_Background),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = stringResource(R.string.answers),
                    modifier = Modifier.padding(WGU_DIMEN_12),
                    style = answersStyle
                )
            }

            // Answers are composed eagerly in a plain Column rather than a lazy list, in the order
            // given; an empty list leaves only the Answers band.
            question.answers.forEach { answer -> AnswerItem(answer = answer) }
        }
    }
}

/**
 * Shows the question's number and text beside a marker; the marker is the cross in the error
 * colour whatever the answers contain.
 */
@Composable
fun QuestionCard(
    question: QuizQuestion
) {

    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(WGU_DIMEN_16), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

        //icon
        Box(
            modifier = Modifier
                .size(WGU_DIMEN_24)
                .clip(CircleShape)
                .background(WGU_Error_Answered),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                modifier = Modifier.size(WGU_DIMEN_16),
                tint = Color.White
            )
        }

        Spacer(modifier = Modifier.width(WGU_DIMEN_16))

        //texts
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // question.number is passed as the format argument of the question_number string
            // resource, so a number of 1 is inserted wherever that pattern places its argument.
            Text(text = stringResource(R.string.question_number, question.number), style = questionStyle)
            Spacer(modifier = Modifier.height(WGU_DIMEN_8))
            Text(text = question.text, style = numberQuestionStyle)
        }



    }
}

/**
 * Draws one answer row; the row's look depends only on isCorrect, not on which answer the student
 * picked.
 */
@Composable
fun AnswerItem(
    answer: QuizAnswer
) {
    // Correct answers get the highlight background and all others plain white; in the preview only
    // answer C has isCorrect true, so it alone is highlighted.
    val backgroundColor = if (answer.isCorrect) {
        WGU_Submission_Overview_White
    } else {
        Color.White
    }

    // The modifier order matters: background and border are applied before padding, so both cover
    // the full row and the padding only insets the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .border(width = WGU_DIMEN_1, color = WGU_Background_Soft)
            .padding(WGU_DIMEN_16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Incorrect answers get the cross in the error colour and correct ones get the check in
        // the correct-question colour, using the same size and tint so the rows line up.
        if(!answer.isCorrect){
            // Selection indicator
            Box(
                modifier = Modifier
                    .size(WGU_DIMEN_24)
                    .clip(CircleShape)
                    .background(WGU_Error_Answered),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    modifier = Modifier.size(WGU_DIMEN_16),
                    tint = Color.White
                )
            }
        }else{
            Box(
                modifier = Modifier
                    .size(WGU_DIMEN_24)
                    .clip(CircleShape)
                    .background(WGU_Correct_Question),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null,
                    modifier = Modifier.size(WGU_DIMEN_16),
                    tint = Color.White
                )
            }
        }

        Spacer(modifier = Modifier.width(WGU_DIMEN_16))

        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // The answer's id is shown as its label, such as "A" in the preview.
                Text(text = answer.id, style = answersStyle)
                Spacer(modifier = Modifier.width(WGU_DIMEN_16))
                // weight(1f) gives the answer text the rest of the row's width after the label and
                // spacer, so long answers wrap instead of pushing past the edge.
                Text(text = answer.text, modifier = Modifier.weight(1f),  style = numberQuestionStyle)
            }
        }

    }
}

/**
 * The tablet device and system UI settings preview the screen at tablet width with the status and
 * navigation bars drawn.
 */
@Preview(showBackground = true, showSystemUi = true, device = Devices.TABLET)
@Composable
fun QuizScreenPreview() {
    // The sample has exactly one correct answer, so a single preview shows both the check row and
    // the cross rows.
    val sampleQuestion = QuizQuestion(
        number = 1,
        text = "Lorem ipsum dolor sit amet consectetur. Mauris enim aliquet suspendisse cras ac nascetur phasellus ac.",
        answers = listOf(
            QuizAnswer("A", "Lorem ipsum dolor sit amet consectetur. Mauris enim aliquet s", false),
            QuizAnswer("B", "Lorem ipsum dolor sit amet consectetur. Mauris enim aliquet s", false),
            QuizAnswer("C", "Lorem ipsum dolor sit amet consectetur. Mauris enim aliquet s", true),
            QuizAnswer("D", "Lorem ipsum dolor sit amet consectetur. Blandit est at egestas leo sed.", false)
        )
    )

    // MaterialTheme supplies Material 3 defaults for the icons and surfaces, while the text styles
    // come directly from the app's theme constants.
    MaterialTheme {
        QuizScreen(question = sampleQuestion)
    }
}
