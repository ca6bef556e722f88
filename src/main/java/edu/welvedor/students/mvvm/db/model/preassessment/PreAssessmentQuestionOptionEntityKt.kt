/*
 * Copies an option response's answer fields into an option entity for the given item id, leaving
 * its id at 0.
 */
package edu.welvedor.students.mvvm.db.model.preassessment

import edu.welvedor.students.network.courseofstudy.entities.PreAssessmentQuestionOptionResponse

fun PreAssessmentQuestionOptionResponse.toEntity(itemId: String) = PreAssessmentQuestionOptionEntity(
    studentAnswer = studentAnswer,
    correctAnswer = correctAnswer,
    answerChoice = answerChoice,
    option = option,
    answerSequence = answerSequence,
    itemId = itemId
)
