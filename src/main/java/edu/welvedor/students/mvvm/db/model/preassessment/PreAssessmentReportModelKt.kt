/*
 * Builds the report model from a response; its questions may be null.
 */
package edu.welvedor.students.mvvm.db.model.preassessment

import edu.welvedor.students.network.courseofstudy.entities.PreAssessmentReportResponse

fun PreAssessmentReportResponse.toModel() = PreAssessmentReportModel(
    toEntity(), toQuestionModels()
)
