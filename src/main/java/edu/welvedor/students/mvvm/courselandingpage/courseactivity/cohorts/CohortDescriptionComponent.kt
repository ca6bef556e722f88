/*
 * Shows the selected cohort's title and HTML description inside the main scaffold, or an empty
 * state when no cohort is selected. CohortDescriptionScreen reads selectedCohort from the view
 * model and hands it to CohortDescriptionComponent, which draws the title through CohortPageTitle
 * above a scrollable text body. The system back press and the scaffold's click both go through
 * back, which calls showBar(true) on the view model and then navigates back.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.mvvm.common.views.EmptyState
import edu.welvedor.students.mvvm.common.views.MainScaffold
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components.BackPressHandler
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts.helpers.CohortAspect
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts.navigation.CohortsNavigation
import edu.welvedor.students.mvvm.extensions.fromHtmlToAnnotated

@Composable
fun CohortDescriptionScreen(cohortViewModel: CohortViewModel,
                            actions: CohortsNavigation){
    // Hardware back goes through back as well, so showBar(true) runs whichever way the user leaves
    // this screen.
    BackPressHandler(onBackPressed = {
        back(actions, cohortViewModel)
    })
    MainScaffold(
        title = stringResource(id = R.string.cohort_descriptions),
        onClick = { back(actions, cohortViewModel) }
    ) {
        cohortViewModel.selectedCohort.value?.let {
            CohortDescriptionComponent(cohortAspect = it)
        } ?: kotlin.run {
            EmptyState(
                title = stringResource(id = R.string.no_available_cohorts),
                description = stringResource(id = R.string.common_error),
            )

        }
    }
}


@Composable
fun CohortDescriptionComponent(cohortAspect: CohortAspect){
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.degree_plan_background)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CohortPageTitle(title = cohortAspect.title)
        // Only this Row scrolls; the title above sits outside it and stays fixed while a long
        // description scrolls.
        Row(modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            // Text is given a String here, so the converted description shows only its characters
            // and no span styling from the markup.
            Text(
                text = cohortAspect.description.fromHtmlToAnnotated().toString(),
                modifier = Modifier
                    .weight(1F)
                    .padding(
                        start = WGU_DIMEN_24,
                        end = WGU_DIMEN_24,
                        top = WGU_DIMEN_16
                    ),
                color = colorResource(id = R.color.jet),
                fontSize = WGU_TEXT_PAPA_BEAR,
                fontFamily = LocalWGUFont.current.regular

            )
        }
    }
}

private fun back(actions: CohortsNavigation, viewModel: CohortViewModel) {
    // The view model is told to show the bar first, then the navigation stack is popped.
    viewModel.showBar(true)
    actions.navigateBack()
}
