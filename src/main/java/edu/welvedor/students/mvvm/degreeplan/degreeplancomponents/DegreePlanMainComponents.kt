/*
 * Builds the top of the degree plan screen in Compose from a DegreePlanViewModel. The toolbar
 * collects the view model's term plan state and draws a header for each state it handles. On
 * success it adds the term carousel, and while loading it adds shimmer placeholders. The header
 * reads its height and expanded flag from view model LiveData and turns progress counts into a
 * CurrentTermProcess for ExpandableComponent. The onCardArrowClick callback passes unchanged from
 * the toolbar through the header to ExpandableComponent.
 */
package edu.welvedor.students.mvvm.degreeplan.degreeplancomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_DIMEN_100
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_4
import edu.welvedor.students.android.theme.WGU_DIMEN_60
import edu.welvedor.students.android.theme.WGU_GORDILOCK_PLUS
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.mvvm.degreeplan.DegreePlanCarousel
import edu.welvedor.students.mvvm.degreeplan.model.CurrentTermProcess
import edu.welvedor.students.mvvm.degreeplan.viewmodel.DegreePlanViewModel
import edu.welvedor.students.mvvm.degreeplan.viewmodel.ProgramProgressState
import edu.welvedor.students.mvvm.degreeplan.viewmodel.TermPlanState
import edu.welvedor.students.mvvm.landing.views.shimmerBackground

/**
 * Recomposes whenever termPlanState emits, choosing the whole layout from the current state.
 */
@Composable
fun DegreePlanCollapsingToolBar(
    viewModel: DegreePlanViewModel,
    onCardArrowClick: (isUp: Boolean) -> Unit
) {
    val previousCourseState = viewModel.termPlanState.collectAsState()
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Copies the incoming maximum height constraint from the BoxWithConstraints scope so the
        // carousel can be given the same height the parent allows.
        val maxHeight = maxHeight
        Column(modifier = Modifier.fillMaxSize()) {
            when (val state = previousCourseState.value) {
                is TermPlanState.Success -> {
                    // Only the Success branch passes programProgressData, so only here does the
                    // header show real course and day counts.
                    DegreePlanHeader(programProgressData = state.programProgressData,
                        viewModel = viewModel, onCardArrowClick = onCardArrowClick)
                    // The carousel gets the term list, the index of the current term and the full
                    // available height, plus the view model for its own interactions.
                    DegreePlanCarousel(
                        state.termPlanData,
                        state.currentTermIndex,
                        height = maxHeight,
                        degreePlanViewModel = viewModel
                    )
                }
                TermPlanState.Loading -> {
                    // With programProgressData left at its null default, all four
                    // CurrentTermProcess values in the header become 0f.
                    DegreePlanHeader(viewModel = viewModel, onCardArrowClick = onCardArrowClick)
                    // Shimmer placeholders shown while the term plan loads
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                    ) {
                        // Placeholder stack: a 60-high shimmer bar, a 16 gap, two 224dp rounded
                        // shimmer cards with a 16 gap between them, on a white background.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(WGU_DIMEN_60)
                                .shimmerBackground()
                        )
                        Spacer(modifier = Modifier.height(WGU_DIMEN_16).fillMaxWidth())
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(224.dp)
                                .shimmerBackground(shape = RoundedCornerShape(WGU_DIMEN_4))
                        )
                        Spacer(modifier = Modifier.height(WGU_DIMEN_16).fillMaxWidth())
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(224.dp)
                                .shimmerBackground(shape = RoundedCornerShape(WGU_DIMEN_4))
                        )
                    }
                }
                TermPlanState.Error -> {

                }
                null -> TODO()
            }
        }
    }
}


/**
 * Draws the fixed-height header with the centred title and the expandable progress card below it;
 * programProgressData may be null, as in the loading case.
 */
@Composable
fun DegreePlanHeader(
    programProgressData: ProgramProgressState? = null,
    viewModel: DegreePlanViewModel,
    onCardArrowClick: (Boolean) -> Unit
) {
    val sizeHeader = viewModel.sizeHeader.observeAsState()
    // observeAsState yields null while the LiveData holds no value, so the header falls back to
    // WGU_DIMEN_100 until sizeHeader emits.
    val headerHeight = sizeHeader.value ?: WGU_DIMEN_100
    // Each missing field becomes 0f. For example, 12 of 40 courses done with 30 of 90 days left
    // gives 12f, 40f, 30f and 90f in that order.
    val currentTermProcess = CurrentTermProcess(
        programProgressData?.coursesCompleted?.toFloat() ?: 0f,
        programProgressData?.totalCourses?.toFloat() ?: 0f,
        programProgressData?.dayLeftInTerm?.toFloat() ?: 0f,
        programProgressData?.daysInTerm?.toFloat() ?: 0f
    )
    // The box height follows sizeHeader, so a new height from the view model resizes the header on
    // the next recomposition.
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(headerHeight), contentAlignment = Alignment.TopStart) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(start = WGU_DIMEN_24, end = WGU_DIMEN_24),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // Marked as a semantic heading so accessibility services announce it as one; the
                // "title" test tag lets UI tests find it.
                Text(
                    text = stringResource(id = R.string.degree_plan),
                    style = TextStyle(
                        color = colorResource(id = R.color.white),
                        fontSize = WGU_GORDILOCK_PLUS,
                        fontFamily = LocalWGUFont.current.bold
                    ),
                    modifier = Modifier.padding(top = WGU_DIMEN_16).semantics {
                        heading()
                    }.testTag("title")
                )
            }
            // Receives the expanded flag as a State that reads false until the expandable LiveData
            // emits, along with the caller's arrow callback.
            ExpandableComponent(
                currentTermProcess = currentTermProcess,
                expandedState = viewModel.expandable.observeAsState(false),
                onCardArrowClick = onCardArrowClick
            )
        }
    }
}
