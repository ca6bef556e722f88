/*
 * Holds one coaching report's scalar fields; only assessmentId and useSuggestedStudy cannot be
 * null.
 */
package edu.welvedor.students.mvvm.db.model.coachingReport

data class CoachingReportEntity(
    val pidm: String?,
    val assessmentId: String,
    val assessmentBannerCode: String?,
    val assessmentTitle: String?,
    val studyPlanId: String?,
    val studyPlanType: String?,
    val courseDescription: String?,
    val courseVersion: Int?,
    val courseVersionId: Int?,
    val useSuggestedStudy: Boolean
)
