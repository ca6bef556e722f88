/*
 * Holds one answer row that the view model builds from each option.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.newCoachingReportFlow

data class QuizAnswer(
    val id: String,
    val text: String,
    val isCorrect: Boolean,
    val isSelected: Boolean = false
)
