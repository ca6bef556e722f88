/*
 * Renders the evaluation-reports screen for an assessment task with Jetpack Compose.
 * ReportsComponent picks, from the report's attempt count, either an attempt-history view or a
 * placeholder, and always ends with a tappable link that calls a browser callback supplied by the
 * caller. The attempt view asks TasksViewModel for submissions and lets the user pick one from a
 * dropdown. It writes the picked index back into the view model and lists section titles. A click
 * on a title goes through itemClicked, which hides a bar and opens the report carousel at that
 * row. BackPressHandler is a separate helper that sends the system back button to a lambda while
 * it stays in composition.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_48
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_MAMA_BEAR
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.common.views.WguDivider
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.navigation.TasksNavigation
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.viewmodels.TasksViewModel
import edu.welvedor.students.mvvm.extensions.emptyString
import edu.welvedor.students.mvvm.settings.components.NavigateToScreensComponent
import edu.welvedor.students.network.assessmentTask.entities.AssessmentTaskResponse
import edu.welvedor.students.network.assessmentTask.entities.EvaluationReportResponse
import edu.welvedor.students.network.assessmentTask.entities.Submission
import androidx.compose.material.ExperimentalMaterialApi

/**
 * Top-level report screen, built as a scrolling column so that a long title list and the browser
 * link below it stay reachable on small screens.
 */
@Composable
fun ReportsComponent(
    navController: TasksNavigation,
    viewModel: TasksViewModel,
    assessmentTaskDetails: AssessmentTaskResponse,
    evaluationReport: EvaluationReportResponse,
    goToViewTaskInWebBrowser: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null, zero or negative attempt count all show the placeholder; for example, attempt =
        // 2 shows the dropdown view and attempt = 0 shows NoAttemptsComponent.
        if (evaluationReport.attempt != null && evaluationReport.attempt > 0) {
            // This request runs during composition, so it is issued again on every recomposition
            // of this branch, not once; a missing task id falls back to 0 and a missing student
            // profile falls back to emptyString().
            viewModel.getSubmissions(
                assessmentTaskDetails.task.taskId ?: 0,
                SessionManager.getStudentProfileEntity()?.studentId ?: emptyString()
            )
            // itemClicked is passed as the navigationTo function, so row clicks inside the attempt
            // view hide the bar and then navigate.
            PerformanceAssessmentComponent(
                ::itemClicked,
                actions = navController,
                viewModel,
                assessmentTaskDetails
            )
        } else {
            // Placeholder text and image for a task that has no submitted attempt yet.
            NoAttemptsComponent()
        }

        // The browser link sits outside the if/else, so it appears whether or not there are
        // attempts; its label is upper-cased at render time.
        Text(
            text = stringResource(R.string.view_task_in_web_browser).uppercase(),
            modifier = Modifier
                .padding(
                    start = WGU_DIMEN_24,
                    top = WGU_DIMEN_24,
                    end = WGU_DIMEN_24,
                    bottom = WGU_DIMEN_16
                )
                .clickable {
                    goToViewTaskInWebBrowser()
                }
                .testTag("go_to_view_task"),
            color = colorResource(id = R.color.secondary_500),
            fontSize = WGU_MAMA_BEAR,
            fontFamily = FontFamily(Font(R.font.opensans_bold, FontWeight.Bold)),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Hides the bar before it navigates, so the carousel opens without it; screenPosition is the index
 * of the clicked title row, passed on unchanged as the carousel position.
 */
private fun itemClicked(
    actions: TasksNavigation,
    viewModel: TasksViewModel,
    screenPosition: Int
) {
    viewModel.showBar(false)
    actions.reportCarousel.invoke(screenPosition)
}

/**
 * The dispatcher defaults to the one from the nearest owner in the composition; when it is null,
 * no callback is registered and this handler does nothing.
 */
@Composable
fun BackPressHandler(
    dispatcher: OnBackPressedDispatcher? = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher,
    onBackPressed: () -> Unit
) {
    // Wrapping the lambda lets the callback, which is created only once, always call the newest
    // onBackPressed passed by recomposition instead of the first one.
    val currentOnBackPressed by rememberUpdatedState(newValue = onBackPressed)

    // Remembered with no keys, so the same callback object survives recompositions; it is created
    // enabled, so it takes the back press as long as it stays registered.
    val backCallback = remember {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                currentOnBackPressed()
            }
        }
    }

    // Keyed on the dispatcher: if the dispatcher changes, the callback is removed and then added
    // to the new one.
    DisposableEffect(dispatcher) {
        dispatcher?.addCallback(backCallback)

        onDispose {
            // Removing the callback when this leaves composition hands back presses to the other
            // handlers again.
            backCallback.remove()
        }
    }
}

/**
 * Centred, padded placeholder of an image and two texts, shown when the report has no attempts.
 */
@Composable
fun NoAttemptsComponent() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                top = WGU_DIMEN_48
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                painter = painterResource(id = R.drawable.ic_laptop),
                contentDescription = stringResource(R.string.laptop),
                modifier = Modifier.testTag("laptop_image")
            )
            Text(
                text = stringResource(R.string.submit_to_browser),
                modifier = Modifier
                    .padding(WGU_DIMEN_16)
                    .testTag("description_text"),
                color = colorResource(R.color.wgu_jet),
                fontSize = 18.sp,
                fontFamily = LocalWGUFont.current.bold,
                textAlign = TextAlign.Center
            )

            Text(
                text = stringResource(R.string.evaluation_text),
                modifier = Modifier
                    .padding(
                        start = WGU_DIMEN_24,
                        top = WGU_DIMEN_24,
                        end = WGU_DIMEN_24,
                        bottom = WGU_DIMEN_16
                    )
                    .testTag("more_description_text"),
                color = colorResource(R.color.wgu_jet),
                fontSize = WGU_TEXT_PAPA_BEAR,
                fontFamily = LocalWGUFont.current.regular,
                textAlign = TextAlign.Left
            )
        }
    }
}

