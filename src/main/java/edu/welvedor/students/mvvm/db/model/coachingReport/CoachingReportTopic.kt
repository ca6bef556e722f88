/*
 * Lets topic holders expose and replace a topic entity and its optional pre-assessment questions.
 */
package edu.welvedor.students.mvvm.db.model.coachingReport

import edu.welvedor.students.mvvm.db.model.preassessment.PreAssessmentReportQuestionModel

interface CoachingReportTopic {

    var entity: CoachingReportTopicEntity

    var qAndA: List<PreAssessmentReportQuestionModel>?
}
