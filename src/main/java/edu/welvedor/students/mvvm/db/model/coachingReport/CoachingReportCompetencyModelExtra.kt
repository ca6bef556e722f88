/*
 * wraps a competency model; topics starts null and is filled by the attempt's buildModels.
 */
package edu.welvedor.students.mvvm.db.model.coachingReport

class CoachingReportCompetencyModelExtra(model: CoachingReportCompetencyModel): CoachingReportCompetency{
    override lateinit var model: CoachingReportCompetencyModel
    override var topics: MutableList<CoachingReportTopicModel>? = null
    init {
        this.model = model
    }
}
