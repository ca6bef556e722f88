/*
 * Fetches a list of engagement records for one pidm through courseEndpoints; unlike the per-course
 * call, it takes no course version.
 */
package edu.welvedor.students.network.courseofstudy

import edu.welvedor.students.network.courseofstudy.entities.StudentEngagementResponse
import retrofit2.Response

internal suspend fun CourseApi.getStudentEngagementsCall(
    pidm: String): Response<List<StudentEngagementResponse>> {

    return courseEndpoints.getStudentEngagements(pidm)
}
