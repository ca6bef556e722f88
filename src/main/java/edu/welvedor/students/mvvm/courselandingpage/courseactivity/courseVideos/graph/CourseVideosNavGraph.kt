/*
 * Registers the video list as a nested graph under COURSE_VIDEO_LIST_ROUTE, which is the
 * parent-route value that CourseVideosNavigation checks. Its single screen shows the list and
 * passes a tapped video id to navController.navigateTo.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.graph

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.CourseVideosViewModel
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.screens.CourseVideosScreenRoute
import edu.welvedor.students.mvvm.utils.navigateTo

fun NavGraphBuilder.courseVideosNavGraph(viewModel: CourseVideosViewModel,
                                         navController: NavHostController)
{
    navigation(startDestination = CourseVideosNavigationDestination.COURSE_VIDEO_LIST_SCREEN,
        route = CourseVideosNavigationDestination.COURSE_VIDEO_LIST_ROUTE)
    {
        composable(
            route = CourseVideosNavigationDestination.COURSE_VIDEO_LIST_SCREEN
        ) {

            // The list receives the same view model instance as the details graph, so both share
            // player and progress state.
            CourseVideosScreenRoute(viewModel = viewModel,
                navigateTo = {videoId->

                    navController.navigateTo(videoId)
                }
            )
        }
    }
}
