/*
 * Renders the cohort sessions screen, which shows the selected cohort's title and a lazy list of
 * its sessions, each with a header row that expands to reveal a body. The view model's itemId set
 * holds which row indices are open. A click calls onItemClicked(index), and each row rereads
 * contains(index) to decide whether it is expanded. An expanded body shows the live event time and
 * one of three buttons, chosen from isEnrolled and hasEnrolledSession, that calls enrollCohort or
 * unenrollCohort. Both the system back press and the scaffold's click go through back, which calls
 * showBar(true) and then navigateBack.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_Background_White
import edu.welvedor.students.android.theme.WGU_Color_Border_White
import edu.welvedor.students.android.theme.WGU_Color_Disable_Text
import edu.welvedor.students.android.theme.WGU_Course_Card
import edu.welvedor.students.android.theme.WGU_DIMEN_12
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_18
import edu.welvedor.students.android.theme.WGU_DIMEN_2
import edu.welvedor.students.android.theme.WGU_DIMEN_21
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_Text_Jet
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.mvvm.common.views.MainScaffold
import edu.welvedor.students.mvvm.common.views.RoundBadge
import edu.welvedor.students.mvvm.common.views.WguDivider
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components.BackPressHandler
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts.navigation.CohortsNavigation
import edu.welvedor.students.mvvm.db.model.cohort.SessionCohort
import edu.welvedor.students.mvvm.landing.views.GenericWGUButton

@Composable
fun CohortSessionComponent(
    actions: CohortsNavigation, cohortViewModel: CohortViewModel, courseVersionId: String
) {
    // This is assigned on every recomposition, so the view model always holds the navigation
    // passed to the latest composition.
    cohortViewModel.actions = actions
    // This is the list index to scroll to. rememberSaveable keeps it across configuration changes,
    // and it starts at 0, the top of the list.
    val cohortVisibleIndex = rememberSaveable {
        mutableStateOf(0)
    }
    // When no cohort is selected, the list is empty and only the title area is shown.
    val sessionList =
        cohortViewModel.selectedCohort.value?.sessionList ?: emptyList()
    // Until the sizeHeader LiveData has a value, the header falls back to 75.dp.
    val sizeHeader = cohortViewModel.sizeHeader.observeAsState().value ?: 75.dp
    val lazyListState = rememberLazyListState()
    // Collecting the flow of expanded indices makes a change to that set recompose the rows, so
    // each one rereads its own expanded flag.
    val itemId = cohortViewModel.itemId.collectAsState()
    // Keyed on the saved index, so this reruns only when the index changes. scrollToItem then
    // brings that item to the top of the list with no offset.
    LaunchedEffect(key1 = cohortVisibleIndex.value) {
        lazyListState.scrollToItem(cohortVisibleIndex.value)
    }
    // The system back press gets the same handling as the scaffold's navigation click, so both
    // paths restore the bar before leaving.
    BackPressHandler(onBackPressed = { back(actions, cohortViewModel) })

    MainScaffold(title = stringResource(id = R.string.cohort_sessions), onClick = {
        back(actions, cohortViewModel)
    }) {
        Box(
            modifier = Modifier
                .testTag("rubric_component")
                .fillMaxWidth()
                .fillMaxHeight()
                .height(sizeHeader)
                .background(
                    colorResource(id = R.color.degree_plan_background)
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is null when no cohort is selected, and the composable receives it
                // as-is.
                CohortPageTitle(title = cohortViewModel.selectedCohort.value?.title)
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .fillMaxWidth()
                        .background(colorResource(id = R.color.degree_plan_background))
                        .padding(
                            start = WGU_DIMEN_16, end = WGU_DIMEN_16
                        ),
                    state = lazyListState,
                ) {
                    // Rows are built by position, so the same index is both the key stored in
                    // itemId and the position in sessionList.
                    items(sessionList.size) { index ->
                        val expanded = itemId.value.contains(index)
                        // The arrowClick lambda ignores the Boolean it receives and passes the row
                        // index to the view model instead.
                        CohortEnrolledExpandableComponent(
                            expanded = expanded, arrowClick = {
                                cohortViewModel.onItemClicked(index)
                            }, session = sessionList[index], cohortViewModel = cohortViewModel,
                            courseVersionId
                        )
                        // While a row is open, its composition writes the first visible item's
                        // index into the saved state, and the LaunchedEffect above scrolls to it.
                        // For example, if rows 2 to 5 are on screen when row 4 opens, the index
                        // becomes 2 and the list aligns item 2 to the top. A write of the same
                        // value does not retrigger the effect.
                        if (expanded) {
                            lazyListState.layoutInfo.visibleItemsInfo.firstOrNull()?.let {
                                cohortVisibleIndex.value = it.index
                            }
                            // The extra space below an open row comes before the divider that
                            // every row draws.
                            Spacer(modifier = Modifier.height(WGU_DIMEN_18))
                        }
                        WguDivider(modifier = Modifier.padding(top = WGU_DIMEN_12))
                    }
                }
            }
        }
    }
}


/**
 * Draws one session as a clickable header, with the date range, an arrow that rotates on expand
 * and an enrollment badge, followed by its animated body. Expansion is owned by the caller, so
 * clicking the header only reports the current state through arrowClick and waits for a new
 * expanded value.
 */
