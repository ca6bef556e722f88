/*
 * Declares the cohort operations the app can call: loading a student's cohorts for a course
 * version, and enrolling in or leaving a cohort, each returning a flow of success or error
 * results.
 */
package edu.welvedor.students.mvvm.repository.courses

import edu.welvedor.students.mvvm.db.model.cohort.CohortWithSessions
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.network.courseofstudy.entities.EnrollCohortSessionResponse
import kotlinx.coroutines.flow.Flow

interface CohortRepository {
    fun fetchCohorts(
        pidm: String,
        courseVersionId: String
    ): Flow<ResultRepository<List<CohortWithSessions>>>

    fun unenrollCohort(
        courseID: String,
        enrollmentId: String
    ): Flow<ResultRepository<EnrollCohortSessionResponse>>

    fun enrollCohort(
        courseID: String,
        cohortId: String, offeringId: String
    ): Flow<ResultRepository<EnrollCohortSessionResponse>>
}
