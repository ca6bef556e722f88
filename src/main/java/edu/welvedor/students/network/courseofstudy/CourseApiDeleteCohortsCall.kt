/*
 * Forwards a cohort deletion for one pidm, course version and enrollment to
 * courseEndpoints.deleteCohorts and returns its Response unchanged.
 */
package edu.welvedor.students.network.courseofstudy

import edu.welvedor.students.network.courseofstudy.entities.DeleteCohortsRequest
import edu.welvedor.students.network.courseofstudy.entities.EnrollCohortSessionResponse
import retrofit2.Response

internal suspend fun CourseApi.deleteCohortsCall(
    pidm: String,
    courseVersionId: String,
    enrollmentId: String,
    bodyRequest: DeleteCohortsRequest): Response<EnrollCohortSessionResponse> {

    // Nothing here checks the status or body, so the caller must read both.
    return courseEndpoints.deleteCohorts(pidm, courseVersionId, enrollmentId, bodyRequest)
}
