/*
 * Holds one answer option of a question item, linked back by itemId; id defaults to 0.
 */
package edu.welvedor.students.mvvm.db.model.preassessment

data class PreAssessmentQuestionOptionEntity(
    val id: Long = 0,
    var studentAnswer: String? = null,
    var correctAnswer: String? = null,
    var answerChoice: String? = null,
    var option: String? = null,
    var answerSequence: Int = 0,
    var itemId: String,
)
