/*
 * Shows the detail page for the cohort currently selected in a CohortViewModel, with back handling
 * and links to further screens. CohortDetailScreen reads the selected cohort and wraps either
 * CohortDetailComponent or an EmptyState in MainScaffold. The component lays out the title,
 * description, related course, event URL and an optional sessions entry in one scrolling column.
 * Each navigation path first calls showBar(true) on the view model and then calls a
 * CohortsNavigation action: the description row, the sessions entry, the scaffold's back click and
 * system back.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_DIMEN_0
import edu.welvedor.students.android.theme.WGU_DIMEN_10
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_21
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.theme.WGU_Url
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.cardPrincipalNameTextStyle
import edu.welvedor.students.android.theme.body1Regular16
import edu.welvedor.students.mvvm.common.views.EmptyState
import edu.welvedor.students.mvvm.common.views.MainScaffold
import edu.welvedor.students.mvvm.common.views.WguDivider
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components.BackPressHandler
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts.helpers.CohortAspect
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts.navigation.CohortsNavigation
import edu.welvedor.students.mvvm.extensions.fromHtmlToAnnotated
import edu.welvedor.students.mvvm.settings.components.NavigateToScreensComponent

/**
 * Two CohortsNavigation parameters are taken: cohortsNavigation is handed to the component for
 * forward navigation, while actions is used here only for the two back paths.
 */
@Composable
fun CohortDetailScreen(
    cohortsNavigation: CohortsNavigation,
    cohortViewModel: CohortViewModel,
    actions: CohortsNavigation
) {
    // System back and the scaffold's back click both go through back(), so both restore the bar
    // before popping the screen.
    BackPressHandler {
        back(actions = actions, cohortViewModel)
    }
    MainScaffold(
        title = stringResource(id = R.string.cohort_details),
        onClick = {
            back(
                actions = actions,
                cohortViewModel
            )
        }
    ) {
        // The choice between the detail content and the empty state is made from this value each
        // time the scaffold content composes.
        val data = cohortViewModel.selectedCohort.value

        data?.let {
            // Function references to the private handlers are passed in, so the component itself
            // only invokes callbacks with the navigation object and view model it was given.
            CohortDetailComponent(
                ::cohortItemClicked,
                ::sessionItemClicked,
                cohortsNavigation,
                cohortViewModel,
                it
            )
        } ?: run {
            // With no selected cohort, the screen shows the no-cohorts title with the common error
            // text as its description.
            EmptyState(
                title = stringResource(id = R.string.no_available_cohorts),
                description = stringResource(id = R.string.common_error)
            )
        }
    }
}

@Composable
fun CohortDetailComponent(
    navigateTo: (CohortsNavigation, CohortViewModel) -> Unit,
    sessionNavigateTo: (CohortsNavigation, CohortViewModel) -> Unit,
    actions: CohortsNavigation,
    cohortsViewModel: CohortViewModel, cohortAspect: CohortAspect
) {
    // The remembered scroll state keeps the scroll position across recompositions of the column.
    val state = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state)
            .background(colorResource(id = R.color.degree_plan_background)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        CohortPageTitle(cohortAspect.title)

        // Because clickable comes before padding in the chain, the padded area also responds to
        // taps and opens the cohort details through navigateTo.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { navigateTo(actions, cohortsViewModel) }
                .padding(
                    start = WGU_DIMEN_24,
                    end = WGU_DIMEN_24,
                    top = WGU_DIMEN_8,
                    bottom = WGU_DIMEN_0
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The HTML description is turned into an annotated string, but only its plain text is
            // shown, so markup styling is dropped. weight(1f) gives the text the width left over
            // after the icon, and it is cut with an ellipsis after two lines.
            Text(
                text = cohortAspect.description.fromHtmlToAnnotated().text,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = WGU_DIMEN_8),
                color = colorResource(id = R.color.jet),
                fontSize = WGU_TEXT_PAPA_BEAR,
                fontFamily = LocalWGUFont.current.regular,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_right),
                contentDescription = null
            )
        }
        Text(
            text = stringResource(id = R.string.related_courses),
            modifier = Modifier.padding(
                start = WGU_DIMEN_24,
                end = WGU_DIMEN_21,
                top = WGU_DIMEN_10,
                bottom = WGU_DIMEN_0
            ),
            style = cardPrincipalNameTextStyle
        )
        // A null relatedCourse shows as an empty line while its header above is still drawn.
        Text(
            text = cohortAspect.relatedCourse ?: "",

            modifier = Modifier.padding(
                start = WGU_DIMEN_24,
                end = WGU_DIMEN_21,
                top = WGU_DIMEN_10,
                bottom = WGU_DIMEN_16
            ),
            style = body1Regular16,
        )

        Text(
            text = stringResource(id = R.string.web_conference),
            modifier = Modifier.padding(
                start = WGU_DIMEN_24,
                end = WGU_DIMEN_21
            ),
            style = cardPrincipalNameTextStyle
        )

        // The shown text is whatever toString returns for eventUrl; it is styled in the link
        // colour, and this Text has no click modifier.
        Text(
            text = cohortAspect.eventUrl.toString(),
            modifier = Modifier.padding(
                start = WGU_DIMEN_24,
                end = WGU_DIMEN_21,
                bottom = WGU_DIMEN_24
            ),
            style = TextStyle(
                color = WGU_Url,
                fontSize = 16.sp,
                fontWeight = FontWeight(600),
                fontFamily = FontFamily(Font(R.font.opensans_semibold)),
                letterSpacing = 0.5.sp,
                lineHeight = 20.sp
            ),
        )

        WguDivider()

        // The sessions entry and its trailing divider appear only when sessionCount is non-zero.
        // For example, a count of 3 fills the view_all_sessions template with "(3)".
        if (cohortAspect.sessionCount != 0) {

            NavigateToScreensComponent(
                onItemClick = {
                    sessionNavigateTo(actions, cohortsViewModel)
                },
                title = String.format(
                    stringResource(id = R.string.view_all_sessions),
                    "(${cohortAspect.sessionCount})"
                ),
                endIcon = painterResource(id = R.drawable.ic_right)
            )

            WguDivider()
        }
    }
}

/**
 * showBar(true) is called before each forward navigation, and back() calls it the same way.
 */
private fun cohortItemClicked(actions: CohortsNavigation, cohortsViewModel: CohortViewModel) {
    cohortsViewModel.showBar(true)
    actions.details()
}

private fun sessionItemClicked(actions: CohortsNavigation, cohortsViewModel: CohortViewModel) {
    // This mirrors cohortItemClicked, differing only in the destination: cohortSession instead of
    // details.
    cohortsViewModel.showBar(true)
    actions.cohortSession()
}

private fun back(actions: CohortsNavigation, viewModel: CohortViewModel) {
    // The bar is requested visible before navigateBack, so the screen returned to is shown with
    // the bar on.
    viewModel.showBar(show = true)
    actions.navigateBack()
}
