/*
 * Wraps a topic entity with a list of question-and-answer models, which stays null until assigned.
 */
package edu.welvedor.students.mvvm.db.model.coachingReport

import edu.welvedor.students.mvvm.db.model.preassessment.PreAssessmentReportQuestionModel

class CoachingReportTopicModel(entity: CoachingReportTopicEntity) : CoachingReportTopic {
    override var entity: CoachingReportTopicEntity = entity
    override var qAndA: List<PreAssessmentReportQuestionModel>? = null

}
