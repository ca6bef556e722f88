/*
 * Builds a competency model from a response, turning each topic into an entity keyed to the
 * competency entity's id.
 */
package edu.welvedor.students.mvvm.db.model.coachingReport

import edu.welvedor.students.network.courseofstudy.entities.CoachingReportCompetencyResponse

fun CoachingReportCompetencyResponse.toModel(arpId: String): CoachingReportCompetencyModel =
    toEntity(arpId).let { entity ->
        CoachingReportCompetencyModel(
            coachingReportCompetency = entity,
            topics = topics?.map { it.toEntity(entity.id) }?.toList()
        )
    }
