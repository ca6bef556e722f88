/*
 * Fetches one pre-assessment report question from RepositoryCoachingReport and exposes it as a
 * read-only StateFlow. Collectors first see an empty PreAssessmentReportQuestion, not null, and
 * each getQuestion call replaces that value when its coroutine finishes.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentReportQuestion
import edu.welvedor.students.mvvm.repository.assessments.RepositoryCoachingReport
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PreAssessmentReportViewModel @Inject constructor(
    private val repositoryCoachingReport: RepositoryCoachingReport
) : ViewModel() {

    private val _getQuestionData=MutableStateFlow<PreAssessmentReportQuestion?>(PreAssessmentReportQuestion())
    val getQuestionData: StateFlow<PreAssessmentReportQuestion?> =_getQuestionData.asStateFlow()

    fun getQuestion(questionId:String?){
        viewModelScope.launch {
            // A null id becomes "0", so question 0 is requested; a non-numeric id such as "abc"
            // throws NumberFormatException inside the launched coroutine.
            _getQuestionData.value=repositoryCoachingReport.getQuestion(Integer.parseInt(questionId?:"0"))
        }
    }

}
