/*
 * Requests the last published date of one course version from courseEndpoints; any error status
 * reaches the caller inside the Response.
 */
package edu.welvedor.students.network.courseofstudy

import edu.welvedor.students.network.courseofstudy.entities.LastPublishedDateResponse
import retrofit2.Response

internal suspend fun CourseApi.getLastPublishedDateForCourseCall(
    courseVersionId: String): Response<LastPublishedDateResponse> {

    return courseEndpoints.getLastPublishedDateForCourse(courseVersionId)
}
