/*
 * Converts a question item response into its entity and its options into option entities that
 * carry the item's id.
 */
package edu.welvedor.students.mvvm.db.model.preassessment

import edu.welvedor.students.network.courseofstudy.entities.PreAssessmentQuestionItemResponse

fun PreAssessmentQuestionItemResponse.toEntity(itemCode: String) = PreAssessmentQuestionItemEntity(
    subQuestionText = subQuestionText,
    optionCount = optionCount,
    itemCode = itemCode
)

/**
 * Yields null, not an empty list, when the response has no options.
 */
fun PreAssessmentQuestionItemResponse.toOptionEntity(itemId: String) = options?.map { it.toEntity(itemId) }
