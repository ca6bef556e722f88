/*
 * Wraps a NavController in two lambdas: opening the assessment route and popping the back stack.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.navigation

import androidx.navigation.NavController

class AssessmentNavigation(navController: NavController) {

    val assessment: () -> Unit = {
        navController.navigate(route = AssessmentNavRoute.NavAssessment.path) {
            // Keeps an existing assessment entry, dropping those above; launchSingleTop then
            // reuses it.
            popUpTo(AssessmentNavRoute.NavAssessment.path)
            launchSingleTop = true
        }
    }

    val navigateBack: () -> Unit = {
        navController.popBackStack()
    }
}
