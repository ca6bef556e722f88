/*
 * one competency row tied to a report attempt through arpId.
 */
package edu.welvedor.students.mvvm.db.model.coachingReport

import java.util.UUID

/**
 * id defaults to a random UUID, so copies built from equal data are not equal.
 */
data class CoachingReportCompetencyEntity(
    val competencyNumber: String,
    var competencyTitle: String?,
    var competencyRating: String?,
    var competency: String,
    var percentWidth:Int = 0,
    var assessmentPercentage: Int = 0,
    var topicTitle: String?,
    var topicTitleKey: String?,
    val arpId: String,
    val id: String = UUID.randomUUID().toString()
)
