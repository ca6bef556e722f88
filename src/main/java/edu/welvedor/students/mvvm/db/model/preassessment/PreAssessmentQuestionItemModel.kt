/*
 * Pairs one question item entity with its option entities, which may be null.
 */
package edu.welvedor.students.mvvm.db.model.preassessment

data class PreAssessmentQuestionItemModel(
    val preAssessmentQuestionItem: PreAssessmentQuestionItemEntity,
    var options: List<PreAssessmentQuestionOptionEntity>? = null
)
