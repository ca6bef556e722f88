/*
 * Fetches engagement data for one pidm on a single course version through courseEndpoints and
 * returns the Response without checking it.
 */
package edu.welvedor.students.network.courseofstudy

import edu.welvedor.students.network.courseofstudy.entities.StudentEngagementResponse
import retrofit2.Response

internal suspend fun CourseApi.getStudentEngagementForCourseCall(
    pidm: String,
    courseVersionId: String): Response<StudentEngagementResponse> {

    return courseEndpoints.getStudentEngagementForCourse(pidm, courseVersionId)
}
