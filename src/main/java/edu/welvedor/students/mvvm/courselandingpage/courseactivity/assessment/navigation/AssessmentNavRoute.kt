/*
 * Defines the one assessment navigation route and its path string.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.navigation

sealed class AssessmentNavRoute(val path: String) {
    object NavAssessment : AssessmentNavRoute("main_assessment")
}
