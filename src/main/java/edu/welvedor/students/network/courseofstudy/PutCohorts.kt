/*
 * Sends a cohort update for one pidm and course version to courseEndpoints, returning its Retrofit
 * Response with a JSONObject body unchanged.
 */
package edu.welvedor.students.network.courseofstudy

import edu.welvedor.students.network.courseofstudy.entities.PutCohortRequest

import org.json.JSONObject

import retrofit2.Response

suspend fun CourseApi.putCohorts(
    pidm: String,
    courseVersionId: String,
    bodyRequest: PutCohortRequest
): Response<JSONObject> = courseEndpoints.putCohorts(pidm, courseVersionId, bodyRequest)
