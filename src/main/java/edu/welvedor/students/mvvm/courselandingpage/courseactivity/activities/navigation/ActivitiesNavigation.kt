package edu.welvedor.students.mvvm.courselandingpage.courseactivity.activities.navigation

import androidx.navigation.NavController

class ActivitiesNavigation(navController: NavController) {

    val subjects: () -> Unit = {
        navController.navigate(route = NavRouteActivities.NavSubjects.path) {
            // popUpTo is not inclusive, so everything above main_activities is popped and the
            // stack becomes main_activities then subjects.
            popUpTo(NavRouteActivities.NavMainActivities.path)
            //if the destination is already at the top of the backstack. It will not launch again.
            launchSingleTop = true
        }
    }

    val topics: () -> Unit = {
        navController.navigate(route = NavRouteActivities.NavTopics.path) {
            // This keeps a single chain of subjects then topics, so repeated taps cannot stack
            // topics screens.
            popUpTo(NavRouteActivities.NavSubjects.path)
            //if the destination is already at the top of the backstack. It will not launch again.
            launchSingleTop = true
        }
    }

    val activities: () -> Unit = {
        navController.navigate(route = NavRouteActivities.NavActivities.path) {
            popUpTo(NavRouteActivities.NavTopics.path)
            //if the destination is already at the top of the backstack. It will not launch again.
            launchSingleTop = true
        }
    }

    /**
     * The Boolean result is ignored, so calling this on an empty stack does nothing visible.
     */
    val navigateBack: () -> Unit = {
        navController.popBackStack()
    }
}
