/*
 * Hosts the course video screens inside a scaffold, where both the title-bar back action and the
 * system back button depend on which nested graph is showing. The list graph is the start
 * destination. Leaving the details graph always goes through backHandlerCourseVideos, which saves
 * progress and resets the shared player before navigating back. The view model and the top-bar
 * visibility state are shared by both graphs.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import edu.welvedor.students.android.R
import edu.welvedor.students.mvvm.common.views.MainScaffold
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.graph.CourseVideosNavigationDestination
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.graph.courseVideosNavGraph
import edu.welvedor.students.mvvm.utils.goBack

import unnamed.courseVideoDetailsNavGraph

@Composable
fun CourseVideosNavigation(
    viewModel: CourseVideosViewModel,
    backPressedOnFragment: () -> Unit
) {
    val navController = rememberNavController()
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // This is the route of the enclosing nested graph, not of the screen, so it is
    // COURSE_VIDEO_LIST_ROUTE or COURSE_VIDEO_ROUTE. It stays null until the back stack has an
    // entry.
    val currentScreen = navBackStackEntry?.destination?.parent?.route
    // The scaffold and the details graph receive this one state object, so a change from either
    // side is seen by both. It is saveable so it survives recreation.
    val showTopAppBar = rememberSaveable {
        mutableStateOf(true)
    }


    MainScaffold(
        title = stringResource(R.string.instructor_videos),
        onClick = {
            if (currentScreen == CourseVideosNavigationDestination.COURSE_VIDEO_LIST_ROUTE) {
                // On the list, the top-bar back leaves this flow entirely through the host's
                // callback.
                backPressedOnFragment()
            } else {
                backHandlerCourseVideos(viewModel, navController)
            }
        },
        showMainScaffold = showTopAppBar
    ) { paddingValues ->

        NavHost(
            navController = navController,
            startDestination = CourseVideosNavigationDestination.COURSE_VIDEO_LIST_ROUTE
        ) {
            courseVideosNavGraph(
                viewModel = viewModel,
                navController = navController
            )

            courseVideoDetailsNavGraph(
                viewModel = viewModel,
                showTopAppBar
            )


        }

        // System back is intercepted only on the details graph. On the list it falls through to
        // the default handler.
        BackHandler(currentScreen == CourseVideosNavigationDestination.COURSE_VIDEO_ROUTE) {
            backHandlerCourseVideos(viewModel, navController)
        }

    }

}

/**
 * Handle the Back press on Course Videos
 * @param viewModel [CourseVideosViewModel]
 * @param navController [NavHostController]
 */
fun backHandlerCourseVideos(viewModel: CourseVideosViewModel,navController: NavHostController) {
    // Position and duration are read before resetVideo stops the player, so the saved progress is
    // where the user left off.
    viewModel.updateVideoProgressBarAndPosition(
        viewModel.videoCurrentPosition,
        viewModel.videoDuration
    )
    viewModel.resetVideo()
    navController.goBack()
}
