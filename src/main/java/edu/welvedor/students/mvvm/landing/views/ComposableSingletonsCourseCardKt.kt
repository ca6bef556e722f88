/*
 * Keeps three composable lambdas as single shared instances, each rendering a course card or a
 * course-material button with fixed dummy arguments and empty click handlers.
 */
package edu.welvedor.students.mvvm.landing.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import edu.welvedor.students.android.R

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsCourseCardKt {
    /**
     * Home-view card, the only variant here that passes startCourseClicked; competency units are
     * given as the literal range string "28-30".
     */
    internal val lambda1: @Composable () -> Unit =
        {
            CourseCard(
                termCourse = CourseCard.fullTermCourseDummyData,
                typeCourseCard = TypeCourseCard.HOME_VIEW_COURSE_CARD,
                viewMaterialClicked = {},
                startCourseClicked = {},
                competencyUnits = "28-30",
            )
        }

    /**
     * Degree-plan card; the colour, title and icon resources are resolved inside the lambda
     * because these lookups are composable and work only during composition.
     */
    internal val lambda2: @Composable () -> Unit =
        {
            CourseCard(
                termCourse = CourseCard.fullTermCourseDummyData,
                typeCourseCard = TypeCourseCard.DEGREE_PLAN_COURSE_CARD,
                viewMaterialClicked = {},
                stateChecked = colorResource(R.color.enrolled),
                checkedTitle = stringResource(R.string.checked_status),
                icon = painterResource(R.drawable.checkbox_activity_list_fill),
                competencyUnits = "28-30",
            )
        }

    /**
     * The onClick is a no-op, so the button renders but does nothing when tapped.
     */
    internal val lambda3: @Composable () -> Unit =
        {
            CourseMaterialButton(
                title = stringResource(R.string.go_to_course_material),
                onClick = {},
            )
        }
}
