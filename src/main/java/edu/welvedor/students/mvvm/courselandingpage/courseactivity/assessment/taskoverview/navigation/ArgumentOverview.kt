/*
 * Holds the key matching the {overviewPosition} placeholder in the overview carousel route.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.navigation

object ArgumentOverview {
    ///// ARGUMENTS /////
    const val overviewPosition = "overviewPosition"
}
