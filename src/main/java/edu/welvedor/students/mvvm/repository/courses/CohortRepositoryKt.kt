/*
 * Converts a network Cohort into the database shape CohortWithSessions, one cohort row plus its
 * session rows, replacing every null field with an empty string or false.
 */
@file:JvmName("CohortRepositoryKt")

package edu.welvedor.students.mvvm.repository.courses

import edu.welvedor.students.mvvm.db.model.cohort.CohortEntity
import edu.welvedor.students.mvvm.db.model.cohort.CohortWithSessions
import edu.welvedor.students.mvvm.db.model.cohort.SessionCohort
import edu.welvedor.students.network.courseofstudy.entities.Cohort

fun Cohort.toCohortWithSessions(courseVersionID: String): CohortWithSessions {
    val cohortEntity =
        CohortEntity(
            id ?: "",
            courseVersionID,
            cohortName ?: "",
            description ?: "",
            relatedCourses ?: "",
            email ?: "",
            phoneNumberAndCode ?: "",
            eventUrl ?: "",
            enrollmentId ?: "",
            enrolledSession ?: "",
            sessionId ?: "",
            isFirstInSection ?: false
        )
    // Each session row takes the outer cohort's id (id, not it.id) as its parent key, which links
    // it to cohortEntity.
    val sessionCohort =
        sessions?.map {
            SessionCohort(
                it.id ?: "",
                id ?: "",
                it.startDate ?: "",
                it.isFull ?: false,
                it.passDeadLine ?: false,
                it.passEndDate ?: false,
                it.endDate ?: "",
                it.liveEventDayAndTime ?: "",
                it.deadLine ?: ""
            )
        }
    // Null sessions yield an empty list, so a cohort with no sessions still produces a
    // CohortWithSessions.
    return CohortWithSessions(cohortEntity, sessionCohort?: listOf())
}
