/*
 * Copies a coaching report response into its entity field by field, in constructor order.
 */
package edu.welvedor.students.mvvm.db.model.coachingReport

import edu.welvedor.students.network.courseofstudy.entities.CoachingReportResponse

fun CoachingReportResponse.toEntity(): CoachingReportEntity =
    CoachingReportEntity(
        pidm,
        assessmentId,
        assessmentBannerCode,
        assessmentTitle,
        studyPlanId,
        studyPlanType,
        courseDescription,
        courseVersion,
        courseVersionId,
        useSuggestedStudy ?: false
    )
