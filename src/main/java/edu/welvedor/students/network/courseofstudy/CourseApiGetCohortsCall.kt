/*
 * Fetches the cohorts for one pidm and course version through courseEndpoints and returns the
 * Response unchecked.
 */
package edu.welvedor.students.network.courseofstudy

import edu.welvedor.students.network.courseofstudy.entities.CohortResponse
import retrofit2.Response

internal suspend fun CourseApi.getCohortsCall(
    pidm: String,
    courseVersionId: String): Response<CohortResponse> {

    return courseEndpoints.getCohorts(pidm, courseVersionId)
}
