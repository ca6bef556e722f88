/*
 * Renders the preview screen for a course, choosing between two layouts based on whether the
 * course can be started. Both layouts build a scrollable column with a centered title, a body
 * paragraph whose second part is bold, and the shared link list from previewNavigation. Only the
 * startable layout adds a start button, which is wired to the view model. previewNavigation uses
 * isCosA to pick which generated navigation directions to follow, because each route is defined
 * from a different source fragment, and it forwards the given Bundle only to the course
 * information destination.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages.components

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_Color_Border_White
import edu.welvedor.students.android.theme.WGU_Course_Card
import edu.welvedor.students.android.theme.WGU_DIMEN_03
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_72
import edu.welvedor.students.android.theme.regularTextStyle
import edu.welvedor.students.android.theme.subtitleBold18
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivityViewModel
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages.FragmentCosADirections
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages.FragmentCosBDirections
import edu.welvedor.students.mvvm.landing.views.GenericWGUButton
import edu.welvedor.students.mvvm.settings.components.NavigateToScreensComponent

/**
 * Passes every argument through unchanged, and canStart alone decides which layout is shown. Named
 * arguments keep the call correct even though the two layouts declare their parameters in
 * different orders.
 */
@Composable
fun PreviewModeComponent(
    bundle: Bundle?,
    isCosA: Boolean,
    navController: NavController,
    canStart: Boolean,
    activityViewModel: CourseActivityViewModel,
    goToCoursePlanningTool : () -> Unit
)
{

    if (canStart)
        canStartPreviewMode(
            bundle = bundle,
            navController = navController,
            goToCoursePlanningTool = goToCoursePlanningTool,
            isCosA = isCosA,
            activityViewModel = activityViewModel
        )
    else
        noPassedPreviewMode(
            bundle = bundle,
            goToCoursePlanningTool = goToCoursePlanningTool,
            isCosA = isCosA,
            activityViewModel = activityViewModel,
            navController = navController
        )

}

@Composable
fun noPassedPreviewMode(
    bundle: Bundle?,
    navController: NavController,
    goToCoursePlanningTool: () -> Unit,
    isCosA: Boolean,
    activityViewModel: CourseActivityViewModel
){
    // These strings are resolved during composition, so they follow the current locale and
    // configuration when the screen recomposes.
    val previewTitle = stringResource(id = R.string.preview_title)
    val text1 = stringResource(id = R.string.preview_mode_text_no_passed)
    val text2 = stringResource(id = R.string.preview_mode_text_no_passed_bold)

    // The bold part is appended right after text1 with no separator, unlike canStartPreviewMode,
    // which inserts a space, so any gap here has to come from the string resources themselves.
    val annotatedString = buildAnnotatedString {
        append(text1)
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            append(text2)
        }
    }
    // The background is applied before padding, so it covers the padded edges too. verticalScroll
    // lets the text and links scroll when they are taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(colorResource(R.color.more_background_color))
            .padding(
                start = WGU_DIMEN_24,
                top = WGU_DIMEN_24,
                end = WGU_DIMEN_24,
                bottom = WGU_DIMEN_16,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Centering the title overrides the column's default Start alignment for this one child.
        Text(text = previewTitle, style = subtitleBold18, modifier = Modifier.align(Alignment.CenterHorizontally).padding(bottom = WGU_DIMEN_24))

        Text(
            text = annotatedString,
            style = regularTextStyle,
            modifier = Modifier.align(Alignment.Start)
        )

        // isActiveOrPassed falls back to false when courseActivityExtras is null, and that value
        // is passed on to the assessments destination.
        previewNavigation(bundle = bundle, goToCoursePlanningTool = goToCoursePlanningTool, navController = navController, isCosA = isCosA, isActiveOrPassed = activityViewModel.courseActivityExtras?.isActiveOrPassed ?: false)
    }
}

