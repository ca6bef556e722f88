/*
 * Builds a report question model from a network response, passing arpId to toEntity and filling
 * items from toItemModels.
 */
@file:JvmName("PreAssessmentReportQuestionModelKt")

package edu.welvedor.students.mvvm.db.model.preassessment

import edu.welvedor.students.network.courseofstudy.entities.PreAssessmentReportQuestionResponse

fun PreAssessmentReportQuestionResponse.toModel(arpId: Int): PreAssessmentReportQuestionModel {
    return PreAssessmentReportQuestionModel(
        this.toEntity(arpId),
        this.toItemModels())
}
