/*
 * Holds the single student status Passed with its matching string value.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.composeviews

enum class StudentStatusAssessments(val value: String) {
    Passed("Passed")
}
