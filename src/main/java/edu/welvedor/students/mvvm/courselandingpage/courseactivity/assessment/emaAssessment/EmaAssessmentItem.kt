/*
 * Draws one EMA task as a vertical column with four parts: the task name, a status tracker built
 * from the task's status fields, a button that opens the task, and a closing divider. The
 * composable holds no state of its own. The caller supplies the task, the open callback and the
 * enabled flag. Its only outward effect is calling that callback with the same task it received.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.emaAssessment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import edu.welvedor.students.android.R
import edu.welvedor.students.android.model.entity.ematasksummary.EmaTask
import edu.welvedor.students.android.theme.WGU_BABY_BEAR
import edu.welvedor.students.android.theme.WGU_DIMEN_10
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_20
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_48
import edu.welvedor.students.mvvm.common.views.WguDivider
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components.StatusTrackerBar
import edu.welvedor.students.mvvm.landing.views.CourseMaterialButton
import edu.welvedor.students.network.assessmentTask.entities.Submission

/**
 * openEmaTask gets the same emaTask instance passed in, and only when enabled is true.
 */
@Composable
fun AssessmentEmaItem(
    emaTask: EmaTask,
    openEmaTask: (EmaTask) -> Unit,
    enabled: Boolean,
) {
    Column(
        modifier = Modifier.background(colorResource(id = R.color.degree_plan_background)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The title uses the bold font file with FontWeight.Normal, and the assessment_title tag
        // lets UI tests find it.
        Text(
            text = emaTask.taskName,
            modifier = Modifier
                .padding(
                    start = WGU_DIMEN_24,
                    bottom = WGU_DIMEN_10,
                    top = WGU_DIMEN_20,
                    end = WGU_DIMEN_24
                )
                .testTag("assessment_title"),
            style = TextStyle(
                fontSize = WGU_BABY_BEAR,
                fontFamily = FontFamily(
                    Font(R.font.opensans_bold, weight = FontWeight.Normal)
                ),
                letterSpacing = 0.09.sp
            )
        )
        // The task's status and studentStatus go into a new Submission so the shared tracker can
        // draw them, and the second argument is passed as false.
        StatusTrackerBar(
            submission = Submission(
                status = emaTask.status,
                studentStatus = emaTask.studentStatus
            ),
            false
        )

        // The button is inset 48 on each side, twice the title's 24, and is tagged
        // assessment_button for tests.
        Box(
            modifier = Modifier
                .padding(
                    start = WGU_DIMEN_48,
                    bottom = WGU_DIMEN_20,
                    top = WGU_DIMEN_16,
                    end = WGU_DIMEN_48
                )
                .testTag("assessment_button"),
            contentAlignment = Alignment.TopStart
        ) {
            // enabled goes to the button and is checked again inside the action, so a click that
            // reaches the lambda while disabled does nothing.
            CourseMaterialButton(
                label = stringResource(id = R.string.ema_view_task_label),
                enabled = enabled,
                action = {
                    if (enabled) {
                        openEmaTask(emaTask)
                    }
                })
        }

        // The divider comes last, below the button.
        WguDivider()
    }
}
