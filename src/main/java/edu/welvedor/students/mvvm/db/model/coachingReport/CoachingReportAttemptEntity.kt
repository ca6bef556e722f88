/*
 * Defines the Room table row for one assessment attempt, keyed by arpId and tied to its assessment
 * by assessmentId. Numeric and boolean columns default to zero or false when they are not given.
 */
package edu.welvedor.students.mvvm.db.model.coachingReport

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CoachingReportAttemptEntity(
    @PrimaryKey
    val arpId: String,
    val assessmentId: String,
    var totalTimeInMinutes: Int = 0,
    var timeAllottedInMinutes: Int = 0,
    var numberOfItems: Int = 0,
    val isPassed: Boolean = false,
    val hasPreAssessmentReport: Boolean = false,
    val competencyRating: String?,
    var percentWidth: Int = 0,
    val testDate: String?,
    var testDateSeconds: Long,
    val locationType: String?,
)