@Composable
fun CohortEnrolledExpandableComponent(
    expanded: Boolean,
    arrowClick: (Boolean) -> Unit,
    session: SessionCohort,
    cohortViewModel: CohortViewModel,
    courseVersionId: String
) {
    // The transition state is created once with the initial value. Setting targetState on every
    // recomposition makes the transition animate from wherever it is toward the new value instead
    // of restarting.
    val transitionState = remember { MutableTransitionState(expanded) }.apply { targetState = expanded }
    val transition = updateTransition(transitionState, "transition")

    // The arrow turns from 0 to 180 degrees over 350 ms when the row expands and turns back when
    // it collapses.
    val rotationDegree by transition.animateFloat(transitionSpec = {
        tween(350)
    }, label = "rotationDegreeTransition") { state ->
        if (state) 180f else 0f
    }
    // Enrollment is read from the view model on each recomposition of the row, not stored locally.
    val isEnrolled = cohortViewModel.isEnrolled(session.sessionId)

    Column {

        // The whole header area, including the badge, is the click target, not only the arrow
        // icon.
        Column(modifier = Modifier
            .testTag("cohort_expandable")
            .fillMaxWidth()
            .clickable { arrowClick(expanded) }) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = WGU_DIMEN_24,
                        top = WGU_DIMEN_12, end = 5.dp, bottom = WGU_DIMEN_12
                    ),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = session.dateRange,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = WGU_DIMEN_16)
                        .align(Alignment.CenterVertically),
                    color = colorResource(id = R.color.wgu_jet),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = LocalWGUFont.current.regular,
                    )
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_down_arrow),
                    contentDescription = stringResource(id = R.string.expanded_arrow),
                    modifier = Modifier
                        .padding(
                            top = (7).dp,
                            end = (22).dp
                        )
                        .rotate(rotationDegree)
                )
            }
            // A green check badge marks an enrolled session; any other session gets a plain badge
            // with a different border colour.
            if (isEnrolled) {
                RoundBadge(
                    borderColor = colorResource(id = R.color.colorGreen),
                    textColor = colorResource(id = R.color.wgu_jet),
                    status = stringResource(id = R.string.enrolled),
                    painter = painterResource(
                        id = R.drawable.green_check
                    )
                )
            } else {
                RoundBadge(
                    borderColor = colorResource(id = R.color.linear_gradient_two),
                    textColor = colorResource(id = R.color.wgu_jet),
                    status = stringResource(id = R.string.unenrolled)
                )
            }
        }
        // The body is only composed when a cohort is selected.
        cohortViewModel.selectedCohort.value?.let {
            SessionContent(expanded, session, cohortViewModel, courseVersionId)
        }
    }
}

/**
 * Shows a session's live event time and its enrollment action inside an AnimatedVisibility driven
 * by visible. The caller passes the row's expanded flag, and visible defaults to true when it is
 * omitted.
 */
