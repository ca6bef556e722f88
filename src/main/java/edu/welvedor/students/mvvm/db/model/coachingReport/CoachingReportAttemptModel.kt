/*
 * Pairs a stored attempt entity with its competency models, which stay null until assigned.
 */
package edu.welvedor.students.mvvm.db.model.coachingReport

data class CoachingReportAttemptModel(
    val coachingReportAttempt: CoachingReportAttemptEntity,
    var competencyModels: List<CoachingReportCompetencyModel>? = null
) {
}
