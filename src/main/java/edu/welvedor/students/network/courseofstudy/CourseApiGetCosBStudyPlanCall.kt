/*
 * Fetches the COSB study plan for one course version through courseEndpoints and passes the
 * Response back without reading it.
 */
package edu.welvedor.students.network.courseofstudy

import edu.welvedor.students.network.courseofstudy.entities.COSBCourseResponse
import retrofit2.Response

internal suspend fun CourseApi.getCosBStudyPlanCall(
    courseVersionId: String): Response<COSBCourseResponse> {

    return courseEndpoints.getCosBStudyPlan(courseVersionId)
}
