/*
 * Builds the assessment screen for a list of EMA tasks: a warning banner, a divider and a
 * scrolling task list, or a technical-support error page when the list is empty. The course state
 * decides two things together: the banner text, and whether each row is a static AssessmentEmpty
 * or an AssessmentEmaItem that calls openEmaTask. The system back press, the toolbar click and the
 * error page's close all go through the private back helper, so every exit behaves the same way.
 * WarningMessage is the reusable banner used at the top of the list.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.emaAssessment

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity

import edu.welvedor.students.android.R
import edu.welvedor.students.android.model.entity.ematasksummary.EmaTask
import edu.welvedor.students.android.theme.WGU_BABY_BEAR
import edu.welvedor.students.android.theme.WGU_Contextual_Alert
import edu.welvedor.students.android.theme.WGU_DIMEN_1
import edu.welvedor.students.android.theme.WGU_DIMEN_10
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_StatusTracker_Line_Warning
import edu.welvedor.students.android.theme.WGU_Text_Gray
import edu.welvedor.students.mvvm.common.views.MainScaffold
import edu.welvedor.students.mvvm.common.views.WguDivider
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentAttempts.AssessmentEmpty
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.navigation.AssessmentNavigation
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components.BackPressHandler
import edu.welvedor.students.mvvm.degreeplan.model.CourseState
import edu.welvedor.students.mvvm.utils.GenericErrorPage

/**
 * Both navigation and activity may be null; back only acts on whichever of them is present.
 */
@Composable
fun EmaAssessment(
    emaTaskList: List<EmaTask>,
    openEmaTask: (EmaTask) -> Unit,
    isCourseStarted: Boolean,
    isActive: Boolean,
    assessmentTitle: String,
    navigation: AssessmentNavigation?,
    activity: FragmentActivity?,
    courseState: CourseState
) {
    // Routes the hardware back press through the same helper as the toolbar, so both ways out pop
    // the same stack.
    BackPressHandler {
        back(navigation, activity)
    }
    MainScaffold(
        title = assessmentTitle,
        onClick = { back(navigation, activity) }
    ) { innerPadding ->
        Box(
            modifier = Modifier.fillMaxHeight().background(
                colorResource(id = R.color.degree_plan_background)
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // An empty list shows no banner or list, only the error page.
                if (emaTaskList.isNotEmpty()) {
                    // Order of the checks matters: a Planned or NotPassed course shows the
                    // not-activated text even when isCourseStarted is false. For example, Planned
                    // with isCourseStarted false gives assessment_not_activated, and Active with
                    // isCourseStarted false gives activate_false_p_taskstream.
                    WarningMessage(
                        if (courseState == CourseState.Planned || courseState == CourseState.NotPassed) {
                            R.string.assessment_not_activated
                        } else if (!isCourseStarted) {
                            R.string.activate_false_p_taskstream
                        } else {
                            R.string.assessment_message
                        }
                    )
                    WguDivider(
                        color = WGU_StatusTracker_Line_Warning
                    )
                    LazyColumn(modifier = Modifier.testTag("assessment_list")) {
                        // Uses the same Planned/NotPassed test as the banner, so rows are
                        // non-interactive exactly when the not-activated message is shown.
                        items(emaTaskList.size) { index ->
                            if (courseState == CourseState.Planned || courseState == CourseState.NotPassed) {
                                AssessmentEmpty(emaTaskList[index])
                            } else {
                                // isActive is passed through to each row, while openEmaTask is
                                // called with that row's task.
                                AssessmentEmaItem(
                                    emaTaskList[index],
                                    openEmaTask,
                                    isActive
                                )
                            }
                        }
                    }
                } else {
                    // Closing the error page leaves the screen the same way a back press does.
                    GenericErrorPage(
                        imageRes = R.drawable.alert_icon,
                        titleError = stringResource(R.string.technical_support_issues_title),
                        messageError = stringResource(R.string.technical_support_issues_description),
                        onClose = { back(navigation, activity) }
                    )
                }
            }
        }
    }
}

/**
 * Runs the navigation callback first, then pops the activity's fragment back stack and shows the
 * action bar again. When both arguments are non-null, both steps run.
 */
private fun back(actions: AssessmentNavigation?, finish: FragmentActivity?) {
    actions?.navigateBack?.invoke()
    finish?.supportFragmentManager?.popBackStack()
    (finish as AppCompatActivity?)?.supportActionBar?.show()
}

/**
 * Falls back to the generic assessment message when no string resource is given.
 */
@Composable
fun WarningMessage(@StringRes message: Int = R.string.assessment_message) {
    Row(
        modifier = Modifier
            .background(WGU_Contextual_Alert)
            .padding(WGU_DIMEN_10)
            .testTag("assessment_warning"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Tinted with the same warning color as the divider drawn under the banner.
        Image(
            painter = painterResource(id = R.drawable.ic_warning),
            contentDescription = "warning icon",
            modifier = Modifier
                .padding(
                    start = WGU_DIMEN_1,
                    end = WGU_DIMEN_10
                ),
            colorFilter = ColorFilter.tint(WGU_StatusTracker_Line_Warning),
        )
        // The end padding keeps long wrapped text clear of the banner's right edge.
        Text(
            text = stringResource(id = message),
            modifier = Modifier.padding(end = WGU_DIMEN_16),
            style = TextStyle(
                color = WGU_Text_Gray,
                fontSize = WGU_BABY_BEAR,
                fontFamily = FontFamily(
                    Font(
                        R.font.opensans_regular,
                        FontWeight.Normal
                    )
                ),
                letterSpacing = 0.03.sp
            )
        )
    }
}
