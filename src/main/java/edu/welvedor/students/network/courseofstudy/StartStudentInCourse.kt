/*
 * Starts a student in one course version by posting a StartCourseRequest through courseEndpoints.
 */
package edu.welvedor.students.network.courseofstudy

import edu.welvedor.students.network.courseofstudy.entities.StartCourseRequest
import edu.welvedor.students.network.courseofstudy.entities.StudentEngagementResponse

import retrofit2.Response

suspend fun CourseApi.startStudentInCourse(
    pidm: String,
    courseVersionId: String,
): Response<StudentEngagementResponse> {
    // Built from defaults only; callers cannot set its fields through this function.
    val request = StartCourseRequest()
    return courseEndpoints.postStartStudentInCourse(
        pidm,
        courseVersionId,
        request
    )
}
