/*
 * Pairs a question's number and text with its list of answer rows.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.newCoachingReportFlow

data class QuizQuestion(
    val number: Int,
    val text: String,
    val answers: List<QuizAnswer>
)
