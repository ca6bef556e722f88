/*
 * Groups a cohort's text, links and enrollment identifiers with its session list.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts.helpers

import edu.welvedor.students.mvvm.db.model.cohort.SessionCohort

data class CohortAspect(
    val title: String? = null, val description: String? = null,
    val relatedCourse: String? = null, var enrolledSession: String? = null,
    val eventUrl: String? = null, val sessionList: List<SessionCohort>,
    var enrollmentId: String? = null, val cohortId: String? = null,
    var sessionId: String? = null
) {
    /**
     * Read from sessionList on every access, so an empty list gives 0.
     */
    val sessionCount: Int
        get() = sessionList.size
}
