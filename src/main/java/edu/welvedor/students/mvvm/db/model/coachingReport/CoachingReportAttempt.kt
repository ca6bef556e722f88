/*
 * Bundles one coaching report attempt as mutable state: its model, attempt number, and optional
 * general-concept questions and question-and-answer report.
 */
package edu.welvedor.students.mvvm.db.model.coachingReport

import edu.welvedor.students.mvvm.db.model.preassessment.PreAssessmentReportModel
import edu.welvedor.students.mvvm.db.model.preassessment.PreAssessmentReportQuestionEntity

interface CoachingReportAttempt {

    var model: CoachingReportAttemptModel
    var generalConcepts: MutableList<PreAssessmentReportQuestionEntity>?
    var attemptNumber: Int
    var qAndA: PreAssessmentReportModel?

}
