/*
 * Posts a cohort enrollment for one pidm and course version through courseEndpoints.
 */
package edu.welvedor.students.network.courseofstudy

import edu.welvedor.students.network.courseofstudy.entities.EnrollCohortSessionResponse
import edu.welvedor.students.network.courseofstudy.entities.PostCohortRequest

import retrofit2.Response

/**
 * Named sendCohorts but calls postCohorts; no status check or error mapping happens here.
 */
suspend fun CourseApi.sendCohorts(pidm: String, courseVersionId: String, bodyRequest: PostCohortRequest): Response<EnrollCohortSessionResponse> {
    return courseEndpoints.postCohorts(pidm, courseVersionId, bodyRequest)
}
