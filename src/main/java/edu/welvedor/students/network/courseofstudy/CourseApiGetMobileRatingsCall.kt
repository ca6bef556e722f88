/*
 * Retrieves the mobile ratings for one course version through courseEndpoints and returns the
 * Response without reading its body.
 */
package edu.welvedor.students.network.courseofstudy

import edu.welvedor.students.network.courseofstudy.entities.MobileRating
import retrofit2.Response

internal suspend fun CourseApi.getMobileRatingsCall(
    courseVersionId: String): Response<List<MobileRating>> {

    return courseEndpoints.getMobileRatings(courseVersionId)
}
