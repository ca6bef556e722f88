/*
 * builds an attempt model from the response; competencies are mapped with the response's arpId,
 * while assessmentId goes only to toEntity.
 */
package edu.welvedor.students.mvvm.db.model.coachingReport

import edu.welvedor.students.network.courseofstudy.entities.CoachingReportAttemptResponse

fun CoachingReportAttemptResponse.toModel(assessmentId:String): CoachingReportAttemptModel {
    return CoachingReportAttemptModel(toEntity(assessmentId),
            competencies?.map { competencyResponse -> competencyResponse.toModel(arpId) }?.toList())
}
