/*
 * Shows a course's assessments as a list after loading attempt, EMA and schedule data for each
 * one. AssessmentComponent observes the assessment and EMA task LiveData. Whenever the assessment
 * list changes, a LaunchedEffect fetches each assessment's attempts, passes its details to the EMA
 * ViewModel, and stores its first attempt's formatted schedule date in a SnapshotStateMap. A
 * spinner shows until that work ends. Then setAssessments hands the data to
 * AssessmentIndividualComponents, which draws one row per assessment that has a state entry.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.composeviews

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier

import edu.welvedor.students.android.model.entity.assessment.AssessmentEntity
import edu.welvedor.students.android.model.entity.ematasksummary.EmaTask
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.common.views.CentredCircularProgressIndicator
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.AssessmentAttemptsViewModel
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.AssessmentEMAViewModel
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.AssessmentsViewModel
import edu.welvedor.students.mvvm.utils.WGUDateTime

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

@Composable
fun AssessmentComponent(
    viewModelEMA: AssessmentEMAViewModel,
    termCode: String,
    assessmentAttemptsViewModel: AssessmentAttemptsViewModel,
    viewModel: AssessmentsViewModel,
    navigate: (AssessmentEntity) -> Unit
) {

    // Null until the LiveData emits; rows then show zero tasks.
    val emaTasks = viewModelEMA.emaTasks.observeAsState().value

    val assessmentList by viewModel.assessments.observeAsState()


    val scheduledDateMap = remember { mutableStateMapOf<String, String>() } // Maps assessmentId to formatted scheduled date
    // Starts true, and only the effect below clears it, so the spinner stays up while
    // assessmentList is null.
    val isLoading = remember { mutableStateOf(true) }

    // Keyed on the list: each new emission cancels the running effect and starts it again.
    LaunchedEffect(assessmentList) {

        assessmentList?.let { list ->
            list.map { assessment ->

                isLoading.value = true

                async {
                    // Joining the returned job means the assessmentAttemptsMap lookup below runs
                    // only after this fetch has ended.
                    assessmentAttemptsViewModel.getAssessmentAttemptForComposeIndividual(
                        false,
                        SessionManager.pidm,
                        assessment.courseVersionId,
                        assessment.assessmentId,
                        termCode,
                    ).join()

                    // These three jobs start only after the attempt fetch above has ended, then
                    // run concurrently with each other.
                    val jobs = listOf(
                        // for title and id
                        async { viewModelEMA.setAssessmentInfo(assessment.assessmentId to assessment.assessmentTitle) },

                        // for ema
                        async {
                            // Stays sequential inside this async, so the course version is set
                            // before initAssessmentEma runs.
                            viewModelEMA.setCourseVersionId(assessment.courseVersionId)
                            viewModelEMA.initAssessmentEma(SessionManager.userId)
                        },

                        // scheduled date of the first attempt, keyed by assessment id
                        async {
                            // Reads this assessment's attempt from the attempts ViewModel; only
                            // the first attempt's schedule date is used.
                            val attempts = assessmentAttemptsViewModel.assessmentAttemptsMap[assessment.assessmentId]?.attempts
                            // An empty or missing attempts list gives null, so no date is stored.
                            val scheduleDate = attempts?.firstOrNull()?.scheduleDate

                            // A zero timestamp is treated as unscheduled; for example,
                            // scheduleDate 0L adds no entry and leaves that row's stateLabel null.
                            scheduleDate?.takeIf { it != 0L }?.let {
                                scheduledDateMap[assessment.assessmentId] = WGUDateTime.formatToLocalTimeZone(it)
                            }
                        }
                    )

                    jobs.awaitAll() // Await all jobs
                }

            }.awaitAll()

            // Runs after every assessment's async has finished; with an empty list it runs at
            // once.
            isLoading.value = false
        }
    }


    if (isLoading.value) {

        CentredCircularProgressIndicator()

    } else {

        setAssessments(assessmentList, assessmentAttemptsViewModel, scheduledDateMap, emaTasks, navigate)



    }
}


/**
 * Draws nothing for a null or empty list, so once loading ends the screen stays blank.
 */
@Composable
private fun setAssessments(
    assessmentList: List<AssessmentEntity>?,
    assessmentAttemptsViewModel: AssessmentAttemptsViewModel,
    scheduledDateMap: SnapshotStateMap<String, String>,
    emaTasks: List<EmaTask>?,
    navigate: (AssessmentEntity) -> Unit
) {

    assessmentList?.let {

        if (it.isNotEmpty()) {
            // Passes the attempts ViewModel's state map, so rows recompose as its entries change.
            AssessmentIndividualComponents(assessmentList, assessmentAttemptsViewModel.assessmentStatesMap, scheduledDateMap, emaTasks, navigate)
        }
    }
}




@Composable
fun AssessmentIndividualComponents(
    assessments: List<AssessmentEntity>,
    assessmentStates: SnapshotStateMap<String, AssessmentStates>,
    scheduledDateMap: SnapshotStateMap<String, String>,
    emaTask: List<EmaTask>?,
    navigate: (AssessmentEntity) -> Unit
){
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Rows are built by index; every row gets the same EMA task totals.
        items(assessments.size) { index ->
            val assessment = assessments[index]
            // An assessment with no entry in assessmentStates produces no row.
            assessmentStates[assessment.assessmentId]?.let {
                // With 5 EMA tasks, 2 of them Passed, totalTasks is 5 and currentTask is 2.
                AssessmentItemCompose(
                    stateLabel = scheduledDateMap[assessment.assessmentId],
                    assessment = assessment,
                    assessmentStates = it,
                    onClick = { navigate(assessment) },
                    totalTasks = emaTask?.size ?: 0,
                    currentTask = emaTask?.count { task ->  task.studentStatus == StudentStatusAssessments.Passed.value} ?: 0
                )
            }
        }
    }
}
