/*
 * maps a competency response to an entity for the given arpId; null percentWidth and
 * assessmentPercentage become 0, and each call gets a fresh random id.
 */
package edu.welvedor.students.mvvm.db.model.coachingReport

import edu.welvedor.students.network.courseofstudy.entities.CoachingReportCompetencyResponse

fun CoachingReportCompetencyResponse.toEntity(arpId:String) =
    CoachingReportCompetencyEntity(
        competencyNumber = competencyNumber,
        competencyTitle = competencyTitle,
        competencyRating = competencyRating,
        competency = competency,
        percentWidth = percentWidth ?: 0,
        assessmentPercentage = assessmentPercentage ?: 0,
        topicTitle = topicTitle,
        topicTitleKey = topicTitleKey,
        arpId = arpId
)
