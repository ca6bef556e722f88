/*
 * Stores a cohort as one Room row in the cohort table, keyed by its string id; CohortWithSessions
 * loads its sessions by matching cohortId.
 */
package edu.welvedor.students.mvvm.db.model.cohort

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "cohort"
)
data class CohortEntity(
    @PrimaryKey
    var id: String,
    val courseVersionId: String,
    val cohortName: String,
    val description: String,
    val relatedCourses: String,
    val email: String,
    val phoneNumberAndCode: String,
    val eventUrl: String,
    val enrollmentId: String,
    val enrolledSession: String,
    val sessionId: String,
    val isFirstInSection: Boolean
)
