/*
 * shared shape for a competency model paired with its built topic models.
 */
package edu.welvedor.students.mvvm.db.model.coachingReport

interface CoachingReportCompetency {
    var model: CoachingReportCompetencyModel
    var topics: MutableList<CoachingReportTopicModel>?
}
