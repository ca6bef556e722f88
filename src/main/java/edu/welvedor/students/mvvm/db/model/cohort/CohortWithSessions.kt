/*
 * Loads a cohort together with its sessions through a Room relation and converts the pair into a
 * CohortAspect, leaving out sessions in the past.
 */
package edu.welvedor.students.mvvm.db.model.cohort

import androidx.room.Embedded
import androidx.room.Relation
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts.helpers.CohortAspect

data class CohortWithSessions(
    @Embedded
    val cohort: CohortEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "cohortId"
    )
    val sessions: List<SessionCohort>
) {

    /**
     * Copies the cohort fields one to one, except sessionList, which holds only the sessions whose
     * isPast() returns false.
     */
    fun toAspect() = CohortAspect(
        title = cohort.cohortName,
        description = cohort.description,
        relatedCourse = cohort.relatedCourses,
        enrolledSession = cohort.enrolledSession,
        eventUrl = cohort.eventUrl,
        sessionList = excludePastSessions(),
        enrollmentId = cohort.enrollmentId,
        cohortId = cohort.id,
        sessionId = cohort.sessionId
    )

    private fun excludePastSessions() = sessions.filter { !it.isPast() }


}
