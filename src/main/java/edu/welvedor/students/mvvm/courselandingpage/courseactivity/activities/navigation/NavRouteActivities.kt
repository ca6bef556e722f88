/*
 * Names the four destinations of the course activities navigation, each carrying the route string
 * passed to the NavController.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.activities.navigation

sealed class NavRouteActivities(val path: String) {
    data object NavMainActivities : NavRouteActivities("main_activities")
    data object NavSubjects : NavRouteActivities("subjects")
    data object NavTopics : NavRouteActivities("topics")
    data object NavActivities : NavRouteActivities("activities")
}
