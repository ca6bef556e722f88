/*
 * Holds one question item; each instance gets a new random UUID id unless one is passed in.
 */
package edu.welvedor.students.mvvm.db.model.preassessment

import java.util.UUID

data class PreAssessmentQuestionItemEntity(
    val id: String = UUID.randomUUID().toString(),
    val subQuestionText: String? = null,
    val optionCount: Int = 0,
    val itemCode: String,
)
