/*
 * Loads one pre-assessment report question through the repository and shows it to the UI as a
 * single state flow. loadQuestion sets the loading flag, then fetches in viewModelScope. On
 * success, processQuestionData turns the question's items into answer rows; on failure, the
 * exception message is stored. Each update copies the current state, so any field a step does not
 * name keeps its previous value.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.newCoachingReportFlow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentReportQuestion
import edu.welvedor.students.mvvm.extensions.emptyString
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AssessmentViewModel @Inject constructor(
    private val preAssessmentRepository: PreAssessmentRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(AssessmentUiState())
    val uiState: StateFlow<AssessmentUiState> = _uiState

    fun loadQuestion(questionId: String) {
        viewModelScope.launch {
            // The loading flag is raised before the suspend call, so observers see it while the
            // fetch runs.
            _uiState.value = _uiState.value.copy(isLoading = true)
            try {
                val question = preAssessmentRepository.getQuestion(questionId)
                processQuestionData(question)
            } catch (e: Exception) {
                // Any exception, including one from a non-numeric id, ends loading. The message
                // stored may be null.
                _uiState.value = _uiState.value.copy(isLoading = false, error = e.message)
            }
        }
    }

    private fun processQuestionData(preAssessmentReportQuestion: PreAssessmentReportQuestion) {

        // Flattens in item order, then option order. For example, two items with three and two
        // options give five answers. isCorrect depends only on correctAnswer being non-null, and
        // isSelected only on studentAnswer being non-null.
        val answers = preAssessmentReportQuestion.preAssessmentQuestionItems.flatMap { item ->
            item.optionsList.map { option ->
                QuizAnswer(
                    id = option.answerChoice ?: emptyString(),
                    // Shows the student's answer, or the correct answer when the student gave none
                    text = option.studentAnswer ?: option.correctAnswer
                    ?: emptyString(),
                    isCorrect = option.correctAnswer != null,
                    isSelected = option.studentAnswer != null
                )
            }
        }

        // Publishes the question fields and answers together with the end of loading.
        _uiState.value = _uiState.value.copy(
            isLoading = false,
            questionNumber = preAssessmentReportQuestion.deliveryNumber,
            questionText = preAssessmentReportQuestion.topQuestionText,
            isCorrect = preAssessmentReportQuestion.isCorrect,
            answers = answers,
        )
    }
}
