/*
 * Holds the key matching the {screenPosition} placeholder in the report carousel route.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.navigation

object ArgumentReport {
    ///// ARGUMENTS /////
    const val screenPosition = "screenPosition"
}
