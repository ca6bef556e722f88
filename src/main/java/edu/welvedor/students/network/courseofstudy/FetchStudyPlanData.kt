/*
 * Forwards a study-plan request for one course code and version to courseEndpoints and returns its
 * Retrofit Response as is.
 */
package edu.welvedor.students.network.courseofstudy

import edu.welvedor.students.network.courseofstudy.entities.CourseResponse

import retrofit2.Response

suspend fun CourseApi.fetchStudyPlanData(courseCode: String, courseVersionId: String): Response<CourseResponse> {
    return courseEndpoints.getStudyPlanData(courseCode, courseVersionId)
}
