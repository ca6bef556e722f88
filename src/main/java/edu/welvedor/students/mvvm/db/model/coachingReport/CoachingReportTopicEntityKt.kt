/*
 * Converts a network topic response into its Room entity and attaches the competency it belongs
 * to.
 */
@file:JvmName("CoachingReportTopicEntityKt")

package edu.welvedor.students.mvvm.db.model.coachingReport

import edu.welvedor.students.network.courseofstudy.entities.CoachingReportTopicResponse

/**
 * A null isSuggestedStudy becomes false because the entity field is non-null; id is left to its
 * random UUID default.
 */
fun CoachingReportTopicResponse.toEntity(competencyId: String): CoachingReportTopicEntity{
    return CoachingReportTopicEntity(
        topicTitle = this.topicTitle,
        competency = this.competency,
        pamsTopicId = this.pamsTopicId,
        studyPlanTopicId = this.studyPlanTopicId,
        studyPlanDeepLink = this.studyPlanDeepLink,
        domain = this.domain,
        subdomain = this.subdomain,
        isSuggestedStudy = this.isSuggestedStudy ?: false,
        studyPlanRelativePath = this.studyPlanRelativePath,
        competencyId = competencyId
    )
}
