/*
 * Pairs a stored report entity with its question models, which Room loads by matching arpId, and
 * lets callers narrow the questions to a fixed set of types.
 */
package edu.welvedor.students.mvvm.db.model.preassessment

import androidx.room.Embedded
import androidx.room.Relation

data class PreAssessmentReportModel(

    @Embedded
    val preAssessmentReport: PreAssessmentReportEntity,

    @Relation(
        parentColumn = "arpId",
        entityColumn = "arpId",
        entity = PreAssessmentReportQuestionEntity::class
    )
    var questions: MutableList<PreAssessmentReportQuestionModel>? = null
){

    /**
     * Replaces questions with a new list of only MATCHING, MULTIPLE_CHOICE, MULTIPLE_SELECT,
     * MATRIX and UNKNOWN; null stays null, and unmatched itemType codes survive because they
     * resolve to UNKNOWN.
     */
    fun filterQuestions() {
        questions = questions?.filter {
            it.preAssessmentReportQuestion.questionType == QuestionType.MATCHING || it.preAssessmentReportQuestion.questionType == QuestionType.MULTIPLE_CHOICE
                    || it.preAssessmentReportQuestion.questionType == QuestionType.MULTIPLE_SELECT || it.preAssessmentReportQuestion.questionType == QuestionType.MATRIX
                    || it.preAssessmentReportQuestion.questionType == QuestionType.UNKNOWN
        }?.toMutableList()
    }
}
