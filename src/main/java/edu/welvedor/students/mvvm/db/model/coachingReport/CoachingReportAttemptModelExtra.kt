/*
 * groups an attempt's report questions into competency topics and keeps the rest as general
 * concepts. qAndA must be set before buildModels, and buildModels must run before
 * buildGeneralConcepts, because the latter compares against the topic questions held in
 * competencies.
 */
package edu.welvedor.students.mvvm.db.model.coachingReport

import edu.welvedor.students.mvvm.db.model.preassessment.PreAssessmentReportModel
import edu.welvedor.students.mvvm.db.model.preassessment.PreAssessmentReportQuestionEntity

class CoachingReportAttemptModelExtra(
        override var model: CoachingReportAttemptModel): CoachingReportAttempt {
    override var qAndA: PreAssessmentReportModel? = null
    override var generalConcepts: MutableList<PreAssessmentReportQuestionEntity>? = null
    override var attemptNumber: Int = 0
    var competencies: List<CoachingReportCompetencyModelExtra>? = null

    // attaches the matching report questions to each competency's topics, keeping only competencies with topics
    fun buildModels(){
        val modelSet = mutableListOf<CoachingReportCompetencyModelExtra>()
        model.competencyModels?.forEach { competencyModel ->
            val competencyModelExtra = CoachingReportCompetencyModelExtra(competencyModel)
            competencyModel.topics?.forEach { topic->
                val topicString = topic.domain + "." + topic.subdomain + "." + topic.competency
                // a question matches when its pamsTopicId as text equals the topic's and its
                // competencyNumber equals domain.subdomain.competency, such as "A.2.3"; filter
                // returns a list even when nothing matches, so the topic is still added with an
                // empty qAndA, and only a null qAndA or question list skips it.
                qAndA?.questions?.filter { q-> q.preAssessmentReportQuestion.pamsTopicId.toString() == topic.pamsTopicId && q.preAssessmentReportQuestion.competencyNumber == topicString}?.let {
                    val topicModel = CoachingReportTopicModel(topic)
                    topicModel.qAndA = it.toMutableList()
                    if(competencyModelExtra.topics == null){
                        competencyModelExtra.topics = mutableListOf()
                    }
                    competencyModelExtra.topics?.add(topicModel)
                }
            }
            // competencies left with no topics, as when qAndA is null, are dropped.
            if(!competencyModelExtra.topics.isNullOrEmpty()){
                modelSet.add(competencyModelExtra)
            }

        }
        // replaces the previous result, so repeated calls rebuild rather than append.
        competencies = modelSet
    }

    fun buildGeneralConcepts(){
        // clears the old result; when no question matched any topic, nothing is added, so
        // generalConcepts stays empty instead of holding every question.
        generalConcepts?.clear()
        val topicQuestions = getTopicQuestions()
        // if there are topic questions, and questions
        if(!qAndA?.questions.isNullOrEmpty() && !topicQuestions.isNullOrEmpty()){
            qAndA?.questions?.forEach { questionModel ->
                // if there is NOT a topic question matching the itemcode
                if(topicQuestions.none { q -> q.itemCode == questionModel.preAssessmentReportQuestion.itemCode }){
                    if(generalConcepts == null){
                        generalConcepts = mutableListOf()
                    }
                    generalConcepts?.add(questionModel.preAssessmentReportQuestion)
                }
            }
        }
    }

    /**
     * returns null when competencies is null, otherwise the question entities of every topic,
     * skipping empty lists.
     */
    private fun getTopicQuestions(): List<PreAssessmentReportQuestionEntity>?{
        return competencies?.asSequence()?.mapNotNull { competencyModel ->
            if(competencyModel.topics.isNullOrEmpty()) null else competencyModel.topics
        }?.flatten()?.mapNotNull { topic ->
            if(topic.qAndA.isNullOrEmpty()){
                null
            }else{
                topic.qAndA
            }

        }?.flatten()?.map { it.preAssessmentReportQuestion }?.toList()
    }
}