@Composable
fun SessionContent(
    visible: Boolean = true, session: SessionCohort, cohortViewModel: CohortViewModel,
    courseVersionId: String
) {

    // The enter and exit transitions are remembered so the same objects are reused across
    // recompositions. Each lasts 350 ms, matching the arrow rotation, so the body opens and closes
    // in step with the arrow.
    val enterFadeIn = remember {
        fadeIn(
            animationSpec = TweenSpec(
                durationMillis = 350, easing = FastOutLinearInEasing
            )
        )
    }
    val enterExpand = remember {
        expandVertically(animationSpec = tween(350))
    }
    val exitFadeOut = remember {
        fadeOut(
            animationSpec = TweenSpec(
                durationMillis = 350, easing = LinearOutSlowInEasing
            )
        )
    }
    val exitShrink = remember {
        shrinkVertically(animationSpec = tween(350))
    }
    // Entering combines a vertical expand with a fade in, and exiting combines a vertical shrink
    // with a fade out.
    AnimatedVisibility(
        visible = visible, enter = enterExpand + enterFadeIn, exit = exitShrink + exitFadeOut
    ) {
        Column {
            // This font family is rebuilt on every composition of the visible body.
            val openSansBoldFamily = FontFamily(
                Font(R.font.opensans_bold)
            )

            Text(
                text = session.liveEventDayAndTime, style = TextStyle(
                    color = WGU_Text_Jet,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = openSansBoldFamily,
                    letterSpacing = 0.5.sp,
                    lineHeight = 20.sp,
                ), modifier = Modifier.padding(
                    start = WGU_DIMEN_24,
                    top = WGU_DIMEN_12,
                    end = WGU_DIMEN_21,
                    bottom = WGU_DIMEN_12
                )
            )
            val sessionId = session.sessionId
            // There are three button states. An enrolled session offers unenroll. If another
            // session is already enrolled, a greyed enroll button does nothing. Otherwise an
            // active enroll button is shown.
            if (cohortViewModel.isEnrolled(sessionId)) {
                val text = stringResource(R.string.unenroll).uppercase()
                GenericWGUButton(
                    label = text,
                    contentColor = Color.Black,
                    backgroundColor = WGU_Background_White,
                    border = BorderStroke(WGU_DIMEN_2, Color.Black),
                    modifier = Modifier.padding(top = WGU_DIMEN_24),
                    startPadding = WGU_DIMEN_24, endPadding = WGU_DIMEN_24
                ) {
                    // Unenrolling passes only the course version id and no session or cohort id.
                    cohortViewModel.unenrollCohort(courseVersionId)
                }
            } else {
                // This button is only styled as disabled and is still clickable, but its handler
                // is empty, so a tap has no effect.
                if (cohortViewModel.hasEnrolledSession) {
                    val text = stringResource(R.string.enroll).uppercase()
                    GenericWGUButton(
                        label = text,
                        contentColor = WGU_Color_Disable_Text,
                        backgroundColor = WGU_Color_Border_White,
                        modifier = Modifier.padding(top = WGU_DIMEN_24),
                        startPadding = WGU_DIMEN_24, endPadding = WGU_DIMEN_24
                    ) {
                        // Enrolling is disabled while another session is enrolled.
                    }
                } else {
                    val text = stringResource(R.string.enroll).uppercase()
                    GenericWGUButton(
                        label = text,
                        contentColor = Color.White,
                        backgroundColor = WGU_Course_Card,
                        modifier = Modifier.padding(top = WGU_DIMEN_24),
                        startPadding = WGU_DIMEN_24, endPadding = WGU_DIMEN_24
                    ) {
                        // Enrolling passes the course version together with this session's cohort
                        // and session ids.
                        cohortViewModel.enrollCohort(
                            courseVersionId, session.cohortId, session.sessionId
                        )
                    }
                }

            }

        }
    }
}

/**
 * This is the shared exit path for the back press and the scaffold click. showBar(true) runs
 * before navigateBack, so the bar is already restored by the time the previous screen shows.
 */
private fun back(
    actions: CohortsNavigation,
    viewModel: CohortViewModel
) {
    viewModel.showBar(true)
    actions.navigateBack.invoke()
}
