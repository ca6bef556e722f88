/*
 * Adds a nested navigation graph with the route "courseVideoDetailsRoute". Its single destination,
 * "courseVideoDetailsScreen", shows CourseVideoDetailsScreenRoute. That screen gets the caller's
 * view model and the caller's top bar state object, so changes the screen makes to either are seen
 * by the caller.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.CourseVideosViewModel
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.screens.CourseVideoDetailsScreenRoute

fun NavGraphBuilder.courseVideoDetailsNavGraph(
    viewModel: CourseVideosViewModel,
    showTopAppBar: MutableState<Boolean>
) {
    // Navigating to "courseVideoDetailsRoute" opens its start destination, which must match the
    // composable route below.
    navigation(route = "courseVideoDetailsRoute", startDestination = "courseVideoDetailsScreen") {
        composable(route = "courseVideoDetailsScreen") {
            CourseVideoDetailsScreenRoute(
                showTopAppBar = showTopAppBar,
                courseVideosViewModel = viewModel
            )
        }
    }
}
