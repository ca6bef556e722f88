/*
 * Shows one assessment question with Compose: arguments carry a question id, the Hilt-provided
 * view model loads it once the view exists, and the quiz screen redraws from the view model's
 * state flow.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.newCoachingReportFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AssessmentFragment : Fragment() {

    /**
     * Scoped to this fragment, so it survives configuration changes but not removal.
     */
    private val viewModel: AssessmentViewModel by viewModels()


    companion object {
        private const val QUESTION_ID = "QUESTION_ID"
        private const val ASSESSMENT_TITLE = "ASSESSMENT_TITLE"
        private const val QUESTION_TYPE = "QUESTION_TYPE"

        // Puts all three values in the arguments Bundle, which survives fragment recreation.
        fun newInstance(
            questionId: String,
            assessmentTitle: String,
            type: String
        ): AssessmentFragment = AssessmentFragment().apply {
            arguments = Bundle().apply {
                putString(QUESTION_ID, questionId)
                putString(ASSESSMENT_TITLE, assessmentTitle)
                putString(QUESTION_TYPE, type)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments or an id nothing loads and defaults show; each new view requests the
        // question again.
        arguments?.getString(QUESTION_ID)?.let { questionId ->
            viewModel.loadQuestion(questionId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Recomposes on every new uiState value, rebuilding the QuizQuestion from it.
            val ui by viewModel.uiState.collectAsState()

            QuizScreen(
                question = QuizQuestion(
                    number = ui.questionNumber,
                    text = ui.questionText,
                    answers = ui.answers
                )
            )
        }
    }

}
