/*
 * Converts a question response into its stored entity and its item models.
 */
package edu.welvedor.students.mvvm.db.model.preassessment

import edu.welvedor.students.network.courseofstudy.entities.PreAssessmentReportQuestionResponse

/**
 * The caller supplies arpId to link the row to its report; null numbers and flags become 0 or
 * false.
 */
fun PreAssessmentReportQuestionResponse.toEntity(arpId: Int) = PreAssessmentReportQuestionEntity(
    pamsTopicId ?: 0,
    studyPlanTopicIdPreAss ?: 0,
    deliveryNumber ?: 0,
    itemType,
    topQuestionText,
    candidateResponse,
    itemKey,
    itemCount ?: 0,
    hasSubQuestions ?: false,
    isCorrect ?: false,
    itemCode,
    competencyNumber,
    arpId
)

/**
 * Each item is passed this question's itemCode; a null item list yields null.
 */
fun PreAssessmentReportQuestionResponse.toItemModels(): MutableList<PreAssessmentQuestionItemModel>? {
    return preAssessmentQuestionItems?.map { it.toModel(itemCode) }?.toMutableList()
}
