/*
 * Turns a repository's coaching-report results into one UI state flow of Loading, Error or
 * Success, built when the ViewModel is created from the assisted constructor arguments. For
 * pre-assessments it combines the attempt report with the pre-assessment report. It then merges
 * the pre-assessment questions under each competency's topics, and gathers the questions seen
 * while processing topics without a PAMS id into an extra "General Concepts" competency. Other
 * attempts map the report result straight to a state. A Dagger assisted factory and provideFactory
 * pass the runtime arguments in through ViewModelProvider.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentReport
import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentReportQuestion
import edu.welvedor.students.android.model.entity.coachingreport.CRAttemptEntity
import edu.welvedor.students.android.model.entity.coachingreport.CRCompetencyEntity
import edu.welvedor.students.android.model.entity.coachingreport.CRv3withPreAssGenericChild
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.assessments.RepositoryCoachingReportDefault

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

import org.apache.commons.lang3.StringUtils

import timber.log.Timber

class CoachingReportViewModel @AssistedInject constructor(
    repositoryAssessments: RepositoryCoachingReportDefault,
    @Assisted val isPreassessment : Boolean,
    @Assisted("assessmentId") val assessmentId : String,
    @Assisted("assessmentCode") val assessmentCode : String,
    @Assisted("assessmentResultDate") val assessmentResultDate : String,
    @Assisted("courseVersionId") val courseVersionId : String
) : ViewModel() {

    /**
     * The branch is fixed by isPreassessment at construction. Both branches collect upstream in
     * viewModelScope only while there are subscribers, and they expose Loading until the first
     * upstream value arrives.
     */
    val coachingReportState : StateFlow<CoachingReportState> =
        if(isPreassessment) {
            // combine emits only after both flows have produced a value, then again on each new
            // value from either. An attempt Error always wins. An attempt in Progress shows Error
            // only if the pre-assessment failed. Success needs both to succeed, so an attempt
            // Success with the pre-assessment in Progress stays Loading.
            repositoryAssessments.getCoachingReportForAttempt(SessionManager.getPidm(), assessmentId, courseVersionId, assessmentResultDate).combine(
                repositoryAssessments.getPreAssessmentReport(SessionManager.getPidm(), assessmentCode, assessmentResultDate)
            ) { repository, preAssessmentResult ->
                when(repository) {
                    is ResultRepository.Error -> CoachingReportState.Error
                    is ResultRepository.Progress ->  when(preAssessmentResult) {
                        is ResultRepository.Error -> CoachingReportState.Error
                        else -> CoachingReportState.Loading
                    }
                    is ResultRepository.Success -> when(preAssessmentResult) {
                        is ResultRepository.Success -> CoachingReportState.Success(createAttemptEntityWithPreAssQuestions(repository.data, preAssessmentResult.data), preAssessmentResult.data)
                        is ResultRepository.Error -> CoachingReportState.Error
                        else -> CoachingReportState.Loading
                    }
                }
            }.stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = CoachingReportState.Loading
            )
        } else {
            // Each result maps one-to-one to a state, and Success carries only the attempt data
            // with no pre-assessment report.
            repositoryAssessments.getCoachingReportForAttempt(SessionManager.getPidm(), assessmentId, courseVersionId, assessmentResultDate).mapLatest {
                when(it) {
                    is ResultRepository.Error -> CoachingReportState.Error
                    is ResultRepository.Progress -> CoachingReportState.Loading
                    is ResultRepository.Success -> CoachingReportState.Success(it.data)
                }
            }.stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = CoachingReportState.Loading
            )
        }

    /**
     * Linear search that compares each question's deliveryNumber, rendered as a string, with
     * deliverNumber. A deliveryNumber of 7 matches "7". It returns the first match, or null when
     * none match or the list is empty.
     */
    fun getPreAssQuestionEntity(deliverNumber:String, preAssessmentReport: PreAssessmentReport): PreAssessmentReportQuestion? {
        for(question in preAssessmentReport.listQuestions){
            if ("" + question.deliveryNumber == deliverNumber) {
                return question
            }
        }
        return null
    }

    /**
     * Mutates and returns the same attemptEntity. When competencies are null or empty, the entity
     * is returned unchanged. Otherwise each competency gets a merged list in which each topic
     * entry is followed by the questions whose topic id matches it.
     */
    private fun createAttemptEntityWithPreAssQuestions(
        attemptEntity: CRAttemptEntity,
        preAssessmentReport: PreAssessmentReport
    ): CRAttemptEntity {
        if (attemptEntity.competenciesAsList != null && !attemptEntity.competenciesAsList.isEmpty()) {
            // Loops run over copies, so the source lists are not touched while the entity's
            // competencies are rebuilt.
            val competenciesAsList = ArrayList(attemptEntity.competenciesAsList)
            val entities = ArrayList<CRCompetencyEntity>()

            // removeFillInBlankQuestions removes items from the list it is given, so passing a
            // copy leaves preAssessmentReport.listQuestions intact.
            val preAssessmentQuestionsList =
                removeFillInBlankQuestions(ArrayList(preAssessmentReport.listQuestions))
            // Shared across all competencies and topics, and only turned into the general
            // competency after the outer loop.
            val assessmentForCompetencyPreAssQuestions =
                ArrayList<CRv3withPreAssGenericChild>()

            var topicILoop: Int
            var size = competenciesAsList.size
            for (i in 0 until size) {
                val compEntity = competenciesAsList[i]
                val topicsEntities = ArrayList(compEntity.topicsAsList)
                val allEntriesLeftToDisplay: MutableList<CRv3withPreAssGenericChild> =
                    ArrayList<CRv3withPreAssGenericChild>()

                topicILoop = 0
                val topicListSize = topicsEntities.size
                while (topicILoop < topicListSize) {
                    val topicEntity = topicsEntities[topicILoop]
                    // Defaults to false if reading the flag throws. The exception is logged,
                    // processing continues, and the same flag is copied onto this topic's question
                    // entries.
                    var isSuggestedStudy = false
                    try {
                        isSuggestedStudy = topicEntity.isSuggestedStudy
                    } catch (e: java.lang.Exception) {
                        Timber.e(e)
                    }

                    // The topic header entry has its question flag and correctness flag set to
                    // false, and it carries the study-plan deep link instead of a question's data.
                    allEntriesLeftToDisplay.add(
                        CRv3withPreAssGenericChild(
                            topicEntity.topicTitle,
                            topicEntity.studyPlanTopicId,
                            false,
                            false,
                            topicEntity.studyPlanDeepLink,
                            isSuggestedStudy
                        )
                    )

                    val currentTopicId = topicEntity.pamsTopicId
                    var pAQuestionILoop = 0
                    val pAQuestionListSize = preAssessmentQuestionsList.size
                    while (pAQuestionILoop < pAQuestionListSize) {
                        val currentPAQuestion = preAssessmentQuestionsList[pAQuestionILoop]
                        // If pamsTopicId is 0 or renders as empty, the question falls back to
                        // studyPlanTopicIdPreAss. For example, pamsTopicId 0 with
                        // studyPlanTopicIdPreAss 42 gives "42".
                        var pamsId = "" + currentPAQuestion.pamsTopicId
                        if (StringUtils.isEmpty(pamsId) || currentPAQuestion.pamsTopicId == 0L) {
                            pamsId = "" + currentPAQuestion.studyPlanTopicIdPreAss
                        }

                        // Questions of topics without a PAMS id are grouped under a general competency
                        if (StringUtils.isEmpty(currentTopicId)) {
                            // Every question is added here once for each topic whose id is empty,
                            // so two such topics add each question twice. The repeats are
                            // collapsed by name before the general competency is built.
                            assessmentForCompetencyPreAssQuestions.add(
                                CRv3withPreAssGenericChild(
                                    currentPAQuestion.topQuestionText,
                                    "" + currentPAQuestion.deliveryNumber,
                                    true,
                                    currentPAQuestion.isCorrect,
                                    null,
                                    isSuggestedStudy
                                )
                            )
                        } else {
                            // A plain string comparison. A question whose id matches topics in
                            // several competencies is listed under each of them.
                            if (currentTopicId == pamsId) {
                                allEntriesLeftToDisplay.add(
                                    CRv3withPreAssGenericChild(
                                        currentPAQuestion.topQuestionText,
                                        "" + currentPAQuestion.deliveryNumber,
                                        true,
                                        currentPAQuestion.isCorrect,
                                        null,
                                        isSuggestedStudy
                                    )
                                )
                            }
                        }
                        pAQuestionILoop++
                    }
                    topicILoop++
                }
                // Entries are deduplicated by name before being stored on the competency.
                compEntity.setListOfMergedDataToDisplay(
                    cleanGenericListForDuplicates(
                        allEntriesLeftToDisplay
                    )
                )
                entities.add(compEntity)
            }

            // The general competency exists only when some topic lacked a PAMS id and at least one
            // question remained after filtering.
            if (assessmentForCompetencyPreAssQuestions.size > 0) {
                val allGeneralEntriesLeftToDisplay =
                    cleanGenericListForDuplicates(
                        assessmentForCompetencyPreAssQuestions
                    )
                val errorEntity = CRCompetencyEntity(
                    "General Concepts",
                    allGeneralEntriesLeftToDisplay
                )
                entities.add(errorEntity)
            }
            // Replaces the competencies with the rebuilt entities. Any general competency is
            // placed last.
            attemptEntity.competencies = entities
        }
        return attemptEntity
    }

    /**
     * Removes, in place, every question whose itemType is "FB" and returns the same list.
     * Questions with a null itemType are kept.
     */
    private fun removeFillInBlankQuestions(
        listOfQ: MutableList<PreAssessmentReportQuestion>
    ): MutableList<PreAssessmentReportQuestion> {
        val filteredList = ArrayList<PreAssessmentReportQuestion>()

        for (item in listOfQ) {
            if (item.itemType != null && item.itemType == "FB") {
                filteredList.add(item)
            }
        }
        listOfQ.removeAll(filteredList)
        return listOfQ
    }

    /**
     * Dagger generates this factory. The names on the four String parameters keep same-typed
     * assisted values from being mixed up.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory{
        fun create(
            @Assisted isPreassessment: Boolean,
            @Assisted("assessmentId") assessmentId: String,
            @Assisted("assessmentCode") assessmentCode: String,
            @Assisted("assessmentResultDate") assessmentResultDate: String,
            @Assisted("courseVersionId") courseVersionId: String
        ) : CoachingReportViewModel
    }

    companion object{
        /**
         * The returned factory ignores modelClass and always builds a CoachingReportViewModel, so
         * the unchecked cast holds only when that class is requested.
         */
        fun provideFactory(
            assistedFactory: AssistedFactory,
            isPreassessment: Boolean,
            assessmentId: String,
            assessmentCode: String,
            assessmentResultDate: String,
            courseVersionId: String
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(isPreassessment, assessmentId, assessmentCode, assessmentResultDate, courseVersionId) as T
                }
            }
        }
    }

    /**
     * associateBy keeps the last element for each name, placed where that name first appeared. For
     * example, [A topic, B, A question] becomes [A question, B]. A question whose text equals a
     * topic title therefore replaces that topic's header entry.
     */
    private fun cleanGenericListForDuplicates(listIn: MutableList<CRv3withPreAssGenericChild>): MutableList<CRv3withPreAssGenericChild> {
        return listIn.associateBy { it.name }.entries.mapNotNull { it.value }.toMutableList()
    }


}
