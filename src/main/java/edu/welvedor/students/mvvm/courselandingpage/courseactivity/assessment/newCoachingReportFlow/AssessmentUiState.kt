/*
 * Holds everything the assessment screen renders for one question.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.newCoachingReportFlow

import edu.welvedor.students.mvvm.extensions.emptyString

/**
 * Defaults give a blank state: question 0, no answers, not loading, no error.
 */
data class AssessmentUiState(
    val assessmentTitle: String = emptyString(),
    val questionNumber: Int = 0,
    val questionText: String = emptyString(),
    val isCorrect: Boolean = false,
    val answers: List<QuizAnswer> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)