@Composable
fun canStartPreviewMode(
    bundle: Bundle?,
    navController: NavController,
    activityViewModel: CourseActivityViewModel,
    goToCoursePlanningTool: () -> Unit,
    isCosA: Boolean
){

    val previewTitle = stringResource(id = R.string.preview_title)
    val text1 = stringResource(id = R.string.preview_mode_text_can_start)
    val text2 = stringResource(id = R.string.preview_mode_text_can_start_bold)


    val annotatedString = buildAnnotatedString {
        // The explicit space separates the plain and bold parts, so "A" and "B" render as "A B".
        append(text1 + " ")
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            append(text2)
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(colorResource(R.color.more_background_color))
            .padding(
                start = WGU_DIMEN_24,
                top = WGU_DIMEN_24,
                end = WGU_DIMEN_24,
                bottom = WGU_DIMEN_16,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = previewTitle,
            style = subtitleBold18,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = WGU_DIMEN_24)
        )
        Text(
            text = annotatedString,
            style = regularTextStyle,
            modifier = Modifier.align(Alignment.Start)
        )

        previewNavigation(bundle = bundle, goToCoursePlanningTool = goToCoursePlanningTool, navController = navController, isCosA = isCosA, isActiveOrPassed = activityViewModel.courseActivityExtras?.isActiveOrPassed ?: false)

        // A fixed gap between the link list and the start button.
        Spacer(modifier = Modifier.height(WGU_DIMEN_72))

        // The button only calls startCourseComponent. Whatever happens after that, such as a state
        // change or navigation, is handled by the view model.
        GenericWGUButton(
            label = stringResource(id = R.string.start_course),
            backgroundColor = WGU_Course_Card,
            contentColor = Color.White,
            action = {
                activityViewModel.startCourseComponent()
            }
        )
    }
}

/**
 * Has no layout of its own: its dividers and rows are emitted straight into the caller's Column
 * and stack in the order written.
 */
@Composable
fun previewNavigation(bundle: Bundle?, navController: NavController, goToCoursePlanningTool: () -> Unit, isCosA: Boolean, isActiveOrPassed: Boolean)
{

    // The lower dividers use this thinner fixed thickness, while the first two dividers use
    // WGU_DIMEN_03.
    val dividerThickness = 0.3.dp

    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(WGU_DIMEN_03)
            .background(WGU_Color_Border_White)
    )

    NavigateToScreensComponent(
        onItemClick = {
            if (isCosA)
            {
                // The Safe Args directions from FragmentCosA carry the flag as a navigation
                // argument. The call only works while FragmentCosA is the current destination.
                val directions = FragmentCosADirections.actionFragmentCosAToFragmentAssessments(isActiveOrPassed)

                navController.navigate(directions)
            }
            else
            {
                // Same destination, but reached through FragmentCosB's generated action, where the
                // argument is named isActive.
                val directions = FragmentCosBDirections.actionFragmentCosBToFragmentAssessments(isActive = isActiveOrPassed)
                navController.navigate(directions)
            }
                  },
        title = stringResource(id = R.string.global_assessments),
        endIcon = painterResource(id = R.drawable.ic_right)
    )

    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(WGU_DIMEN_03)
            .background(WGU_Color_Border_White)
    )

    // Course information is offered only on the COS B screen and only with a non-null bundle,
    // since it navigates by a raw action id and hands the bundle over as the destination's
    // arguments. When this row is hidden, the dividers above and below it end up next to each
    // other.
    if (!isCosA && bundle != null)
    {
        NavigateToScreensComponent(
            onItemClick = {
                navController.navigate(R.id.action_fragmentCosB_to_fragmentCourseInformation, bundle)
                          },
            title = stringResource(id = R.string.course_information),
            endIcon = painterResource(id = R.drawable.ic_right)
        )
    }

    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(dividerThickness)
            .background(WGU_Color_Border_White)
    )

    // Delegates to the caller's callback instead of navController, so where this row leads is
    // decided outside this file.
    NavigateToScreensComponent(
        onItemClick = { goToCoursePlanningTool() },
        title = stringResource(id = R.string.course_planning_tool),
        endIcon = painterResource(id = R.drawable.ic_right)
    )

    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(dividerThickness)
            .background(WGU_Color_Border_White)
    )
}