/**
 * Dropdown of submission attempts, the status of the chosen one, and a list of section rows; a
 * click on a row calls navigationTo with the same navigation and view model plus the row index.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PerformanceAssessmentComponent(
    navigationTo: (TasksNavigation, TasksViewModel, Int) -> Unit,
    actions: TasksNavigation,
    viewModel: TasksViewModel,
    assessmentTaskDetails: AssessmentTaskResponse
) {
    // expanded uses plain remember, so the menu closes after a configuration change, while the
    // chosen label and index use rememberSaveable and survive it.
    var expanded by remember { mutableStateOf(false) }
    var selectedOptionText by rememberSaveable { mutableStateOf("") }
    // Starts at 0, so the first submission counts as selected until the user picks another.
    var indexSaved by rememberSaveable { mutableStateOf(0) }

    Box(
        modifier = Modifier
            .background(colorResource(id = R.color.degree_plan_background))
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.degree_plan_background))
                .testTag("show_column"),
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = WGU_DIMEN_16, end = WGU_DIMEN_16),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(WGU_DIMEN_24))

                ExposedDropdownMenuBox(
                    expanded = expanded,
                    onExpandedChange = {
                        expanded = !expanded
                    }
                ) {
                    // Until the user picks an item, the field shows the attempt label formatted
                    // with viewModel.initialAttempt.value; after a pick, it shows that item's
                    // exact label.
                    val selectedText: String = if (selectedOptionText.isBlank())
                        String.format(
                            stringResource(R.string.assessment_attempt),
                            viewModel.initialAttempt.value
                        )
                    else
                        selectedOptionText

                    // The field is disabled and read-only, so typing cannot change its text; the
                    // shown value changes only when a menu item is picked.
                    OutlinedTextField(
                        value = selectedText,
                        onValueChange = { selectedOptionText = it },
                        modifier = Modifier
                            .fillMaxWidth(),
                        enabled = false,
                        readOnly = true,
                        trailingIcon = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_arrow),
                                contentDescription = stringResource(R.string.expanded_arrow),
                                modifier = Modifier
                                    .rotate(if (expanded) 0F else 180F)
                                    .testTag("show_icon"),
                                tint = colorResource(id = R.color.black)
                            )
                        },
                        singleLine = false,
                        shape = RoundedCornerShape(WGU_DIMEN_8),
                        colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors(
                            focusedBorderColor = colorResource(id = R.color.secondary_500),
                            unfocusedBorderColor = colorResource(id = R.color.secondary_500)
                        ),
                    )

                    // exposedDropdownSize(true) makes the menu as wide as the text field above it.
                    DropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false },
                        modifier = Modifier
                            .exposedDropdownSize(true)
                            .testTag("drop_menu")
                    ) {
                        // The submissions flow is collected inside the menu content, so the list
                        // is read only while the menu is composed.
                        val submissions = viewModel.submissions.collectAsState().value
                        // Each row is labelled from the submission's own attempt value, but the
                        // stored selection is its position in the list; for example, picking the
                        // third row sets indexSaved to 2.
                        submissions.forEachIndexed { index, submission ->
                            val modifiedString = String.format(
                                stringResource(R.string.assessment_attempt),
                                submission.attempt
                            )
                            DropdownMenuItem(onClick = {
                                selectedOptionText = modifiedString
                                expanded = false
                                indexSaved = index
                            }) {
                                Text(
                                    modifiedString,
                                    style = TextStyle(
                                        color = colorResource(id = R.color.grey_scale_500),
                                        fontSize = WGU_TEXT_PAPA_BEAR,
                                        fontFamily = FontFamily(
                                            Font(R.font.opensans_regular, FontWeight.Normal)
                                        )
                                    )
                                )
                            }
                        }
                    }
                }

                // Both calls run during composition, so they repeat on every recomposition of this
                // column, not only when indexSaved changes.
                viewModel.setSelectedSubmission(indexSaved)
                viewModel.aspectFilteredByAspectId(assessmentTaskDetails)

                // The LiveData is observed so that this part recomposes when the selected
                // submission changes; the status bar appears only once a value is there.
                val submission = viewModel.selectedSubmission.observeAsState()
                if (submission.value != null) {
                    Spacer(modifier = Modifier.height(WGU_DIMEN_16))
                    StatusTrackerBar(viewModel.selectedSubmission.value as Submission)
                }

                Spacer(modifier = Modifier.height(WGU_DIMEN_24))
                // Titles come from the view model; their order sets the index that each row later
                // passes as the carousel position.
                val listTitle: List<String> = viewModel.dynamicListTitle()

                Column(
                    horizontalAlignment = Alignment.Start
                ) {
                    // A divider goes above the first row and below every row, so n titles give n +
                    // 1 dividers; for example, 3 titles give 4.
                    listTitle.forEachIndexed { index, title ->
                        if (index == 0) {
                            WguDivider()
                        }
                        // The lambda captures this row's index, so a click on the second row calls
                        // navigationTo with 1.
                        NavigateToScreensComponent(
                            onItemClick = {
                                navigationTo(actions, viewModel, index)
                            },
                            title = title,
                            endIcon = painterResource(id = R.drawable.ic_right)
                        )
                        WguDivider()
                    }
                }
            }
        }
    }
}
