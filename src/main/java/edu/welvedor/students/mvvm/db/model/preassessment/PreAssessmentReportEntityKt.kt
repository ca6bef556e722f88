/*
 * Maps a report response to its stored entity and question models, defaulting nulls to 0 or false.
 */
package edu.welvedor.students.mvvm.db.model.preassessment

import edu.welvedor.students.network.courseofstudy.entities.PreAssessmentReportResponse

fun PreAssessmentReportResponse.toEntity() = PreAssessmentReportEntity(
    assessmentCode,
    assessmentTitle,
    attemptNumber ?: 0,
    attemptDateString,
    attemptDate ?: 0,
    testDateSecondsDst ?: 0,
    isPassed ?: false,
    arpId ?: 0
)

fun PreAssessmentReportResponse.toQuestionModels(): MutableList<PreAssessmentReportQuestionModel>? {
    // Each question is passed the report's arpId, or 0 if that is absent; a null question list
    // stays null rather than becoming empty.
    return listQuestions?.map { it.toModel(arpId ?: 0) }?.toMutableList()
}
