/*
 * Maps a coaching report response to a model, converting each attempt with the report's
 * assessmentId.
 */
package edu.welvedor.students.mvvm.db.model.coachingReport

import edu.welvedor.students.network.courseofstudy.entities.CoachingReportResponse

fun CoachingReportResponse.toModel(): CoachingReportModel =
    CoachingReportModel(toEntity(), attempts?.map { it.toModel(assessmentId) })
