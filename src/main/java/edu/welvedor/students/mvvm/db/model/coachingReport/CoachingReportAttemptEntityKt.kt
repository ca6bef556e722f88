/*
 * Converts a network attempt response into the Room entity, tagging it with the assessmentId
 * passed in by the caller. The JvmName annotation fixes the generated class name, so Java code
 * calls toEntity as a static method of CoachingReportAttemptEntityKt.
 */
@file:JvmName("CoachingReportAttemptEntityKt")

package edu.welvedor.students.mvvm.db.model.coachingReport

import edu.welvedor.students.network.courseofstudy.entities.CoachingReportAttemptResponse

/**
 * Maps a network attempt response to its database entity, replacing missing values with defaults.
 */
fun CoachingReportAttemptResponse.toEntity(assessmentId: String): CoachingReportAttemptEntity {
    // For example, a response with null numberOfItems and null locationType maps to 0 and an empty
    // string, so the stored text columns are never null after this mapping.
    return CoachingReportAttemptEntity(
        arpId = arpId,
        assessmentId = assessmentId,
        totalTimeInMinutes = totalTimeInMinutes ?: 0,
        timeAllottedInMinutes = timeAllottedInMinutes ?: 0,
        numberOfItems = numberOfItems ?: 0,
        isPassed = isPassed ?: false,
        hasPreAssessmentReport = hasPreAssessmentReport ?: false,
        competencyRating = competencyRating ?: "",
        percentWidth = percentWidth ?: 0,
        testDate = testDate ?: "",
        testDateSeconds = testDateSeconds ?: 0,
        locationType = locationType ?: ""
    )
}
