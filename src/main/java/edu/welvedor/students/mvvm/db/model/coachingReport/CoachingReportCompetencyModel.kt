/*
 * pairs a competency entity with its topic entities, which default to null.
 */
package edu.welvedor.students.mvvm.db.model.coachingReport

data class CoachingReportCompetencyModel(
    val coachingReportCompetency: CoachingReportCompetencyEntity,
    var topics:List<CoachingReportTopicEntity>? = null
)
