/*
 * Pairs a report question entity with its item models, which default to null.
 */
package edu.welvedor.students.mvvm.db.model.preassessment

data class PreAssessmentReportQuestionModel(
    val preAssessmentReportQuestion: PreAssessmentReportQuestionEntity,
    var items: List<PreAssessmentQuestionItemModel>? = null
)
